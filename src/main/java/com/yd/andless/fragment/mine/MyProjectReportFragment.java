/*
 * Lists ProjectListModel records page by page through APIManager.getProjectList, filtered by the
 * integer given to newInstance and by an optional search keyword. It registers with the default
 * EventBus in initView and unregisters in onDestroy, so a ProjectSearchEvent posted in between
 * restarts the list with a new keyword when its pos matches. moreKeyData remembers the active
 * keyword so load-more keeps paging the same search, while pull-to-refresh clears it. Results
 * replace the list on page 1 and are appended otherwise, and tapping a row opens
 * ProjectReportDetailActivity.
 */
package com.yd.andless.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yd.andless.R;
import com.yd.andless.activity.mine.ProjectReportDetailActivity;
import com.yd.andless.adapter.MyProjecAdapter;
import com.yd.andless.api.APIManager;
import com.yd.andless.event.ProjectSearchEvent;
import com.yd.andless.model.ProjectListModel;
import com.yd.common.ui.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MyProjectReportFragment extends BaseLazyFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MyProjecAdapter orderAdapter;
    List<ProjectListModel> projectListModels = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filter value from the "pos" argument; it also decides which ProjectSearchEvent posts this
     * instance answers.
     */
    private int pos;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; events are delivered to onEvent from here until
        // then.
        EventBus.getDefault().register(this);
        initAdapter();
    }

    @Override
    protected void initData() {
        // Arguments are only set by newInstance, so any other way of creating the fragment fails
        // here.
        pos = getArguments().getInt("pos");
        getProjectList("", pos);
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Clearing the keyword makes this refresh, and the load-mores after it, fetch the
                // unfiltered list.
                moreKeyData = "";
                getProjectList("", pos);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                // Passes the stored keyword so an active search keeps paging instead of falling
                // back to the unfiltered list.
                getProjectList(moreKeyData, pos);
            }
        });
    }

    void initAdapter() {
        orderAdapter = new MyProjecAdapter(getContext(), projectListModels, R.layout.item_my_project_report);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                ProjectReportDetailActivity.newInstance(getActivity(), projectListModels.get(position).getId() + "");
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    /**
     * Keyword of the current search, empty for none; onEvent sets it and refresh clears it.
     */
    private String moreKeyData = "";

    void getProjectList(String data, int pos) {
        Log.i("11111111111", "请求参数: " + data);
        // Unlike the two inspection lists, the loading view is shown on every request here,
        // including refresh and load-more.
        showBlackLoading();
        APIManager.getInstance().getProjectList(getContext(), pageIndex, pos, data, new APIManager.APIManagerInterface.common_list<ProjectListModel>() {
            @Override
            public void Success(Context context, List<ProjectListModel> baseObjectList) {
                hideProgressDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Example: a search event sets pageIndex to 1, so 8 matching rows replace the
                // previous list; the next load-more asks for page 2 with the same keyword and
                // appends its rows.
                if (pageIndex == 1)
                    projectListModels.clear();
                projectListModels.addAll(baseObjectList);
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void Failure(Context context, JSONObject error) {
                hideProgressDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // The failed page is asked for again by the next load-more.
                if (pageIndex > 1) pageIndex--;
            }
        });
    }

    public static MyProjectReportFragment newInstance(int pos) {
        MyProjectReportFragment fragment = new MyProjectReportFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProjectSearchEvent event) {
        // Every registered instance receives each event, so the pos check restricts the search to
        // the matching one, whose pos then also goes into the request.
        if (pos == event.getPos()) {
            // Starting again at page 1 makes Success drop the previous results.
            pageIndex = 1;
            moreKeyData = event.getContent();
            getProjectList(event.getContent(), event.getPos());
        }
    }
}
