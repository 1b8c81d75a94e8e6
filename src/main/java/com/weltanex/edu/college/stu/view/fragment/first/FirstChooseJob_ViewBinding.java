/*
 * Binding helper that fills FirstChooseJob's status-bar background, toolbar button and title
 * fields from views found under the supplied root. findRequiredViewAsType fails fast if any id is
 * absent or has an unexpected type. unbind() releases all three fields.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

/**
 * Binds FirstChooseJob's views (the shape ButterKnife generates); unbind() clears them again.
 */
public class FirstChooseJob_ViewBinding implements Unbinder {
  private FirstChooseJob target;

  @UiThread
  public FirstChooseJob_ViewBinding(FirstChooseJob target, View source) {
    this.target = target;

    target.mStatusBarBg = Utils.findRequiredViewAsType(source, R.id.status_bar_bg, "field 'mStatusBarBg'", View.class);
    target.mToolbarButton = Utils.findRequiredViewAsType(source, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstChooseJob target = this.target;
    // Because target is nulled before the fields are, a repeated unbind() throws instead of
    // touching a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarBg = null;
    target.mToolbarButton = null;
    target.mToolbarTitle = null;
  }
}
