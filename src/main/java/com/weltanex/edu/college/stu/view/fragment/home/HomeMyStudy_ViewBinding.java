/*
 * Binding helper for HomeMyStudy that fills nine view fields from a given root: the toolbar and
 * its title, the tab layout, the search and back buttons, the app bar, the view pager, the
 * status-bar background and a LoadingLayout. It attaches no listeners, so unbind() only has to
 * null the same nine fields.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

/**
 * Binds HomeMyStudy's views (the shape ButterKnife generates); unbind() clears them again.
 */
public class HomeMyStudy_ViewBinding implements Unbinder {
  private HomeMyStudy target;

  @UiThread
  public HomeMyStudy_ViewBinding(HomeMyStudy target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarTablayout = Utils.findRequiredViewAsType(source, R.id.toolbar_tablayout, "field 'mToolbarTablayout'", TabLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mStatusBarBg = Utils.findRequiredViewAsType(source, R.id.status_bar_bg, "field 'mStatusBarBg'", View.class);
    target.tbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'tbSearch'", ImageButton.class);
    // The back button is looked up by R.id.tb_back, not R.id.toolbar_button as in the other
    // toolbar bindings here, so the layout must carry that id or binding throws.
    target.tbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'tbBack'", ImageButton.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMyStudy target = this.target;
    // A second unbind() throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer keeps its views alive; using any of these fields
    // afterwards gives a NullPointerException.
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mToolbarTablayout = null;
    target.mBarLayout = null;
    target.mViewPager = null;
    target.mStatusBarBg = null;
    target.tbSearch = null;
    target.tbBack = null;
    target.mLoading = null;
  }
}
