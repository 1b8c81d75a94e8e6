/*
 * Binds a LiveFrgmt's back button, toolbar, pager, tab layout and status bar background by id, and
 * nulls all five on unbind.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class LiveFrgmt_ViewBinding implements Unbinder {
  private LiveFrgmt target;

  @UiThread
  public LiveFrgmt_ViewBinding(LiveFrgmt target, View source) {
    this.target = target;

    // Throws if tb_back is missing or is not an ImageButton; the next three typed lookups behave
    // the same way.
    target.tbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'tbBack'", ImageButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.liveViewpager = Utils.findRequiredViewAsType(source, R.id.live_viewpager, "field 'liveViewpager'", ViewPager.class);
    target.liveTablayout = Utils.findRequiredViewAsType(source, R.id.live_tablayout, "field 'liveTablayout'", TabLayout.class);
    // Looked up as a plain View, so any view type under this id is accepted; only a missing id
    // throws.
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFrgmt target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBack = null;
    target.toolbar = null;
    target.liveViewpager = null;
    target.liveTablayout = null;
    target.mStatusBarBg = null;
  }
}
