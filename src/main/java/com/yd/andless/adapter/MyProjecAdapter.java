/*
 * Binds project report rows: the project name, the company name, and the creation time followed by
 * the status word.
 */
package com.yd.andless.adapter;

import android.content.Context;

import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.yd.andless.R;
import com.yd.andless.model.ProjectListModel;

import java.util.List;

public class MyProjecAdapter extends CommonAdapter<ProjectListModel> {
    public MyProjecAdapter(Context context, List<ProjectListModel> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, ProjectListModel model) {
        // status indexes project_status, so a report with status 1 shows the array's second entry,
        // which titles the second tab on the report screen.
        String status = mContext.getResources().getStringArray(R.array.project_status)[model.getStatus()];
        holder.setText(R.id.tv_name, model.getProject_name())
                .setText(R.id.tv_info, model.getCompany_name())
                .setText(R.id.tv_status, model.getCreate_time() + "  " + status);
    }
}
