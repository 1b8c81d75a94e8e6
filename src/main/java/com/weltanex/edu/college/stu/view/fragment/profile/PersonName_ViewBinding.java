/*
 * Binds PersonName's five view fields from an inflated layout and routes clicks on the submit
 * button to the fragment's no-argument onClick. The button is also kept in loginLastBtnView so
 * unbind can remove its listener after nulling the fields. unbind works once; a second call
 * throws.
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

public class PersonName_ViewBinding implements Unbinder {
  private PersonName target;

  /**
   * Held only so unbind can clear the listener.
   */
  private View loginLastBtnView;

  @UiThread
  public PersonName_ViewBinding(final PersonName target, View source) {
    this.target = target;

    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPersonalNameEt = Utils.findRequiredViewAsType(source, R.id.personal_name_et, "field 'mPersonalNameEt'", ClearEditText.class);
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    View view = Utils.findRequiredView(source, R.id.login_last_btn, "field 'mLoginLastBtn' and method 'onClick'");
    target.mLoginLastBtn = Utils.castView(view, R.id.login_last_btn, "field 'mLoginLastBtn'", Button.class);
    loginLastBtnView = view;
    // The debouncing listener ignores a click that lands before the previous one has been released
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is discarded, since onClick takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mPersonalNameEt = null;
    target.mStatusBarBg = null;
    target.mToolbarButton = null;
    target.mLoginLastBtn = null;

    // Clearing the listener drops its reference to the captured fragment.
    loginLastBtnView.setOnClickListener(null);
    loginLastBtnView = null;
  }
}
