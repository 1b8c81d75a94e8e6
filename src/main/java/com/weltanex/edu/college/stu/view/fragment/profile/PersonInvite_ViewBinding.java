/*
 * Fills PersonInvite's five view fields from an inflated layout and clears them again in unbind.
 * The constructor requires every id to be present, and every view except the status bar view to
 * have the stated type. No listeners are set, because the fragment subscribes to its button
 * through RxView itself.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.ClearEditText;

public class PersonInvite_ViewBinding implements Unbinder {
  private PersonInvite target;

  @UiThread
  public PersonInvite_ViewBinding(PersonInvite target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPersonalNameEt = Utils.findRequiredViewAsType(source, R.id.personal_name_et, "field 'mPersonalNameEt'", ClearEditText.class);
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    target.mLoginLastBtn = Utils.findRequiredViewAsType(source, R.id.login_last_btn, "field 'mLoginLastBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInvite target = this.target;
    // A null target marks a binding that is already cleared, so a second unbind throws rather than
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mPersonalNameEt = null;
    target.mStatusBarBg = null;
    target.mToolbarButton = null;
    target.mLoginLastBtn = null;
  }
}
