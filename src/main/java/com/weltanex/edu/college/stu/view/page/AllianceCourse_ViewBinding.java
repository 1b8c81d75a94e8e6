/*
 * Binds the swipe-refresh view of an AllianceCourse by looking up R.id.swiperefresh in the given
 * root, and clears that field on unbind. unbind works once, because it drops the target and a
 * second call throws IllegalStateException.
 */
package com.weltanex.edu.college.stu.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class AllianceCourse_ViewBinding implements Unbinder {
  private AllianceCourse target;

  @UiThread
  public AllianceCourse_ViewBinding(AllianceCourse target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a SwipeRefreshLayout.
    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllianceCourse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SwipeRefreshLayout = null;
  }
}
