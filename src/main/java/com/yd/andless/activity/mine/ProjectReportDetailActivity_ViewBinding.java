/*
 * Connects a ProjectReportDetailActivity to its fourteen detail views and to the back view's click
 * handler. The two-argument constructor looks up each view by id under the given root, casts it to
 * the declared type and stores it in the matching activity field. A click on the back view is
 * routed through a debouncing listener to onViewClicked. unbind reverses this work: it clears the
 * target first, nulls every field it filled and detaches the back listener. The activity's own
 * null check on etCompanyName depends on that clearing. A binding can be cleared only once.
 */
package com.yd.andless.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yd.andless.R;

public class ProjectReportDetailActivity_ViewBinding implements Unbinder {
  private ProjectReportDetailActivity target;

  /**
   * The back view has no activity field, so this class keeps it in order to remove its listener on
   * unbind.
   */
  private View ivBackView;

  @UiThread
  public ProjectReportDetailActivity_ViewBinding(ProjectReportDetailActivity target) {
    // Uses the window's decor view as the root, so the content layout has to be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectReportDetailActivity_ViewBinding(final ProjectReportDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required. A view that is missing, or that has a different type, stops binding
    // at that field with an error naming it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", TextView.class);
    target.etFunctionary = Utils.findRequiredViewAsType(source, R.id.et_functionary, "field 'etFunctionary'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.et_model, "field 'etModel'", TextView.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", TextView.class);
    // rlReason is a RelativeLayout and etReason a TextView. showDetail toggles both for the reason.
    target.rlReason = Utils.findRequiredViewAsType(source, R.id.rl_reason, "field 'rlReason'", RelativeLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", TextView.class);
    target.etProjectName = Utils.findRequiredViewAsType(source, R.id.et_project_name, "field 'etProjectName'", TextView.class);
    target.etDlsfzr = Utils.findRequiredViewAsType(source, R.id.et_dlsfzr, "field 'etDlsfzr'", TextView.class);
    target.etDlssjh = Utils.findRequiredViewAsType(source, R.id.et_dlssjh, "field 'etDlssjh'", TextView.class);
    // The back view is bound only for its click, so its description mentions just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // Debouncing drops quick repeat taps, so one burst of taps finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectReportDetailActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    // Clearing etCompanyName is what makes the activity's detail callback skip showDetail when a
    // reply arrives late.
    target.etCompanyName = null;
    target.etFunctionary = null;
    target.etPhone = null;
    target.tvBrand = null;
    target.etModel = null;
    target.etContacts = null;
    target.tvTime = null;
    target.etNote = null;
    target.rlReason = null;
    target.etReason = null;
    target.etProjectName = null;
    target.etDlsfzr = null;
    target.etDlssjh = null;

    // The listener captures the activity, so it is detached before the view reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
