/*
 * Binds order rows, with a prefix on the name line that tells task orders from maintenance orders.
 */
package com.yd.andless.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.andless.R;
import com.yd.andless.model.TaskOrderModel;

import java.util.List;

/** Order rows; type 1 names them task orders, any other type maintenance orders. */
public class MyTaskOrderAdapter extends CommonAdapter<TaskOrderModel> {
    /**
     * Set once when the adapter is built; only the prefix depends on it, so every row of one
     * adapter has the same prefix.
     */
    private final int type;

    public MyTaskOrderAdapter(Context context, List<TaskOrderModel> datas, int layoutId, int type) {
        super(context, datas, layoutId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, TaskOrderModel model) {
        // The order's status is a server string shown as sent, unlike the index lookups in the
        // polling and project adapters.
        holder.setText(R.id.tv_name, (type == 1 ? "任务工单：" : "维保工单：") + model.getOrder_sn())
                .setText(R.id.tv_info, model.getAddress())
                .setText(R.id.tv_status, model.getCreate_time() + "  " + model.getStatus());
    }
}
