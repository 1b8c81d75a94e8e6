/*
 * Connects ProfileSetting to its inflated layout: thirteen plain views are looked up into fields
 * first, then nine clickable views each get a debouncing listener. Eight of those listeners pass
 * the clicked view to the fragment's onClick(View), and the environment button calls
 * onViewClicked() with no argument. Each clickable view is also kept in a private field, and
 * unbind() nulls every fragment field before detaching the nine listeners.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

/**
 * Binds ProfileSetting's views and clicks (the shape ButterKnife generates); unbind() clears them again.
 */
public class ProfileSetting_ViewBinding implements Unbinder {
  private ProfileSetting target;

  /**
   * The nine view fields below exist only so that unbind() can remove the listeners set in the
   * constructor.
   */
  private View viewToolbarButton;

  private View viewSwitchWifi;

  private View viewLlDefinition;

  private View viewLlWelcome;

  private View viewLlSettingPrivacy;

  private View viewLlVersion;

  private View viewRlSignout;

  private View viewEnvironmentChange;

  private View viewEnvironmentBtn;

  @UiThread
  public ProfileSetting_ViewBinding(final ProfileSetting target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the stated type, and
    // the quoted text names the field. llClear is bound here with no click listener.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mStatusBarBg = Utils.findRequiredViewAsType(source, R.id.status_bar_bg, "field 'mStatusBarBg'", View.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvDefinition = Utils.findRequiredViewAsType(source, R.id.tv_definition, "field 'tvDefinition'", TextView.class);
    target.environmentHandTv = Utils.findRequiredViewAsType(source, R.id.environment_hand_tv, "field 'environmentHandTv'", TextView.class);
    target.mEnvironmentEt = Utils.findRequiredViewAsType(source, R.id.environment_et, "field 'mEnvironmentEt'", EditText.class);
    target.mEnvironmentEtFl = Utils.findRequiredViewAsType(source, R.id.environment_et_fl, "field 'mEnvironmentEtFl'", FrameLayout.class);
    target.mEnvironmentEtLl = Utils.findRequiredViewAsType(source, R.id.environment_et_ll, "field 'mEnvironmentEtLl'", LinearLayout.class);
    target.mEnvironmentNowTv = Utils.findRequiredViewAsType(source, R.id.environment_now_tv, "field 'mEnvironmentNowTv'", TextView.class);
    // From here on, each clickable view is looked up untyped, cast for its field, remembered for
    // unbind() and given its listener, in that order.
    view = Utils.findRequiredView(source, R.id.toolbar_button, "field 'toolbarButton' and method 'onClick'");
    target.toolbarButton = Utils.castView(view, R.id.toolbar_button, "field 'toolbarButton'", ImageButton.class);
    viewToolbarButton = view;
    // Forwarding p0 lets one handler serve all eight onClick views by their ids. The debouncing
    // base drops further clicks until the main thread runs its posted re-enable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch gets a plain click listener, so onClick sees the tap after the switch has already
    // toggled, not through a checked-change callback.
    view = Utils.findRequiredView(source, R.id.switch_wifi, "field 'switch_wifi' and method 'onClick'");
    target.switch_wifi = Utils.castView(view, R.id.switch_wifi, "field 'switch_wifi'", SwitchCompat.class);
    viewSwitchWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llDefinition and llWelcome are LinearLayouts, so the whole row is the click target.
    view = Utils.findRequiredView(source, R.id.ll_definition, "field 'llDefinition' and method 'onClick'");
    target.llDefinition = Utils.castView(view, R.id.ll_definition, "field 'llDefinition'", LinearLayout.class);
    viewLlDefinition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_welcome, "field 'llWelcome' and method 'onClick'");
    target.llWelcome = Utils.castView(view, R.id.ll_welcome, "field 'llWelcome'", LinearLayout.class);
    viewLlWelcome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The privacy row has no field in the fragment; it is bound only for its click, so only this
    // listener holder keeps it.
    view = Utils.findRequiredView(source, R.id.ll_setting_privacy, "method 'onClick'");
    viewLlSettingPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onClick'");
    target.llVersion = Utils.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    viewLlVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlSignout is typed as TextView here, so the view under rl_signout must be a TextView or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.rl_signout, "field 'rlSignout' and method 'onClick'");
    target.rlSignout = Utils.castView(view, R.id.rl_signout, "field 'rlSignout'", TextView.class);
    viewRlSignout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.environment_change, "field 'environmentChange' and method 'onClick'");
    target.environmentChange = Utils.castView(view, R.id.environment_change, "field 'environmentChange'", TextView.class);
    viewEnvironmentChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the others, this listener ignores the clicked view and calls onViewClicked()
    // directly.
    view = Utils.findRequiredView(source, R.id.environment_btn, "field 'mEnvironmentBtn' and method 'onViewClicked'");
    target.mEnvironmentBtn = Utils.castView(view, R.id.environment_btn, "field 'mEnvironmentBtn'", Button.class);
    viewEnvironmentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileSetting target = this.target;
    // Because target is cleared just below, a second unbind() throws here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor, including the thirteen non-clickable ones, is
    // nulled so that the fragment holds no views after unbinding.
    target.toolbarButton = null;
    target.toolbar_title = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.mStatusBarBg = null;
    target.llWelcome = null;
    target.llClear = null;
    target.llDefinition = null;
    target.llVersion = null;
    target.tvVersion = null;
    target.tvClear = null;
    target.tvDefinition = null;
    target.rlSignout = null;
    target.switch_wifi = null;
    target.environmentChange = null;
    target.environmentHandTv = null;
    target.mEnvironmentEt = null;
    target.mEnvironmentEtFl = null;
    target.mEnvironmentEtLl = null;
    target.mEnvironmentNowTv = null;
    target.mEnvironmentBtn = null;

    // Each listener captured the fragment as target, so removing it stops the view from keeping
    // the fragment reachable.
    viewToolbarButton.setOnClickListener(null);
    viewToolbarButton = null;
    viewSwitchWifi.setOnClickListener(null);
    viewSwitchWifi = null;
    viewLlDefinition.setOnClickListener(null);
    viewLlDefinition = null;
    viewLlWelcome.setOnClickListener(null);
    viewLlWelcome = null;
    viewLlSettingPrivacy.setOnClickListener(null);
    viewLlSettingPrivacy = null;
    viewLlVersion.setOnClickListener(null);
    viewLlVersion = null;
    viewRlSignout.setOnClickListener(null);
    viewRlSignout = null;
    viewEnvironmentChange.setOnClickListener(null);
    viewEnvironmentChange = null;
    viewEnvironmentBtn.setOnClickListener(null);
    viewEnvironmentBtn = null;
  }
}
