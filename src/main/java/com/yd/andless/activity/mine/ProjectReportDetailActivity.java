/*
 * Shows one project report, read-only, loaded by the "id" extra. initView sets the title, reads
 * the id and starts getDetail. The success reply is handed to showDetail, which copies each model
 * field into a text view. showDetail shows the rejection reason and its row only when the status
 * is 2. initData and initEvent do nothing on this screen, so the whole load starts from initView.
 */
package com.yd.andless.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yd.andless.R;
import com.yd.andless.api.APIManager;
import com.yd.andless.model.ProjectDetailModel;
import com.yd.common.ui.BaseActivity;

import org.json.JSONObject;

public class ProjectReportDetailActivity extends BaseActivity {

    @BindView(R.id.et_company_name)
    TextView etCompanyName;
    @BindView(R.id.et_functionary)
    TextView etFunctionary;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.et_model)
    TextView etModel;
    @BindView(R.id.et_contacts)
    TextView etContacts;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_note)
    TextView etNote;
    @BindView(R.id.rl_reason)
    RelativeLayout rlReason;
    @BindView(R.id.et_reason)
    TextView etReason;
    @BindView(R.id.et_project_name)
    TextView etProjectName;
    @BindView(R.id.et_dlsfzr)
    TextView etDlsfzr;
    @BindView(R.id.et_dlssjh)
    TextView etDlssjh;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Read from the intent in initView and passed unchanged to the detail request. If the extra is
     * missing, it stays null.
     */
    private String id;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_project_report_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("项目报备");
        id = getIntent().getStringExtra("id");
        // The request is started only after the bound views exist, because showDetail writes into
        // them.
        getDetail();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initEvent() {

    }

    private void getDetail() {
        // The loading dialog is hidden in both callbacks, so every reply closes it.
        showDialogLoading();
        APIManager.getInstance().getProjectReportDetail(this, id, new APIManager.APIManagerInterface.common_object<ProjectDetailModel>() {
            @Override
            public void Success(Context context, ProjectDetailModel object) {
                hideProgressDialog();
                // The views are unbound once the screen is destroyed, so a late reply is dropped.
                if (etCompanyName != null) showDetail(object);
            }

            @Override
            public void Failure(Context context, JSONObject error) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Copies the model into the views one field at a time. Only the reason views change
     * visibility, and every other view keeps its layout visibility.
     */
    void showDetail(ProjectDetailModel model) {
        etCompanyName.setText(model.getCompany_name());
        etFunctionary.setText(model.getName());
        etPhone.setText(model.getMobile());
        tvBrand.setText(model.getBrand_name());
        etModel.setText(model.getModel());
        etContacts.setText(model.getAgent());
        tvTime.setText(model.getEstimate_time());
        etNote.setText(model.getRemarks());
        etProjectName.setText(model.getProject_name());

        etDlsfzr.setText(model.getAgent_name());
        etDlssjh.setText(model.getAgent_mobile());


        // A status of 2 reveals the reason text and its row. Any other value, such as 1, hides
        // both.
        if (model.getStatus() == 2) {
            //未通过
            etReason.setVisibility(View.VISIBLE);
            etReason.setText(model.getReason());

            rlReason.setVisibility(View.VISIBLE);
        } else {
            etReason.setVisibility(View.GONE);
            rlReason.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the detail screen for one report id, passed as the "id" extra that initView reads.
     */
    public static void newInstance(Activity activity, String id) {
        Intent intent = new Intent(activity, ProjectReportDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        this.finish();
    }
}
