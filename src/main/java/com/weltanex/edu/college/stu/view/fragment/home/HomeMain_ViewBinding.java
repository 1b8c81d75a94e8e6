/*
 * Binds the home screen's views into a HomeMain instance. The constructor looks up each required
 * view in the source layout by id, casts it to the field's type and stores it on the target. For
 * six clickable views it also installs a debouncing listener that forwards to target.onClick, and
 * it keeps those six views in this object's own fields. That lets unbind detach their listeners
 * later. unbind nulls every target field and listener reference, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.youth.banner.Banner;

public class HomeMain_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; that null is how a repeated unbind is detected.
   */
  private HomeMain target;

  /**
   * Each of these six View fields keeps a view whose click listener was set in the constructor, so
   * unbind can clear it. They are needed because one of them, tv_class_cc_join, has no matching
   * field on the target at all.
   */
  private View liveRecommendView;

  private View doctorRecommendView;

  private View collegeRecommendView;

  private View courseRecommendView;

  private View searchView;

  private View joinView;

  @UiThread
  public HomeMain_ViewBinding(final HomeMain target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, using the quoted description in its message, when the id is
    // absent or the view has another type, so the layout must contain every id bound here.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mBanner'", Banner.class);
    // The plain View is fetched first so one reference can both be cast into the target field and
    // be kept in liveRecommendView for later listener removal.
    view = Utils.findRequiredView(source, R.id.rl_live_recommend, "field 'mLiveRecommed' and method 'onClick'");
    target.mLiveRecommed = Utils.castView(view, R.id.rl_live_recommend, "field 'mLiveRecommed'", ConstraintLayout.class);
    liveRecommendView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All six listeners
    // call the same target.onClick, which must tell the views apart by the id of the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doctor_recommend, "field 'mDoctorRecommed' and method 'onClick'");
    target.mDoctorRecommed = Utils.castView(view, R.id.rl_doctor_recommend, "field 'mDoctorRecommed'", ConstraintLayout.class);
    doctorRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_college_recommend, "field 'mCollegeRecommed' and method 'onClick'");
    target.mCollegeRecommed = Utils.castView(view, R.id.rl_college_recommend, "field 'mCollegeRecommed'", ConstraintLayout.class);
    collegeRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_course_recommend, "field 'mCourseRecommed' and method 'onClick'");
    target.mCourseRecommed = Utils.castView(view, R.id.rl_course_recommend, "field 'mCourseRecommed'", ConstraintLayout.class);
    courseRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewLive = Utils.findRequiredViewAsType(source, R.id.rv_home_live, "field 'recyclerViewLive'", RecyclerView.class);
    target.recyclerViewDoctor = Utils.findRequiredViewAsType(source, R.id.rv_home_doctor, "field 'recyclerViewDoctor'", RecyclerView.class);
    target.recyclerViewCollege = Utils.findRequiredViewAsType(source, R.id.rv_home_college, "field 'recyclerViewCollege'", RecyclerView.class);
    target.recyclerViewCourse = Utils.findRequiredViewAsType(source, R.id.rv_home_course, "field 'recyclerViewCourse'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_main_swrefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // mStatusBarBg is kept as a plain View, so no cast or type check is applied.
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    target.homeMineContent = Utils.findRequiredViewAsType(source, R.id.home_mine_content, "field 'homeMineContent'", LinearLayout.class);
    target.rlDoctor = Utils.findRequiredViewAsType(source, R.id.rl_doctor, "field 'rlDoctor'", LinearLayout.class);
    target.rlManage = Utils.findRequiredViewAsType(source, R.id.rl_manage, "field 'rlManage'", LinearLayout.class);
    target.rlLearn = Utils.findRequiredViewAsType(source, R.id.rl_learn, "field 'rlLearn'", LinearLayout.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll_home, "field 'mScroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tb_search, "field 'mTbSearch' and method 'onClick'");
    target.mTbSearch = Utils.castView(view, R.id.tb_search, "field 'mTbSearch'", ImageButton.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'mTbBack'", ImageButton.class);
    // This view is bound only for its click; the description names just the method, and the
    // reference lives solely in joinView.
    view = Utils.findRequiredView(source, R.id.tv_class_cc_join, "method 'onClick'");
    joinView = view;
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
    HomeMain target = this.target;
    // A repeated unbind fails here instead of touching fields that were already reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding stops referencing the fragment before the fields are reset.
    this.target = null;

    // Once unbind runs, these fields are null, so any code still using them must first check that
    // the view is bound.
    target.mBanner = null;
    target.mLiveRecommed = null;
    target.mDoctorRecommed = null;
    target.mCollegeRecommed = null;
    target.mCourseRecommed = null;
    target.recyclerViewLive = null;
    target.recyclerViewDoctor = null;
    target.recyclerViewCollege = null;
    target.recyclerViewCourse = null;
    target.mSwipeRefreshLayout = null;
    target.toolbarTitle = null;
    target.mStatusBarBg = null;
    target.homeMineContent = null;
    target.rlDoctor = null;
    target.rlManage = null;
    target.rlLearn = null;
    target.mScroll = null;
    target.mTbSearch = null;
    target.mTbBack = null;

    // Listeners are removed before the references are dropped, so no click can reach
    // target.onClick once unbinding is done.
    liveRecommendView.setOnClickListener(null);
    liveRecommendView = null;
    doctorRecommendView.setOnClickListener(null);
    doctorRecommendView = null;
    collegeRecommendView.setOnClickListener(null);
    collegeRecommendView = null;
    courseRecommendView.setOnClickListener(null);
    courseRecommendView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    joinView.setOnClickListener(null);
    joinView = null;
  }
}
