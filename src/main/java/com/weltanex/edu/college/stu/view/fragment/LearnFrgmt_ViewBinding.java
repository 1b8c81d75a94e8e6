/*
 * Binding helper for LearnFrgmt. It finds the status-bar background, the toolbar parts and two
 * images under a root view, and routes taps on both images to the fragment's single onClick. It
 * keeps its own references to the two clickable views so unbind() can still detach their listeners
 * after the fragment's fields are nulled.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

/**
 * Binds LearnFrgmt's views and clicks (the shape ButterKnife generates); unbind() clears them again.
 */
public class LearnFrgmt_ViewBinding implements Unbinder {
  private LearnFrgmt target;

  /**
   * Held so unbind() can still reach the clickable view after target.ivLearn has been cleared.
   */
  private View viewIvLearn;

  private View viewIvManage;

  @UiThread
  public LearnFrgmt_ViewBinding(final LearnFrgmt target, View source) {
    this.target = target;

    View view;
    target.mStatusBarBg = Utils.findRequiredViewAsType(source, R.id.status_bar_bg, "field 'mStatusBarBg'", View.class);
    target.tbBack = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'tbBack'", ImageButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // findRequiredView followed by castView is used here because the same view serves both as a
    // typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_learn, "field 'ivLearn' and method 'onClick'");
    target.ivLearn = Utils.castView(view, R.id.iv_learn, "field 'ivLearn'", ImageView.class);
    viewIvLearn = view;
    // doClick passes p0, the tapped view, on to onClick, which can tell the two images apart by
    // id; the debouncing base class ignores rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_manage, "field 'ivManage' and method 'onClick'");
    target.ivManage = Utils.castView(view, R.id.iv_manage, "field 'ivManage'", ImageView.class);
    viewIvManage = view;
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
    LearnFrgmt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLearn = null;
    target.ivManage = null;
    target.mStatusBarBg = null;
    target.tbBack = null;
    target.toolbar = null;
    target.toolbarTitle = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners after unbinding.
    viewIvLearn.setOnClickListener(null);
    viewIvLearn = null;
    viewIvManage.setOnClickListener(null);
    viewIvManage = null;
  }
}
