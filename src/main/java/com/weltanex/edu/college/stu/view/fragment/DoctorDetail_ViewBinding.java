/*
 * Looks up a DoctorDetail's avatar, four text views and WebView by id and assigns them to its
 * fields. unbind nulls all six fields and drops the reference to the fragment.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class DoctorDetail_ViewBinding implements Unbinder {
  private DoctorDetail target;

  @UiThread
  public DoctorDetail_ViewBinding(DoctorDetail target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so a layout
    // lacking any of the six views fails at bind time, not on first use.
    target.ivDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor, "field 'ivDoctor'", CircleImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorJob = Utils.findRequiredViewAsType(source, R.id.tv_doctor_job, "field 'tvDoctorJob'", TextView.class);
    target.tvDoctorH = Utils.findRequiredViewAsType(source, R.id.tv_doctor_h, "field 'tvDoctorH'", TextView.class);
    target.tvDoctorSub = Utils.findRequiredViewAsType(source, R.id.tv_doctor_sub, "field 'tvDoctorSub'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.tv_doctor_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetail target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctor = null;
    target.tvDoctorName = null;
    target.tvDoctorJob = null;
    target.tvDoctorH = null;
    target.tvDoctorSub = null;
    // Once this field is null, a later stopWebView skips the teardown, since it checks the field
    // for null.
    target.mWebView = null;
  }
}
