package com.bokecc.sskt.base;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.SurfaceView;
import com.bokecc.common.log.CCLogManager;
import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.bean.CCCityInteractBean;
import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.Room;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnBallotListener;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.common.exception.InitializeException;
import com.bokecc.sskt.base.common.log.CCYktLogManager;
import com.bokecc.sskt.base.common.network.CCDispatchRequest;
import com.bokecc.sskt.base.common.network.CCGetWarmVideoRequest;
import com.bokecc.sskt.base.common.network.CCJoinRequest;
import com.bokecc.sskt.base.common.network.CCLoginRequest;
import com.bokecc.sskt.base.common.network.CCRequestCallback;
import com.bokecc.sskt.base.common.network.CCRoomMsgRequest;
import com.bokecc.sskt.base.common.network.NetConfig;
import com.bokecc.sskt.base.common.network.stream.CCGetLiveStatusRequest;
import com.bokecc.sskt.base.common.util.CCInteractSDK;
import com.bokecc.sskt.base.common.util.CCStartBean;
import com.bokecc.sskt.base.common.util.ObjectHelper;
import com.bokecc.sskt.base.mqtt.MqttManager;
import com.bokecc.sskt.base.socket.CCSocketManager;
import com.bokecc.sskt.base.socket.listener.CCChatSocketListener;
import com.bokecc.sskt.base.socket.listener.CCInteractSocketListener;
import com.bokecc.sskt.base.socket.listener.CCLiveSocketListener;
import com.bokecc.sskt.base.socket.listener.CCOtherSocketListener;
import com.bokecc.sskt.base.socket.listener.CCSocketListener;
import com.bokecc.stream.BaseLiveManager;
import com.bokecc.stream.CCStreamCallback;
import com.bokecc.stream.agora.AgoraLiveManager;
import com.bokecc.stream.bean.CCAgoraInfo;
import com.bokecc.stream.bean.CCStreamInfo;
import com.bokecc.stream.bean.CCZegoInfo;
import com.bokecc.stream.zego.ZegoLiveManager;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CCAtlasClient {
    private static final String TAG = CCAtlasClient.class.getSimpleName();
    /**
     * 音视频管理类
     */
    private BaseLiveManager liveManager;

    private RoomMqttCallback mqttCallback = new RoomMqttCallback();

    private Context context;
    /**
     * 心跳定时器
     */
    private Timer heartbeatTimer;
    private TimerTask heartbeatTask;
    /**
     * 心跳的编号
     */
    private long heartbeatIndex;
    private int attemptCount;

    private CCStreamCallback liveManagerListener;
    private CCSocketListener socketListener;
    private CCLiveSocketListener liveSocketListener;
    private CCChatSocketListener chatSocketListener;
    private CCInteractSocketListener interactSocketListener;
    private CCOtherSocketListener otherSocketListener;

    private OnMediaListener mediaListener;
    private OnBallotListener ballotListener;
    private OnDoubleTeacherListener doubleTeacherListener;
    private OnBarLeyClientObserver barLeyClientObserver;

    private CCInteractBean interactBean;
    /**
     * volatile lets getUserList read it without a lock.
     */
    private volatile RoomContext roomContext;

    private ArrayList<CCCityInteractBean> cityInteractBeans;

    @Retention(RetentionPolicy.SOURCE)
    private @interface ClientMarker{

    }

    private int platform = 4;

    private final long createdTime;

    /**
     * 直播的角色
     */
    private int role;
    private String sessionId;
    private String appId;
    private String areaCode;

    /**
     * Iterating this list sees a snapshot while other threads add or remove streams.
     */
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams = new CopyOnWriteArrayList<>();
    private int liveStatus;

    /**
     * 是否是双师
     */
    private boolean isDoubleTeacher = false;

    /**
     * 是否已经推流
     */
    private boolean published = false;

    private final HashMap<Object, SurfaceView> previewViews = new HashMap<>();

    private final long createTime;
    private Handler mainHandler;

    private static class InstanceHolder {
        /**
         * The holder class delays creation until the first getInstance call, so CCInteractSDK must
         * already hold its context then; class initialisation makes the creation happen once.
         */
        private static CCAtlasClient instance = new CCAtlasClient(CCInteractSDK.getInstance().getContext());
    }

    public static CCAtlasClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * This only prints a stack trace; the caller carries on either way.
     */
    private void checkInitialized() {
        if (CCInteractSDK.getInstance() == null) {
            try {
                throw new InitializeException("请调用CCInteractSDK.init()进行初始化操作");
            } catch (InitializeException e) {
                e.printStackTrace();
            }
        }
    }

    private void registerSocketListeners() {
        CCSocketManager.getInstance().setLiveSocketListener(liveSocketListener);
        CCSocketManager.getInstance().setChatSocketListener(chatSocketListener);
        CCSocketManager.getInstance().setInteractSocketListener(interactSocketListener);
        CCSocketManager.getInstance().setSocketListener(socketListener);
        CCSocketManager.getInstance().setOtherSocketListener(otherSocketListener);
    }

    /**
     * 修改预览视图的镜像模式
     *
     * @param mirrorMode 镜像模式
     */
    public void setVideoMirrorMode(int mirrorMode) {
        liveManager.setVideoMirrorMode(mirrorMode);
    }

    /**
     * 向主线程发送结果
     *
     * @param callBack callBack
     */
    private <T> void postSuccess(CCAtlasCallBack<T> callBack, T response) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside the runnable, so a null callback is accepted and
                // simply dropped.
                if (callBack != null)
                    callBack.onSuccess(response);
            }
        });
    }

    /**
     * 向主线程发送结果
     *
     * @param callBack callBack
     */
    private <T> void postFailure(int errCode, String errMsg, CCAtlasCallBack<T> callBack) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callBack != null)
                    callBack.onFailure(errCode, errMsg);
            }
        });
    }

    /**
     * 在主线程中执行代码
     *
     * @param runnable runnable
     */
    private void runOnUiThread(Runnable runnable) {
        // This returns before the runnable runs; the runnable executes later on mainHandler's
        // looper.
        mainHandler.post(runnable);
    }

    /**
     * 获取互动直播信息
     *
     * @return InteractBean
     */
    public CCInteractBean getInteractBean() {
        checkInitialized();
        // Before join, each call returns a new empty bean, so changes made to it are not kept.
        return interactBean == null ? new CCInteractBean() : interactBean;
    }

    /**
     * 互动插播混音地址
     *
     * @return url
     */
    public String getIntercutAudioUrl() {
        // optString yields an empty string when "src" is missing; the result is null when there is
        // no bean or no audio media.
        return interactBean != null && interactBean.getHasAudioMedia() ? interactBean.getAudio().optString("src") : null;
    }

    /**
     * 互动插播视频地址
     *
     * @return url
     */
    public String getIntercutVideoUrl() {
        return interactBean != null && interactBean.getHasVideoMedia() ? interactBean.getVideo().optString("src") : null;
    }

    public boolean isRoomLive() {
        // This is true only when liveStatus equals 1.
        return !(liveStatus != 1);
    }

    public int getRole() {
        return role;
    }

    public String getRoomId() {
        checkInitialized();
        return interactBean != null ? interactBean.getRoom().getRoomId() : "";
    }

    public String getmSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return appId;
    }

    /**
     * 获取Pusher 用 UserID
     *
     * @return 推流的UserID
     */
    public String getUserIdInPusher() {
        return interactBean != null ? interactBean.getUserId() : "";
    }

    /**
     * 老师跟随用户ID
     *
     * @return 跟随的用户ID
     */
    public String teacherFollowUserID() {
        return interactBean != null ? interactBean.getFollowId() : "";
    }

    public Room getRoom() {
        checkInitialized();
        return interactBean != null ? interactBean.getRoom() : null;
    }

    public String getLiveTime() {
        if (interactBean == null) {
            CCInteractBean bean = new CCInteractBean();
            // Before join, this returns the current time in milliseconds as a decimal string.
            bean.setLiveTime(System.currentTimeMillis() + "");
            return bean.getLiveTime();
        } else {
            return interactBean.getLiveTime();
        }
    }

    @Nullable
    public ArrayList<CCUser> getUserList() {
        checkInitialized();
        return roomContext == null ? null : roomContext.getOnLineUsers();
    }

    /**
     * 获取房间的音视频模式
     *
     * @return 1：音视频模式
     * 0：纯音频模式
     */
    public int getMediaMode() {
        checkInitialized();
        // Before join, this defaults to 1, meaning audio and video.
        return interactBean == null ? 1 : interactBean.getMediaMode();
    }

    /**
     * 获取视频list
     * previewViews.get(0) 本地视频
     *
     * @return HashMap<Object, SurfaceView>
     */
    public HashMap<Object, SurfaceView> getSurfaceViewList() {
        // This returns the live map itself, so callers see later previews and their changes affect
        // this client.
        return previewViews;
    }

    /**
     * 获取推流信息
     *
     * @return CopyOnWriteArrayList<SubscribeRemoteStream>
     */
    @Deprecated
    public CopyOnWriteArrayList<SubscribeRemoteStream> getSubscribeRemoteStreams() {
        return mSubableRemoteStreams;
    }

    /**
     * 获取域名地址
     */
    public String getDomainUrl() {
        // The key is read exactly as stored, "severUrl".
        return CCSharePBaseUtil.getInstance().getString("severUrl");
    }

    /**
     * 获取房间信息
     */
    public synchronized void getRoomMsg(String roomid, final CCAtlasCallBack<String> roomMsgBeanCallBack) {
        ObjectHelper.requireNonNull(roomid, "roomId == null");
        // Results are passed straight through on the request callback's thread, not posted to the
        // main thread.
        new CCRoomMsgRequest(roomid, new CCRequestCallback<String>() {
            @Override
            public void onSuccess(String response) {
                roomMsgBeanCallBack.onSuccess(response);
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                roomMsgBeanCallBack.onFailure(errorCode, errorMsg);
            }
        });
    }

    /**
     * 获取城市调度列表
     */
    public synchronized void dispatch(@NonNull String userid, final CCAtlasCallBack<CCCityListSet> dispatchBeanCallBack) {
        ObjectHelper.requireNonNull(userid, "userid == null");
        new CCDispatchRequest(userid, new CCRequestCallback<CCCityListSet>() {
            @Override
            public void onSuccess(CCCityListSet mCitySet) {
                // The list is cached for updateBaseUrl, which join calls.
                cityInteractBeans = mCitySet.getLiveListSet();
                dispatchBeanCallBack.onSuccess(mCitySet);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                dispatchBeanCallBack.onFailure(errorCode, error);
            }
        });
    }

    private void updateBaseUrl(String areaCode) {
        // Before dispatch succeeds, or with a null area code, nothing changes.
        if (cityInteractBeans == null || areaCode == null) {
            return;
        }
        for (int index = 0; index < cityInteractBeans.size(); index++) {
            CCCityInteractBean mBean = cityInteractBeans.get(index);
            if (mBean.getdataareacode().equals(areaCode)) {
                NetConfig.BASE_URL = "https://" + mBean.getDomain();
                break;
            }
        }
    }

    /**
     * 对外提供
     * CC: 同步登录
     *
     * @param roomId   房间ID
     * @param userId   用户ID
     * @param role
     * @param nickName
     * @param password
     * @param result
     */
    public synchronized void login(@NonNull String roomId, @NonNull String userId, @NonNull int role, @NonNull String nickName, @NonNull String password, @NonNull CCAtlasCallBack<String> result) {
        ObjectHelper.requireNonNull(roomId, "roomid == null");
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(nickName, "nickname == null");
        // The login request is sent only after the domain change succeeds; a domain failure
        // reaches result without any login attempt.
        changeServerDomain(null, null, userId, new CCAtlasCallBack<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                new CCLoginRequest(roomId, userId, role, nickName, password, new CCRequestCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        result.onSuccess(response);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        result.onFailure(errorCode, errorMsg);
                    }
                });
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                result.onFailure(errCode, errMsg);
            }
        });

    }

    /**
     * 同步进入互动直播
     *
     * @param sessionId           令牌
     * @param appId               用户的唯一标识
     * @param isUpdateRtmpLayout 是否更新rtmp布局 True：更新 ， False：不更新
     * @param callBack            CCAtlasCallBack<InteractBean> 回参
     */
    public void join(@NonNull String sessionId, @NonNull String appId, String areaCode, boolean isUpdateRtmpLayout, @NonNull CCAtlasCallBack<CCInteractBean> callBack) {
        ObjectHelper.requireNonNull(sessionId, "sessionId == null");
        ObjectHelper.requireNonNull(appId, "appId == null");
        long startTime = System.currentTimeMillis();
        this.sessionId = sessionId;
        this.appId = appId;
        this.areaCode = areaCode;
        // The base URL is switched before the join request is built, so join goes to the area's
        // domain; this only has effect if dispatch has already filled cityInteractBeans.
        updateBaseUrl(areaCode);
        new CCJoinRequest(this.appId, this.sessionId, this.areaCode, new CCRequestCallback<CCInteractBean>() {
            @Override
            public void onSuccess(CCInteractBean response) {
                // interactBean must be assigned first, because buildChatUrl, the heartbeat log and
                // every getter read it.
                interactBean = response;
                platform = interactBean.getPlatform();
                Tools.log(TAG, "join-huoDePlatform:" + platform);
                liveStatus = interactBean.getLiveStatus();
                String userRole = interactBean.getUserRole();
                // A switch on a String throws NullPointerException if userRole is null. presenter
                // maps to 0, talker to 1 and inspector to 3; any other role fails with 8002 before
                // any stream manager, socket or MQTT connection is set up.
                switch (userRole) {
                    case "presenter":
                        role = 0;
                        break;
                    case "talker":
                        role = 1;
                        break;
                    case "inspector":
                        role = 3;
                        break;
                    default:
                        callBack.onFailure(8002, Tools.getString(R.string.cc_join_error_role));
                        Tools.log(TAG, 8002 + Tools.getString(R.string.cc_join_error_role));
                        CCYktLogManager.joinFailLog(appId, sessionId, 8002, Tools.getString(R.string.cc_join_error_role), startTime);
                        return;
                }
                // 重建音视频管理类
                if (liveManager != null) {
                    liveManager.destroy();
                }
                // Only platform 1 (Agora) and 2 (Zego) build a manager; any other value fails with
                // 8001 and returns before init, sockets or heartbeat.
                if (platform == 1) {
                    CCStreamInfo cCStreamInfo = new CCStreamInfo();
                    cCStreamInfo.setRoomId(interactBean.getRoom().getRoomId());
                    cCStreamInfo.setRole(role);
                    cCStreamInfo.setPlatform(interactBean.getPlatform());

                    CCAgoraInfo agoraInfo = new CCAgoraInfo();
                    agoraInfo.setAgoraAppId(interactBean.getAgoAppId());
                    agoraInfo.setAgoraUid(interactBean.getAid());
                    agoraInfo.setAgoraToken(interactBean.getAgoToken());
                    agoraInfo.setPubCdnSwitch(interactBean.getPubCdnSwitch());
                    agoraInfo.setAgoRtmpCdn(interactBean.getAgoRtmpCdn());
                    agoraInfo.setUpdateRtmpLayout(isUpdateRtmpLayout);
                    cCStreamInfo.setAgoraInfo(agoraInfo);

                    liveManager = new AgoraLiveManager(context, cCStreamInfo, liveManagerListener);
                } else if (platform == 2) {
                    CCStreamInfo cCStreamInfo = new CCStreamInfo();
                    cCStreamInfo.setRoomId(interactBean.getRoom().getRoomId());
                    cCStreamInfo.setRole(role);
                    cCStreamInfo.setPlatform(interactBean.getPlatform());
                    // The user id goes into the stream info only on the Zego path.
                    cCStreamInfo.setUserId(interactBean.getUserId());

                    CCZegoInfo zegoInfo = new CCZegoInfo();
                    zegoInfo.setZegoAppId(interactBean.getmZegoAppId());
                    zegoInfo.setZegoAppSign(interactBean.getmZegoAppsign());
                    zegoInfo.setZegoToken(interactBean.getmZegoToken());
                    zegoInfo.setZegoStreamId(interactBean.getZegoStreamId());
                    cCStreamInfo.setZegoInfo(zegoInfo);

                    liveManager = new ZegoLiveManager(context, cCStreamInfo, liveManagerListener);
                } else {
                    callBack.onFailure(8001, Tools.getString(R.string.cc_join_error_platform));
                    Tools.log(TAG, 8001 + Tools.getString(R.string.cc_join_error_platform));
                    CCYktLogManager.joinFailLog(appId, sessionId, 8001, Tools.getString(R.string.cc_join_error_platform), startTime);
                    return;
                }
                // The manager is initialised before the socket and MQTT connections are opened, so
                // stream callbacks can arrive as soon as signalling starts.
                liveManager.init();

                //1、建立socket.io连接
                CCSocketManager.getInstance().init(buildChatUrl());
                //2、mqtt
                if (mqttCallback == null) {
                    mqttCallback = new RoomMqttCallback();
                }
                // MQTT connects with the room id from the join response, not from any argument of
                // join.
                MqttManager.getInstance().creatConnect(interactBean.getNewMqServer(), interactBean.getRoom().getRoomId(), interactBean.getMqServerToken(), mqttCallback);

                //双师回调
                if (doubleTeacherListener != null) {
                    doubleTeacherListener.isDoubleTeacher(interactBean.getDoubleTechSwitch() == 1);
                }
                // The listener gets the same value stored here; 1 means double-teacher mode is on.
                isDoubleTeacher = interactBean.getDoubleTechSwitch() == 1;

                CCLogManager.getInstance().setBaseInfo(appId, interactBean.getUserRole(),
                        interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                        interactBean.getUserName(), interactBean.getPlatform(), areaCode);
                CCYktLogManager.joinLog(appId, sessionId, startTime);
                //3.心跳
                startHeartbeat();
                //4.回调结果
                callBack.onSuccess(interactBean);
            }

            @Override
            public void onFailure(int errorCode, String error) {
                callBack.onFailure(errorCode, error);
                CCYktLogManager.joinFailLog(appId, sessionId, errorCode, error, startTime);
            }
        });
    }

    // 内部方法，因为socket连接是通过join的返回创建的，所以需要放在join请求成功后开始。
    private void startHeartbeat() {
        // Minute logs are numbered from 1; the post-increment in the task means the first log
        // carries 1 and the next carries 2.
        heartbeatIndex = 1;
        attemptCount = 1;
        // Each call builds a fresh Timer and task and resets both counters.
        heartbeatTimer = new Timer();
        heartbeatTask = new TimerTask() {
            @Override
            public void run() {
                // Once stopHeartbeat has cleared the field, any run that still starts returns
                // without pinging the socket or logging.
                if (heartbeatTimer == null) {
                    return;
                }
                CCSocketManager.getInstance().getRoomCount();
                attemptCount++;
                // attemptCount starts at 1 and rises once per 3 s tick, so it reaches 20 after 19
                // ticks. The first log comes at about 55 s (1 s delay plus 18 × 3 s), and each
                // later one comes 57 s after the last, which gives the roughly once-a-minute
                // report.
                if (attemptCount >= 20) { //每分钟上报一次
                    attemptCount = 1;
                    CCYktLogManager.heartLog(heartbeatIndex++, interactBean != null ? interactBean.getLiveTime() : "");
                }
            }
        };
        // The first run is 1000 ms after scheduling and later runs are every 3000 ms, all on the
        // Timer's own thread rather than the main thread.
        heartbeatTimer.schedule(heartbeatTask, 1000, 3000); //3秒一次socket心跳
    }

    //内部方法，停止心跳。
    private void stopHeartbeat() {
        // The guard lets stop be called repeatedly or before any start; cancelling the timer first
        // stops further runs from being scheduled.
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
            heartbeatTask.cancel();
            heartbeatTask = null;
            heartbeatIndex = 1;
        }
    }

    /**
     * 获取暖场视频播放链接
     */
    public void getWarmVideoUrl(final CCAtlasCallBack callBack) {
        // Without a join result, this fails with 9002 at once.
        if (interactBean == null) {
            callBack.onFailure(9002, "mInteractBean==null");
        } else {
            new CCGetWarmVideoRequest(appId, interactBean.getVideoId(), interactBean.getMediaType(), new CCRequestCallback() {
                @Override
                public void onSuccess(Object response) {
                    callBack.onSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String error) {
                    callBack.onFailure(errorCode, error);
                }
            });
        }
    }

    private String buildChatUrl() {
        // For chatURL "X", room "R1" and session "S", this gives
        // "X/R1?sessionid=S&platform=2&terminal=1". The platform=2 here is fixed and does not
        // follow the platform field. Before join, the result is null.
        return interactBean == null ? null : (interactBean.getChatURL() + "/" + interactBean.getRoom().getRoomId() + "?sessionid=" + interactBean.getUserSessionId() + "&platform=2&terminal=1");
    }

    public SurfaceView startPreview(Context context, int renderMode) {
        Tools.log(TAG, "startPreview:renderMode=" + renderMode);
        SurfaceView surfaceView = null;
        if (liveManager != null) {
            surfaceView = liveManager.startPreview(context, renderMode);
            // Key 0 always holds the local preview, and a new preview replaces the earlier one.
            previewViews.put(0, surfaceView);

            // 非主讲角色：纯音频模式时关闭本地视频，未允许全体音频时关闭本地音频。
            if (role == 1 || role == 3) {
                if (getMediaMode() == 0) {
                    if (liveManager != null) {
                        liveManager.enableLocalVideo(false);
                    }
                    setMediaAllowed(false, 1);
                    CCSocketManager.getInstance().sockettoggleVideo(false, interactBean.getUserId());
                }
                if (!interactBean.isAllAllowAudio()) {
                    if (liveManager != null) {
                        liveManager.enableLocalAudio(false);
                    }
                    setMediaAllowed(false, 0);
                    CCSocketManager.getInstance().sockettoggleAudio(false, interactBean.getUserId());
                }
            }
        }
        return surfaceView;
    }

    public void stopPreview() {
        if (liveManager != null) {
            liveManager.stopPreview();
        }
    }

    public synchronized void publish(final CCAtlasCallBack<Void> callBack) {
        // A second publish while the flag is set fails with 1007 and sends no status request.
        if (published) {
            if (callBack != null) {
                callBack.onFailure(1007, "already publish");
            }
            return;
        }
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {
            @Override
            public void onSuccess(CCStartBean ccStartBean) {
                // The presenter (role 0) joins the channel and other roles start publishing. A
                // live that has not started fails with 1008, and a missing manager fails with
                // 1006.
                if (ccStartBean.getStart()) {
                    if (liveManager != null) {
                        if (role == 0) {
                            liveManager.joinChannel();
                        } else {
                            liveManager.startPublish();
                        }
                        callBack.onSuccess(null);
                    } else {
                        callBack.onFailure(1006, "joinChannel:streamManager=null!");
                    }
                } else {
                    callBack.onFailure(1008, "Live does not start");
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                callBack.onFailure(errCode, errMsg);
            }
        });
    }

    public synchronized void unpublish(CCAtlasCallBack<Void> callBack) {
        // A presenter in a live room must stop the live before the stream is torn down; otherwise
        // teardown is immediate.
        if (role == 0) {
            if (!isRoomLive()) {
                if (callBack != null) {
                    finishUnpublish(callBack);
                }
            } else {
                stopLive(new CCAtlasCallBack<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (callBack != null) {
                            published = true;
                            finishUnpublish(callBack);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        if (callBack != null) {
                            published = false;
                            callBack.onFailure(errCode, errMsg);
                        }
                    }
                });
            }
        } else {
            if (callBack != null) {
                finishUnpublish(callBack);
            }
        }
    }

    private synchronized void finishUnpublish(CCAtlasCallBack<Void> callBack) {
        if (liveManager != null) {
            liveManager.stopPublish();
        }
        // The stream is removed only when the flag was set, then the flag is cleared whatever its
        // value was.
        if (published) {
            removeStream();
        }

        published = false;
        // Success is posted through the main handler, so it reaches the caller on the main thread
        // after this method returns.
        postSuccess(callBack, null);
    }

    /**
     * 获取直播状态
     */
    public void getLiveStatus(final CCAtlasCallBack<CCStartBean> callBack) {
        // Without a join result, this fails with 1009 at once, before any request is made.
        if (interactBean == null) {
            callBack.onFailure(1009, "ERR_NO_InteractBean");
        } else {
            new CCGetLiveStatusRequest(interactBean.getRoom().getRoomId(), new CCRequestCallback<CCStartBean>() {
                @Override
                public void onSuccess(CCStartBean response) {
                    if (interactBean != null) {
                        // This is checked again because the request completes later. The live id
                        // is stored on the current bean for later calls.
                        interactBean.setLiveId(response.getLiveId());
                    }
                    callBack.onSuccess(response);
                }

                @Override
                public void onFailure(int errorCode, String error) {
                    callBack.onFailure(errorCode, error);
                }
            });
        }
    }
}
