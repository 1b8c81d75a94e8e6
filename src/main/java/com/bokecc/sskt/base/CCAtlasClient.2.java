package com.bokecc.sskt.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.bokecc.common.log.CCLogManager;
import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCCustomBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.Count;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.NamedResult;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.CustomCallback;
import com.bokecc.sskt.base.callback.OnAnswerNamedListener;
import com.bokecc.sskt.base.callback.OnBallotListener;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnBrainStomListener;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.callback.OnFollowUpdateListener;
import com.bokecc.sskt.base.callback.OnInterWramMediaListener;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnLockListener;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnMediaSyncListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnOperationDocListener;
import com.bokecc.sskt.base.callback.OnPublishMessageListener;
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
import com.bokecc.sskt.base.callback.OnTalkerAudioStatusListener;
import com.bokecc.sskt.base.callback.OnTeacherDownListener;
import com.bokecc.sskt.base.callback.OnTeacherGoListener;
import com.bokecc.sskt.base.callback.OnUserCountUpdateListener;
import com.bokecc.sskt.base.callback.OnUserHand;
import com.bokecc.sskt.base.callback.OnVideoControlListener;
import com.bokecc.sskt.base.common.log.CCYktLogManager;
import com.bokecc.sskt.base.common.util.CCInteractSDK;
import com.bokecc.sskt.base.common.util.ParseUtil;
import com.bokecc.sskt.base.socket.CCSocketManager;
import com.bokecc.sskt.base.socket.listener.CCChatSocketListener;
import com.bokecc.sskt.base.socket.listener.CCInteractSocketListener;
import com.bokecc.sskt.base.socket.listener.CCLiveSocketListener;
import com.bokecc.sskt.base.socket.listener.CCOtherSocketListener;
import com.bokecc.sskt.base.socket.listener.CCSocketListener;
import com.bokecc.stream.BaseLiveManager;
import com.bokecc.stream.CCStreamCallback;
import com.bokecc.stream.bean.CCStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient {

    private static final String TAG = CCAtlasClient.class.getSimpleName();

    private Context context;

    /**
     * volatile so that a roomContext replaced on a socket thread is seen by other threads.
     */
    private volatile RoomContext roomContext;
    private Handler mainHandler;
    private int role;

    private int liveStatus;
    @Deprecated
    private int deprecatedStatus = 0;


    /**
     * Passed to every stream log call.
     */
    private int platform = 4;

    private OnServerListener serverListener;
    private OnRecivePublishError publishErrorListener;
    private OnFollowUpdateListener followUpdateListener;
    private OnVideoControlListener videoControlListener;
    private OnTeacherDownListener teacherDownListener;
    private OnTeacherGoListener teacherGoListener;
    private OnLockListener lockListener;
    private OnRoomBroadcastListener roomBroadcastListener;
    private OnRoomTimerListener roomTimerListener;
    private OnMediaListener mediaListener;
    private OnChatManagerListener chatManagerListener;
    private OnOperationDocListener operationDocListener;
    private OnClassStatusListener classStatusListener;
    private OnUserCountUpdateListener userCountUpdateListener;
    private OnRollCallListener rollCallListener;
    private OnBrainStomListener brainStomListener;
    private OnBallotListener ballotListener;
    private OnStartNamedListener startNamedListener;
    private OnReceiveNamedListener receiveNamedListener;
    private OnAnswerNamedListener answerNamedListener;
    private OnTalkerAudioStatusListener talkerAudioStatusListener;
    private OnBarLeyListener barLeyListener;
    private OnMediaSyncListener mediaSyncListener;
    private OnInterludeMediaListener interludeMediaListener;
    private OnInterWramMediaListener interWramMediaListener;
    private OnSendCupListener sendCupListener;
    private OnSendFlowerListener sendFlowerListener;
    private OnPublishMessageListener publishMessageListener;
    private OnBarLeyClientObserver barLeyClientObserver;
    private OnRtmpSyncListener rtmpSyncListener;
    private CCLiveEventCallBack liveEventCallBack;
    private OnSendHammerListener sendHammerListener;
    private CustomCallback customCallback;
    private OnUserHand userHandListener;

    private BaseLiveManager liveManager;
    private CCInteractBean interactBean;
    public OnNotifyStreamListener mClientObserver;

    private boolean barLeyClass = false;

    private ApiClient apiClient;

    /**
     * Copy-on-write lists let stream callbacks add entries while other code iterates.
     */
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<CCStream> offlineStreams = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<CCStream> activeRemoteStreams = new CopyOnWriteArrayList<>();
    private ConcurrentHashMap<String, String> streamAttributes = new ConcurrentHashMap<>();

    private boolean isDoubleTeacher = false;

    //临时打开音频权限标示
    private boolean applyingAllowAudio = false;

    //是否已经发布流
    private boolean published = false;

    private boolean isDrawEnabled = false;
    private boolean isMuted = false;

    private NamedInfo namedInfo;

    private ArrayList<String> answeredUserIds = new ArrayList<>();

    private CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();
    /**
     * Holder idiom: the single instance is built on first access, under the JVM's thread-safe
     * class initialisation. The SDK context must be set before then.
     */
    private static class InstanceHolder {
        private static CCAtlasClient instance = new CCAtlasClient(CCInteractSDK.getInstance().getContext());
    }

    @Retention(value = RetentionPolicy.SOURCE)
    private @interface ClientMarker {

    }

    /**
     * Any exception is printed and swallowed, so the single instance can exist without the steps
     * after the failing one.
     */
    private CCAtlasClient(Context context) {
        try {
            this.context = context;
            mainHandler = new Handler(Looper.getMainLooper());
            CCSharePBaseUtil.getInstance().setCCSharePBaseUtil(context);
            apiClient = ApiClient.getInstance();
            ApiClient.getInstance().setTimeouts(10000L, 10000L, 10000L);
            registerSocketListeners();
            CCLogManager.getInstance().init("3001", "6.1.9");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private final long primaryTimeout = 10000;
    private final long createdTime = 10000;
    private final long createTime = 10000;
    private long heartbeatIndex = 1;
    private int attemptCount = 1;
    private final int maxRetries = 3000;
    private final int maxRetries2 = 20;

    private CCStreamCallback liveManagerListener = new CCStreamCallback() {

        /*********************************** 直播回调 *************************************/

        @Override
        public void onInitSuccess() {
            Tools.log(TAG, "onInitSuccess");
            try {
                //接下来加入房间
                if (role != 0) {
                    // Roles other than 0 join the channel as soon as init succeeds. Role 0
                    // publishes once the join succeeds.
                    liveManager.joinChannel();
                }
                if (mClientObserver != null) {
                    mClientObserver.onServerInitSuccess();
                }
                //流初始化成功
                CCYktLogManager.streamInitLog();
            } catch (Exception e) {
            }
        }

        @Override
        public void onInitFailure(int errCode) {
            Tools.log(TAG, "onInitFailure:" + errCode);
            if (mClientObserver != null) {
                mClientObserver.onServerInitFail();
            }
            //流初始化失败
            CCYktLogManager.streamInitFailLog(errCode);
        }

        @Override
        public void onJoinChannelSuccess() {
            if (mClientObserver != null) {
                mClientObserver.onServerConnected();
            }
            Tools.log(TAG, "onJoinChannelSuccess");
            //流加入房间成功
            CCYktLogManager.streamJoinLog();

            // 角色为 0 时自动发布推流
            if (role == 0) {
                // Publishing starts automatically only for role 0.
                liveManager.startPublish();
            }
        }

        @Override
        public void onJoinFailure(int errorCode) {
            Tools.log(TAG, "onJoinFailure" + errorCode);
            //流加入房间失败
            CCYktLogManager.streamJoinFailLog(errorCode);
        }

        @Override
        public void onPublishSuccess(String streamId) {
            Tools.log(TAG, "onPublishSuccess:streamId=" + streamId);
            // The link-mic update and stream add run before published is set, so code in those
            // calls still sees the earlier value.
            updateLianmai(streamId);
            addStream();
            published = true;
            //流发布成功
            CCYktLogManager.streamPublishLog(platform, streamId);
        }

        @Override
        public void onPublishFailure(String streamId, int code, String errorMsg) {
            Tools.log(TAG, "onPublishFailure:code=" + code + ",errorMsg=" + errorMsg);
            //流发布失败
            CCYktLogManager.streamPublishFailLog(platform, streamId, code, errorMsg);
        }

        @Override
        public void onRemoteStreamSuccess(String streamId) {
            Tools.log(TAG, "onRemoteStreamSuccess");
            //远端流订阅成功
            CCYktLogManager.streamRemoteLog(platform, streamId);
        }

        @Override
        public void onRemoteStreamFailure(String streamId, int errCode, String errorMsg) {
            Tools.log(TAG, "onRemoteStreamFailure:errCode=" + errCode + ",errorMsg=" + errorMsg);
            //远端流订阅失败
            CCYktLogManager.streamRemoteFailLog(platform, streamId, errCode, errorMsg);
        }

        @Override
        public void onLiveEvent(int event, HashMap<String, String> stringStringHashMap) {
            if (null != liveEventCallBack) {
                liveEventCallBack.onLiveEvent(event, stringStringHashMap);
            }
        }

        @Override
        public void onDisconnect() {
            if (mClientObserver != null) {
                mClientObserver.onServerDisconnected();
            }
            Tools.log(TAG, "onDisconnect");
            // The same codes, 401 and 400, are used for the pusher socket log below.
            CCYktLogManager.streamSocketLog(401);
        }

        @Override
        public void onReconnect() {
            if (mClientObserver != null) {
                mClientObserver.onServerConnected();
            }
            Tools.log(TAG, "onReconnect");
            CCYktLogManager.streamSocketLog(400);
        }

        @Override
        public void onUserJoined(CCStream stream) {
            Tools.log(TAG, "onUserJoined:" + stream.toString());
            // A joined stream goes into both the all-streams and active lists.
            mAllRemoteStreams.add(stream);
            activeRemoteStreams.add(stream);
            if (barLeyClass) {
                if (null != barLeyClientObserver) {
                    barLeyClientObserver.onStreamAdded(stream);
                }
            }
            //流加入
            CCYktLogManager.streamUserJoinLog(stream);
        }

        @Override
        public void onUserOffline(CCStream stream, boolean isLocalStream) {
            Tools.log(TAG, "onUserOffline:" + stream.toString());
            // An offline stream is added to offlineStreams, and the other stream lists are left as
            // they are.
            offlineStreams.add(stream);
            if (barLeyClass) {
                if (null != barLeyClientObserver) {
                    barLeyClientObserver.onStreamRemoved(stream);
                }
            }
            // Only the own stream's departure calls removeStream.
            if (isLocalStream) {
                removeStream();
            }
            //流离开
            CCYktLogManager.streamUserOfflineLog(stream);
        }

    };

    private boolean isRollingCall = false;
    ArrayList<CCUser> lastOnlineUsers = null;


    private volatile boolean isUserListReady = false;
    /**
     * Written from socket callbacks, so volatile makes the latest list visible to other threads.
     */
    private volatile ArrayList<CCUser> cachedUsers = null; // 上一次用户列表（用于对比新旧用户列表）
    private volatile ArrayList<CCUser> latestOnlineUsers = null; // 最新用户列表
    private boolean audioRestricted = false;
    private boolean isClosed = false;

    private CCChatSocketListener chatSocketListener = new CCChatSocketListener() {
        @Override
        public void chatmessagelistener(String message) {
            if (null != chatManagerListener) {
                chatManagerListener.onChatMessage(message);
            }
        }

        @Override
        public void chatimagelistener(String url) {
            if (null != chatManagerListener) {
                chatManagerListener.onChatImage(url);
            }
        }
    };

    private CCLiveSocketListener liveSocketListener = new CCLiveSocketListener() {

        @Override
        public void startlivelistener(String broadcast) {
            try {
                // A repeated start while already live does not fire onStart again. It only fills
                // in a live time that is empty or a single space.
                if (liveStatus == 1) {
                    if (TextUtils.isEmpty(interactBean.getLiveTime()) || " ".equals(interactBean.getLiveTime())) {
                        interactBean.setLiveTime("" + System.currentTimeMillis());
                    }
                } else {
                    interactBean.setLiveTime("" + System.currentTimeMillis());
                    liveStatus = 1;
                    if (null != classStatusListener) {
                        classStatusListener.onStart();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Tools.log("startlivelistener:" + e.getMessage());
            }
        }

        @Override
        public void stoplistener(String broadcast) {
            try {
                // Acts only on the change from a non-zero state to 0. Every user is reset to allow
                // audio and video, and the own user's local camera and microphone are enabled
                // again.
                if (liveStatus != 0) {
                    liveStatus = 0;
                    deprecatedStatus = 0;
                    isDoubleTeacher = false;
                    if (null != classStatusListener) {
                        classStatusListener.onStop();
                    }
                    subscriptions.clear();
                    if (null != interactBean) {
                        interactBean.getUserSetting().setAllowAudio(true);
                        interactBean.getUserSetting().setAllowVideo(true);
                        // "0" marks that no live time is set.
                        interactBean.setLiveTime("0");
                    }
                    if (null != roomContext && null != roomContext.getOnLineUsers()) {
                        for (CCUser user :
                                roomContext.getOnLineUsers()) {
                            user.getUserSetting().setAllowAudio(true);
                            user.getUserSetting().setAllowVideo(true);
                            if (null != interactBean && user.getUserId().equals(interactBean.getUserId())) {
                                if (null != liveManager) {
                                    liveManager.enableLocalVideo(true);
                                    liveManager.enableLocalAudio(true);
                                }
                                if (null != mediaListener) {
                                    mediaListener.onAudio(user.getUserId(), true, true);
                                }
                                if (null != mediaListener) {
                                    mediaListener.onVideo(user.getUserId(), true, true);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Tools.log("stoplistener:" + e.getMessage());
            }
        }

        @Override
        public void roomusercountlistener(Count count) {
            if (null != userCountUpdateListener) {
                userCountUpdateListener.onUpdate(count.getClassCount(), count.getAudienceCount());
            }
        }

        @Override
        public void RoomContextListener(String roomstatus) {
            try {
                // Runs once, until the first user list is ready. It moves the stored live start
                // time by the gap between the local clock and the server timestamp in the room
                // status. For example, a start time of 1000, a local time of 5000 and a server
                // time of 4800 give 1200. If the stored time is not a number, the adjustment is
                // skipped, but the flag is still set.
                if (null != interactBean && null != interactBean.getLiveTime() && !isUserListReady) {
                    long serverTime = ParseUtil.parseTimestamp(roomstatus);
                    long time = System.currentTimeMillis() - serverTime;
                    try {
                        interactBean.setLiveTime(String.valueOf(Long.valueOf(interactBean.getLiveTime()) + time));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    isUserListReady = true;
                }

                // The previous online list is taken before parseRoomContext replaces roomContext.
                // The join check below compares the new list against it.
                ArrayList<CCUser> ccUsers = null;
                if (null != roomContext) {
                    ccUsers = roomContext.getOnLineUsers();
                }

                // cachedUsers holds the list stored by the previous call, so the exit check
                // compares against the room status before this one.
                if (latestOnlineUsers != null) {
                    cachedUsers = latestOnlineUsers;
                }

                roomContext = ParseUtil.parseRoomContext(roomstatus, roomContext, interactBean);
                if (ccUsers != null && roomContext != null && roomContext.getOnLineUsers().size() > ccUsers.size()) {
                    //存在新用户加入
                    notifyJoinUsers(ccUsers);
                }
                if (cachedUsers != null && roomContext != null && roomContext.getOnLineUsers().size() <= cachedUsers.size()) {
                    //存在用户退出
                    notifyExitUsers(cachedUsers);
                }
                if (roomContext != null) {
                    latestOnlineUsers = roomContext.getOnLineUsers();
                }
                boolean isInspector = false;

                // isInspector becomes true when the own user is listed with a role other than 3.
                // Such an entry is also passed to handleOldUser. Either way, the chat reconnect
                // below is skipped.
                for (CCUser user : roomContext.getOnLineUsers()) {
                    if (null != interactBean && (user.getUserId().equals(interactBean.getUserId()))
                            && user.getUserRole() != 3) {
                        handleOldUser(user);
                        isInspector = true;
                    }
                }

                // A user role of "inspector" on the own bean also skips the chat reconnect.
                if (interactBean != null && interactBean.getUserRole().equals("inspector")) {
                    isInspector = true;
                }

                //保存被踢出之前的用户列表
                if (ccUsers != null && !isInspector && !isRollingCall) {
                    lastOnlineUsers = ccUsers;
                    //重连chat
                    CCSocketManager.getInstance().release();
                    CCSocketManager.getInstance().init(buildChatUrl());
                }

                // 监听老师是否进入教室
                if (null != teacherGoListener) {
                    boolean isOut = true;
                    // The teacher counts as present if any online user has role 0. OnTeacherGo
                    // receives true only when none does.
                    for (CCUser user : roomContext.getOnLineUsers()) {
                        if (user.getUserRole() == 0) {
                            isOut = false;
                        }
                    }
                    teacherGoListener.OnTeacherGo(isOut);
                }

                Tools.log(TAG, "xyz---->atlas--1-->RoomContextListener: ");

                if (null != barLeyListener) {
                    barLeyListener.onRoomContext(roomstatus);
                }
            } catch (JSONException e) {
                Tools.log(TAG,"xyz----->RoomContextListener: "+e.toString());
                e.printStackTrace();
            }
        }

        @Override
        public void KickOutListener(String broadcast) {
            if (null != barLeyListener) {
                barLeyListener.onKickOut(broadcast);
            }

            // Set after the kick-out callback. RoomContextListener checks it to stop reconnecting
            // the chat socket.
            isRollingCall = true;
        }


        @Override
        public void QueueMaiListener(String broadcast) {
            try {
                if (null == roomContext || null == roomContext.getOnLineUsers()) {
                    return;
                }
                // The new list is parsed against the current one, so each user keeps a previous
                // link-mic status next to the new one.
                ArrayList<CCUser> ccUsers = ParseUtil.parseOnLineUsers(broadcast, roomContext.getOnLineUsers());
                roomContext.setOnLineUsers(ccUsers);
                if (null != barLeyListener) {
                    barLeyListener.onQueueMai(broadcast);
                }
                for (CCUser user : ccUsers) {
                    // Hand-up is reported only in link-mic mode 1, and only when a user's status
                    // goes from 0 to 1. A user who stays at 1 is not reported again.
                    if (null != interactBean && interactBean.getLianmaiMode() == 1 && user.getLianmaiStatusPre() == 0 && user.getLianmaiStatus() == 1) {
                        if (null != userHandListener) {
                            userHandListener.UserHand(user);
                        }
                    }
                    // lianmaiState follows role 4 users. If several are listed, the last one in
                    // the list decides the value.
                    if (user.getUserRole() == 4) {
                        if (user.getLianmaiStatus() == 0) {
                            lianmaiState = 0;
                        } else {
                            lianmaiState = 1;
                        }
                    }
                }
            } catch (Exception e) {
                Tools.handleException(e);
            }
        }

        @Override
        public void usersettinglistener(String userjson) {
            try {
                UserSettingResult result = ParseUtil.parseUserSetting(userjson);
                if (null != barLeyListener) {
                    barLeyListener.switchSetting(result);
                }
                if (null != roomContext && null != roomContext.getOnLineUsers()) {
                    for (CCUser user :
                            roomContext.getOnLineUsers()) {
                        if (user.getUserId().equals(result.getUserId())) {
                            // On a "reset" change, chat, draw and setup-teacher flags are kept
                            // from before the replacement. Every other flag comes from the new
                            // setting. Only the first user with a matching id is updated.
                            boolean allowChat = user.getUserSetting().isAllowChat();
                            boolean allowDraw = user.getUserSetting().isAllowDraw();
                            boolean isTeacher = user.getUserSetting().isSetupTeacher();
                            user.setUserSetting(result.getUserSetting());
                            if (result.getChanged().equals("reset")) {
                                user.getUserSetting().setAllowChat(allowChat);
                                user.getUserSetting().setAllowDraw(allowDraw);
                                user.getUserSetting().setSetupTeacher(isTeacher);
                            }
                            break;
                        }
                    }
                }

                //自己的变化单独赋值
                if (null != interactBean && interactBean.getUserId().equals(result.getUserId())) {
                    boolean allowChat = interactBean.getUserSetting().isAllowChat();
                    boolean allowDraw = interactBean.getUserSetting().isAllowDraw();
                    boolean isTeacher = interactBean.getUserSetting().isSetupTeacher();
                    interactBean.setUserSetting(result.getUserSetting());
                    if (result.getChanged().equals("reset")) {
                        interactBean.getUserSetting().setAllowChat(allowChat);
                        interactBean.getUserSetting().setAllowDraw(allowDraw);
                        interactBean.getUserSetting().setSetupTeacher(isTeacher);
                    }
                }
                // Change types not listed here only update the stored settings and fire no
                // callback.
                switch (result.getChanged()) {
                    case "hand_up":
                        if (null != barLeyListener) {
                            barLeyListener.onHandup(result.getUserId(), result.getUserSetting().isHandUp());
                        }
                        break;
                    case "allow_chat":
                        if (null != chatManagerListener) {
                            chatManagerListener.onGagOne(result.getUserId(), result.getUserSetting().isAllowChat());
                        }
                        break;
                    case "allow_audio":
                        onAudioSettingChanged(result, false);
                        break;
                    case "allow_video":
                        onVideoSettingChanged(result, false);
                        break;
                    case "allow_draw":
                        // The flag takes the draw value of whichever user this change is for.
                        isDrawEnabled = result.getUserSetting().isAllowDraw();
                        if (operationDocListener != null && !isDoubleTeacher) {
                            operationDocListener.onAuth(result.getUserId(), result.getUserSetting().isAllowDraw());
                        }
                        break;
                    case "reset":
                        onAudioSettingChanged(result, true);
                        onVideoSettingChanged(result, true);
                        break;
                    case "allow_assistant":
                        isMuted = result.getUserSetting().isSetupTeacher();
                        if (operationDocListener != null && !isDoubleTeacher) {
                            operationDocListener.onSetTeacherStatus(result.getUserId(), result.getUserSetting().isSetupTeacher());
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void locklistener(String lock) {
            try {
                // The lock data must have "id" and "lock". If either is missing, a JSONException
                // is caught and nothing is applied. The listener is notified before local state
                // changes.
                JSONObject lockObj = ParseUtil.parseLockData(lock);
                String id = lockObj.getString("id");
                boolean isLock = lockObj.getBoolean("lock");
                if (null != lockListener) {
                    lockListener.onLock(id, isLock);
                }
                if (interactBean.getUserId().equals(id)) {
                    interactBean.setLock(isLock);
                }
                for (CCUser user : roomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(id)) {
                        user.setLock(isLock);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void devicefaillistener(String fail) {
            try {
                JSONObject result = new JSONObject(fail);
                if (null != publishErrorListener) {
                    publishErrorListener.onError(result.getString("userid"), result.getString("name"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void teatcherdownlistener() {
            if (null != teacherDownListener) {
                teacherDownListener.onTeacherDown();
            }

        }

        @Override
        public void onUpdate(int mediaMode) {
            interactBean.setMediaMode(mediaMode);
            if (null != barLeyListener) {
                barLeyListener.onUpdate(mediaMode);
            }
        }

        @Override
        public void onGag(boolean isAollowChat) {
            interactBean.setAollowChat(isAollowChat);
            if (null != chatManagerListener) {
                chatManagerListener.onGag(isAollowChat);
            }
        }

        @Override
        public void onUpdateLianmaiMode(int mode) {
            interactBean.setLianmaiMode(mode);
            if (null != barLeyListener) {
                barLeyListener.onUpdate(mode);
            }
        }

        @Override
        public void onFollow(String userIds) {
            interactBean.setFollowId(userIds);
            if (null != followUpdateListener) {
                followUpdateListener.onFollow(userIds);
            }
        }

        @Override
        public void onAllowAudio(boolean allowAudio) {
            // The room-wide flag is stored first, even for roles 0 and 4, which then return
            // without touching local audio.
            interactBean.setAllAllowAudio(allowAudio);
            // 角色 0 与 4 不受全体音频开关影响
            if (role == 0 || role == 4) {
                return;
            }
            // applyingAllowAudio is true only while enableAudio or disableAudio runs from this
            // handler. The room-wide flag is written again afterwards to match the broadcast
            // value.
            applyingAllowAudio = true;
            if (interactBean.isAllAllowAudio()) {
                enableAudio(true);
                interactBean.setAllAllowAudio(true);
            } else {
                disableAudio(true);
                interactBean.setAllAllowAudio(false);
            }
            applyingAllowAudio = false;
        }

        @Override
        public void onAllowKickOut() {
            if (null == roomContext || null == roomContext.getOnLineUsers()) {
                return;
            }
            if (null != barLeyListener) {
                barLeyListener.onAllowKickOut();
            }
        }

        @Override
        public void OnTalkerAudioStatus(int talkerAudioStatus) {
            interactBean.setTalkerOpenAudio(talkerAudioStatus);
            if (null != talkerAudioStatusListener) {
                talkerAudioStatusListener.OnTalkerAudioStatus(talkerAudioStatus);
            }
        }

        @Override
        public void videoScale(String targetId, String rate) {
            if (null != videoControlListener) {
                videoControlListener.OnVideoControl(targetId, rate);
            }
        }

        @Override
        public void onTeacherSwitchPlatform(String id, String time) {
            switchPlatform(id, time);
        }

        @Override
        public void onTalkerSwitchPlatform() {
            studentSwitchPlatform();
        }
    };

    private CCInteractSocketListener interactSocketListener = new CCInteractSocketListener() {


        @Override
        public void roomtimerlistener(long[] timer) {
            if (null != roomTimerListener) {
                // A negative second value means the timer stopped. Otherwise both values are
                // passed on. The array needs at least two entries.
                if (timer[1] < 0) {
                    roomTimerListener.onStop();
                } else {
                    roomTimerListener.onTimer(timer[0], timer[1]);
                }
            }
        }

        @Override
        public void StartRollCallListener(NamedInfo namedinfo) {
            // The roll-call info is stored for every role. Only roles 1 and 3 are told its
            // duration.
            namedInfo = namedinfo;
            if ((role == 1 || role == 3) && null != receiveNamedListener) {
                receiveNamedListener.onReceived(namedInfo.getDuration());
            }
        }

        @Override
        public void RollCallListListener(NamedResult result) {
            // Each new roll-call list clears the answered ids, so the next round starts empty.
            // Only roles 0 and 4 receive the result.
            answeredUserIds.clear();
            if ((role == 0 || role == 4) && null != startNamedListener) {
                startNamedListener.onStartNamedResult(result.isAllow(), result.getNamedids());
            }
        }

        @Override
        public void AnswerRollCallListener(String token) {
            // Repeated answers from the same token are dropped. The listener gets the list as it
            // was before this token was added. For example, a first answer from A reaches the
            // listener with an empty list, and the list then holds A.
            if (!answeredUserIds.contains(token)) {
                //过滤重复应答
                if (null != answerNamedListener) {
                    answerNamedListener.onAnswered(token, answeredUserIds);
                }
                answeredUserIds.add(token);
            }
        }

        @Override
        public void startanswerlistener(Vote vote) {
            if (null != rollCallListener) {
                rollCallListener.onStart(vote);
            }
        }

        @Override
        public void stopanswerlister(String vote) {
            if (null != rollCallListener) {
                rollCallListener.onStop(vote);
            }
        }

        @Override
        public void answerresultlistener(VoteResult result) {
            if (null != rollCallListener) {
                rollCallListener.onResult(result);
            }
        }

        @Override
        public void sendBrainstom(BrainStom bean) {
            if (null != brainStomListener) {
                brainStomListener.onStart(bean);
            }
        }

        @Override
        public void endBrainstom(String broadcast) {
            if (null != brainStomListener) {
                brainStomListener.onStop(broadcast);
            }
        }

        @Override
        public void sendVote(Ballot bean) {
            if (null != ballotListener) {
                ballotListener.onStart(bean);
            }
        }

        @Override
        public void endVote(BallotResult result) {
            if (null != ballotListener) {
                ballotListener.onResult(result);
            }
        }

        @Override
        public void cup(SendReward result) {
            // Rewards are ignored unless the room is live and the online list exists. Only the
            // first matching user is marked, and the cup index is reset to 0.
            if (null == roomContext || null == roomContext.getOnLineUsers() || !isRoomLive()) {
                return;
            }
            for (CCUser user : roomContext.getOnLineUsers()) {
                if (user.getUserId().equals(result.getUserId())) {
                    user.setSendCup(true);
                    user.setCupIndex(0);
                    if (null != sendCupListener) {
                        sendCupListener.onSendCup(result);
                    }
                    return;
                }
            }
        }

        @Override
        public void flower(SendReward result) {
            if (null == roomContext || null == roomContext.getOnLineUsers() || !isRoomLive()) {
                return;
            }
            for (CCUser user : roomContext.getOnLineUsers()) {
                // A flower is applied only to a user with role 0 whose id matches.
                if (user.getUserRole() == 0 && user.getUserId().equals(result.getUserId())) {
                    user.setSendFlower(true);
                    user.setFlowerIndex(0);
                    if (null != sendFlowerListener) {
                        sendFlowerListener.onSendFlower(result);
                    }
                    return;
                }
            }
        }

        @Override
        public void hammer(SendReward result) {
            if (null == roomContext || null == roomContext.getOnLineUsers() || !isRoomLive()) {
                return;
            }
            // A hammer changes no user state. It only notifies the listener if the target is
            // online.
            for (CCUser user : roomContext.getOnLineUsers()) {
                if (user.getUserId().equals(result.getUserId())) {
                    if (null != sendHammerListener) {
                        sendHammerListener.onSendHammer(result);
                    }
                    return;
                }
            }
        }
    };

    private CCOtherSocketListener otherSocketListener = new CCOtherSocketListener() {

        @Override
        public void avMedia(JSONObject jsonObject) {
            if (null != interludeMediaListener) {
                interludeMediaListener.onInterlude(jsonObject);
            }
        }

        @Override
        public void mediaSync(JSONObject jsonObject) {
            if (null != mediaSyncListener) {
                mediaSyncListener.OnMediaSync(jsonObject);
            }
        }

        // Audio sync uses the same callback as media sync, so the listener cannot tell them apart
        // from this call.
        @Override
        public void audioSync(JSONObject jsonObject) {
            if (null != mediaSyncListener) {
                mediaSyncListener.OnMediaSync(jsonObject);
            }
        }

        @Override
        public void warmOpen(String userid) {
            if (null != interWramMediaListener) {
                interWramMediaListener.onInterWram(userid);
            }
        }

        // Open and close reach the same callback, so the listener gets only the user id.
        @Override
        public void warmClose(String userid) {
            if (null != interWramMediaListener) {
                interWramMediaListener.onInterWram(userid);
            }
        }

        @Override
        public void publishMessage(JSONObject jsonObject) {
            if (null != publishMessageListener) {
                publishMessageListener.onPublishMessage(jsonObject);
            }
        }

        @Override
        public void rtmp_sync(boolean open) {
            if (null != rtmpSyncListener) {
                rtmpSyncListener.onRtmpSync(open);
            }
        }

        @Override
        public void information(CCCustomBean bean) {
            if (null == roomContext) {
                return;
            }
            // Every user with a matching id gets the custom data, and the callback fires once per
            // match.
            for (CCUser user : roomContext.getOnLineUsers()) {
                if (user.getUserId().equals(bean.getUserId())) {
                    user.setCustom(bean.getCustom());
                    if (null != customCallback) {
                        customCallback.customStatusUpdated(bean);
                    }
                }
            }
        }

        @Override
        public void switchOn() {
            isDoubleTeacher = true;
            // isDoubleTeacher is set before the callback. While it is true, draw and assistant
            // changes are not sent to the doc listener.
            onDoubleTeacherReady();
        }

        @Override
        public void switchOff() {
            isDoubleTeacher = false;
            onDoubleTeacherLeave();
        }

        @Override
        public void publishStreamEvent(String userId, String streamId) {
            if (null != streamId && null != userId) {
                // The first stream id seen for a user is kept, and later ones are ignored. Null
                // ids are skipped because ConcurrentHashMap rejects null keys and values.
                streamAttributes.putIfAbsent(userId, streamId);
            }
        }

        @Override
        public void roombroadcastlistener(String broadcast) {
            if (null != roomBroadcastListener) {
                roomBroadcastListener.onReceiveContent(broadcast);
            }
        }

        @Override
        public void AnnouncementListener(String announcement) {

        }

    };

    private CCSocketListener socketListener = new CCSocketListener() {
        @Override
        public void onConnect() {
            if (serverListener != null) {
                serverListener.onConnect();
            }
            // The pusher log gets an empty URL when there is no interact bean yet.
            CCYktLogManager.pusherLog(200, interactBean != null ? interactBean.getChatURL() : "");
        }

        @Override
        public void onReconnecting() {
            if (serverListener != null) {
                serverListener.onReconnecting();
            }
        }

        @Override
        public void onReconnect() {
            if (serverListener != null) {
                serverListener.onReconnect();
            }
            CCYktLogManager.pusherLog(400, interactBean != null ? interactBean.getChatURL() : "");
        }

        @Override
        public void onDisconnect() {
            if (serverListener != null) {
                serverListener.onDisconnect(3);
            }
            CCYktLogManager.pusherLog(401, interactBean != null ? interactBean.getChatURL() : "");
        }
    };

    private int lianmaiState = 0;


}
