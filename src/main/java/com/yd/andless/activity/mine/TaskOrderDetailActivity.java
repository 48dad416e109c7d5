/*
 * Detail screen for one task or maintenance order, following the same steps as the inspection
 * detail: newInstance stores type and id, initView titles the bar, and initData fetches the order
 * and fills tv_content. Here the order of arguments is type then id, both in newInstance and in
 * getTaskOrderDetail, the reverse of the inspection screen.
 */
package com.yd.andless.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.yd.andless.R;
import com.yd.andless.api.APIManager;
import com.yd.andless.model.TaskOrderModel;
import com.yd.common.ui.BaseActivity;

import org.json.JSONObject;

/** One task order (type 1) or maintenance order (type 2), loaded by id. */
public class TaskOrderDetailActivity extends BaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleBar(getIntent().getIntExtra("type", 1) == 1 ? "任务工单详情" : "维保工单详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showDialogLoading();
        // A missing type extra reads as 1, a task order; a missing id is null, and APIManager
        // leaves it out of the query.
        APIManager.getInstance().getTaskOrderDetail(this, getIntent().getIntExtra("type", 1), getIntent().getStringExtra("id"), new APIManager.APIManagerInterface.common_object<TaskOrderModel>() {
            @Override
            public void Success(Context context, TaskOrderModel model) {
                // Unlike an inspection's, an order's status is already text from the server and is
                // shown as sent, with no array lookup.
                hideProgressDialog();
                ((TextView) findViewById(R.id.tv_content)).setText("工单编号：" + model.getOrder_sn() + "\n地址：" + model.getAddress() + "\n时间：" + model.getCreate_time() + "\n状态：" + model.getStatus());
            }

            @Override
            public void Failure(Context context, JSONObject jsonObject) {
                hideProgressDialog();
                Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void newInstance(Activity activity, int type, String id) {
        activity.startActivity(new Intent(activity, TaskOrderDetailActivity.class).putExtra("type", type).putExtra("id", id));
    }
}
