/*
 * Adapter for maintenance inspection rows that adds nothing to MyPollingOrderAdapter, so both
 * kinds of row bind the same three fields.
 */
package com.yd.andless.adapter;

import android.content.Context;

import com.yd.andless.model.PollingListModel;

import java.util.List;

/** Maintenance inspection rows show the same fields as inspection rows. */
public class MyMaintianOrderAdapter extends MyPollingOrderAdapter {
    public MyMaintianOrderAdapter(Context context, List<PollingListModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }
}
