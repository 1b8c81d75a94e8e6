/*
 * Connects a PersonHome fragment to its inflated layout. The constructor looks up each view by id
 * in source and writes it into the fragment's fields. It also attaches a listener to nine
 * clickable containers, and every one of them forwards the clicked View to the single
 * target.onClick(View). Those nine views are kept here as well, because unbind needs them to
 * detach the listeners after it has nulled the 21 fragment fields. Build it on the UI thread once
 * the layout exists, and call unbind exactly once; the target field also serves as the flag that a
 * binding is still live.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class PersonHome_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null and treats a null here as a
   * repeated call.
   */
  private PersonHome target;

  /**
   * Each of these nine fields holds a clickable container only so unbind can clear its listener;
   * the fragment's own field for the same view is nulled separately.
   */
  private View personalHomeImageFlView;

  private View personalHomeNameLlView;

  private View personalHomeEmailLlView;

  private View personalHomePasswordLlView;

  private View personalHomePhoneLlView;

  private View personalHomeHospitalLlView;

  private View personalHomeDepLlView;

  private View personalHomeJobLlView;

  private View personalHomeInviteLlView;

  @UiThread
  public PersonHome_ViewBinding(final PersonHome target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or if the view is not a
    // TextView, so a layout missing any bound view fails here rather than later through a null
    // field.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mPersonalHomeImage = Utils.findRequiredViewAsType(source, R.id.personal_home_image, "field 'mPersonalHomeImage'", ImageView.class);
    // For clickable views the lookup and the cast are separate steps, because the plain View is
    // needed both for the fragment field and, below, for attaching the listener. The description
    // names both the field and the method, so a lookup failure says which binding broke.
    View view = Utils.findRequiredView(source, R.id.personal_home_image_fl, "field 'mPersonalHomeImageRl' and method 'onClick'");
    target.mPersonalHomeImageRl = Utils.castView(view, R.id.personal_home_image_fl, "field 'mPersonalHomeImageRl'", FrameLayout.class);
    personalHomeImageFlView = view;
    // DebouncingOnClickListener drops a click that arrives before its previous click has been
    // released on the main thread, so a quick double tap runs onClick once. The anonymous class
    // captures the final target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked View is passed through, so the fragment's one onClick must tell the nine
        // containers apart itself, for example by view id.
        target.onClick(p0);
      }
    });
    target.mPersonalHomeInviteTv = Utils.findRequiredViewAsType(source, R.id.personal_home_invite_tv, "field 'mPersonalHomeInviteTv'", TextView.class);
    target.mPersonalHomeNameTv = Utils.findRequiredViewAsType(source, R.id.personal_home_name_tv, "field 'mPersonalHomeNameTv'", TextView.class);
    target.mPersonalHomeEmailTv = Utils.findRequiredViewAsType(source, R.id.personal_home_email_tv, "field 'mPersonalHomeEmailTv'", TextView.class);
    // The local view variable is reused for each clickable container. Its value is copied to a
    // dedicated field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.personal_home_name_ll, "field 'mPersonalHomeNameLl' and method 'onClick'");
    target.mPersonalHomeNameLl = Utils.castView(view, R.id.personal_home_name_ll, "field 'mPersonalHomeNameLl'", LinearLayout.class);
    personalHomeNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_home_email_ll, "field 'mPersonalHomeEmailLl' and method 'onClick'");
    target.mPersonalHomeEmailLl = Utils.castView(view, R.id.personal_home_email_ll, "field 'mPersonalHomeEmailLl'", LinearLayout.class);
    personalHomeEmailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_home_password_ll, "field 'mPersonalHomePasswordLl' and method 'onClick'");
    target.mPersonalHomePasswordLl = Utils.castView(view, R.id.personal_home_password_ll, "field 'mPersonalHomePasswordLl'", LinearLayout.class);
    personalHomePasswordLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPersonalHomePhoneTv = Utils.findRequiredViewAsType(source, R.id.personal_home_phone_tv, "field 'mPersonalHomePhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_home_phone_ll, "field 'mPersonalHomePhoneLl' and method 'onClick'");
    target.mPersonalHomePhoneLl = Utils.castView(view, R.id.personal_home_phone_ll, "field 'mPersonalHomePhoneLl'", LinearLayout.class);
    personalHomePhoneLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPersonalHomeHospitalTv = Utils.findRequiredViewAsType(source, R.id.personal_home_hospital_tv, "field 'mPersonalHomeHospitalTv'", TextView.class);
    target.mPersonalHomeHospitalLevelTv = Utils.findRequiredViewAsType(source, R.id.personal_home_hospitalLevel_tv, "field 'mPersonalHomeHospitalLevelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_home_hospital_ll, "field 'mPersonalHomeHospitalLl' and method 'onClick'");
    target.mPersonalHomeHospitalLl = Utils.castView(view, R.id.personal_home_hospital_ll, "field 'mPersonalHomeHospitalLl'", LinearLayout.class);
    personalHomeHospitalLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPersonalHomeDepTv = Utils.findRequiredViewAsType(source, R.id.personal_home_dep_tv, "field 'mPersonalHomeDepTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_home_dep_ll, "field 'mPersonalHomeDepLl' and method 'onClick'");
    target.mPersonalHomeDepLl = Utils.castView(view, R.id.personal_home_dep_ll, "field 'mPersonalHomeDepLl'", LinearLayout.class);
    personalHomeDepLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPersonalHomeJobTv = Utils.findRequiredViewAsType(source, R.id.personal_home_job_tv, "field 'mPersonalHomeJobTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.personal_home_job_ll, "field 'mPersonalHomeJobLl' and method 'onClick'");
    target.mPersonalHomeJobLl = Utils.castView(view, R.id.personal_home_job_ll, "field 'mPersonalHomeJobLl'", LinearLayout.class);
    personalHomeJobLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Bound as a plain View, so no type check is applied to this one.
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    // The invite container is bound last, after the toolbar, but is wired the same way as the
    // other eight.
    view = Utils.findRequiredView(source, R.id.personal_home_invite_ll, "field 'mPersonalHomeInviteLl' and method 'onClick'");
    target.mPersonalHomeInviteLl = Utils.castView(view, R.id.personal_home_invite_ll, "field 'mPersonalHomeInviteLl'", LinearLayout.class);
    personalHomeInviteLlView = view;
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
    PersonHome target = this.target;
    // A second unbind reaches here with target already null and throws, so callers may call unbind
    // at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 view fields that the constructor set are nulled, so the fragment keeps no references
    // into a destroyed layout.
    target.mToolbarTitle = null;
    target.mPersonalHomeImage = null;
    target.mPersonalHomeImageRl = null;
    target.mPersonalHomeInviteTv = null;
    target.mPersonalHomeNameTv = null;
    target.mPersonalHomeEmailTv = null;
    target.mPersonalHomeNameLl = null;
    target.mPersonalHomeEmailLl = null;
    target.mPersonalHomePasswordLl = null;
    target.mPersonalHomePhoneTv = null;
    target.mPersonalHomePhoneLl = null;
    target.mPersonalHomeHospitalTv = null;
    target.mPersonalHomeHospitalLevelTv = null;
    target.mPersonalHomeHospitalLl = null;
    target.mPersonalHomeDepTv = null;
    target.mPersonalHomeDepLl = null;
    target.mPersonalHomeJobTv = null;
    target.mPersonalHomeJobLl = null;
    target.mToolbar = null;
    target.mStatusBarBg = null;
    target.mPersonalHomeInviteLl = null;

    // Removing each listener breaks the reference from the view to the captured target; nulling
    // this.target alone would leave every listener still holding the fragment.
    personalHomeImageFlView.setOnClickListener(null);
    personalHomeImageFlView = null;
    personalHomeNameLlView.setOnClickListener(null);
    personalHomeNameLlView = null;
    personalHomeEmailLlView.setOnClickListener(null);
    personalHomeEmailLlView = null;
    personalHomePasswordLlView.setOnClickListener(null);
    personalHomePasswordLlView = null;
    personalHomePhoneLlView.setOnClickListener(null);
    personalHomePhoneLlView = null;
    personalHomeHospitalLlView.setOnClickListener(null);
    personalHomeHospitalLlView = null;
    personalHomeDepLlView.setOnClickListener(null);
    personalHomeDepLlView = null;
    personalHomeJobLlView.setOnClickListener(null);
    personalHomeJobLlView = null;
    personalHomeInviteLlView.setOnClickListener(null);
    personalHomeInviteLlView = null;
  }
}
