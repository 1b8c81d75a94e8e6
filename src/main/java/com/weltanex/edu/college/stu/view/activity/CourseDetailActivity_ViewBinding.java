/*
 * Connects a CourseDetailActivity's view fields to the views in its layout, and sends clicks on
 * the top image, the apply text and the apply image to the activity's onClick. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root passed
 * in. Every lookup uses ButterKnife's required-view helpers, which throw if the id is absent or
 * the view has the wrong type; the quoted string names the field in that error. The three
 * clickable views are kept in fields so that unbind can detach their listeners after it nulls
 * every bound field.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.RoundProgressBar;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Holds the top image view so unbind can remove its click listener; the two fields below do the
   * same for the apply text and the apply image.
   */
  private View view2131755251;

  private View view2131755266;

  private View view2131755265;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Searches from the decor view, so the activity's content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched as a plain View and cast in a second step because the untyped reference
    // is also stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.cos_detail_top_iv, "field 'mCosDetailTopIv' and method 'onClick'");
    target.mCosDetailTopIv = Utils.castView(view, R.id.cos_detail_top_iv, "field 'mCosDetailTopIv'", ImageView.class);
    view2131755251 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // let through, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners forward to the same onClick, so the activity must tell the clicked
        // view apart by its id.
        target.onClick(p0);
      }
    });
    target.mCosDetailTablayout = Utils.findRequiredViewAsType(source, R.id.cos_detail_tablayout, "field 'mCosDetailTablayout'", TabLayout.class);
    target.mCosDetailViewpager = Utils.findRequiredViewAsType(source, R.id.cos_detail_viewpager, "field 'mCosDetailViewpager'", ViewPager.class);
    target.mCosDetailApplyNumTv = Utils.findRequiredViewAsType(source, R.id.cos_detail_apply_num_tv, "field 'mCosDetailApplyNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cos_detail_apply_btn_tv, "field 'mCosDetailApplyBtnTv' and method 'onClick'");
    target.mCosDetailApplyBtnTv = Utils.castView(view, R.id.cos_detail_apply_btn_tv, "field 'mCosDetailApplyBtnTv'", TextView.class);
    view2131755266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cos_detail_apply_btn_iv, "field 'mCosDetailApplyBtnIv' and method 'onClick'");
    target.mCosDetailApplyBtnIv = Utils.castView(view, R.id.cos_detail_apply_btn_iv, "field 'mCosDetailApplyBtnIv'", ImageView.class);
    view2131755265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCosDetailCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.cos_detail_collapsing_toolbar, "field 'mCosDetailCollapsingToolbar'", CollapsingToolbarLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCosDetailBottomLl = Utils.findRequiredViewAsType(source, R.id.cos_detail_bottom_ll, "field 'mCosDetailBottomLl'", LinearLayout.class);
    target.mCourseGZ = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'mCourseGZ'", TextView.class);
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCourseName = Utils.findRequiredViewAsType(source, R.id.course_name, "field 'mCourseName'", TextView.class);
    target.mCourseTime = Utils.findRequiredViewAsType(source, R.id.course_time, "field 'mCourseTime'", TextView.class);
    target.mCourseReservation = Utils.findRequiredViewAsType(source, R.id.course_reservation, "field 'mCourseReservation'", TextView.class);
    target.mCourseCount = Utils.findRequiredViewAsType(source, R.id.course_count, "field 'mCourseCount'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.schedule_pb, "field 'mProgressBar'", RoundProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and cleared before anything else, so a second unbind finds null and
    // throws instead of clearing twice.
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCosDetailTopIv = null;
    target.mCosDetailTablayout = null;
    target.mCosDetailViewpager = null;
    target.mCosDetailApplyNumTv = null;
    target.mCosDetailApplyBtnTv = null;
    target.mCosDetailApplyBtnIv = null;
    target.mCosDetailCollapsingToolbar = null;
    target.mAppBarLayout = null;
    target.mCosDetailBottomLl = null;
    target.mCourseGZ = null;
    target.mToolbarButton = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mCourseName = null;
    target.mCourseTime = null;
    target.mCourseReservation = null;
    target.mCourseCount = null;
    target.mProgressBar = null;

    // Each anonymous listener captured the activity, so clearing the listeners stops these views
    // from keeping the activity reachable after unbind.
    view2131755251.setOnClickListener(null);
    view2131755251 = null;
    view2131755266.setOnClickListener(null);
    view2131755266 = null;
    view2131755265.setOnClickListener(null);
    view2131755265 = null;
  }
}
