/*
 * Binding helper for CosDetailEvaluate. Its constructor finds the evaluation swipe-refresh layout
 * under the given root and assigns it to the fragment, and unbind() sets that field back to null.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

/**
 * Binds CosDetailEvaluate's views (the shape ButterKnife generates); unbind() clears them again.
 */
public class CosDetailEvaluate_ViewBinding implements Unbinder {
  private CosDetailEvaluate target;

  @UiThread
  public CosDetailEvaluate_ViewBinding(CosDetailEvaluate target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cos_evaluate_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CosDetailEvaluate target = this.target;
    // target doubles as a bound flag; once it is null, any further unbind() call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
  }
}
