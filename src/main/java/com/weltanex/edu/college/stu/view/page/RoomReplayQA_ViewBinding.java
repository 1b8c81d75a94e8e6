/*
 * Generated ButterKnife binding that fills the four annotated view fields of RoomReplayQA from its
 * inflated layout and clears them again on unbind.
 */
package com.weltanex.edu.college.stu.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class RoomReplayQA_ViewBinding implements Unbinder {
  private RoomReplayQA target;

  @UiThread
  public RoomReplayQA_ViewBinding(RoomReplayQA target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.mLiveQaSendEt = Utils.findRequiredViewAsType(source, R.id.live_qa_send_et, "field 'mLiveQaSendEt'", EditText.class);
    target.mLiveQaSendBtn = Utils.findRequiredViewAsType(source, R.id.live_qa_send_btn, "field 'mLiveQaSendBtn'", Button.class);
    target.mLiveQaNewMsgTv = Utils.findRequiredViewAsType(source, R.id.live_qa_new_msg_tv, "field 'mLiveQaNewMsgTv'", TextView.class);
    target.mLiveQASendLL = Utils.findRequiredViewAsType(source, R.id.live_qa_send_ll, "field 'mLiveQASendLL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomReplayQA target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLiveQaSendEt = null;
    target.mLiveQaSendBtn = null;
    target.mLiveQaNewMsgTv = null;
    target.mLiveQASendLL = null;
  }
}
