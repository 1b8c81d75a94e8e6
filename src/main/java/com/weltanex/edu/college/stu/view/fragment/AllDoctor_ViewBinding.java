/*
 * Binds the AllDoctor fragment's toolbar, app bar, list, refresh layout and loading views to its
 * fields by id, and clears them again on unbind. No click listeners are attached here, so
 * unbinding only nulls the fields.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

public class AllDoctor_ViewBinding implements Unbinder {
  private AllDoctor target;

  /**
   * Runs on the UI thread with the inflated root. Each lookup throws IllegalStateException naming
   * the quoted field if the id is missing or, for typed lookups, if the view is of another class.
   */
  @UiThread
  public AllDoctor_ViewBinding(AllDoctor target, View source) {
    this.target = target;

    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    target.mTbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'mTbBack'", ImageButton.class);
    target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", ImageButton.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.rvDoctor = Utils.findRequiredViewAsType(source, R.id.rv_doctor, "field 'rvDoctor'", RecyclerView.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.doctor_refresh, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  /**
   * Clearing this.target first makes a second unbind throw "Bindings already cleared." rather than
   * repeat silently. Overrides must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllDoctor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarBg = null;
    target.mTbBack = null;
    target.mTbSearch = null;
    target.mToolbarTitle = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.rvDoctor = null;
    target.SwipeRefreshLayout = null;
    target.mLoading = null;
  }
}
