/*
 * Looks up each of the activity's views by id inside a root view and stores it in the matching
 * field of CollegeDetailActivity, then sets those fields back to null on unbind. The one-argument
 * constructor uses the activity window's decor view as that root, so it only finds the views once
 * the content view has been set. The two-argument constructor does the actual lookups. The target
 * reference is the only state held, and it also serves as the guard that lets unbind succeed just
 * once.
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

/**
 * {@link CollegeDetailActivity} 的ButterKnife代码生成类
 */
public class CollegeDetailActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
	 * detected.
	 */
	private CollegeDetailActivity target;

	@UiThread
	public CollegeDetailActivity_ViewBinding(CollegeDetailActivity target) {
		// The decor view contains the whole window hierarchy, so every id below can be found there
		// once the layout is inflated.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public CollegeDetailActivity_ViewBinding(CollegeDetailActivity target, View source) {
		this.target = target;
		// Each lookup throws with the quoted field text in its message if the id is absent from
		// source or the view is not of the given class, so a layout missing one of these views
		// fails here rather than later with a null field.
		target.mPageHcIvTop = Utils.findRequiredViewAsType(source, R.id.page_hc_iv_top, "field 'mPageHcIvTop'", ImageView.class);
		target.mCollegeDetailInfoStudent = Utils.findRequiredViewAsType(source, R.id.college_detail_info_student, "field 'mCollegeDetailInfoStudent'", TextView.class);
		target.mCollegeDetailInfoteacher = Utils.findRequiredViewAsType(source, R.id.college_detail_info_teacher, "field 'mCollegeDetailInfoteacher'", TextView.class);
		target.mCollegeDetailInfoScore = Utils.findRequiredViewAsType(source, R.id.college_detail_info_score, "field 'mCollegeDetailInfoScore'", TextView.class);
		target.mCollegeDetailInfoCount = Utils.findRequiredViewAsType(source, R.id.college_detail_info_count, "field 'mCollegeDetailInfoCount'", TextView.class);
		target.mCollegeDetailCollapsingToolbar = Utils.findRequiredViewAsType(source, R.id.college_detail_collapsing_toolbar, "field 'mCollegeDetailCollapsingToolbar'", CollapsingToolbarLayout.class);
		target.mCollegeDetailTablayout = Utils.findRequiredViewAsType(source, R.id.college_detail_tablayout, "field 'mCollegeDetailTablayout'", TabLayout.class);
		target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
		target.mCollegeDetailViewpager = Utils.findRequiredViewAsType(source, R.id.college_detail_viewpager, "field 'mCollegeDetailViewpager'", ViewPager.class);
		target.mCollegeDetailHospitalHeaderIv = Utils.findRequiredViewAsType(source, R.id.college_detail_hospital_header_iv, "field 'mCollegeDetailHospitalHeaderIv'", ImageView.class);
		target.mCollegeDetailZhName = Utils.findRequiredViewAsType(source, R.id.college_detail_zh_name, "field 'mCollegeDetailZhName'", TextView.class);
		target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
		target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		// mViewList holds the same ViewPager and TabLayout already bound to their own fields
		// above, in this order: pager first, then tab bar.
		target.mViewList = Utils.listOf(
				Utils.findRequiredView(source, R.id.college_detail_viewpager, "field 'mViewList'"),
				Utils.findRequiredView(source, R.id.college_detail_tablayout, "field 'mViewList'"));
	}

	@Override
	@CallSuper
	public void unbind() {
		CollegeDetailActivity target = this.target;
		// A repeated unbind fails fast instead of silently nulling fields a second time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The reference is dropped before the fields are cleared, so this binding keeps nothing of
		// the activity afterwards.
		this.target = null;

		// Every bound field, including the list, is nulled so the activity no longer holds the old
		// view hierarchy.
		target.mPageHcIvTop = null;
		target.mCollegeDetailInfoStudent = null;
		target.mCollegeDetailInfoteacher = null;
		target.mCollegeDetailInfoScore = null;
		target.mCollegeDetailInfoCount = null;
		target.mCollegeDetailCollapsingToolbar = null;
		target.mCollegeDetailTablayout = null;
		target.mAppBarLayout = null;
		target.mCollegeDetailViewpager = null;
		target.mCollegeDetailHospitalHeaderIv = null;
		target.mCollegeDetailZhName = null;
		target.mToolbarButton = null;
		target.mToolbarTitle = null;
		target.mToolbar = null;
		target.mViewList = null;
	}
}
