/*
 * Binds one PollingListModel to each row: the name, the address, and the creation time followed by
 * the status word.
 */
package com.yd.andless.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.andless.R;
import com.yd.andless.model.PollingListModel;

import java.util.List;

public class MyPollingOrderAdapter extends CommonAdapter<PollingListModel> {
    public MyPollingOrderAdapter(Context context, List<PollingListModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, PollingListModel model) {
        // getStatus is an index into inspection_status; status 2 shows the array's third entry,
        // the same title as the third tab in MyPollingActivity.
        String status = mContext.getResources().getStringArray(R.array.inspection_status)[model.getStatus()];
        holder.setText(R.id.tv_name, model.getName())
                .setText(R.id.tv_info, model.getAddress())
                .setText(R.id.tv_status, model.getCreate_time() + "  " + status);
    }
}
