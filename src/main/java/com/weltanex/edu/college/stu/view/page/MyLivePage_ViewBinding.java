/*
 * Fills MyLivePage's mRecyclerView and mSwipeRefreshLayout fields from the recyclerview and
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
 * Binds MyLivePage's views (the shape ButterKnife generates); unbind() clears them again.
 */
public class MyLivePage_ViewBinding implements Unbinder {
  private MyLivePage target;

  @UiThread
  public MyLivePage_ViewBinding(MyLivePage target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, and the quoted field
    // name is used in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLivePage target = this.target;
    // The first call nulls target, so any repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The page holds neither view once both fields are nulled.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
