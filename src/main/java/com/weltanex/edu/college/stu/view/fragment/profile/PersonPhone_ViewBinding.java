/*
 * Wires PersonPhone to its inflated layout: seven views are looked up by id into the fragment's
 * fields. The code button and the submit button each get a listener that forwards the clicked view
 * to the fragment's single onClick(View). Both clickable views are also held here, so unbind() can
 * detach their listeners after clearing the fragment's fields.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.ClearEditText;

/**
 * Binds PersonPhone's views and clicks (the shape ButterKnife generates); unbind() clears them again.
 */
public class PersonPhone_ViewBinding implements Unbinder {
  private PersonPhone target;

  private View viewLoginGetAuthcodeBtn;

  private View viewLoginLastBtn;

  @UiThread
  public PersonPhone_ViewBinding(final PersonPhone target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes each lookup throw, and the quoted text names
    // the field.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mStatusBarBg = Utils.findRequiredViewAsType(source, R.id.status_bar_bg, "field 'mStatusBarBg'", View.class);
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mPhoneEt'", ClearEditText.class);
    target.mAuthCodeEt = Utils.findRequiredViewAsType(source, R.id.login_authcode_et, "field 'mAuthCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_authcode_btn, "field 'mGetAuthCodeBtn' and method 'onClick'");
    target.mGetAuthCodeBtn = Utils.castView(view, R.id.login_get_authcode_btn, "field 'mGetAuthCodeBtn'", Button.class);
    viewLoginGetAuthcodeBtn = view;
    // Passing p0 through lets the one handler tell the two buttons apart by id. The debouncing
    // base ignores further clicks until the main thread runs the re-enable it posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_last_btn, "field 'mLoginLastBtn' and method 'onClick'");
    target.mLoginLastBtn = Utils.castView(view, R.id.login_last_btn, "field 'mLoginLastBtn'", Button.class);
    viewLoginLastBtn = view;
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
    PersonPhone target = this.target;
    // A second unbind() stops here because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mStatusBarBg = null;
    target.mToolbarButton = null;
    target.mPhoneEt = null;
    target.mAuthCodeEt = null;
    target.mGetAuthCodeBtn = null;
    target.mLoginLastBtn = null;

    // Dropping both listeners releases the fragment, which they captured as target.
    viewLoginGetAuthcodeBtn.setOnClickListener(null);
    viewLoginGetAuthcodeBtn = null;
    viewLoginLastBtn.setOnClickListener(null);
    viewLoginLastBtn = null;
  }
}
