/*
 * Binds the CollegeDetailCatalog refresh layout to the view with id college_dt_other_refresh under
 * the given root, and clears that field on unbind. The target reference is kept only until the
 * first unbind.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class CollegeDetailCatalog_ViewBinding implements Unbinder {
  private CollegeDetailCatalog target;

  @UiThread
  public CollegeDetailCatalog_ViewBinding(CollegeDetailCatalog target, View source) {
    this.target = target;

    // This fails if no view has that id or the view is not a SwipeRefreshLayout; the quoted text
    // names the field in that error.
    target.mCollegeDtOtherRefresh = Utils.findRequiredViewAsType(source, R.id.college_dt_other_refresh, "field 'mCollegeDtOtherRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegeDetailCatalog target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCollegeDtOtherRefresh = null;
  }
}
