/*
 * Binds the CollegeDetailDesc TextView to college_dt_desc_tv under the given root and nulls it on
 * unbind. The first unbind also drops the target, so a repeat call throws.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class CollegeDetailDesc_ViewBinding implements Unbinder {
  private CollegeDetailDesc target;

  @UiThread
  public CollegeDetailDesc_ViewBinding(CollegeDetailDesc target, View source) {
    this.target = target;

    // This throws if the id is missing or the view is not a TextView.
    target.mCollegeDtDescTv = Utils.findRequiredViewAsType(source, R.id.college_dt_desc_tv, "field 'mCollegeDtDescTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeDetailDesc target = this.target;
    // This guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollegeDtDescTv = null;
  }
}
