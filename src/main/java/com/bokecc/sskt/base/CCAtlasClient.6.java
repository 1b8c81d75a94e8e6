package com.bokecc.sskt.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.CustomCallback;
import com.bokecc.sskt.base.callback.OnAnswerNamedListener;
import com.bokecc.sskt.base.callback.OnAtlasServerListener;
import com.bokecc.sskt.base.callback.OnBallotListener;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnBrainStomListener;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDocViewListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherIsDrawListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherSpeakDown;
import com.bokecc.sskt.base.callback.OnFollowUpdateListener;
import com.bokecc.sskt.base.callback.OnGetVoiceVolumeListener;
import com.bokecc.sskt.base.callback.OnInterWramMediaListener;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnLockListener;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnMediaModeUpdateListener;
import com.bokecc.sskt.base.callback.OnMediaSyncListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnOperationDocListener;
import com.bokecc.sskt.base.callback.OnPublishMessageListener;
import com.bokecc.sskt.base.callback.OnPublishStreamErrListener;
import com.bokecc.sskt.base.callback.OnReceiveNamedListener;
import com.bokecc.sskt.base.callback.OnRecivePublishError;
import com.bokecc.sskt.base.callback.OnRollCallListener;
import com.bokecc.sskt.base.callback.OnRoomBroadcastListener;
import com.bokecc.sskt.base.callback.OnRoomTimerListener;
import com.bokecc.sskt.base.callback.OnRtmpSyncListener;
import com.bokecc.sskt.base.callback.OnSendCupListener;
import com.bokecc.sskt.base.callback.OnSendFlowerListener;
import com.bokecc.sskt.base.callback.OnSendHammerListener;
import com.bokecc.sskt.base.callback.OnServerListener;
import com.bokecc.sskt.base.callback.OnStartNamedListener;
import com.bokecc.sskt.base.callback.OnStreamNetStatsListener;
import com.bokecc.sskt.base.callback.OnStreamStatsListener;
import com.bokecc.sskt.base.callback.OnSwitchSpeak;
import com.bokecc.sskt.base.callback.OnTalkerAudioStatusListener;
import com.bokecc.sskt.base.callback.OnTeacherDownListener;
import com.bokecc.sskt.base.callback.OnTeacherGoListener;
import com.bokecc.sskt.base.callback.OnTemplateTypeUpdateListener;
import com.bokecc.sskt.base.callback.OnUserCountUpdateListener;
import com.bokecc.sskt.base.callback.OnUserHand;
import com.bokecc.sskt.base.callback.OnUserRoomStatus;
import com.bokecc.sskt.base.callback.OnUserSyncMessageListener;
import com.bokecc.sskt.base.callback.OnVideoControlListener;
import com.bokecc.sskt.base.common.exception.StreamException;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyResponse;
import com.bokecc.sskt.base.common.util.CCStartBean;
import com.bokecc.sskt.base.common.util.CollectCrashToFile;
import com.bokecc.sskt.base.common.util.ObjectHelper;
import com.bokecc.sskt.base.common.util.ParseUtil;
import com.bokecc.sskt.base.socket.CCSocketManager;
import com.bokecc.stream.bean.CCStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 客户端类
 */

public final class CCAtlasClient {

    /**
     * 全局日志标识
     */
    private static final String TAG = CCAtlasClient.class.getSimpleName();


    /**
     * 上下文对象
     */
    private Context context;

    /**
     * API请求客户端
     */
    private ApiClient apiClient;

    /**
     * 教室角色
     */
    private int role;

    /**
     * Sent with the logout request.
     */
    private String sessionId;

    /**
     * 用户连麦状态
     */
    private int lianmaiState;

    /**
     * 班级状态监听
     */
    private OnClassStatusListener classStatusListener;

    /**
     * 直播事件监听
     */
    private CCLiveEventCallBack liveEventCallBack;

    /**
     * 白板事件监听(操作文档)
     */
    private OnOperationDocListener operationDocListener;

    /**
     * 多媒体事件监听
     */
    private OnMediaListener mediaListener;

