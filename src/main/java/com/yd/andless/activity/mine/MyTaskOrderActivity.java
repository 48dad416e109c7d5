/*
 * Lists either task work orders or maintenance work orders, chosen by the integer "type" extra, in
 * a paged list with pull-to-refresh and load-more. Results of each getOrderList call go into
 * orderModels. The adapter is built on that list, and the item-click handler indexes into it by
 * position, so the list drives both what is shown and what a click opens. The refresh and
 * load-more listeners only move pageIndex and then call getOrderList. The callbacks then clear or
 * append according to that page, and on failure they roll the page back.
 */
package com.yd.andless.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yd.andless.R;
import com.yd.andless.adapter.MyTaskOrderAdapter;
import com.yd.andless.api.APIManager;
import com.yd.andless.model.TaskOrderModel;
import com.yd.common.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyTaskOrderActivity extends BaseActivity {

    private MyTaskOrderAdapter orderAdapter;
    /**
     * Shared by the adapter and the click handler. It is filled only inside getOrderList's success
     * callback.
     */
    List<TaskOrderModel> orderModels = new ArrayList<>();

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Set in initView from the intent. It is sent to the order-list call as text and passed on to
     * the adapter and the detail screen.
     */
    int type;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 1 when no extra is present. Only 1 selects the task-order title, and any
        // other value, such as 2, selects the maintenance title.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) tvTitle.setText("任务工单");
        else tvTitle.setText("维保工单");
        // The adapter must exist before any success callback runs, because that callback calls
        // notifyDataSetChanged on it.
        initAdapter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getOrderList();
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to page 1 makes the success callback clear the old rows instead of
                // appending to them.
                pageIndex = 1;
                getOrderList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request. After pages 1 and 2 have loaded,
                // this asks for page 3.
                pageIndex++;
                getOrderList();
            }
        });
    }

    void getOrderList() {
        showBlackLoading();
        // The type is sent as a string, so type 2 becomes "2". The two empty strings are passed as
        // they stand.
        APIManager.getInstance().getOrderList(this, pageIndex, type + "", "", "", new APIManager.APIManagerInterface.common_list<TaskOrderModel>() {
            @Override
            public void Success(Context context, List<TaskOrderModel> list) {
                hideProgressDialog();
                // refreshLayout is null once the bindings are cleared, so a reply that arrives
                // after that skips these calls.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // Page 1 replaces the list and later pages append to it. An empty page adds
                // nothing but still refreshes the view.
                if (pageIndex == 1) {
                    orderModels.clear();
                }
                orderModels.addAll(list);
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void Failure(Context context, JSONObject jsonObject) {
                hideProgressDialog();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                }
                // The failed page is asked for again by the next load-more.
                if (pageIndex > 1) pageIndex--;
            }
        });
    }

    void initAdapter() {
        orderAdapter = new MyTaskOrderAdapter(this, orderModels, R.layout.item_my_task_order, type);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                // The position is used directly as an index into orderModels, which assumes the
                // adapter shows that list in the same order. The id is turned into a string by
                // concatenation.
                TaskOrderDetailActivity.newInstance(MyTaskOrderActivity.this, type, orderModels.get(position).getId() + "");
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * Starts this screen with the given type. Callers should pass 1 for task orders, and any other
     * value gives the maintenance title.
     */
    public static void newInstance(Activity activity, int type) {
        Intent intent = new Intent(activity, MyTaskOrderActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }
}
