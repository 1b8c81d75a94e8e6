/*
 * Routes a tapped course section to the right player: a live room, an interactive class, a replay,
 * on-demand video, or a subclass hook for documents. doItemClickLogic copies the section's fields
 * and picks a path by type and status. The live, replay and video paths ask the server for
 * credentials, handle an empty cookie and the 1005 status, and then log into the live SDK through
 * CCVideoConfig or CCAtlasClient. Interactive-class results come back on SDK callbacks that post
 * messages to mHandler, which opens the class activity or shows a failure toast. The isEnterCC
 * flag is set when a live or replay request starts, and is cleared by the response, error and
 * handler paths.
 */
package com.weltanex.edu.college.stu.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.telvanex.util.StringUtils;
import com.weltanex.ccvideo.base.config.CCVideoConfig;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.bean.DataCCID;
import com.weltanex.edu.college.stu.model.bean.DataCCVideo;
import com.weltanex.edu.college.stu.model.event.MyStudyEvent;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.activity.DocClassLiveActivity2;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.RoomLiveActivityOld;
import com.weltanex.edu.college.stu.view.activity.RoomReplayActivityOld;
import com.weltanex.edu.college.stu.view.activity.X5WebActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public abstract class CCPresenter<T extends BaseView> extends RxPresenter<T> {
    /**
     * Cast from the constructor argument, so the Activity passed in must be a BaseActivity. Its
     * mCCAtlasClient does the interactive login.
     */
    protected BaseActivity mActivity;

    protected DWLive dwLive;
    protected DWLiveReplay dwLiveReplay;

    /**
     * Copied from the last tapped BeanSection in doItemClickLogic. mCourseId and mSectionId are
     * later read when opening the on-demand video room.
     */
    public int mCourseId;
    protected int mSectionId;
    protected int mStatus;
    protected int mType;
    protected boolean mIsComment;

    /**
     * Interactive-class credentials saved by initCCClass and read by initloginCCClass. That read
     * can happen after an asynchronous dispatch, so these fields must not change in between.
     */
    protected String mRoomId;
    protected String mUserId;
    protected String mNickName;
    protected String mLiveId;
    protected String mViewerToken;
    protected String mTalkerPass;
    protected int mRole;

    /**
     * 是否正在进入直播间或者回放间，用于防止重复点击（true-正在进入，false-未在进入）
     */
    protected boolean isEnterCC;

    /**
     * Taken from the last status-0 live or replay response and passed to the room activities
     * through getLiveBundle.
     */
    private DataCCID.TeacherInfoBean mTeacherInfo;

    public CCPresenter(Activity activity) {
        dwLive = DWLive.getInstance();
        dwLiveReplay = DWLiveReplay.getInstance();
        // Passing an Activity that is not a BaseActivity throws ClassCastException here.
        this.mActivity = (BaseActivity) activity;
    }

    /**
     * CC handler
     */
    protected Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Cleared first for every message, so the user can tap again whatever the outcome.
            isEnterCC = false;
            switch (msg.what) {
                // Codes 1 and 2 carry a TemplateInfo in obj and open the live or replay room with
                // getLiveBundle's extras. The negative codes carry the error text as a String in
                // obj.
                case 1:
                    TemplateInfo info = (TemplateInfo) msg.obj;
                    Intent intent = new Intent(mActivity, RoomLiveActivityOld.class);
                    Bundle bundle = getLiveBundle(info);
                    intent.putExtras(bundle);
                    mActivity.startActivity(intent);
                    break;
                case 2:
                    TemplateInfo info2 = (TemplateInfo) msg.obj;
                    Intent intent2 = new Intent(mActivity, RoomReplayActivityOld.class);
                    Bundle bundle2 = getLiveBundle(info2);
                    intent2.putExtras(bundle2);
                    mActivity.startActivity(intent2);
                    break;
                case -1:
                    //直播错误回调
                    String failLiveReason = (String) msg.obj;
                    LogUtil.e("登录失败：" + failLiveReason);
                    ToastUtil.warning("进入直播间失败，请重新进入：" + failLiveReason);
                    break;
                case -2:
                    //回放错误回调
                    String failReplayReason = (String) msg.obj;
                    LogUtil.e("登录失败：" + failReplayReason);
                    ToastUtil.warning("进入回放失败，请重新进入：" + failReplayReason);
                    break;
                case -3:
                    //互动失败回调
                    String failClassReason = (String) msg.obj;
                    ToastUtil.warning("进入互动失败，请重新进入：" + failClassReason);
                    LogUtil.d("登录失败：" + failClassReason);
                    break;
                case 3:
                    //互动通用成功回调
                    LogUtil.d("进入互动直播成功");
                    Intent intent3 = new Intent(mActivity, DocClassLiveActivity2.class);
                    intent3.putExtra("sid", mSectionId);
                    // doItemClickLogic refuses entry for any section already in this list, so
                    // recording the section here blocks an immediate second entry into the same
                    // class.
                    Constant.IneractCountList.add(mSectionId);
                    // CLEAR_TOP clears any activities above an existing DocClassLiveActivity2 in
                    // its task. NEW_TASK allows starting from the given context.
                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    LogUtil.e("mOldSidList：" + Constant.IneractCountList.size());
                    mActivity.startActivity(intent3);
                    break;
            }
        }
    };

    @NonNull
    public Bundle getLiveBundle(TemplateInfo info) {
        Bundle bundle = new Bundle();
        bundle.putString("chat", info.getChatView());
        bundle.putString("pdf", info.getPdfView());
        bundle.putString("qa", info.getQaView());
        bundle.putInt("Sid", mSectionId);
        bundle.putParcelable("teacherinfo", mTeacherInfo);
        return bundle;
    }

    /**
     * http 获取直播间的登陆信息
     */
    public void getCCLiveIDFromNet(int sectionid, final int courseId) {
        // Saved before the request so the response handlers and getLiveBundle see this section.
        mSectionId = sectionid;
        Subscription subscribe = HttpHelper.getHttpService()
                .getCCLiveID(sectionid, "2")
                .compose(new RxHelper<BaseBean<DataCCID>>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean<DataCCID>>() {
                    @Override
                    public void _onNext(BaseBean<DataCCID> baseBean) {
                        // An empty saved cookie takes priority over any response status and sends
                        // the user to FirstActivity.
                        String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
                        LogUtil.i("====cookie:" + cookie);
                        if (cookie.equals("")) {
                            IntentUtil.open(mActivity, FirstActivity.class);
                            isEnterCC = false;
                        } else if (baseBean.status == 0) {
                            mTeacherInfo = baseBean.data.teacherInfo;
                            // Role 0 logs into the ordinary live room, role 2 takes the
                            // interactive-class path, and role 1 only gets a toast pointing to the
                            // PC site.
                            if (baseBean.data.role == 0) {
                                initCCLive(baseBean);
                            } else if (baseBean.data.role == 1) {
                                isEnterCC = false;
                                ToastUtil.ok("主讲请访问PC端：https://college.example 进入直播间");
                            } else if (baseBean.data.role == 2) {
                                initCCClass(baseBean);
                            }
                        } else if (baseBean.status == 1005) {
                            isEnterCC = false;
                            EventBus.getDefault().post(new MyStudyEvent(0));
                            SPUtil.remove(mActivity, "cookie");
                            IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class);
                        } else if (baseBean.status == 1003) {
                            isEnterCC = false;
                            if (courseId != 0) {
                                IntentUtil.courseItemJump(mActivity, courseId);
                            }
                        } else {
                            isEnterCC = false;
                        }
                    }

                    // A network failure only re-enables taps. Nothing is shown from here.
                    @Override
                    public void _onError(Throwable e) {
                        isEnterCC = false;
                    }
                });
        addSubscrebe(subscribe);
    }

    /**
     * http 获取回放的登陆信息
     */
    public void getCCReplayIDFromNet(int sectionid) {
        mSectionId = sectionid;
        Subscription subscribe = HttpHelper.getHttpService()
                .getCCReplayID(sectionid, "2")
                .compose(new RxHelper<BaseBean<DataCCID>>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean<DataCCID>>() {
                    @Override
                    public void _onNext(BaseBean<DataCCID> baseBean) {
                        String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
                        LogUtil.i("====cookie:" + cookie);
                        // Cleared before branching, so every response re-enables taps whatever its
                        // status.
                        isEnterCC = false;
                        if (cookie.equals("")) {
                            IntentUtil.open(mActivity, FirstActivity.class);
                        } else if (baseBean.status == 0) {
                            mTeacherInfo = baseBean.data.teacherInfo;
                            initCCReplay(baseBean);
                        } else if (baseBean.status == 1005) {
                            isEnterCC = false;
                            EventBus.getDefault().post(new MyStudyEvent(0));
                            SPUtil.remove(mActivity, "cookie");
                            IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class);
                        } else {
                            isEnterCC = false;
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        isEnterCC = false;
                    }
                });
        addSubscrebe(subscribe);
    }

    /**
     * http 获取点播视频参数
     */
    protected void getCCVideoIDFromNet(int sectionId) {
        // openVideoRoom later uses the mCourseId and mSectionId fields set by doItemClickLogic,
        // not this parameter. This path does not read or change isEnterCC.
        Subscription subscribe = HttpHelper.getHttpService()
                .getLePlayerVideoParams(sectionId, "2")
                .compose(new RxHelper<BaseBean<DataCCVideo>>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean<DataCCVideo>>() {
                    @Override
                    public void _onNext(BaseBean<DataCCVideo> basebean) {
                        String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
                        LogUtil.i("====cookie:" + cookie);
                        if (cookie.equals("")) {
                            IntentUtil.open(mActivity, FirstActivity.class);
                        } else if (basebean.status == 0) {
                            // Type "ext" opens the returned url in X5WebActivity, and "ccvod"
                            // opens the video room with the returned video id. Any other type does
                            // nothing.
                            if (basebean.data.type.equals("ext")) {
                                Intent intent = new Intent(mActivity, X5WebActivity.class);
                                intent.putExtra("url", basebean.data.url);
                                LogUtil.i("====url:" + basebean.data.url);
                                mActivity.startActivity(intent);
                            } else if (basebean.data.type.equals("ccvod")) {
                                // The literal 20 equals the section type that routes a tap to this
                                // method.
                                IntentUtil.openVideoRoom(mActivity, mCourseId, mSectionId, 20, basebean.data.ccvideoid);
                            }
                        } else if (basebean.status == 1005) {
                            // Unlike the live and replay paths, this branch does not post a
                            // MyStudyEvent.
                            SPUtil.remove(mActivity, "cookie");
                            IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class);
                        }
                    }
                });
        addSubscrebe(subscribe);
    }


    /**
     * 登陆成功后，自动进入直播间
     */
    protected void initCCLive(BaseBean<DataCCID> basebean) {
        //CC直播服务器需要的登录信息
        LoginInfo loginInfo = new LoginInfo();
        // Credentials come straight from the response. The viewer name falls back to a default
        // when no NickName is saved, and the section type mType goes along to ccLiveLogin.
        loginInfo.setRoomId(basebean.data.roomId);
        loginInfo.setUserId(basebean.data.userId);
        loginInfo.setViewerName((String) SPUtil.get(mActivity, "NickName", "游客"));
        loginInfo.setViewerToken(basebean.data.viewerToken);
        CCVideoConfig.getInstance().ccLiveLogin(mActivity, loginInfo, mType);//开始直播
        // Cleared once ccLiveLogin returns, without waiting for the room to open.
        isEnterCC = false;
    }

    /**
     * CC SDK -- 选择最佳节点
     * 在login和join前
     */
    private void initDispatch() {
        // On success the location and area code go into static CCVideoConfig fields shared by all
        // presenters, and login continues. On failure the SDK's message reaches the handler as
        // code -3.
        CCAtlasClient.getInstance().dispatch(mUserId, new CCAtlasCallBack<CCCityListSet>() {
            @Override
            public void onSuccess(CCCityListSet ccCityBean) {
                //保存最佳节点，避免每次都去dispatch
                CCVideoConfig.mFisrtCityName = ccCityBean.getloc();
                CCVideoConfig.mAreaCode = ccCityBean.getareacode();

                initloginCCClass();
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Message msg = new Message();
                msg.what = -3;
                msg.obj = errMsg;
                // SDK callbacks can arrive after onDestroy has set mHandler to null. The check
                // then drops the message instead of throwing.
                if (mHandler != null) mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * for test
     */
    public void initCCClassTestJoin() {
        // Feeds fixed room and user ids straight into initCCClass, skipping the server request.
        // The viewer token and talker pass stay null.
        DataCCID dataCCID = new DataCCID();
        dataCCID.roomId = "AA24ACE9FC0F9BF29C33DC5901307461";
        dataCCID.userId = "0EF5A3B5937FA66C";
        dataCCID.role = 1;

        BaseBean<DataCCID> baseBean = new BaseBean<>();
        baseBean.data = dataCCID;

        initCCClass(baseBean);
    }

    /**
     * 登陆成功后，自动进入互动直播间
     */
    protected void initCCClass(BaseBean<DataCCID> baseBean) {
        // Credentials are copied into fields because the login may wait until dispatch returns.
        mRoomId = baseBean.data.roomId;
        mUserId = baseBean.data.userId;
        mRole = baseBean.data.role;
        mViewerToken = baseBean.data.viewerToken;
        mTalkerPass = baseBean.data.talkerPass;
        mNickName = (String) SPUtil.get(mActivity, "NickName", "游客");

        // Dispatch runs only while the shared area code is blank. Once stored, later entries log
        // in at once with it.
        if (StringUtils.isBlank(CCVideoConfig.mAreaCode)) {
            //还没有最佳节点时先请求最佳节点
            initDispatch();
        } else {
            initloginCCClass();
        }
    }

    protected void initloginCCClass() {
        // Entry takes two SDK steps: login returns a session id, and join uses it with the stored
        // area code. Only a successful join posts code 3. A failure at either step posts code -3
        // with the error text.
        mActivity.mCCAtlasClient.login(mRoomId, mUserId, 1, mNickName, mTalkerPass, new CCAtlasCallBack<String>() {
            @Override
            public void onSuccess(String sessionid) {
                mActivity.mCCAtlasClient.join(sessionid, mUserId, CCVideoConfig.mAreaCode, false, new CCAtlasCallBack<CCInteractBean>() {
                    @Override
                    public void onSuccess(CCInteractBean ccInteractBean) {
                        Message msg = new Message();
                        msg.what = 3;
                        if (mHandler != null) mHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        Message msg = new Message();
                        msg.what = -3;
                        msg.obj = errMsg;
                        if (mHandler != null) mHandler.sendMessage(msg);
                    }
                });
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Message msg = new Message();
                msg.what = -3;
                msg.obj = errMsg;
                if (mHandler != null) mHandler.sendMessage(msg);
            }
        });
    }


    /**
     * Uses the same credentials as initCCLive plus liveId. The flag is cleared once ccReplayLogin
     * has been called.
     */
    private void initCCReplay(BaseBean<DataCCID> basebean) {
        //回放登录信息
        ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setRoomId(basebean.data.roomId);
        replayLoginInfo.setUserId(basebean.data.userId);
        replayLoginInfo.setLiveId(basebean.data.liveId);
        replayLoginInfo.setViewerName((String) SPUtil.get(mActivity, "NickName", "游客"));
        replayLoginInfo.setViewerToken(basebean.data.viewerToken);
        CCVideoConfig.getInstance().ccReplayLogin(mActivity, replayLoginInfo);//开始回放
        isEnterCC = false;
    }


    /**
     * Types 10, 30 and 50 are routed by status, 20 goes to on-demand video and 40 goes to
     * docTypeLogic; other types do nothing. mCourseId comes from the bean, while courseId is only
     * used for the 1003 fallback. Example: type 30, status 4, canReplay false and replayUrl null
     * fails the replay check, so nothing happens.
     */
    public void doItemClickLogic(BeanSection sectionsBean, int courseId) {
        mCourseId = sectionsBean.courseId;
        mSectionId = sectionsBean.id;
        mStatus = sectionsBean.status;
        mType = sectionsBean.type;
        mIsComment = sectionsBean.isComment;

        if (mType == 10 || mType == 30 || mType == 50) {
            // Status 1 only warns, statuses 2 and 3 enter live, and status 4 asks for a replay.
            // Any other status does nothing.
            if (mStatus == 1) {
                ToastUtil.show("还未到直播时间");
            } else if (mStatus == 3 || mStatus == 2) {
                // A request already in flight blocks a second one and shows the too-fast tip.
                if (isEnterCC) {
                    ToastUtil.show(mActivity.getString(R.string.tips_too_fast));
                } else if (Constant.IneractCountList.contains(mSectionId)) {
                    //当前已经进过了本次课的互动间
                    ToastUtil.show("亲，退出房间后需要等待10秒钟才能再次进入同一房间哦");
                } else {
                    // Set before the request goes out. The live response, error and handler paths
                    // clear it.
                    isEnterCC = true;
                    //进入互动直播
                    getCCLiveIDFromNet(mSectionId, courseId);
                }
            } else if (mStatus == 4) {
                if (isEnterCC) {
                    ToastUtil.show(mActivity.getString(R.string.tips_too_fast));
                } else if (sectionsBean.canReplay || sectionsBean.replayUrl != null) {
                    isEnterCC = true;
                    //课时回放
                    getCCReplayIDFromNet(mSectionId);
                }
            }
        } else if (mType == 20) {
            LogUtil.e("点击 pid = " + "----cid = " + mCourseId + "----sid = " + mSectionId);
            getCCVideoIDFromNet(mSectionId);
        } else if (mType == 40) {
            //文档类型，由子类处理
            docTypeLogic();
        }
    }

    /**
     * Empty hook for type-40 sections, for subclasses to override.
     */
    protected void docTypeLogic() {
    }

    /**
     * Drops queued messages and sets the handler to null, so later SDK callbacks send nothing.
     * Call this once, when the owning screen is destroyed.
     */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
