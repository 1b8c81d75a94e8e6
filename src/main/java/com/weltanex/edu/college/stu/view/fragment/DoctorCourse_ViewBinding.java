/*
 * Binds the refresh layout of a DoctorCourse from its inflated view and clears that field again on
 * unbind.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class DoctorCourse_ViewBinding implements Unbinder {
  private DoctorCourse target;

  @UiThread
  public DoctorCourse_ViewBinding(DoctorCourse target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a SwipeRefreshLayout.
    target.mDoctorCoursefresh = Utils.findRequiredViewAsType(source, R.id.doctor_course_refresh, "field 'mDoctorCoursefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorCourse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mDoctorCoursefresh = null;
  }
}
