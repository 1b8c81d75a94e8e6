/*
 * Looks up each view of PersonEmail in the given root and stores it in the matching field, and
 * routes clicks on the submit button to onClick. unbind reverses all of this. Each lookup is
 * required, so the constructor fails if the inflated layout lacks any of these ids.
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

public class PersonEmail_ViewBinding implements Unbinder {
  private PersonEmail target;

  /**
   * Kept separately from the target's field so that unbind can still detach the listener after the
   * target reference is cleared.
   */
  private View loginLastBtnView;

  @UiThread
  public PersonEmail_ViewBinding(final PersonEmail target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPersonalEmailEt = Utils.findRequiredViewAsType(source, R.id.personal_email_et, "field 'mPersonalEmailEt'", ClearEditText.class);
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.login_last_btn, "field 'mLoginLastBtn' and method 'onClick'");
    target.mLoginLastBtn = Utils.castView(view, R.id.login_last_btn, "field 'mLoginLastBtn'", Button.class);
    loginLastBtnView = view;
    // The debouncing listener drops taps that arrive too quickly after a previous one, so rapid
    // repeat taps do not each call onClick.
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
    PersonEmail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call fails the null check
    // above instead of running again.
    this.target = null;

    target.mToolbarTitle = null;
    target.mPersonalEmailEt = null;
    target.mStatusBarBg = null;
    target.mToolbarButton = null;
    target.mLoginLastBtn = null;

    // The anonymous listener captures the fragment, so removing it keeps the button from holding
    // the fragment after unbinding.
    loginLastBtnView.setOnClickListener(null);
    loginLastBtnView = null;
  }
}
