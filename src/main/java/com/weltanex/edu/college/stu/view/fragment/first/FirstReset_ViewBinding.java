/*
 * Connects a FirstReset to its inflated layout: the constructor finds each required view by id,
 * casts it into the fragment's field and routes clicks on the code button, eye icon and submit
 * button to onClick. unbind reverses this by nulling the fragment's view fields and detaching the
 * three listeners, and it may be called only once.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.ClearEditText;

public class FirstReset_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private FirstReset target;

  /**
   * Kept so unbind can remove the listeners from these three clickable views.
   */
  private View getAuthcodeBtnView;

  private View passwordEyeView;

  private View lastBtnView;

  @UiThread
  public FirstReset_ViewBinding(final FirstReset target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, naming the field in the message.
    target.mFirstResetMobileEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mFirstResetMobileEt'", ClearEditText.class);
    target.mFirstResetAuthcodeEt = Utils.findRequiredViewAsType(source, R.id.login_authcode_et, "field 'mFirstResetAuthcodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_authcode_btn, "field 'mGetauthcodeReset' and method 'onClick'");
    target.mGetauthcodeReset = Utils.castView(view, R.id.login_get_authcode_btn, "field 'mGetauthcodeReset'", Button.class);
    getAuthcodeBtnView = view;
    // The debouncing wrapper filters rapid repeat clicks before passing the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFirstResetPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mFirstResetPasswordEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_password_eye, "field 'mFirstResetIbEye' and method 'onClick'");
    target.mFirstResetIbEye = Utils.castView(view, R.id.login_password_eye, "field 'mFirstResetIbEye'", ImageView.class);
    passwordEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_last_btn, "field 'mLoginLastBtn' and method 'onClick'");
    target.mLoginLastBtn = Utils.castView(view, R.id.login_last_btn, "field 'mLoginLastBtn'", Button.class);
    lastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstReset target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why the countdown tick in FirstReset checks the code button for
    // null.
    target.mFirstResetMobileEt = null;
    target.mFirstResetAuthcodeEt = null;
    target.mGetauthcodeReset = null;
    target.mFirstResetPasswordEt = null;
    target.mFirstResetIbEye = null;
    target.mToolbarButton = null;
    target.mToolbarTitle = null;
    target.mLoginLastBtn = null;
    target.mStatusBarBg = null;

    getAuthcodeBtnView.setOnClickListener(null);
    getAuthcodeBtnView = null;
    passwordEyeView.setOnClickListener(null);
    passwordEyeView = null;
    lastBtnView.setOnClickListener(null);
    lastBtnView = null;
  }
}
