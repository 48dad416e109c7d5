/*
 * Base of every screen: a subclass gives a layout id and overrides any of three hooks, which
 * onCreate calls in a fixed order after inflating the layout and binding ButterKnife fields. It
 * also owns one reusable progress dialog and, in onDestroy, dismisses the dialog and releases the
 * bindings.
 */
package com.yd.common.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.yd.andless.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {
    /** Page of a paged list; 1 is the first page. */
    protected int pageIndex = 1;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    protected abstract int getContentLayout();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initEvent() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        // Binding must follow setContentView, because ButterKnife looks views up in the inflated
        // layout, and must come before initView, which may use bound fields.
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        // initView runs before initData, so a title set in initView is already showing when
        // initData starts a request.
        initData(savedInstanceState);
        initEvent();
    }

    /** For screens with layout/bar: shows title, and iv_back closes the screen. */
    protected void setTitleBar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void showBlackLoading() {
        // Created on first use and then reused, so repeated calls show the same dialog rather than
        // stacking new ones.
        if (progressDialog == null) progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        if (!isFinishing()) progressDialog.show();
    }

    public void showDialogLoading() {
        showBlackLoading();
    }

    public void hideProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left showing over the screen
        // being destroyed.
        hideProgressDialog();
        unbinder.unbind();
        super.onDestroy();
    }
}
