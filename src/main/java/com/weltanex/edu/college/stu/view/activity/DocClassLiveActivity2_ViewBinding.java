/*
 * Connects the views of a DocClassLiveActivity2 layout to that activity's fields and click
 * handlers, and later disconnects them. The two-argument constructor looks up each view by id in
 * the given root and stores it in the matching field of the target. For ten clickable views it
 * also installs a DebouncingOnClickListener that calls a no-argument method on the target. The
 * one-argument constructor uses the window's decor view as that root. unbind may run once after
 * construction: it nulls the target's view fields and detaches every listener the constructor
 * installed, and a second call throws.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class DocClassLiveActivity2_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in. unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private DocClassLiveActivity2 target;

    /**
     * Each holds one clickable view found in the constructor, kept only so unbind can clear its
     * listener.
     */
    private View view2131755301;
    private View view2131755306;
    private View view2131755309;
    private View view2131755315;
    private View view2131755314;
    private View view2131755318;
    private View view2131755316;
    private View view2131755317;
    private View view2131755325;
    private View view2131755304;

    @UiThread
    public DocClassLiveActivity2_ViewBinding(DocClassLiveActivity2 target) {
        // The lookups then search the whole activity window, so the layout must already be set on
        // the activity or the required-view lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocClassLiveActivity2_ViewBinding(final DocClassLiveActivity2 target, View source) {
        this.target = target;

        // Reused holder for views that need both a field and a listener: the raw view is found
        // once, cast for the field, and stored for unbind.
        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing from
        // source or the view is not of the given class, so every id here must exist in the layout
        // with a matching type.
        target.mTeacherGoneLayout = Utils.findRequiredViewAsType(source, R.id.id_student_teacher_gone_layout, "field 'mTeacherGoneLayout'", RelativeLayout.class);
        target.mNoClassLayout = Utils.findRequiredViewAsType(source, R.id.id_student_noclass_layout, "field 'mNoClassLayout'", LinearLayout.class);
        target.mOtherScenes = Utils.findRequiredViewAsType(source, R.id.id_student_other_layout, "field 'mOtherScenes'", RelativeLayout.class);
        // Lookup and cast are separate steps so the same View object can be cast into the field
        // and also given a listener. The description string covers both uses in any error message.
        view = Utils.findRequiredView(source, R.id.id_doc_live_room, "field 'mRoomMsg' and method 'roomList'");
        target.mRoomMsg = Utils.castView(view, R.id.id_doc_live_room, "field 'mRoomMsg'", RelativeLayout.class);
        view2131755301 = view;
        // The debouncing listener ignores a further click until the first one has been handled on
        // the main thread, so a quick double tap calls roomList only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.roomList();
            }
        });
        target.mLiveName = Utils.findRequiredViewAsType(source, R.id.id_doc_live_name, "field 'mLiveName'", TextView.class);
        target.mUserCount = Utils.findRequiredViewAsType(source, R.id.id_doc_live_user_count, "field 'mUserCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_doc_live_chat, "field 'mChatRl' and method 'chatShow'");
        target.mChatRl = Utils.castView(view, R.id.id_doc_live_chat, "field 'mChatRl'", RelativeLayout.class);
        view2131755306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chatShow();
            }
        });
        // Plain display fields get no listener and therefore no stored view; unbind only nulls
        // them.
        target.ivChat = Utils.findRequiredViewAsType(source, R.id.iv_chat_btn, "field 'ivChat'", ImageView.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tv_chat, "field 'tvChat'", TextView.class);
        target.mOperLayout = Utils.findRequiredViewAsType(source, R.id.id_doc_live_oper, "field 'mOperLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.id_doc_live_lianmaistyle, "field 'mLianmaiStyle' and method 'lianmai'");
        target.mLianmaiStyle = Utils.castView(view, R.id.id_doc_live_lianmaistyle, "field 'mLianmaiStyle'", RelativeLayout.class);
        view2131755309 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lianmai();
            }
        });
        target.ivLianmai = Utils.findRequiredViewAsType(source, R.id.iv_lianmai_btn, "field 'ivLianmai'", ImageView.class);
        target.tvLianmai = Utils.findRequiredViewAsType(source, R.id.tv_lianmai, "field 'tvLianmai'", TextView.class);
        target.mLianmaiing = Utils.findRequiredViewAsType(source, R.id.tv_lianmaiing, "field 'mLianmaiing'", TextView.class);
        // Here the field and the clicked view are the same ImageView, and its click calls
        // chatListShow, not the chatShow used by mChatRl.
        view = Utils.findRequiredView(source, R.id.iv_chat, "field 'mChatV' and method 'chatListShow'");
        target.mChatV = Utils.castView(view, R.id.iv_chat, "field 'mChatV'", ImageView.class);
        view2131755315 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chatListShow();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'mVoiceBtn' and method 'voice'");
        target.mVoiceBtn = Utils.castView(view, R.id.iv_voice, "field 'mVoiceBtn'", ImageView.class);
        view2131755314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voice();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mic, "field 'mMicBtn' and method 'mic'");
        target.mMicBtn = Utils.castView(view, R.id.iv_mic, "field 'mMicBtn'", ImageView.class);
        view2131755318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mic();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera, "field 'mCameraBtn' and method 'camera'");
        target.mCameraBtn = Utils.castView(view, R.id.iv_camera, "field 'mCameraBtn'", ImageView.class);
        view2131755316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.camera();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_change_camera, "field 'mChangeCameraBtn' and method 'changeCamera'");
        target.mChangeCameraBtn = Utils.castView(view, R.id.iv_change_camera, "field 'mChangeCameraBtn'", ImageView.class);
        view2131755317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeCamera();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_config_screen, "field 'mConfigScreen' and method 'configScreen'");
        target.mConfigScreen = Utils.castView(view, R.id.iv_config_screen, "field 'mConfigScreen'", ImageView.class);
        view2131755325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.configScreen();
            }
        });
        // The close view has only a click handler and no field on the target, so unbind clears its
        // listener but nulls no field for it.
        view = Utils.findRequiredView(source, R.id.id_doc_live_close, "method 'close'");
        view2131755304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing this.target before any other work makes a second unbind
        // fail at the null check instead of running again.
        DocClassLiveActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the target's references to the layout's views.
        target.mTeacherGoneLayout = null;
        target.mNoClassLayout = null;
        target.mOtherScenes = null;
        target.mRoomMsg = null;
        target.mLiveName = null;
        target.mUserCount = null;
        target.mChatRl = null;
        target.ivChat = null;
        target.tvChat = null;
        target.mOperLayout = null;
        target.mLianmaiStyle = null;
        target.ivLianmai = null;
        target.tvLianmai = null;
        target.mLianmaiing = null;
        target.mChatV = null;
        target.mVoiceBtn = null;
        target.mMicBtn = null;
        target.mCameraBtn = null;
        target.mChangeCameraBtn = null;
        target.mConfigScreen = null;

        // Each stored view loses its listener so no later click can call into the target, and then
        // the stored reference is dropped.
        view2131755301.setOnClickListener(null);
        view2131755301 = null;
        view2131755306.setOnClickListener(null);
        view2131755306 = null;
        view2131755309.setOnClickListener(null);
        view2131755309 = null;
        view2131755315.setOnClickListener(null);
        view2131755315 = null;
        view2131755314.setOnClickListener(null);
        view2131755314 = null;
        view2131755318.setOnClickListener(null);
        view2131755318 = null;
        view2131755316.setOnClickListener(null);
        view2131755316 = null;
        view2131755317.setOnClickListener(null);
        view2131755317 = null;
        view2131755325.setOnClickListener(null);
        view2131755325 = null;
        view2131755304.setOnClickListener(null);
        view2131755304 = null;
    }
}