    private CCInteractBean interactBean;

    /**
     * Volatile, so writes such as the null set in changeDomainRelease become visible to other
     * threads without locking. A check followed by a use still reads the field twice.
     */
    private volatile RoomContext roomContext;


    /**
     * 是否已发布流
     */
    private boolean published = false;

    private CopyOnWriteArrayList<CCStream> localStreams = new CopyOnWriteArrayList<>();

    private ArrayList<String> pendingUserIds = new ArrayList<>();

    /**
     * Public and mutable, unlike localStreams and offlineStreams. changeDomainRelease clears it
     * along with the private lists.
     */
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams = new CopyOnWriteArrayList<>();

    private CopyOnWriteArrayList<CCStream> offlineStreams = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams = new CopyOnWriteArrayList<>();

    private OnServerListener serverListener;

    /**
     * 分辨率
     */
    private int resolution = 480;

    /**
     * 通知用户流状态监听
     */
    public OnNotifyStreamListener mClientObserver;

    private OnBarLeyListener barLeyListener;

    /**
     * 是否为白板类型的班级
     */
    private boolean barLeyClass = false;

    private OnVideoControlListener videoControlListener;

    private OnInterWramMediaListener interWramMediaListener;

    private OnInterludeMediaListener interludeMediaListener;
    /**
     * 连麦音频状态监听
     */
    private OnTalkerAudioStatusListener talkerAudioStatusListener;

    private OnMediaSyncListener mediaSyncListener;

    private OnChatManagerListener chatManagerListener;

    private OnFollowUpdateListener followUpdateListener;

    private OnUserCountUpdateListener userCountUpdateListener;

    private OnDocSyncMessageListener docSyncListener;

    private OnTeacherDownListener teacherDownListener;

    private OnUserSyncMessageListener userSyncMessageListener;

    private OnLockListener lockListener;

    private OnRecivePublishError publishErrorListener;

    private OnBarLeyClientObserver barLeyClientObserver;

    private OnSwitchSpeak switchSpeakListener;

    private OnReceiveNamedListener receiveNamedListener;

    private OnStartNamedListener startNamedListener;

    private OnAnswerNamedListener answerNamedListener;

    private OnRoomTimerListener roomTimerListener;

    private OnRollCallListener rollCallListener;

    private OnBrainStomListener brainStomListener;

    private OnBallotListener ballotListener;

    private OnSendCupListener sendCupListener;

    private OnSendFlowerListener sendFlowerListener;

    private OnSendHammerListener sendHammerListener;

    private OnUserRoomStatus userRoomStatusListener;

    private OnUserHand userHandListener;

    private OnRtmpSyncListener rtmpSyncListener;

    /**
     * Defaults to 480. It is sent in the publish report but not in the unpublish report.
     */
    private int videoBitrate = 480;

    /**
     * Zero until assigned. It is sent in both the publish and unpublish reports, together with
     * videoHeight.
     */
    private int videoWidth ;

    private int videoHeight;

    private CustomCallback customCallback;

    private OnDoubleTeacherListener doubleTeacherListener;

    private OnTeacherGoListener teacherGoListener;

    private OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener;

    private OnDoubleTeacherDocListener doubleTeacherDocListener;

    private OnDoubleTeacherSpeakDown doubleTeacherSpeakDownListener;

    private OnRoomBroadcastListener roomBroadcastListener;

    private OnPublishMessageListener publishMessageListener;

    private final long createTime;

    /**
     * Source retention: the compiler discards this annotation, so reflection cannot see it at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface SourceOnly {}

    /**
     * 发送头脑风暴
     *
     * @param brainId  头脑风暴id
     * @param contents 内容
     * @param titles   标题
     */
    public void sendBrainStomData(String brainId, String contents, String titles) {
        // TextUtils.isEmpty treats null and "" alike, so either one in brainId or contents throws
        // NullPointerException. titles is passed on unchecked, and interactBean must already be
        // set.
        if (TextUtils.isEmpty(brainId) || TextUtils.isEmpty(contents)) {
            throw new NullPointerException("请检查参数");
        }
        CCSocketManager.getInstance().socketsendBrainStomData(brainId, interactBean.getUserId(), contents, interactBean.getUserName(), titles, interactBean.getLiveTime());
    }

