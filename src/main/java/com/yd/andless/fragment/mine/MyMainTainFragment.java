/*
 * Shows a paged, pull-to-refresh list of PollingListModel records from
 * APIManager.getInspectionList, filtered by the integer given to newInstance. initView reads that
 * integer into status, binds the adapter to orderModels and requests the first page. Refresh,
 * load-more and each return to visibility set the inherited pageIndex and request again. The
 * shared callback replaces the list for page 1 or appends to it otherwise, and a tapped row opens
 * InspectionDetailActivity.
 */
package com.yd.andless.fragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yd.andless.R;
import com.yd.andless.activity.mine.InspectionDetailActivity;
import com.yd.andless.adapter.MyMaintianOrderAdapter;
import com.yd.andless.api.APIManager;
import com.yd.andless.model.PollingListModel;
import com.yd.common.ui.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyMainTainFragment extends BaseLazyFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MyMaintianOrderAdapter orderAdapter;
    /**
     * Backing list given to the adapter; Success edits it in place and item clicks read it by
     * position.
     */
    List<PollingListModel> orderModels = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the "pos" argument and sent to the API as text, so pos 3 goes out as "3".
     */
    private int status;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Only this first request shows the loading view; later ones rely on the refresh layout's
        // indicators, though both callbacks still call hideProgressDialog.
        showBlackLoading();
        // Arguments are only set by newInstance, so creating the fragment another way fails here.
        status = getArguments().getInt("pos");
        initAdapter();
        getInspectionList();
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Fetches page 1 again every time the fragment becomes visible; it replaces the list.
        pageIndex = 1;
        getInspectionList();
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getInspectionList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request; Failure moves it back.
                pageIndex++;
                getInspectionList();
            }
        });
    }

    void getInspectionList() {
        // The "2" and both empty strings are fixed; only pageIndex and status change between
        // requests.
        APIManager.getInstance().getInspectionList(getContext(), "2", pageIndex, status + "", "", "", new APIManager.APIManagerInterface.common_list<PollingListModel>() {
            @Override
            public void Success(Context context, List<PollingListModel> baseObjectList) {
                hideProgressDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // Example: a refresh sets pageIndex to 1, so 10 returned rows replace the list; a
                // load-more at page 2 then appends its rows after those 10.
                if (pageIndex == 1)
                    orderModels.clear();
                // An empty page changes nothing and leaves pageIndex advanced.
                orderModels.addAll(baseObjectList);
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

    void initAdapter() {
        orderAdapter = new MyMaintianOrderAdapter(getContext(), orderModels, R.layout.item_my_maintain);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Position indexes orderModels directly, relying on the adapter showing that list
                // in the same order.
                InspectionDetailActivity.newInstance(getActivity(),orderModels.get(position).getId()+"",2);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }



    /**
     * Stores pos under the "pos" key that initView reads.
     */
    public static MyMainTainFragment newInstance(int pos) {
        MyMainTainFragment fragment = new MyMainTainFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }
}
