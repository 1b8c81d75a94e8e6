/*
 * Fills the twelve @BindView fields of a CourseHospitalActivity from its layout by id, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches any root passed in. Every lookup uses ButterKnife's required-view
 * helper, which throws if the id is missing or the view is not of the requested type; the quoted
 * field name appears in that error. No listeners are attached, so unbind only drops the target and
 * nulls the fields.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.RoundProgressBar;

public class CourseHospitalActivity_ViewBinding implements Unbinder {
  private CourseHospitalActivity target;

  @UiThread
  public CourseHospitalActivity_ViewBinding(CourseHospitalActivity target) {
    // The decor view only contains the course views after the activity has set its content view,
    // so binding must happen after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseHospitalActivity_ViewBinding(CourseHospitalActivity target, View source) {
    // The target is stored so that unbind can later null the same fields and detect a second call.
    this.target = target;

    target.mCosDetailTablayout = Utils.findRequiredViewAsType(source, R.id.cos_detail_tablayout, "field 'mCosDetailTablayout'", TabLayout.class);
    target.mCosDetailViewpager = Utils.findRequiredViewAsType(source, R.id.cos_detail_viewpager, "field 'mCosDetailViewpager'", ViewPager.class);
    target.mCosDetailCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.cos_detail_collapsing_toolbar, "field 'mCosDetailCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.schedule_pb, "field 'mProgressBar'", RoundProgressBar.class);
    // The course name, tag, calendar and section count are looked up by ids from the hospital
    // layout, unlike the course detail binding's ids.
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mTag'", ImageView.class);
    target.mCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'mCalendar'", TextView.class);
    target.mSectionCount = Utils.findRequiredViewAsType(source, R.id.tv_section_count, "field 'mSectionCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The stored target is cleared before the fields are nulled, so a repeated unbind throws
    // instead of running twice.
    CourseHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCosDetailTablayout = null;
    target.mCosDetailViewpager = null;
    target.mCosDetailCollapsingToolbar = null;
    target.mAppBarLayout = null;
    target.mToolbarButton = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mProgressBar = null;
    target.mCourseName = null;
    target.mTag = null;
    target.mCalendar = null;
    target.mSectionCount = null;
  }
}
