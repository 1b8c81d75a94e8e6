/*
 * Connects the room client mCCAtlasClient to the screen in initViews, where the user-count,
 * class-status, chat and disconnect callbacks post their view changes with runOnUiThread.
 * showClass swaps the no-class and class layouts and hands the room's SurfaceViews to the
 * LectureFragment. Going up runs through onUpMai: it requests camera and microphone through the
 * permissions dispatcher, trulyMicCamera then publishes, and a successful publish calls
 * setLianmai(true). onDownMai unpublishes and, on success, calls setLianmai(false). isPublishing
 * and isHandUp decide what the hand button does next.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.ChatPublic;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.common.exception.BaseInitializeException;
import com.bokecc.sskt.base.socket.CCSocketManager;
import com.example.ccbarleylibrary.CCBarLeyCallBack;
import com.example.ccbarleylibrary.CCBarLeyManager;
import com.example.ccchatlibrary.ChatUtil;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.RoomLiveChatAdapter;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.model.bean.ItemLiveChat;
import com.weltanex.edu.college.stu.model.event.ResetInteractSidEvent;
import com.weltanex.edu.college.stu.utils.DialogUtils;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.fragment.live.LectureFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The student's interactive classroom (entered with the section id "sid" once CCAtlasClient has
 * joined the room). It shows the room's videos and document in the lecture template, the online
 * count, and lets the student raise a hand and, once the teacher's invitation is accepted, go on
 * the mic ("连麦") with camera and microphone (CCBarLeyManager), switch them, mute the room, rotate
 * the screen, chat with the room and leave. A dropped room connection shows the "dropped" popup. Leaving posts ResetInteractSidEvent,
 * so the section can be entered again after the wait MainActivity keeps.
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

    /**
     * Read from the "sid" extra, this is 0 when the extra is absent, and that value is posted on
     * exit.
     */
    private int mSid;
    /**
     * True from a successful publish until a successful unpublish; while it is true, the hand
     * button asks to go down instead of raising a hand.
     */
    private boolean isPublishing;
    /**
     * Flipped only after Studenthandup succeeds, so a failed request leaves both the flag and the
     * button as they were. setLianmai resets it to false.
     */
    private boolean isHandUp;
    private CCBarLeyManager mBarLeyManager;
    private LectureFragment mLectureFragment;
    private RecyclerView mChatList;
    private EditText mChatInput;
    /**
     * Backing list of mChatAdapter. It is changed only inside runOnUiThread.
     */
    private final List<ItemLiveChat> mChats = new ArrayList<>();
    private RoomLiveChatAdapter mChatAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doc_class_live2;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        mSid = getIntent().getIntExtra("sid", 0);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mLiveName.setText("互动课堂");
        // The count shown is class plus audience; for example, 3 and 12 show "15人在线".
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
        initChat();
        initBarLey();
        mCCAtlasClient.setOnServerListener(new OnServerListener() {
            @Override
            public void onConnect() {
            }

            @Override
            public void onReconnecting() {
            }

            @Override
            public void onReconnect() {
            }

            @Override
            public void onDisconnect(int reason) {
                // Any disconnect reason shows the popup, while connect, reconnecting and reconnect
                // are ignored.
                runOnUiThread(() -> mNotifyPopup.show());
            }
        });
        // If findFragment already finds a LectureFragment, it is reused instead of loading a
        // second one into id_doc_live_content.
        mLectureFragment = findFragment(LectureFragment.class);
        if (mLectureFragment == null) {
            mLectureFragment = new LectureFragment();
            loadRootFragment(R.id.id_doc_live_content, mLectureFragment);
        }
        // The room's current live state is applied directly instead of waiting for a status
        // callback.
        showClass(mCCAtlasClient.isRoomLive());
    }

    private void showClass(boolean live) {
        mNoClassLayout.setVisibility(live ? View.GONE : View.VISIBLE);
        mOtherScenes.setVisibility(live ? View.VISIBLE : View.GONE);
        if (live) refreshVideos();
    }

    private void refreshVideos() {
        // The map's values are copied into a new list, so the fragment gets its own list rather
        // than a view of the client's map.
        List<SurfaceView> videos = new ArrayList<>(mCCAtlasClient.getSurfaceViewList().values());
        // Calls made before the fragment is attached or has its view do nothing, so those videos
        // are not delivered by this call.
        if (mLectureFragment.isAdded() && mLectureFragment.getView() != null) {
            mLectureFragment.setVideos(videos);
        }
    }

    /**
     * The room's chat: messages from the room (the student's own come back the same way) fill the
     * list; the input sends on the keyboard's send action.
     */
    private void initChat() {
        mChatList = findViewById(R.id.id_doc_live_chat_list);
        mChatInput = findViewById(R.id.id_doc_live_chat_input);
        mChatAdapter = new RoomLiveChatAdapter(mChats);
        mChatList.setLayoutManager(new LinearLayoutManager(this));
        mChatList.setAdapter(mChatAdapter);
        mChatInput.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so their default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEND) return false;
            try {
                // The input is cleared only when sending does not throw, so a failed send keeps
                // the text and shows the error.
                CCSocketManager.getInstance().socketsendMsg(mChatInput.getText().toString().trim());
                mChatInput.setText("");
            } catch (BaseInitializeException e) {
                ToastUtil.show(e.getMessage());
            }
            // The send action is consumed whether or not sending succeeded.
            return true;
        });
        mCCAtlasClient.setOnChatListener(new OnChatManagerListener() {
            @Override
            public void onChatMessage(String message) {
                try {
                    // A message that fails to parse is only logged and never reaches the list.
                    ChatPublic chat = ChatUtil.parseChatMsg(message);
                    ItemLiveChat item = new ItemLiveChat();
                    item.userId = chat.getFrom().getUserId();
                    item.userName = chat.getFrom().getUserName();
                    // Role 0 is shown as teacher and any other value as student.
                    item.userRole = chat.getFrom().getUserRole() == 0 ? "teacher" : "student";
                    item.message = chat.getMsg().getMsg();
                    item.time = chat.getMsg().getTime();
                    // Only the list change and scroll are posted, which keeps every change to
                    // mChats on the UI thread.
                    runOnUiThread(() -> {
                        mChats.add(item);
                        mChatAdapter.notifyDataSetChanged();
                        // Scrolls to the newest message; the size is at least 1 right after the
                        // add.
                        mChatList.scrollToPosition(mChats.size() - 1);
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onChatImage(String url) {
            }

            @Override
            public void onGag(boolean isAllowChat) {
            }

            @Override
            public void onGagOne(String userId, boolean isAllowChat) {
            }
        });
    }

    /**
     * Hand-up mode: the teacher's invitation to a raised hand is accepted; going up publishes the
     * camera and microphone, going down (by the student or the teacher) stops them.
     */
    private void initBarLey() {
        mBarLeyManager = CCBarLeyManager.getInstance();
        mBarLeyManager.setOnNotifyInviteListener(new CCBarLeyManager.OnNotifyInviteListener() {
            @Override
            public void onInvite() {
                // Every invitation is accepted at once, with no prompt and a null callback.
                mBarLeyManager.acceptTeacherInvite(null);
            }

            @Override
            public void onCancel() {
            }
        });
        mBarLeyManager.setOnNotifyMaiStatusLisnter(new CCBarLeyManager.OnNotifyMaiStatusLisnter() {
            @Override
            public void onUpMai(int status) {
                // The status value is unused. The WithCheck call runs trulyMicCamera if camera and
                // audio are already granted; otherwise it requests them, and the answer comes back
                // through onRequestPermissionsResult.
                runOnUiThread(() -> DocClassLiveActivity2PermissionsDispatcher.trulyMicCameraWithCheck(DocClassLiveActivity2.this));
            }

            @Override
            public void onDownMai() {
                // Going down unpublishes whoever ended the mic. The UI resets only when unpublish
                // succeeds, and a failure just shows the error.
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
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The manager comes from getInstance() and the listeners are inner classes holding this
        // activity, so they are cleared to keep later calls from reaching it.
        if (mBarLeyManager != null) {
            mBarLeyManager.setOnNotifyInviteListener(null);
            mBarLeyManager.setOnNotifyMaiStatusLisnter(null);
        }
        super.onDestroy();
    }

    @OnClick(R.id.id_doc_live_room)
    void roomList() {
        StringBuilder names = new StringBuilder();
        List<CCUser> users = mCCAtlasClient.getUserList();
        // A null user list counts as empty and gives the "暂无在线成员" toast.
        for (CCUser user : users != null ? users : new ArrayList<CCUser>()) {
            // Names are joined with "、"; for example, users A and B give "A、B".
            if (names.length() > 0) names.append("、");
            names.append(user.getUserName());
        }
        ToastUtil.show(names.length() > 0 ? names.toString() : "暂无在线成员");
    }

    @OnClick(R.id.id_doc_live_chat)
    void chatShow() {
        // The icon's selected state is the toggle, and the label and the input's visibility follow
        // it.
        ivChat.setSelected(!ivChat.isSelected());
        tvChat.setSelected(ivChat.isSelected());
        mChatInput.setVisibility(ivChat.isSelected() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.iv_chat)
    void chatListShow() {
        // Shows or hides the message list on its own, apart from the input toggle.
        mChatList.setVisibility(mChatList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.id_doc_live_lianmaistyle)
    void lianmai() {
        // While publishing, the button asks to go down. isPublishing changes only when onDownMai's
        // unpublish succeeds.
        if (isPublishing) {
            mBarLeyManager.handsDown(null);
        } else {
            // Otherwise it requests the opposite of isHandUp, so a second tap lowers a raised
            // hand.
            mBarLeyManager.Studenthandup(!isHandUp, new CCBarLeyCallBack<Void>() {
                @Override
                public void onSuccess(Void data) {
                    isHandUp = !isHandUp;
                    ivLianmai.setSelected(isHandUp);
                }

                @Override
                public void onFailure(String err) {
                    ToastUtil.show(err);
                }
            });
        }
    }

    /**
     * Applied after a publish or unpublish succeeds. Any raised hand is cleared because the
     * student is now either up or back down, and the label names the next action.
     */
    private void setLianmai(boolean publishing) {
        isPublishing = publishing;
        isHandUp = false;
        ivLianmai.setSelected(publishing);
        tvLianmai.setText(publishing ? "下麦" : "连麦");
        mLianmaiing.setVisibility(publishing ? View.VISIBLE : View.GONE);
        if (publishing) mCCAtlasClient.startPreview(this, 2);
        // Hands the fragment the client's current SurfaceViews after the change.
        refreshVideos();
    }

    @OnClick(R.id.iv_voice)
    void voice() {
        // Selected means muted. voice() passes false and mic() passes true to the same disable and
        // enable calls.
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
        // Selected means the camera is off.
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
        // Fixes the requested orientation to whichever of portrait or landscape the screen is not
        // in now.
        setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @OnClick(R.id.id_doc_live_close)
    void close() {
        exitRoom();
    }

    @Override
    protected void exitRoom() {
        // The result of leave is ignored: the event is posted and the base exitRoom runs right
        // away, without waiting for the callback.
        mCCAtlasClient.leave(new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
            }
        });
        EventBus.getDefault().post(new ResetInteractSidEvent(mSid));
        super.exitRoom();
    }

    /**
     * Reached only through the dispatcher, once both permissions are granted.
     */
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
        // The dialog receives the request so that the user's choice can continue or cancel it.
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
        // Passing the result to the dispatcher lets it call trulyMicCamera on a grant, and
        // otherwise denied() or notAsk().
        DocClassLiveActivity2PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