    /**
     * 发送奖杯
     */
    public boolean ccSendCupData(String userId, String userName) {
        // Only roles 0 and 4 may send a cup, and only while the room is live and an online user
        // list exists. Every rejection returns false without sending anything.
        if (!isRoomLive() || (role != 0 && role != 4) || TextUtils.isEmpty(userId) || roomContext == null || roomContext.getOnLineUsers() == null) {
            return false;
        }
        return CCSocketManager.getInstance().sendCupData(userId, userName, interactBean.getUserId());
    }

    /**
     * 给在线的角色为0的用户发送鲜花
     */
    public boolean ccSendFlowerData() {
        // Only role 1 may send flowers, under the same live-room and online-list conditions. A
        // rejection returns false without sending.
        if (!isRoomLive() || role != 1 || roomContext == null || roomContext.getOnLineUsers() == null) {
            return false;
        }
        // If no online user has role 0, both values stay null and are still sent. If several do,
        // the last one in the list is chosen.
        String userId = null;
        String userName = null;
        for (CCUser user : roomContext.getOnLineUsers()) {
            if (user.getUserRole() == 0) {
                userId = user.getUserId();
                userName = user.getUserName();
            }
        }
        return CCSocketManager.getInstance().sendFlowerData(userId, userName, interactBean.getUserId());
    }

    /**
     * 发送投票
     *
     * @param content 选项
     */
    public void sendBallotData(String ballotId, ArrayList<Integer> content, String title) {
        // Only ballotId is checked. content and title are passed on as given, null included.
        if (TextUtils.isEmpty(ballotId)) {
            throw new NullPointerException("请检查参数");
        }
        CCSocketManager.getInstance().sendBallotData(ballotId, interactBean.getUserId(), content, interactBean.getUserName(), title, interactBean.getLiveTime());
    }

    public void setOnServerListener(OnServerListener observer) {
        this.serverListener = observer;
    }


    public void setOnFollowUpdateListener(OnFollowUpdateListener mOnFollowUpdateListener) {
        this.followUpdateListener = mOnFollowUpdateListener;
    }



    public void setOnTeacherDownListener(OnTeacherDownListener observer) {
        this.teacherDownListener = observer;
    }


    /**
     * 学员收到点名
     *
     * @param observer
     */
    public void setOnReceiveNamedListener(OnReceiveNamedListener observer) {
        this.receiveNamedListener = observer;
    }

    /**
     * 点名开始
     *
     * @param observer
     */
    public void setOnStartNamedListener(OnStartNamedListener observer) {
        this.startNamedListener = observer;
    }

    /**
     * 学员响应点名
     *
     * @param observer
     */
    public void setOnAnswerNamedListener(OnAnswerNamedListener observer) {
        this.answerNamedListener = observer;
    }

    /**
     * 倒计时
     *
     * @param listener
     */
    public void setOnRoomTimerListener(OnRoomTimerListener listener) {
        this.roomTimerListener = listener;
    }

    /**
     * 点名回调
     *
     * @param listener
     */
    public void setOnRollCallListener(OnRollCallListener listener) {
        this.rollCallListener = listener;
    }

    /**
     * 头脑风暴回调
     *
     * @param brainStomListener
     */
    public void setOnBrainStomListener(OnBrainStomListener brainStomListener) {
        this.brainStomListener = brainStomListener;
    }

    /**
     * 投票回调
     *
     * @param ballotListener
     */
    public void setOnBallotListener(OnBallotListener ballotListener) {
        this.ballotListener = ballotListener;
    }

    public void setOnSendCupListener(OnSendCupListener onSendCupListener) {
        this.sendCupListener = onSendCupListener;
    }

    public void setOnSendFlowerListener(OnSendFlowerListener onSendFlowerListener) {
        this.sendFlowerListener = onSendFlowerListener;
    }

