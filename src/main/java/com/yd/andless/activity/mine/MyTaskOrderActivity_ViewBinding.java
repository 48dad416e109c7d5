/*
 * Connects a MyTaskOrderActivity to its title, list and refresh-layout views, and routes clicks on
 * the back view to onViewClicked. unbind clears those fields and the back listener, and it may be
 * called only once.
 */
package com.yd.andless.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yd.andless.R;

public class MyTaskOrderActivity_ViewBinding implements Unbinder {
  private MyTaskOrderActivity target;

  /**
   * The back view is not an activity field, so this class keeps it in order to remove its listener
   * in unbind.
   */
  private View ivBackView;

  @UiThread
  public MyTaskOrderActivity_ViewBinding(MyTaskOrderActivity target) {
    // Takes the lookups from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTaskOrderActivity_ViewBinding(final MyTaskOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    MyTaskOrderActivity target = this.target;
    // The target is cleared before the fields are, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvList = null;
    target.refreshLayout = null;

    // Removing the listener drops the captured activity reference held by the back view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
