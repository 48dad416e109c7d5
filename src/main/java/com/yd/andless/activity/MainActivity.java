/*
 * Landing screen that routes five buttons to the list screens, where one list screen serves two
 * kinds of record chosen by a type number, 1 or 2. BaseActivity.onCreate inflates activity_main
 * and then calls initEvent, which makes this activity the click listener of every id in ENTRIES.
 * onClick then picks the target screen by the clicked view's id.
 */
package com.yd.andless.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.yd.andless.R;
import com.yd.andless.activity.mine.MyPollingActivity;
import com.yd.andless.activity.mine.MyProjectReportActivity;
import com.yd.andless.activity.mine.MyTaskOrderActivity;
import com.yd.common.ui.BaseActivity;

/** The main screen: one entry per "mine" screen. */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each id here needs a matching case in onClick, or its button is clickable but does nothing;
     * each must also exist in activity_main, or findViewById in initEvent returns null.
     */
    private static final int[] ENTRIES = {R.id.btn_task_order, R.id.btn_maintain_order, R.id.btn_project_report, R.id.btn_polling, R.id.btn_maintain};

    @Override
    protected int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEvent() {
        for (int id : ENTRIES) findViewById(id).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Task and maintenance orders share MyTaskOrderActivity, and inspections and
            // maintenance inspections share MyPollingActivity; the second argument, 1 or 2, picks
            // which kind the screen lists.
            case R.id.btn_task_order:
                MyTaskOrderActivity.newInstance(this, 1);
                break;
            case R.id.btn_maintain_order:
                MyTaskOrderActivity.newInstance(this, 2);
                break;
            case R.id.btn_project_report:
                startActivity(new Intent(this, MyProjectReportActivity.class));
                break;
            case R.id.btn_polling:
                MyPollingActivity.newInstance(this, 1);
                break;
            case R.id.btn_maintain:
                MyPollingActivity.newInstance(this, 2);
                break;
        }
    }
}
