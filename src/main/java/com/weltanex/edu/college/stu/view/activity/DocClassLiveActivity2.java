package com.weltanex.edu.college.stu.view.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.utils.DialogUtils;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.fragment.live.LectureFragment;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The student's interactive classroom (entered with the section id "sid" once CCAtlasClient has
 * joined the room). It shows the room's videos and document in the lecture template, the online
 * count, and lets the student go on the mic ("连麦") with camera and microphone, switch them, mute
 * the room, rotate the screen and leave.
 */
@RuntimePermissions
public class DocClassLiveActivity2 extends BaseActivity {
    @BindView(R.id.id_student_teacher_gone_layout)
    RelativeLayout mTeacherGoneLayout;
    @BindView(R.id.id_student_noclass_layout)
    LinearLayout mNoClassLayout;
    @BindView(R.id.id_student_other_layout)
    RelativeLayout mOtherScenes;
    @BindView(R.id.id_doc_live_room)
    RelativeLayout mRoomMsg;
    @BindView(R.id.id_doc_live_name)
    TextView mLiveName;
    @BindView(R.id.id_doc_live_user_count)
    TextView mUserCount;
    @BindView(R.id.id_doc_live_chat)
    RelativeLayout mChatRl;
    @BindView(R.id.iv_chat_btn)
    ImageView ivChat;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.id_doc_live_oper)
    RelativeLayout mOperLayout;
    @BindView(R.id.id_doc_live_lianmaistyle)
    RelativeLayout mLianmaiStyle;
    @BindView(R.id.iv_lianmai_btn)
    ImageView ivLianmai;
    @BindView(R.id.tv_lianmai)
    TextView tvLianmai;
    @BindView(R.id.tv_lianmaiing)
    TextView mLianmaiing;
    @BindView(R.id.iv_chat)
    ImageView mChatV;
    @BindView(R.id.iv_voice)
    ImageView mVoiceBtn;
    @BindView(R.id.iv_mic)
    ImageView mMicBtn;
    @BindView(R.id.iv_camera)
    ImageView mCameraBtn;
    @BindView(R.id.iv_change_camera)
    ImageView mChangeCameraBtn;
    @BindView(R.id.iv_config_screen)
    ImageView mConfigScreen;

    private String mSid;
    private boolean isPublishing;
    private LectureFragment mLectureFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doc_class_live2;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        mSid = getIntent().getStringExtra("sid");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLiveName.setText("互动课堂");
        mCCAtlasClient.setOnUserCountUpdateListener((classCount, audienceCount) ->
                runOnUiThread(() -> mUserCount.setText((classCount + audienceCount) + "人在线")));
        mCCAtlasClient.setOnClassStatusListener(new OnClassStatusListener() {
            @Override
            public void onStart() {
                runOnUiThread(() -> showClass(true));
            }

            @Override
            public void onStop() {
                runOnUiThread(() -> showClass(false));
            }
        });
        mLectureFragment = findFragment(LectureFragment.class);
        if (mLectureFragment == null) {
            mLectureFragment = new LectureFragment();
            loadRootFragment(R.id.id_doc_live_content, mLectureFragment);
        }
        showClass(mCCAtlasClient.isRoomLive());
    }

    private void showClass(boolean live) {
        mNoClassLayout.setVisibility(live ? View.GONE : View.VISIBLE);
        mOtherScenes.setVisibility(live ? View.VISIBLE : View.GONE);
        if (live) refreshVideos();
    }

    private void refreshVideos() {
        List<SurfaceView> videos = new ArrayList<>(mCCAtlasClient.getSurfaceViewList().values());
        if (mLectureFragment.isAdded() && mLectureFragment.getView() != null) {
            mLectureFragment.setVideos(videos);
        }
    }

    @OnClick(R.id.id_doc_live_room)
    void roomList() {
        StringBuilder names = new StringBuilder();
        for (CCUser user : mCCAtlasClient.getUserList()) {
            if (names.length() > 0) names.append("、");
            names.append(user.getUserName());
        }
        ToastUtil.show(names.length() > 0 ? names.toString() : "暂无在线成员");
    }

    @OnClick(R.id.id_doc_live_chat)
    void chatShow() {
        ivChat.setSelected(!ivChat.isSelected());
        tvChat.setSelected(ivChat.isSelected());
    }

    @OnClick(R.id.iv_chat)
    void chatListShow() {
        mChatRl.setVisibility(mChatRl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.id_doc_live_lianmaistyle)
    void lianmai() {
        if (isPublishing) {
            mCCAtlasClient.unpublish(new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    runOnUiThread(() -> setLianmai(false));
                }

                @Override
                public void onFailure(int errCode, String errMsg) {
                    runOnUiThread(() -> ToastUtil.show(errMsg));
                }
            });
        } else {
            DocClassLiveActivity2PermissionsDispatcher.trulyMicCameraWithCheck(this);
        }
    }

    private void setLianmai(boolean publishing) {
        isPublishing = publishing;
        ivLianmai.setSelected(publishing);
        tvLianmai.setText(publishing ? "下麦" : "连麦");
        mLianmaiing.setVisibility(publishing ? View.VISIBLE : View.GONE);
        refreshVideos();
    }

    @OnClick(R.id.iv_voice)
    void voice() {
        mVoiceBtn.setSelected(!mVoiceBtn.isSelected());
        if (mVoiceBtn.isSelected()) {
            mCCAtlasClient.disableAudio(false);
        } else {
            mCCAtlasClient.enableAudio(false);
        }
    }

    @OnClick(R.id.iv_mic)
    void mic() {
        mMicBtn.setSelected(!mMicBtn.isSelected());
        if (mMicBtn.isSelected()) {
            mCCAtlasClient.disableAudio(true);
        } else {
            mCCAtlasClient.enableAudio(true);
        }
    }

    @OnClick(R.id.iv_camera)
    void camera() {
        mCameraBtn.setSelected(!mCameraBtn.isSelected());
        if (mCameraBtn.isSelected()) {
            mCCAtlasClient.disableVideo(true);
        } else {
            mCCAtlasClient.enableVideo(true);
        }
    }

    @OnClick(R.id.iv_change_camera)
    void changeCamera() {
        mCCAtlasClient.switchCamera();
    }

    @OnClick(R.id.iv_config_screen)
    void configScreen() {
        setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @OnClick(R.id.id_doc_live_close)
    void close() {
        exitRoom();
    }

    @Override
    protected void exitRoom() {
        mCCAtlasClient.leave(new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
        super.exitRoom();
    }

    @NeedsPermission({"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
    void trulyMicCamera() {
        mCCAtlasClient.publish(new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                runOnUiThread(() -> setLianmai(true));
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                runOnUiThread(() -> ToastUtil.show(errMsg));
            }
        });
    }

    @OnShowRationale({"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
    void showWhy(PermissionRequest request) {
        DialogUtils.showRationaleDialog(this, "连麦需要使用相机和麦克风", request);
    }

    @OnPermissionDenied({"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
    void denied() {
        ToastUtil.show("没有相机和麦克风权限，无法连麦");
    }

    @OnNeverAskAgain({"android.permission.CAMERA", "android.permission.RECORD_AUDIO"})
    void notAsk() {
        DialogUtils.showNoAskDialog(this, getString(R.string.permission_not_ask));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        DocClassLiveActivity2PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
