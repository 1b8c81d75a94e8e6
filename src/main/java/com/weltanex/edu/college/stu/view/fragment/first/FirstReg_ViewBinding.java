/*
 * Connects the views of the registration layout to FirstReg's fields and sends clicks on four of
 * them to its onClick. The constructor finds each id in the source view and fails when one is
 * missing or has the wrong type. The four clickable views are kept so unbind can detach their
 * listeners. unbind nulls every bound field, then clears and drops the listeners; a second call
 * throws IllegalStateException because target is already null.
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

public class FirstReg_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value means the bindings were already
   * released.
   */
  private FirstReg target;

  /**
   * This view and the three below are kept only for unbind, which needs them after the fragment's
   * fields are nulled.
   */
  private View loginGetAuthcodeBtnView;

  private View loginLastBtnView;

  private View firstRegLoginView;

  private View loginPasswordEyeView;

  @UiThread
  public FirstReg_ViewBinding(final FirstReg target, View source) {
    this.target = target;

    View view;
    target.mFirstRegisterMobileEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mFirstRegisterMobileEt'", ClearEditText.class);
    target.mFirstHospitalEt = Utils.findRequiredViewAsType(source, R.id.login_hospital_et, "field 'mFirstHospitalEt'", ClearEditText.class);
    // The authcode input is bound as a plain EditText, while the phone, hospital and password
    // inputs are ClearEditText.
    target.mFirstRegisterAuthcodeEt = Utils.findRequiredViewAsType(source, R.id.login_authcode_et, "field 'mFirstRegisterAuthcodeEt'", EditText.class);
    // The get-authcode button is found as a View, cast to Button for its field and given a
    // debouncing listener that forwards surviving clicks to target.onClick.
    view = Utils.findRequiredView(source, R.id.login_get_authcode_btn, "field 'mGetauthcodeRegister' and method 'onClick'");
    target.mGetauthcodeRegister = Utils.castView(view, R.id.login_get_authcode_btn, "field 'mGetauthcodeRegister'", Button.class);
    loginGetAuthcodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id login_last_btn is also used by the completion page's binding, but here it fills
    // mFirstBtnRegister; onClick distinguishes clicks by view id.
    view = Utils.findRequiredView(source, R.id.login_last_btn, "field 'mFirstBtnRegister' and method 'onClick'");
    target.mFirstBtnRegister = Utils.castView(view, R.id.login_last_btn, "field 'mFirstBtnRegister'", Button.class);
    loginLastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The first_reg_login text view gets the same click routing as the buttons; only the three
    // toolbar-related views above it are bound without a listener.
    view = Utils.findRequiredView(source, R.id.first_reg_login, "field 'mFirstRegLogin' and method 'onClick'");
    target.mFirstRegLogin = Utils.castView(view, R.id.first_reg_login, "field 'mFirstRegLogin'", TextView.class);
    firstRegLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'mLoginPasswordEt'", ClearEditText.class);
    // The password eye image is the fourth clickable view; like the others, its clicks reach
    // target.onClick after the debouncing listener.
    view = Utils.findRequiredView(source, R.id.login_password_eye, "field 'mLoginPasswordEye' and method 'onClick'");
    target.mLoginPasswordEye = Utils.castView(view, R.id.login_password_eye, "field 'mLoginPasswordEye'", ImageView.class);
    loginPasswordEyeView = view;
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
    FirstReg target = this.target;
    // Guards against a second unbind by checking the cleared target before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstRegisterMobileEt = null;
    target.mFirstHospitalEt = null;
    target.mFirstRegisterAuthcodeEt = null;
    target.mGetauthcodeRegister = null;
    target.mFirstBtnRegister = null;
    target.mStatusBarBg = null;
    target.mToolbarButton = null;
    target.mToolbarTitle = null;
    target.mFirstRegLogin = null;
    target.mLoginPasswordEt = null;
    target.mLoginPasswordEye = null;

    // Each listener is removed through its stored view before that reference is dropped, so the
    // views no longer call into the released fragment.
    loginGetAuthcodeBtnView.setOnClickListener(null);
    loginGetAuthcodeBtnView = null;
    loginLastBtnView.setOnClickListener(null);
    loginLastBtnView = null;
    firstRegLoginView.setOnClickListener(null);
    firstRegLoginView = null;
    loginPasswordEyeView.setOnClickListener(null);
    loginPasswordEyeView = null;
  }
}