    public void setOnSendHammerListener(OnSendHammerListener onSendHammerListener) {
        this.sendHammerListener = onSendHammerListener;
    }

    /**
     * 锁定消息回调
     *
     * @param observer
     */
    public void setOnLockListener(OnLockListener observer) {
        this.lockListener = observer;
    }

    /**
     * 接受流异常状态接口
     *
     * @param onRecivePublishError
     */
    public void setOnRecivePublishError(OnRecivePublishError onRecivePublishError) {
        this.publishErrorListener = onRecivePublishError;
    }

    /**
     * Has no effect; the listener is dropped.
     */
    @Deprecated
    public void setOnAtlasServerListener(OnAtlasServerListener onAtlasServerListener){

    }

    public void setOnInterWramMediaListener(OnInterWramMediaListener onInterWramMediaListener) {
        this.interWramMediaListener = onInterWramMediaListener;
    }

    public void setOnVideoControlListener(OnVideoControlListener onVideoControlListener) {
        this.videoControlListener = onVideoControlListener;
    }

    /**
     * 发布消息回调
     */
    public void setOnPublishMessageListener(OnPublishMessageListener publishMessageListener) {
        this.publishMessageListener = publishMessageListener;
    }

    /**
     * Has no effect; the listener is dropped.
     */
    @Deprecated
    public void setOnPublishStreamErrListener(OnPublishStreamErrListener onPublishStreamErrListener){

    }

    /**
     * 班级状态相关监听接口
     *
     * @param listener 监听器
     */
    public void setOnClassStatusListener(OnClassStatusListener listener) {
        this.classStatusListener = listener;
    }


    /**
     * 多媒体事件监听接口
     *
     * @param listener 监听器
     */
    public void setOnMediaListener(OnMediaListener listener) {
        this.mediaListener = listener;
    }

    /**
     * 白板相关事件监听接口
     *
     * @param listener 监听器
     */
    public void setOnOperationDocListener(OnOperationDocListener listener) {
        this.operationDocListener = listener;
    }



    /**
     * 白板班级监听
     *
     * @param onBarLeyListener
     */
    public void setOnBarLeyListener(OnBarLeyListener onBarLeyListener) {
        this.barLeyListener = onBarLeyListener;
    }

    /**
     * 用户数量更新监听接口
     *
     * @param onUserCountUpdateListener
     */
    public void setOnUserCountUpdateListener(OnUserCountUpdateListener onUserCountUpdateListener) {
        this.userCountUpdateListener = onUserCountUpdateListener;
    }

    public void setOnInterludeMediaListener(OnInterludeMediaListener onInterludeMediaListener) {
        this.interludeMediaListener = onInterludeMediaListener;
    }

    public void setOnRtmpSyncListener(OnRtmpSyncListener onRtmpSyncListener) {
        this.rtmpSyncListener = onRtmpSyncListener;
    }

    @Deprecated
    public void setOnUserRoomStatus(OnUserRoomStatus listener) {
        this.userRoomStatusListener = listener;
    }

    public void setOnUserHand(OnUserHand listener) {
        this.userHandListener = listener;
    }

    public void setOnTeacherGoListener(OnTeacherGoListener mOnTeacherGoListener) {
        this.teacherGoListener = mOnTeacherGoListener;
    }

    @Deprecated
    public void setDoubleTeacherListener(OnDoubleTeacherListener doubleTeacher) {
        this.doubleTeacherListener = doubleTeacher;
    }

    @Deprecated
    public void setOnDoubleTeacherIsDrawListener(OnDoubleTeacherIsDrawListener doubleTeacherIsDraw) {
        this.doubleTeacherIsDrawListener = doubleTeacherIsDraw;
    }

    public void setDoubleTeacherDocListener(OnDoubleTeacherDocListener doubleTeacherDocListener) {
        this.doubleTeacherDocListener = doubleTeacherDocListener;
    }

