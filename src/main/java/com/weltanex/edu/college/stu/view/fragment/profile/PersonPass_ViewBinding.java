/*
 * Wires PersonPass to its inflated layout: the constructor looks up six views by id, stores them
 * in the fragment's fields and attaches one click listener that calls the fragment's onClick().
 * The button view is also kept in its own field so unbind() can detach that listener later.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.ClearEditText;

/**
 * Binds PersonPass's views and click (the shape ButterKnife generates); unbind() clears them again.
 */
public class PersonPass_ViewBinding implements Unbinder {
  private PersonPass target;

  private View viewLoginLastBtn;

  @UiThread
  public PersonPass_ViewBinding(final PersonPass target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type, and
    // the quoted text names the field.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mStatusBarBg = Utils.findRequiredViewAsType(source, R.id.status_bar_bg, "field 'mStatusBarBg'", View.class);
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    target.mOldPassEt = Utils.findRequiredViewAsType(source, R.id.personal_pass_old_et, "field 'mOldPassEt'", ClearEditText.class);
    target.mNewPassEt = Utils.findRequiredViewAsType(source, R.id.personal_pass_new_et, "field 'mNewPassEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.login_last_btn, "field 'mLoginLastBtn' and method 'onClick'");
    target.mLoginLastBtn = Utils.castView(view, R.id.login_last_btn, "field 'mLoginLastBtn'", Button.class);
    viewLoginLastBtn = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap yields one onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonPass target = this.target;
    // Because target is nulled just below, a second unbind() fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mStatusBarBg = null;
    target.mToolbarButton = null;
    target.mOldPassEt = null;
    target.mNewPassEt = null;
    target.mLoginLastBtn = null;

    // Removing the listener drops the button's hold on the fragment, which the listener captured
    // as target.
    viewLoginLastBtn.setOnClickListener(null);
    viewLoginLastBtn = null;
  }
}
