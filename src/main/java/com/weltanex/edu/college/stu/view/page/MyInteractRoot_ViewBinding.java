/*
 * Fills MyInteractRoot's tab strip and pager fields from the tablayout and viewpager ids; this
 * binding attaches no listeners.
 */
package com.weltanex.edu.college.stu.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

/**
 * Binds MyInteractRoot's views (the shape ButterKnife generates); unbind() clears them again.
 */
public class MyInteractRoot_ViewBinding implements Unbinder {
  private MyInteractRoot target;

  @UiThread
  public MyInteractRoot_ViewBinding(MyInteractRoot target, View source) {
    this.target = target;

    // Both views are required: an absent id or a view of another type throws, and the quoted field
    // name is used in the message.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInteractRoot target = this.target;
    // target is nulled on the first call, so a repeated unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With both cleared, the root no longer holds the tab strip or the pager.
    target.mTablayout = null;
    target.mViewPager = null;
  }
}
