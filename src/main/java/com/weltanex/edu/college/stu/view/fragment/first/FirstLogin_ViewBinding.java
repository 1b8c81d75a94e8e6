/*
 * Connects FirstLogin's fields to views in a source view by resource id. The constructor looks up
 * each required view, casting where a type is given, and gives the right-hand toolbar text a
 * debounced click listener that forwards to target.onClick. unbind clears every field and detaches
 * that listener, and a second unbind throws IllegalStateException. ButterKnife's findRequiredView
 * throws when an id is absent from the layout, so a layout without one of these ids fails on
 * binding rather than later.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class FirstLogin_ViewBinding implements Unbinder {
  private FirstLogin target;

  /**
   * Kept so unbind can remove the click listener after the target's field has been cleared.
   */
  private View view2131756518;

  @UiThread
  public FirstLogin_ViewBinding(FirstLogin target, View source) {
    this.target = target;

    View view;
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // One lookup serves both the field assignment and the listener registration.
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "field 'mToolbarTvRight' and method 'onClick'");
    target.mToolbarTvRight = Utils.castView(view, R.id.toolbar_tv_right, "field 'mToolbarTvRight'", TextView.class);
    view2131756518 = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mFirstLoginTablayout = Utils.findRequiredViewAsType(source, R.id.first_login_tablayout, "field 'mFirstLoginTablayout'", TabLayout.class);
    target.mFirstLoginViewpager = Utils.findRequiredViewAsType(source, R.id.first_login_viewpager, "field 'mFirstLoginViewpager'", ViewPager.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind fails fast instead
    // of touching the fragment again.
    this.target = null;

    target.mStatusBarBg = null;
    target.mToolbarButton = null;
    target.mToolbarTitle = null;
    target.mToolbarTvRight = null;
    target.mToolbar = null;
    target.mAppBarLayout = null;
    target.mFirstLoginTablayout = null;
    target.mFirstLoginViewpager = null;
    target.tvPrivacy = null;

    // Removing the listener releases the anonymous listener that captured the target.
    view2131756518.setOnClickListener(null);
    view2131756518 = null;
  }
}