    public void setDoubleTeacherSpeakDownListener(OnDoubleTeacherSpeakDown listener) {
        this.doubleTeacherSpeakDownListener = listener;
    }

    /**
     * 广播
     *
     * @param mOnRoomBroadcastListener
     */
    @Deprecated
    public void setRoomBroadcastListener(OnRoomBroadcastListener mOnRoomBroadcastListener) {
        this.roomBroadcastListener = mOnRoomBroadcastListener;
    }

    /**
     * 设置自定义状态回调方法
     *
     * @param customCallback
     */
    @Deprecated
    public void setUpdateCustomStatus(CustomCallback customCallback) {
        this.customCallback = customCallback;
    }

    /**
     * 连麦相关状态回调
     *
     * @param talkerAudioStatusListener 监听器
     */
    public void setOnTalkerAudioStatusListener(OnTalkerAudioStatusListener talkerAudioStatusListener) {
        this.talkerAudioStatusListener = talkerAudioStatusListener;
    }

    /**
     * 设置MediaSyncListener
     *
     * @param mediaSyncListener MediaSyncListener
     */
    public void setOnMediaSyncListener(OnMediaSyncListener mediaSyncListener) {
        this.mediaSyncListener = mediaSyncListener;
    }

    /**
     * 设置用户同步消息回调
     *
     * @param userSyncMessageListener 用户同步消息回调
     */
    public void setUserSyncMessageListener(OnUserSyncMessageListener userSyncMessageListener) {
        this.userSyncMessageListener = userSyncMessageListener;
    }

    /**
     * 设置文档同步消息回调
     *
     * @param docSyncMessageListener 文档同步消息回调
     */
    public void setDocSyncMessageListener(OnDocSyncMessageListener docSyncMessageListener) {
        this.docSyncListener = docSyncMessageListener;
    }

    /**
     * Has no effect; the listener is dropped.
     */
    @Deprecated
    public void setOnGetVoiceVolumeListener(OnGetVoiceVolumeListener mOnGetVoiceVolumeListener){

    }

    /**
     * Has no effect; the listener is dropped.
     */
    @Deprecated
    public void setOnMediaModeUpdateListener(OnMediaModeUpdateListener onMediaModeUpdateListener){

    }

    /**
     * 设置聊天监听
     *
     * @param chatManagerListener
     */
    public void setOnChatListener(OnChatManagerListener chatManagerListener) {
        this.chatManagerListener = chatManagerListener;
    }

    /**
     * 切换连麦回调通知
     *
     * @param onSwitchSpeak
     */
    public void setOnSwitchSpeak(OnSwitchSpeak onSwitchSpeak) {
        this.switchSpeakListener = onSwitchSpeak;
    }

    /**
     * 设置流状态监听器
     *
     * @param observer 监听器
     */
    public void setOnNotifyStreamListener(@NonNull OnNotifyStreamListener observer) {
        // A null observer is rejected here, unlike the other setters, which store whatever they
        // are given.
        ObjectHelper.requireNonNull(observer, "observer == null");
        this.mClientObserver = observer;
    }

    /**
     * Has no effect; the observer is dropped.
     */
    @Deprecated
    public void setOnTemplateTypeUpdateListener(OnTemplateTypeUpdateListener observer){

    }

    /**
     * Has no effect; the listener is dropped.
     */
    @Deprecated
    public void setOnDocViewListener(OnDocViewListener onDocViewListener){

    }


    /**
     * Has no effect; the listener is dropped.
     */
    @Deprecated
    public void setOnStreamStatsListener(OnStreamStatsListener onStreamStatsListener){

    }

    /**
     * Has no effect; the listener is dropped.
     */
    @Deprecated
    public void setOnStreamNetStatsListener(OnStreamNetStatsListener onStreamNetStatsListener){

    }

    /**
     * 设置通知监听器
     *
     * @param liveEventCallBack 监听器
     */
    public void setCCLiveEventCallBack(CCLiveEventCallBack liveEventCallBack) {
        this.liveEventCallBack = liveEventCallBack;
    }

