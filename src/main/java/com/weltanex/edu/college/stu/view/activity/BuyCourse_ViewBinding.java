/*
 * Looks up BuyCourse's views by id in a source view, stores them in the activity's fields and
 * sends clicks on the pay button to target.onClick. unbind() nulls those fields and removes the
 * listener. The one-argument constructor uses the window's decor view as the source. Each lookup
 * throws if its id is missing or the view has the wrong type, and the quoted string names the
 * field in that error.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

/**
 * Binds BuyCourse's views and click (the shape ButterKnife generates); unbind() clears them again.
 */
public class BuyCourse_ViewBinding implements Unbinder {
  /**
   * This is null once unbind() has run, which is how a second unbind() is detected.
   */
  private BuyCourse target;

  /**
   * Kept so that unbind() can remove the click listener without looking the view up again.
   */
  private View viewBtnPay;

  @UiThread
  public BuyCourse_ViewBinding(BuyCourse target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourse_ViewBinding(final BuyCourse target, View source) {
    this.target = target;

    View view;
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'mTbBack'", ImageButton.class);
    // The tb_search id is bound to the field mRight.
    target.mRight = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mRight'", ImageButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
    target.tvStartEndTime = Utils.findRequiredViewAsType(source, R.id.tv_start_end_time, "field 'tvStartEndTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.coursePrice = Utils.findRequiredViewAsType(source, R.id.course_price, "field 'coursePrice'", TextView.class);
    // The view is first found untyped, so one reference serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    viewBtnPay = view;
    // ButterKnife's debouncing listener drops clicks that come right after one it has just passed
    // on, so rapid taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCourse target = this.target;
    // A repeated unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBarLayout = null;
    target.mToolbar = null;
    target.mToolbarTitle = null;
    target.mTbBack = null;
    target.mRight = null;
    target.btnPay = null;
    target.tvName = null;
    target.tvTeacherName = null;
    target.tvHospital = null;
    target.tvStartEndTime = null;
    target.tvPrice = null;
    target.coursePrice = null;

    // Removing the listener drops the button's hold on the anonymous listener, which captures
    // target.
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
