/*
 * Binds HomeSkillActivity's single field, ibBack, from the ib_back id in a source view, which is
 * the decor view when only the activity is given, and nulls it in unbind(). A missing or wrongly
 * typed view makes the constructor throw.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

/**
 * Binds HomeSkillActivity's views (the shape ButterKnife generates); unbind() clears them again.
 */
public class HomeSkillActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind(), which makes a second unbind() throw IllegalStateException.
   */
  private HomeSkillActivity target;

  @UiThread
  public HomeSkillActivity_ViewBinding(HomeSkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSkillActivity_ViewBinding(HomeSkillActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSkillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
  }
}