    public void setOnBarLeyClientObserver(OnBarLeyClientObserver barLeyClientObserver) {
        this.barLeyClientObserver = barLeyClientObserver;
    }

    @Deprecated
    public void isBarLeyClass(boolean isBarLeyClass) {
        this.barLeyClass = isBarLeyClass;
    }

    /**
     * 切换自定义域名
     */
    @Deprecated
    public void setServiceDomain() {
        ApiClient.getInstance().applyServiceDomain();
    }

    /**
     * 设置超时时间
     *
     * @param readTimeout    读取时间
     * @param connectTimeout 建立连接时间
     * @param writeTimeout   写入时间
     */
    @Deprecated
    public void setTimeOut(int readTimeout, int connectTimeout, int writeTimeout) {

    }

    /**
     * 切换域名释放所有资源
     */
    @Deprecated
    public void changeDomainRelease() {
        // Clears every stream list, drops room and user state, then releases the socket manager.
        // Afterwards, methods that dereference interactBean, such as sendBallotData or
        // switchSpeakUnpublish, throw NullPointerException until it is set again.
        mNotifyRemoteStreams.clear();
        localStreams.clear();
        offlineStreams.clear();
        mSubableRemoteStreams.clear();
        mAllRemoteStreams.clear();
        roomContext = null;
        interactBean = null;
        pendingUserIds.clear();
        CCSocketManager.getInstance().release();
    }

