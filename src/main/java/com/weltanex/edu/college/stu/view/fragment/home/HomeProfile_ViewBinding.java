/*
 * Binding helper for HomeProfile. It fills the status-bar background, avatar and name fields, and
 * hooks the four row views (header, orders, info, settings) to the fragment's single onClick. The
 * rows are not fragment fields, so their views live only in this class's private fields, which
 * unbind() uses to remove the listeners.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

/**
 * Binds HomeProfile's views and clicks (the shape ButterKnife generates); unbind() clears them again.
 */
public class HomeProfile_ViewBinding implements Unbinder {
  private HomeProfile target;

  /**
   * Kept only here: the fragment has no fields for the clickable rows, so these are the only way
   * unbind() can reach them.
   */
  private View viewHomeProfileHeadLl;

  private View viewHomeProfileOrderLl;

  private View viewHomeProfileInfoLl;

  private View viewHomeProfileSettingLl;

  @UiThread
  public HomeProfile_ViewBinding(final HomeProfile target, View source) {
    this.target = target;

    View view;
    target.mStatusBarBg = Utils.findRequiredViewAsType(source, R.id.status_bar_bg, "field 'mStatusBarBg'", View.class);
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.home_profile_image, "field 'mProfileImage'", ImageView.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.home_profile_name, "field 'mProfileName'", TextView.class);
    // The description names only the method, since no field receives this view; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.home_profile_head_ll, "method 'onClick'");
    viewHomeProfileHeadLl = view;
    // Each row's listener forwards the tapped view to onClick, which switches on its id; the
    // debouncing base class ignores quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_profile_order_ll, "method 'onClick'");
    viewHomeProfileOrderLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_profile_info_ll, "method 'onClick'");
    viewHomeProfileInfoLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_profile_setting_ll, "method 'onClick'");
    viewHomeProfileSettingLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProfile target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarBg = null;
    target.mProfileImage = null;
    target.mProfileName = null;

    // The anonymous listeners captured target, so without clearing them the row views would keep
    // the fragment alive.
    viewHomeProfileHeadLl.setOnClickListener(null);
    viewHomeProfileHeadLl = null;
    viewHomeProfileOrderLl.setOnClickListener(null);
    viewHomeProfileOrderLl = null;
    viewHomeProfileInfoLl.setOnClickListener(null);
    viewHomeProfileInfoLl = null;
    viewHomeProfileSettingLl.setOnClickListener(null);
    viewHomeProfileSettingLl = null;
  }
}
