/*
 * Binds a CollegeListPage's swipe-refresh layout and grid RecyclerView from the given root view,
 * and nulls both on unbind. unbind drops the target, so a second call throws
 * IllegalStateException.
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

public class CollegeListPage_ViewBinding implements Unbinder {
  private CollegeListPage target;

  @UiThread
  public CollegeListPage_ViewBinding(CollegeListPage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing or has the wrong view type, so the
    // layout must provide both views.
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerViewCollege = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerViewCollege'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeListPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SwipeRefreshLayout = null;
    target.recyclerViewCollege = null;
  }
}
