/*
 * Fills MyInteractPage's mRecyclerView and mSwiperefresh fields from the recyclerview and
 * swiperefresh ids; this binding attaches no listeners.
 */
package com.weltanex.edu.college.stu.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

/**
 * Binds MyInteractPage's views (the shape ButterKnife generates); unbind() clears them again.
 */
public class MyInteractPage_ViewBinding implements Unbinder {
  private MyInteractPage target;

  @UiThread
  public MyInteractPage_ViewBinding(MyInteractPage target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type, and the quoted
    // text names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInteractPage target = this.target;
    // The first unbind() nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The page is left with no reference to either view once these are cleared.
    target.mRecyclerView = null;
    target.mSwiperefresh = null;
  }
}
