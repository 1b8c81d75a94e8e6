/*
 * Butter Knife binding for FirstLoginAuthcode. It looks up the four views by id, casts them to
 * their field types, and sends clicks on both buttons to target.onClick through debouncing
 * listeners. It keeps the two clickable views so unbind can clear the fragment's fields and detach
 * the listeners; unbind throws if called a second time.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.ClearEditText;

public class FirstLoginAuthcode_ViewBinding implements Unbinder {
  private FirstLoginAuthcode target;

  /**
   * Kept separately from the target fields, so the listener can still be detached after those
   * fields are nulled.
   */
  private View mGetauthcodeLoginView;

  private View mFirstBtnAuthcodeLoginView;

  @UiThread
  public FirstLoginAuthcode_ViewBinding(final FirstLoginAuthcode target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout or the view has another
    // type, so the layout and these ids must stay in step.
    target.mFirstLoginAuthcodeMobileEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mFirstLoginAuthcodeMobileEt'", ClearEditText.class);
    target.mFirstLoginAuthcodeEt = Utils.findRequiredViewAsType(source, R.id.login_authcode_et, "field 'mFirstLoginAuthcodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_authcode_btn, "field 'mGetauthcodeLogin' and method 'onClick'");
    target.mGetauthcodeLogin = Utils.castView(view, R.id.login_get_authcode_btn, "field 'mGetauthcodeLogin'", Button.class);
    mGetauthcodeLoginView = view;
    // The debouncing listener drops further clicks until its reset is posted to the main thread,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_last_btn, "field 'mFirstBtnAuthcodeLogin' and method 'onClick'");
    target.mFirstBtnAuthcodeLogin = Utils.castView(view, R.id.login_last_btn, "field 'mFirstBtnAuthcodeLogin'", Button.class);
    mFirstBtnAuthcodeLoginView = view;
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
    FirstLoginAuthcode target = this.target;
    // Clearing target first makes any second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstLoginAuthcodeMobileEt = null;
    target.mFirstLoginAuthcodeEt = null;
    // Once this is null, the countdown ticks in startTimer skip their button updates.
    target.mGetauthcodeLogin = null;
    target.mFirstBtnAuthcodeLogin = null;

    mGetauthcodeLoginView.setOnClickListener(null);
    mGetauthcodeLoginView = null;
    mFirstBtnAuthcodeLoginView.setOnClickListener(null);
    mFirstBtnAuthcodeLoginView = null;
  }
}
