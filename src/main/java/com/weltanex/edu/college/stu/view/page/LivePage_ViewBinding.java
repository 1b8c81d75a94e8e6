/*
 * Butter Knife binding for LivePage. The constructor looks up the list, swipe-refresh and loading
 * views in the inflated layout and stores them on the fragment. unbind clears those fields again.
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
import com.weltanex.edu.college.stu.widget.LoadingLayout;

public class LivePage_ViewBinding implements Unbinder {
  private LivePage target;

  @UiThread
  public LivePage_ViewBinding(LivePage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and its message
    // uses the quoted field name.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_live_listpre, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_course_rec_swrefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePage target = this.target;
    // The target is nulled below, so a second unbind call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLoading = null;
  }
}