    /**
     * 登出
     *
     * @param callBack 回调事件
     */
    @Deprecated
    public void logOut(final CCAtlasCallBack callBack) {
        // A parsing failure and a network failure are both reported with code 1004, so callers
        // cannot tell them apart by code.
        apiClient.logout(sessionId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String result = response.string();
                try {
                    // The parsed object is not kept. Any exception from this call routes to the
                    // 1004 failure instead of success.
                    ParseUtil.getJsonObj(result);
                    // Success is posted before the log line is written, so an exception from the
                    // logging step reaches the catch below after success was already posted.
                    postSuccess(callBack, null);
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                            "[" + getTime(System.currentTimeMillis()) + "]: logOut: " + response.string());
                } catch (Exception e) {
                    postFailure(1004, e.getMessage(), callBack);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable throwable) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log",
                        "[" + getTime(System.currentTimeMillis()) + "]: logOut: " + throwable.getMessage());
                postFailure(1004, throwable.getMessage(), callBack);
            }
        });
    }

    @Deprecated
    public String getCameraStreamId() {
        return "";
    }

    /**
     * 创建本地流
     *
     * @param context    上下文
     * @param mode       流类型
     * @param openCamera 是否开启摄像头
     * @throws StreamException
     */
    @Deprecated
    public void createLocalStream(Context context, int mode, boolean openCamera) throws StreamException {
        // context and openCamera are ignored. Only mode is forwarded.
        createLocalStream(mode);
    }

    @Deprecated
    public void setCameraType(boolean front) {

    }

    /**
     * 开启镜像
     *
     * @param mirror
     * @throws StreamException
     */
    @Deprecated
    public void setMirror(SurfaceView renderer, boolean mirror) throws StreamException {
        // renderer is ignored. Only the mirror flag is forwarded.
        setLocalVideoMirror(mirror);
    }

    /**
     * 绑定视频渲染器
     *
     * @throws StreamException
     */
    @Deprecated
    public void attachLocalCameraStram(SurfaceView renderer) throws StreamException {
        // 渲染模式 2
        startPreview(context, 2);
    }

    /**
     * 初始化渲染上下文
     */
    @Deprecated
    public void initSurfaceContext(SurfaceView renderer) {

    }

    /**
     * 解绑视频渲染器
     *
     * @throws StreamException
     */
    @Deprecated
    public void detachLocalCameraStram(SurfaceView renderer) throws StreamException {
        // renderer is ignored. Preview stops regardless of which view is passed.
        stopPreview();
    }

    /**
     * 关闭摄像头
     */
    @Deprecated
    public void closeLocalCameraStream() {
        releaseLocalCamera();
    }

    @Deprecated
    private void releaseLocalCamera() {

    }

    /**
     * 切换摄像头
     */
    @Deprecated
    public void switchCamera(final CCAtlasCallBack<Boolean> callBack) {
        // callBack is ignored and never called.
        switchCamera();
    }

    /**
     * 直播中时开启发布
     */
    @Deprecated
    public void switchOnPublish(final CCAtlasCallBack<Void> callBack) {
        // callBack fires only when the live status says started, the role is 0 or 4, and the speak
        // status update succeeds. Every other outcome, including an exception caught below, leaves
        // callBack uncalled.
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {
            @Override
            public void onSuccess(CCStartBean result) {
                try {
                    if (result.getStart() && (role == 0 || role == 4)) {
                        // Runs before videoWidth, videoHeight and videoBitrate are read for the
                        // report, so whatever it sets is what gets reported.
                        setResolution(resolution);
                        // The publish report passes a null callback, so its outcome does not
                        // affect callBack or published.
                        apiClient.reportPublish(interactBean.getRoom().getRoomId(),
                                interactBean.getUserId(),
                                String.valueOf(interactBean.getAid()),
                                videoWidth,
                                videoHeight,
                                videoBitrate,
                                System.currentTimeMillis(), null);
                        assistantUpdateSpeakStatus(interactBean.getUserId(),
                                interactBean.getRoom().getRoomId(),
                                "1",
                                String.valueOf(interactBean.getAid()),
                                new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void result) {
                                        if(callBack!=null){
                                            callBack.onSuccess(null);
                                        }
                                    }
                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                        // Set as soon as both requests are issued, without waiting for either
                        // result, so published can be true even when the speak status update later
                        // fails.
                        published = true;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {

            }
        });
    }

    /**
     * 发布流
     *
     * @param callBack
     */
    @Deprecated
    public synchronized void publish(boolean isMix, final CCAtlasCallBack<Void> callBack) {
        // isMix is ignored. This behaves exactly like publish(callBack).
        publish(callBack);
    }

    /**
     * 停止发布本地流
     *
     * @param callBack 回调
     */
    @Deprecated
    public synchronized void switchSpeakUnpublish(final CCAtlasCallBack<Void> callBack) {
        setResolution(resolution);
        // published is cleared and success is posted right away. The unpublish report passes a
        // null callback, so its outcome never reaches callBack.
        published = false;
        apiClient.reportUnpublish(interactBean.getRoom().getRoomId(),
                interactBean.getUserId(),
                String.valueOf(interactBean.getAid()),
                videoWidth, videoHeight,
                System.currentTimeMillis(), null);
        postSuccess(callBack, null);

    }

    @Deprecated
    public synchronized void StreamExceptionUnpublish(final CCAtlasCallBack<Void> callBack){
        // When the room is not live this returns without calling callBack at all.
        if (!isRoomLive()) { // 房间未在直播，无需停止推流。
            return;
        }
        unpublish(new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
                Log.i(TAG, "dbg---->onSuccess: StreamExceptionUnpublish");
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                // On failure only a log line is written and callBack is not told.
                Log.i(TAG, "dbg---->onFailure: StreamExceptionUnpublish");
            }
        });
    }

    @Deprecated
    public int getSpeakStatus() {
        return lianmaiState;
    }

    @Deprecated
    public void getRegion(@NonNull CCStream stream,  CCAtlasCallBack<String> callBack) {
        // Only checks stream for null. callBack is never called.
        ObjectHelper.requireNonNull(stream, "stream == null");
    }


    /**
     * 声音开关
     *
     * @param stream 流对象
     */
    @Deprecated
    public void pauseAudio(@NonNull CCStream stream,  CCAtlasCallBack<Void> callBack) {
         // callBack is ignored and never called.
         pauseAudio(stream);
    }

    /**
     * 声音开关
     *
     * @param stream
     */
    @Deprecated
    public void playAudio(@NonNull CCStream stream,  CCAtlasCallBack<Void> callBack) {
        // callBack is ignored and never called.
        playAudio(stream);
    }
}
