/*
 * Connects the views of the completion page's layout to FirstRegComInfo's fields and routes clicks
 * to its onClick. The constructor looks up each id in the source view, fails if a view is missing
 * or of the wrong type, and stores it in the matching field. Three views also get a click listener
 * and are kept so unbind can detach them. unbind works once: it nulls every field and listener,
 * and a later call throws IllegalStateException.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.ClearEditText;

public class FirstRegComInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FirstRegComInfo target;

  /**
   * This view and the two below are held only so unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View toolbarButtonView;

  private View toolbarTvRightView;

  private View loginLastBtnView;

  @UiThread
  public FirstRegComInfo_ViewBinding(final FirstRegComInfo target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mCominfoRealnameEt = Utils.findRequiredViewAsType(source, R.id.cominfo_realname_et, "field 'mCominfoRealnameEt'", ClearEditText.class);
    target.mCominfoFourth = Utils.findRequiredViewAsType(source, R.id.cominfo_fourth, "field 'mCominfoFourth'", LinearLayout.class);
    target.mCominfoDepHint = Utils.findRequiredViewAsType(source, R.id.cominfo_department_hint, "field 'mCominfoDepHint'", TextView.class);
    target.mCominfoJobHint = Utils.findRequiredViewAsType(source, R.id.cominfo_jobTitle_hint, "field 'mCominfoJobHint'", TextView.class);
    target.mCominfoThird = Utils.findRequiredViewAsType(source, R.id.cominfo_third, "field 'mCominfoThird'", LinearLayout.class);
    target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
    // The toolbar button is first fetched as a plain View so that one reference can take a
    // listener and also be cast to ImageButton for the field. If the id is absent, the error
    // message names both the field and onClick.
    view = Utils.findRequiredView(source, R.id.toolbar_button, "field 'mToolbarButton' and method 'onClick'");
    target.mToolbarButton = Utils.castView(view, R.id.toolbar_button, "field 'mToolbarButton'", ImageButton.class);
    toolbarButtonView = view;
    // The debouncing listener drops rapid repeat clicks and passes the rest to target.onClick,
    // which switches on the view id. This toolbar id reaches a case that does nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_tv_right, "field 'mToolbarTvRight' and method 'onClick'");
    target.mToolbarTvRight = Utils.castView(view, R.id.toolbar_tv_right, "field 'mToolbarTvRight'", TextView.class);
    toolbarTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCominfoIvcodeEt = Utils.findRequiredViewAsType(source, R.id.cominfo_ivcode_et, "field 'mCominfoIvcodeEt'", ClearEditText.class);
    target.mCominfoHospEt = Utils.findRequiredViewAsType(source, R.id.cominfo_hosp_et, "field 'mCominfoHospEt'", ClearEditText.class);
    target.mCominfoMailEt = Utils.findRequiredViewAsType(source, R.id.cominfo_mail_et, "field 'mCominfoMailEt'", ClearEditText.class);
    // The submit button uses the same pattern, and its clicks are the only ones onClick acts on.
    view = Utils.findRequiredView(source, R.id.login_last_btn, "field 'mLoginLastBtn' and method 'onClick'");
    target.mLoginLastBtn = Utils.castView(view, R.id.login_last_btn, "field 'mLoginLastBtn'", Button.class);
    loginLastBtnView = view;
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
    FirstRegComInfo target = this.target;
    // Throws on a second call, so a double unbind is reported instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mCominfoRealnameEt = null;
    target.mCominfoFourth = null;
    target.mCominfoDepHint = null;
    target.mCominfoJobHint = null;
    target.mCominfoThird = null;
    target.mStatusBarBg = null;
    target.mToolbarButton = null;
    target.mToolbarTvRight = null;
    target.mCominfoIvcodeEt = null;
    target.mCominfoHospEt = null;
    target.mCominfoMailEt = null;
    target.mLoginLastBtn = null;

    // Listeners are removed through the kept references because the fragment fields were already
    // set to null above.
    toolbarButtonView.setOnClickListener(null);
    toolbarButtonView = null;
    toolbarTvRightView.setOnClickListener(null);
    toolbarTvRightView = null;
    loginLastBtnView.setOnClickListener(null);
    loginLastBtnView = null;
  }
}
