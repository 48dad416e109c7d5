/*
 * Builds a page's view once and holds off its setup until the page is both built and visible.
 * onCreateView inflates and binds the layout on the first call, then hands back the same view,
 * detached from any old parent. onViewCreated and setUserVisibleHint both call lazyLoad, which
 * acts only when the view exists and the visible hint is true; the first flag then picks full
 * setup or onUserVisible.
 */
package com.yd.common.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Keeps its view for its whole life. The first time it is shown to the user it runs initView,
 * initData and initEvent; each time it is shown again, onUserVisible.
 */
public abstract class BaseLazyFragment extends Fragment {
    protected int pageIndex = 1;
    private View rootView;
    private Unbinder unbinder;
    /**
     * Set false by lazyLoad before setup runs, so the three init calls happen once per instance
     * even when the view is asked for again.
     */
    private boolean first = true;

    protected abstract int getContentLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    public void onUserVisible() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getContentLayout(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Catches a visible hint that arrived before the view existed, as for the page a pager
        // shows first; lazyLoad then finds the hint already set.
        if (first) lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) lazyLoad();
    }

    private void lazyLoad() {
        if (rootView == null || !getUserVisibleHint()) return;
        if (first) {
            first = false;
            initView();
            initData();
            initEvent();
        } else {
            onUserVisible();
        }
    }

    protected void showBlackLoading() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).showBlackLoading();
    }

    protected void hideProgressDialog() {
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bindings are released here rather than when the view goes, since the same view is kept
        // and handed back again.
        if (unbinder != null) unbinder.unbind();
    }
}
