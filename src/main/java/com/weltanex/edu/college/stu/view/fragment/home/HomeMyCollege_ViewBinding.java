/*
 * Binds the six view fields of HomeMyCollege from its layout and clears them again on unbind. No
 * listeners are attached, so unbinding only resets fields. The target reference doubles as the
 * guard that makes a second unbind throw IllegalStateException.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

public class HomeMyCollege_ViewBinding implements Unbinder {
  private HomeMyCollege target;

  @UiThread
  public HomeMyCollege_ViewBinding(HomeMyCollege target, View source) {
    this.target = target;

    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    // Bound as a plain View, without a type check.
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    target.toolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'toolbarButton'", ImageButton.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rvCollgeg = Utils.findRequiredViewAsType(source, R.id.rv_collgeg, "field 'rvCollgeg'", RecyclerView.class);
    target.collegeRefresh = Utils.findRequiredViewAsType(source, R.id.college_refresh, "field 'collegeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyCollege target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later unbind sees the binding as already released.
    this.target = null;

    target.mLoading = null;
    target.mStatusBarBg = null;
    target.toolbarButton = null;
    target.toolbarTitle = null;
    target.rvCollgeg = null;
    target.collegeRefresh = null;
  }
}
