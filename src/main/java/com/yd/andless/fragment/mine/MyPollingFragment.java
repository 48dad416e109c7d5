/*
 * Lists PollingListModel records page by page through APIManager.getInspectionList, using "1" as
 * the first filter argument and the newInstance integer as status. newInstance stores that integer
 * in the arguments; initView reads it, attaches MyPollingOrderAdapter to orderModels and fetches
 * the first page. Pull-to-refresh and each return to visibility restart at page 1, and load-more
 * moves one page on. Every request ends in one callback pair that rebuilds or extends the list and
 * stops both refresh indicators. Tapping a row opens InspectionDetailActivity with the record id.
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
import com.yd.andless.adapter.MyPollingOrderAdapter;
import com.yd.andless.api.APIManager;
import com.yd.andless.model.PollingListModel;
import com.yd.common.ui.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyPollingFragment extends BaseLazyFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MyPollingOrderAdapter orderAdapter;
    /**
     * Shared by the adapter, the request callbacks and the click handler; only Success changes it.
     */
    List<PollingListModel> orderModels = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Copied from the "pos" argument and concatenated with "" so the API receives it as a string.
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
        // Shown only for this initial load, although both callbacks call hideProgressDialog on
        // every response.
        showBlackLoading();
        status = getArguments().getInt("pos");
        initAdapter();
        getInspectionList();
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 tells Success to clear the old rows before adding the new ones.
                pageIndex = 1;
                getInspectionList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number moves forward before the request and back on failure.
                pageIndex++;
                getInspectionList();
            }
        });
    }
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Reloads page 1 on each visibility change, replacing the list.
        pageIndex = 1;
        getInspectionList();
    }

    void getInspectionList(){
        APIManager.getInstance().getInspectionList(getContext(), "1", pageIndex,status+"","","",
                new APIManager.APIManagerInterface.common_list<PollingListModel>() {
                    @Override
                    public void Success(Context context, List<PollingListModel> baseObjectList) {
                        hideProgressDialog();
                        // Both finish calls run because this callback serves refresh and load-more
                        // alike; the null check guards the bound view.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Example: load-more from page 1 sets pageIndex to 2, so 10 new rows are
                        // appended to the 10 already shown, giving 20.
                        if (pageIndex == 1)
                            orderModels.clear();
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

    void initAdapter(){
        orderAdapter = new MyPollingOrderAdapter(getContext(), orderModels, R.layout.item_my_polling);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // Reads the clicked record from orderModels by position and passes its id as a
                // string together with 1.
                InspectionDetailActivity.newInstance(getActivity(),orderModels.get(position).getId()+"",1);

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
    }

    /**
     * Factory that puts pos in the arguments, where initView expects to find it.
     */
    public static MyPollingFragment newInstance(int pos) {
        MyPollingFragment fragment = new MyPollingFragment();
        Bundle args = new Bundle();
        args.putInt("pos", pos);
        fragment.setArguments(args);
        return fragment;
    }
}
