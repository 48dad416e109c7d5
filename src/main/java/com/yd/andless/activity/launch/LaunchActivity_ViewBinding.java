/*
 * Connects LaunchActivity's image and tvDjs fields to their views and forwards clicks on both to
 * onViewClicked. The constructor looks up each view by id, failing if one is missing, casts it
 * into the target field and attaches a debouncing click listener. unbind reverses this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.yd.andless.activity.launch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yd.andless.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View imageView;

  private View tvDjsView;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djs, "field 'tvDjs' and method 'onViewClicked'");
    target.tvDjs = Utils.castView(view, R.id.tv_djs, "field 'tvDjs'", TextView.class);
    tvDjsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.tvDjs = null;

    // Removes the listeners so these views no longer call back into the activity.
    imageView.setOnClickListener(null);
    imageView = null;
    tvDjsView.setOnClickListener(null);
    tvDjsView = null;
  }
}
