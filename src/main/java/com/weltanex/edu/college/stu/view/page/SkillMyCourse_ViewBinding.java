/*
 * Binds the swipe-refresh layout into SkillMyCourse's field and clears it again on unbind, which
 * may be called only once.
 */
package com.weltanex.edu.college.stu.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class SkillMyCourse_ViewBinding implements Unbinder {
  private SkillMyCourse target;

  @UiThread
  public SkillMyCourse_ViewBinding(SkillMyCourse target, View source) {
    this.target = target;

    target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillMyCourse target = this.target;
    // A second unbind call throws IllegalStateException here, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SwipeRefreshLayout = null;
  }
}
