/*
 * Binding helper for FirstLoginPassword. It finds the phone and password input fields, the login
 * button, the forgot-password text and the password-eye icon, and sends taps on the last three to
 * the fragment's single onClick. Each clickable view is also kept in a private field so unbind()
 * can remove its listener after the fragment's own fields have been nulled. The two input fields
 * get no listener.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.ClearEditText;

/**
 * Binds FirstLoginPassword's views and clicks (the shape ButterKnife generates); unbind() clears them again.
 */
public class FirstLoginPassword_ViewBinding implements Unbinder {
  private FirstLoginPassword target;

  /**
   * Private copies of the three clickable views; they outlive the target fields cleared in
   * unbind() so the listeners can still be detached.
   */
  private View viewLoginLastBtn;

  private View viewLoginForgetPassword;

  private View viewLoginPasswordEye;

  @UiThread
  public FirstLoginPassword_ViewBinding(final FirstLoginPassword target, View source) {
    this.target = target;

    View view;
    target.mFirstLoginPasswordMobileEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mFirstLoginPasswordMobileEt'", ClearEditText.class);
    target.mFirstLoginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mFirstLoginPasswordEt'", ClearEditText.class);
    // The description string names both the field and the method, so an exception for a missing
    // login_last_btn mentions both.
    view = Utils.findRequiredView(source, R.id.login_last_btn, "field 'mFirstBtnPasswordLogin' and method 'onClick'");
    target.mFirstBtnPasswordLogin = Utils.castView(view, R.id.login_last_btn, "field 'mFirstBtnPasswordLogin'", Button.class);
    viewLoginLastBtn = view;
    // All three listeners call the same onClick, so the fragment has to branch on p0's id to tell
    // login, forgot-password and eye taps apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password, "field 'mLoginwForgetPassword' and method 'onClick'");
    target.mLoginwForgetPassword = Utils.castView(view, R.id.login_forget_password, "field 'mLoginwForgetPassword'", TextView.class);
    viewLoginForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_eye, "field 'mFirstLoginIbEye' and method 'onClick'");
    target.mFirstLoginIbEye = Utils.castView(view, R.id.login_password_eye, "field 'mFirstLoginIbEye'", ImageView.class);
    viewLoginPasswordEye = view;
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
    FirstLoginPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstLoginPasswordMobileEt = null;
    target.mFirstLoginPasswordEt = null;
    target.mFirstLoginIbEye = null;
    target.mFirstBtnPasswordLogin = null;
    target.mLoginwForgetPassword = null;

    // Clearing the listeners drops the anonymous classes' hold on the fragment captured as target.
    viewLoginLastBtn.setOnClickListener(null);
    viewLoginLastBtn = null;
    viewLoginForgetPassword.setOnClickListener(null);
    viewLoginForgetPassword = null;
    viewLoginPasswordEye.setOnClickListener(null);
    viewLoginPasswordEye = null;
  }
}
