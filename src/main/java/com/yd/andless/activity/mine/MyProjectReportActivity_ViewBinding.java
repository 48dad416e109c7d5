/*
 * Binds the report-list screen's views and click handlers to a MyProjectReportActivity, and unbind
 * later releases them. The constructor looks up each required view under a root view, stores it in
 * the activity's fields, and attaches four click listeners that call back into the activity.
 * unbind sets those fields to null and removes the listeners, and it may run only once per
 * binding. Listener views are also kept in this class's own fields so that unbind can reach them
 * after the activity's fields are cleared.
 */
package com.yd.andless.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yd.andless.R;

public class MyProjectReportActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null on unbind, which is what makes a second unbind call
   * fail.
   */
  private MyProjectReportActivity target;

  /**
   * Kept only so unbind can detach the listener. Each listener captures the activity, so a view
   * left holding it would keep the activity reachable.
   */
  private View textSearchView;

  private View ivBackFinishView;

  private View imgSerarchView;

  private View ivSearchBackView;

  @UiThread
  public MyProjectReportActivity_ViewBinding(MyProjectReportActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set or
    // the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectReportActivity_ViewBinding(final MyProjectReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // One lookup feeds both the field and the click listener. The description names both uses, so
    // a missing view is reported against either of them.
    view = Utils.findRequiredView(source, R.id.text_search, "field 'text_search' and method 'initEventSearch'");
    target.text_search = Utils.castView(view, R.id.text_search, "field 'text_search'", TextView.class);
    textSearchView = view;
    // The debouncing listener drops quick repeat clicks, so a double tap runs initEventSearch only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.initEventSearch();
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'iv_back_finish' and method 'onViewClicked'");
    target.iv_back_finish = Utils.castView(view, R.id.iv_back_finish, "field 'iv_back_finish'", ImageView.class);
    ivBackFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // The field tv_title is filled from the tv_record_title id. It is a different view from
    // tvTitle, which comes from the tv_title id.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_record_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_serarch, "field 'img_serarch' and method 'showSearch'");
    target.img_serarch = Utils.castView(view, R.id.img_serarch, "field 'img_serarch'", ImageView.class);
    imgSerarchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showSearch();
      }
    });
    target.rl_show_info = Utils.findRequiredViewAsType(source, R.id.rl_show_info, "field 'rl_show_info'", RelativeLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    // This view is bound for its click only. No activity field receives it, so ivSearchBackView is
    // the only reference to it that unbind can use.
    view = Utils.findRequiredView(source, R.id.iv_search__back, "method 'exit'");
    ivSearchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectReportActivity target = this.target;
    // Reading the target into a local and nulling the field first means the rest of this method
    // works on the local copy while any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tabs = null;
    target.viewPager = null;
    target.text_search = null;
    target.et_search = null;
    target.iv_back_finish = null;
    target.tv_title = null;
    target.img_serarch = null;
    target.rl_show_info = null;
    target.rl_search = null;

    // The listener views are detached after the activity's fields are cleared. They still work
    // here because they are held in this class's own fields.
    textSearchView.setOnClickListener(null);
    textSearchView = null;
    ivBackFinishView.setOnClickListener(null);
    ivBackFinishView = null;
    imgSerarchView.setOnClickListener(null);
    imgSerarchView = null;
    ivSearchBackView.setOnClickListener(null);
    ivSearchBackView = null;
  }
}
