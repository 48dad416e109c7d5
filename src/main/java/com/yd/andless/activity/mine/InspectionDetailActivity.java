/*
 * Detail screen for one inspection. newInstance packs id and type into the intent, initView titles
 * the bar by type, and initData fetches the record and writes it as four labelled lines into
 * tv_content. BaseActivity calls initView before initData, so the title is set before the request
 * goes out. Type 1 is a plain inspection and 2 a maintenance inspection; a missing type extra
 * reads as 1.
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
import com.yd.andless.model.PollingListModel;
import com.yd.common.ui.BaseActivity;

import org.json.JSONObject;

/** One inspection (type 1) or maintenance inspection (type 2), loaded by id. */
public class InspectionDetailActivity extends BaseActivity {

    @Override
    protected int getContentLayout() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitleBar(getIntent().getIntExtra("type", 1) == 1 ? "巡检详情" : "维保巡检详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        showDialogLoading();
        // The id goes as a string extra and type as an int; APIManager turns both into query
        // parameters, and a missing id, null here, is left out of the query.
        APIManager.getInstance().getInspectionDetail(this, getIntent().getStringExtra("id"), getIntent().getIntExtra("type", 1), new APIManager.APIManagerInterface.common_object<PollingListModel>() {
            @Override
            public void Success(Context context, PollingListModel model) {
                hideProgressDialog();
                // status is an index into inspection_status, the same array whose entries title
                // the tabs in MyPollingActivity, so status 0 shows the first tab's title.
                String status = getResources().getStringArray(R.array.inspection_status)[model.getStatus()];
                ((TextView) findViewById(R.id.tv_content)).setText("名称：" + model.getName() + "\n地点：" + model.getAddress()
                        + "\n时间：" + model.getCreate_time() + "\n状态：" + status);
            }

            @Override
            public void Failure(Context context, JSONObject jsonObject) {
                hideProgressDialog();
                Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starting the screen through this keeps the extra names in step with what initView and
     * initData read.
     */
    public static void newInstance(Activity activity, String id, int type) {
        activity.startActivity(new Intent(activity, InspectionDetailActivity.class).putExtra("id", id).putExtra("type", type));
    }
}
