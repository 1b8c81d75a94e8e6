/*
 * Binds the AllCourse screen's views to its fields and routes their clicks back into it. The
 * constructor looks up each view by id in the given root, casts it to the field's type and stores
 * it on the target. Nine of the views also get a debouncing click listener: seven pass the clicked
 * view to target.onClick, and two call the filter reset and confirm handlers. This object keeps
 * references to those nine views so that unbind can detach their listeners after clearing the
 * target's fields. unbind works once per binding, and a second call throws.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

public class AllCourse_ViewBinding implements Unbinder {
  private AllCourse target;

  /**
   * Holds a view that received a click listener, kept only so unbind can remove that listener; the
   * other private view fields follow the same pattern.
   */
  private View toolbarTitleView;

  private View tbSearchView;

  private View channelView;

  private View allChoiceRlView;

  private View allTvPullView;

  private View allIvPullView;

  private View tvFilterView;

  private View allFilterTvResetView;

  private View allFilterTvConfirmView;

  /**
   * Must run on the UI thread after source is inflated. Each findRequiredView call throws
   * IllegalStateException with the quoted description if the id is absent from source, so a layout
   * missing any of these ids fails here rather than later with a null field.
   */
  @UiThread
  public AllCourse_ViewBinding(final AllCourse target, View source) {
    this.target = target;

    // Reused for every clickable view: it is looked up once as a plain View, cast into the
    // target's field, remembered in the matching private field, then given a listener.
    View view;
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    target.mTbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'mTbBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle' and method 'onClick'");
    target.mToolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    toolbarTitleView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // current one, so a double tap reaches target.onClick once. The clicked view is passed so
    // onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_search, "field 'mTbSearch' and method 'onClick'");
    target.mTbSearch = Utils.castView(view, R.id.tb_search, "field 'mTbSearch'", ImageButton.class);
    tbSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAllTablayout = Utils.findRequiredViewAsType(source, R.id.all_tablayout, "field 'mAllTablayout'", TabLayout.class);
    target.mAllViewpager = Utils.findRequiredViewAsType(source, R.id.all_viewpager, "field 'mAllViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_channel, "field 'mChannel' and method 'onClick'");
    target.mChannel = Utils.castView(view, R.id.iv_channel, "field 'mChannel'", ImageView.class);
    channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.all_choice_rl, "field 'mAllChoiceRl' and method 'onClick'");
    target.mAllChoiceRl = Utils.castView(view, R.id.all_choice_rl, "field 'mAllChoiceRl'", RelativeLayout.class);
    allChoiceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_tv_pull, "field 'mAllTvPull' and method 'onClick'");
    target.mAllTvPull = Utils.castView(view, R.id.all_tv_pull, "field 'mAllTvPull'", TextView.class);
    allTvPullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_iv_pull, "field 'mAllIvPull' and method 'onClick'");
    target.mAllIvPull = Utils.castView(view, R.id.all_iv_pull, "field 'mAllIvPull'", ImageView.class);
    allIvPullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The drawer, filter panel and filter title are bound without listeners; only reset and
    // confirm below get click handlers.
    target.mAllDrawerlayout = Utils.findRequiredViewAsType(source, R.id.all_drawerlayout, "field 'mAllDrawerlayout'", DrawerLayout.class);
    target.mRlFilter = Utils.findRequiredViewAsType(source, R.id.all_filter_ll, "field 'mRlFilter'", LinearLayout.class);
    target.mAllFilterTitle = Utils.findRequiredViewAsType(source, R.id.all_filter_title, "field 'mAllFilterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_filter_tv_reset, "field 'mAllFilterTvReset' and method 'onMAllFilterTvResetClicked'");
    target.mAllFilterTvReset = Utils.castView(view, R.id.all_filter_tv_reset, "field 'mAllFilterTvReset'", TextView.class);
    allFilterTvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the views above, reset does not pass the clicked view, because it has its own
        // handler method.
        target.onMAllFilterTvResetClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.all_filter_tv_confirm, "field 'mAllFilterTvConfirm' and method 'onMAllFilterTvConfirmClicked'");
    target.mAllFilterTvConfirm = Utils.castView(view, R.id.all_filter_tv_confirm, "field 'mAllFilterTvConfirm'", TextView.class);
    allFilterTvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMAllFilterTvConfirmClicked();
      }
    });
  }

  /**
   * Setting target to null before any other work makes a repeated call fail fast with
   * IllegalStateException instead of clearing fields twice. Because of CallSuper, overrides must
   * call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    AllCourse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references, so any use of these fields
    // after unbind sees null.
    target.mStatusBarBg = null;
    target.mTbBack = null;
    target.mToolbarTitle = null;
    target.mTbSearch = null;
    target.mAllTablayout = null;
    target.mAllViewpager = null;
    target.mChannel = null;
    target.mLoading = null;
    target.mAllChoiceRl = null;
    target.mAllTvPull = null;
    target.mAllIvPull = null;
    target.mTvFilter = null;
    target.mAllDrawerlayout = null;
    target.mRlFilter = null;
    target.mAllFilterTitle = null;
    target.mAllFilterTvReset = null;
    target.mAllFilterTvConfirm = null;

    // Removing the listeners stops the detached views from holding the anonymous listeners that
    // reference the target; each remembered view reference is then cleared too.
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
    tbSearchView.setOnClickListener(null);
    tbSearchView = null;
    channelView.setOnClickListener(null);
    channelView = null;
    allChoiceRlView.setOnClickListener(null);
    allChoiceRlView = null;
    allTvPullView.setOnClickListener(null);
    allTvPullView = null;
    allIvPullView.setOnClickListener(null);
    allIvPullView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    allFilterTvResetView.setOnClickListener(null);
    allFilterTvResetView = null;
    allFilterTvConfirmView.setOnClickListener(null);
    allFilterTvConfirmView = null;
  }
}
