/*
 * Connects MyInfo's toolbar, loading layout and swipe-refresh fields to views found by id under a
 * root view, and clears them again on unbind. The target reference also serves as the bound flag:
 * it is non-null from construction until the first unbind.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

public class MyInfo_ViewBinding implements Unbinder {
  private MyInfo target;

  @UiThread
  public MyInfo_ViewBinding(MyInfo target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent. The typed lookups
    // also fail if the view is of another class. Note that mRight is found through the tb_search
    // id.
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    target.mTbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'mTbBack'", ImageButton.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mRight'", ImageButton.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override @CallSuper
  public void unbind() {
    MyInfo target = this.target;
    // A second unbind throws instead of doing nothing, because the first call has already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarBg = null;
    target.mTbBack = null;
    target.mToolbarTitle = null;
    target.mRight = null;
    target.mLoading = null;
    target.SwipeRefreshLayout = null;
  }
}
