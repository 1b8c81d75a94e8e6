package com.bokecc.sskt.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.CCUserRoomStatus;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherIsDrawListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherSpeakDown;
import com.bokecc.sskt.base.callback.OnMediaListener;
import com.bokecc.sskt.base.callback.OnMediaSyncListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnTeacherGoListener;
import com.bokecc.sskt.base.callback.OnUserRoomStatus;
import com.bokecc.sskt.base.common.exception.StreamException;
import com.bokecc.sskt.base.common.log.CCYktLogManager;
import com.bokecc.sskt.base.common.network.CCRequestCallback;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyResponse;
import com.bokecc.sskt.base.common.network.stream.CCStartLiveRequest;
import com.bokecc.sskt.base.common.network.stream.CCStopLiveRequest;
import com.bokecc.sskt.base.common.network.stream.CCStreamAddRequest;
import com.bokecc.sskt.base.common.network.stream.CCStreamRemoveRequest;
import com.bokecc.sskt.base.common.network.stream.CCUpdateLianmaiRequest;
import com.bokecc.sskt.base.common.util.CCInteractSDK;
import com.bokecc.sskt.base.common.util.ObjectHelper;
import com.bokecc.sskt.base.mqtt.MqttManager;
import com.bokecc.sskt.base.socket.CCSocketManager;
import com.bokecc.stream.BaseLiveManager;
import com.bokecc.stream.bean.CCStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;

/**
 * SDK操作主类
 */
public final class CCAtlasClient {

    private static final String TAG = CCAtlasClient.class.getSimpleName();
    private BaseLiveManager liveManager;
    private CCInteractBean interactBean;
    /**
     * volatile because roomContext is replaced and cleared from callbacks while other threads may
     * read it.
     */
    private volatile RoomContext roomContext;
    public OnNotifyStreamListener mClientObserver;
    private Context context;
    private int videoWidth;
    private int videoHeight;
    private int liveStatus;
    private String appId;
    private ApiClient apiClient;
    private final long createTime;

    private CopyOnWriteArrayList<CCStream> localStreams = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<CCStream> offlineStreams = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<CCStream> activeRemoteStreams = new CopyOnWriteArrayList<>();
    private boolean isDoubleTeacher = false; // 是否正在双师

    private boolean audioNotUpdate = false;
    private boolean ignoreVideoEvent = false;
    private boolean applyingAllowAudio = false;

    private int resolution = 480; //分辨率

    private boolean published = false;
    ArrayList<CCUser> lastOnlineUsers;
    private boolean isLiveStarted = false;   // 是否开始直播推流

    private AtomicBoolean isBusy = new AtomicBoolean(false);

    private ArrayList<String> pendingUserIds = new ArrayList<>();


    // 是否开启双师文档画笔
    private boolean isDrawEnabled = false;


    //是否开启助教禁言老师
    private boolean isMuted = false;

    private boolean isConnected = false;

    private MqttCallbackHandler mqttCallback = new MqttCallbackHandler();

    private final HashMap<Object, SurfaceView> previewViews = new HashMap<>();
    private final HashMap<Object, CCAtlasCallBack> callbacksByKey = new HashMap<>();

    private OnUserRoomStatus userRoomStatusListener; // 用户进出房间监听器
    private OnMediaListener mediaListener; // 媒体流信息监听，比如音视频
    private OnMediaSyncListener mediaSyncListener;
    private OnDoubleTeacherDocListener doubleTeacherDocListener; // 双师文档监听
    private OnTeacherGoListener teacherGoListener;
    private OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener;
    private OnDoubleTeacherSpeakDown doubleTeacherSpeakDownListener;
    private OnDoubleTeacherListener doubleTeacherListener;

    // 单例持有类
    private static class InstanceHolder {
        /**
         * The holder class is loaded on first access, so the singleton is created lazily and once.
         * CCInteractSDK must already hold a context at that point.
         */
        private static CCAtlasClient instance = new CCAtlasClient(CCInteractSDK.getInstance().getContext());
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface ClientMarker {
    }

    /**
     * 开启直播
     *
     * @param isRecord 是否录制
     * @param callBack
     */
    public void startLive(final int isRecord, final CCAtlasCallBack<Void> callBack) {
        // callBack is called directly on every path, so it must not be null.
        if (interactBean == null) {
            callBack.onFailure(1009, "ERR_NO_InteractBean");
            return;
        }
        // Kept for the start-live logs, which record the elapsed time from this moment.
        final long startTime = System.currentTimeMillis();
        new CCStartLiveRequest(interactBean.getRoom().getRoomId(), appId, isRecord, new CCRequestCallback() {

            @Override
            public void onSuccess(Object obj) {
                liveStatus = 1;
                isLiveStarted = true;
                // The returned live id is stored; addStream and removeStream send it with each
                // stream report.
                interactBean.setLiveId((String) obj);
                callBack.onSuccess(null);
                CCYktLogManager.streamStartLiveLog(interactBean.getRoom().getRoomId(), appId,
                        isRecord, startTime);
            }

            @Override
            public void onFailure(int errCode, String t) {
                callBack.onFailure(errCode, t);
                CCYktLogManager.streamStartLiveFailLog(interactBean.getRoom().getRoomId(), appId, isRecord, errCode, t, startTime);
            }

        });
    }



    /**
     * 关闭直播
     *
     * @param callBack
     */
    public void stopLive(final CCAtlasCallBack<Void> callBack) {
        if (interactBean == null) {
            callBack.onFailure(1009, "ERR_NO_InteractBean");
            return;
        }

        // liveStatus and isLiveStarted change only on server success; a failed stop leaves them as
        // they were.
        new CCStopLiveRequest(interactBean.getRoom().getRoomId(), appId, new CCRequestCallback() {
            @Override
            public void onSuccess(Object obj) {
                liveStatus = 0;
                isLiveStarted = false;
                callBack.onSuccess(null);

            }

            @Override
            public void onFailure(int errCode, String t) {
                callBack.onFailure(errCode, t);
            }
        });
    }

    // 不涉及到回调接口 视频流添加&移除
    private void addStream() {
        if (interactBean != null) {
            new CCStreamAddRequest(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                    liveManager.getStreamId(), interactBean.getLiveId(), videoWidth, videoHeight, resolution);
        }
    }

    private void removeStream() {
        if (interactBean != null) {
            new CCStreamRemoveRequest(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                    liveManager.getStreamId(), interactBean.getLiveId(), videoWidth, videoHeight, resolution);
        }
    }

    private void updateLianmai(String streamId) {
        if (interactBean != null) {
            final long startTime = System.currentTimeMillis();
            try {
                new CCUpdateLianmaiRequest(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                        streamId, "1", new CCRequestCallback() {

                    @Override
                    public void onSuccess(Object obj) {
                        // Success marks the lianmai as confirmed, which lets the setting handlers
                        // report real audio and video states.
                        isConnected = true;
                        CCYktLogManager.updateMicResult(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getAid(), 200, "", startTime);
                    }

                    @Override
                    public void onFailure(int errCode, String t) {
                        // On failure the local stream is unpublished, so a user is never left
                        // publishing without a lianmai record.
                        isConnected = false;
                        unpublish(null);
                        CCYktLogManager.updateMicResult(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getAid(), errCode, t, startTime);
                    }
                });
            } catch (Exception e) {
            }

        }
    }

    /**
     * 订阅远端Stream
     *
     * @param remoteStream   CCStream
     * @param renderMode      渲染模式
     * @param callBack  相关监听
     */
    public synchronized void SubscribeStream(CCStream remoteStream, int renderMode, CCAtlasCallBack<CCStream> callBack) throws StreamException {
        if (interactBean == null) {
            throw new StreamException("InteractBean is null");
        }
        if (remoteStream == null) {
            throw new StreamException("remoteStream is null");
        }
        // localStreams holds the remote streams already subscribed here, so a second subscribe of
        // an equal stream throws.
        if (localStreams.contains(remoteStream)) {
            throw new StreamException("Can not subscribe to a stream that has been subscribed");
        }
        // Streams in offlineStreams count as removed and cannot be subscribed.
        if (offlineStreams.contains(remoteStream)) {
            throw new StreamException("Can not subscribe to a stream that has been removed");
        }
        // As in playAudio and playVideo, true turns reception of the remote track on and false
        // turns it off; unSubscribeStream passes false to stop receiving.
        liveManager.muteRemoteVideoStream(remoteStream, true);
        liveManager.muteRemoteAudioStream(remoteStream, true);
        SurfaceView surfaceV = liveManager.setupRemoteVideo(context, remoteStream, renderMode);
        // When the engine returns no view the stream is not recorded, and callBack receives no
        // call at all.
        if (surfaceV != null) {
            previewViews.put(remoteStream.getStreamId(), surfaceV);
            remoteStream.setSurfaceView(surfaceV);
            localStreams.add(remoteStream);
            // Keyed by stream id, so subscribing the same id again replaces the earlier callback.
            callbacksByKey.put(remoteStream.getStreamId(), callBack);
            postSuccess(callBack, remoteStream);
            Tools.log(TAG, "subscribe:success!");
        } else {
            Tools.log(TAG, "subscribe:fail!");
        }
    }

    /**
     * 取消订阅
     *
     * @param remoteStream   CCStream实例
     * @param callBack  相关监听
     */
    public synchronized void unSubscribeStream(CCStream remoteStream, CCAtlasCallBack<Void> callBack) throws StreamException {
        // After leave, interactBean is null and this returns quietly without calling callBack.
        if (interactBean == null) {
            return;
        }
        if (remoteStream == null) {
            throw new StreamException("remoteStream is null");
        }
        // 停止接收Remote的Audio Stream
        liveManager.muteRemoteAudioStream(remoteStream, false);
        // 停止接收Remote的Video Stream
        liveManager.muteRemoteVideoStream(remoteStream, false);
        liveManager.stopRemoteVideo(remoteStream);
        localStreams.remove(remoteStream);
        postSuccess(callBack, null);
        Tools.log(TAG, "unSubscribeStream:success!");
    }

    public SurfaceView setSubRender(Context ctx, CCStream stream, int level) {
        SurfaceView textureView = null;
        checkInitialized();
        if (interactBean == null) {
            return textureView;
        }
        // A null stream means the local camera preview; otherwise the remote stream is rendered
        // with level as its render mode.
        if(stream==null)
        {
            if(liveManager!=null)
            {
                textureView = liveManager.startPreview(ctx, level);
            }

        } else if(liveManager!=null) {
            textureView = liveManager.setupRemoteVideo(ctx, stream, level);
        }
        return textureView;
    }

    /**
     * 离开房间，释放相关资源
     */
    public synchronized void leave(CCAtlasCallBack<Void> callBack) {
        try {
            Tools.log(TAG, "leave");

            // Unpublish while liveManager still exists; destroying it first would leave the local
            // stream without an engine to stop it.
            doUnpublish(null);
            if (liveManager != null) {
                liveManager.destroy();
                liveManager = null;
            }

            // isBusy is raised before state is cleared and is not reset here.
            isBusy.set(true);
            // This also releases the shared socket and MQTT managers and nulls mqttCallback,
            // interactBean and roomContext, so later calls hit their interactBean == null guards.
            clearState();
            stopHeartbeat();

            if (callBack != null) {
                callBack.onSuccess(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearState() {
        previewViews.clear();
        callbacksByKey.clear();
        pendingUserIds.clear();
        mNotifyRemoteStreams.clear();
        localStreams.clear();
        offlineStreams.clear();
        mSubableRemoteStreams.clear();
        mAllRemoteStreams.clear();
        activeRemoteStreams.clear();
        mClientObserver = null;
        roomContext = null;
        interactBean = null;
        mqttCallback = null;
        isDoubleTeacher = false; // 是否正在双师
        mediaSyncListener = null;
        teacherGoListener = null;
        CCSocketManager.getInstance().release();
        MqttManager.getInstance().release();
    }


    /**
     * 设置分辨率，受服务端最大分辨率限制
     */
    public void setResolution(int resolution) {
        // Only 240, 480 and 720 are accepted. Anything else is replaced by getDefaultResolution
        // before the server cap is applied.
        if (resolution == 240 || resolution == 480 || resolution == 720) {
        } else {
            resolution = getDefaultResolution();
        }
        try {
            // The server maximum caps the request. For example, 720 with max 480 becomes 480, and
            // 1080 with default 480 and max 720 becomes 480. A maximum other than 240, 480 or 720
            // leaves the value uncapped.
            int max_resolution = interactBean.getMax_resolution();
            if (max_resolution == 720) {
                if(resolution > 720)
                    resolution = 720;
            } else if (max_resolution == 480) {
                if(resolution > 480)
                    resolution = 480;
            } else if (max_resolution == 240) {
                if(resolution > 240)
                    resolution = 240;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.resolution = resolution;
        liveManager.setResolution(resolution);
    }

    /**
     * @return 返回sdk支持的分辨率列表
     */
    public int[] getResolution() {
        try {
            // For example, max 480 gives {240, 480}. An unknown maximum or a missing interactBean
            // gives all three.
            int max_resolution = interactBean.getMax_resolution();
            if (max_resolution == 240) {
                return new int[]{240};
            } else if (max_resolution == 480) {
                return new int[]{240, 480};
            } else if (max_resolution == 720) {
                return new int[]{240, 480, 720};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new int[]{240, 480, 720};
    }

    /**
     * @return 默认分辨率，无效值时大于720取720，否则取240
     */
    public int getDefaultResolution() {
        int result = 240;
        if (interactBean != null) {
            result = interactBean.getDefault_resolution();
            // Out-of-range defaults are snapped: 1080 becomes 720, while 360 or 0 becomes 240.
            // With no interactBean the result is 240.
            if (result == 240 || result == 480 || result == 720) {}
            else {
               if(result>720)
                   result=720;
               else {
                   result = 240;
               }
            }
        }
        return result;
    }

    /**
     * 设置屏幕旋转方向设置
     *
     * @param isPortrait : true 竖屏， false 横屏
     * @return
     */
    public boolean setAppOrientation(boolean isPortrait) {
        boolean res = false;
        if (liveManager != null) {
            // Portrait maps to 0 and landscape to 1. The result is false only when there is no
            // liveManager.
            if (isPortrait) {
               liveManager.setAppOrientation(0);
            } else {
                liveManager.setAppOrientation(1);
            }
            res = true;
        }
        return res;
    }

    /**
     * 设置屏幕旋转方向设置
     *
     * @param type 方向值
     * @return
     */
    public boolean setAppOrientation(int type) {
        boolean res = false;
        if (liveManager != null) {
            res = true;
            liveManager.setAppOrientation(type);
        }
        return res;
    }


    /**
     * 设置本地预览窗镜像
     */
    public boolean setLocalVideoMirror(boolean vm) {
        boolean res = false;
        if (liveManager != null) {
            liveManager.setLocalVideoMirrorMode(vm);
            res = true;
        }
        return res;
    }

    /**
     * 切换前置/后置摄像头
     */
    public boolean switchCamera() {
        if (liveManager != null) {
            return liveManager.switchCamera();
        }
        return false;
    }

    /**
     * 设置本地推流为音视频模式
     *
     * @param isDoBroadcast
     */
    public void enableVideo(boolean isDoBroadcast) {
        if (liveManager != null) {
            liveManager.enableLocalVideo(true);
        }
        ignoreVideoEvent = true;

        if (isDoBroadcast == true) {
            setMediaAllowed(true, 1);
            // The broadcast path reads interactBean directly, so it needs a joined room.
            CCSocketManager.getInstance().sockettoggleVideo(true, interactBean.getUserId());
        }
    }

    /**
     * 设置本地推流为纯音频模式
     *
     * @param isDoBroadcast
     */
    public void disableVideo(boolean isDoBroadcast) {
        if (liveManager != null) {
            liveManager.enableLocalVideo(false);
        }
        ignoreVideoEvent = true;

        if (isDoBroadcast == true) {
            setMediaAllowed(false, 1);
            CCSocketManager.getInstance().sockettoggleVideo(false, interactBean.getUserId());
        }
    }

    /**
     * 启用音频模块
     *
     * @param isDoBroadcast
     */
    public void enableAudio(boolean isDoBroadcast) {
        if (liveManager != null) {
            liveManager.enableLocalAudio(true);
        }

        audioNotUpdate = true;

        if (isDoBroadcast == true) {
            setMediaAllowed(true, 0);
            CCSocketManager.getInstance().sockettoggleAudio(true, interactBean.getUserId());
        }
    }

    /**
     * 关闭音频模块
     *
     * @param isDoBroadcast
     */
    public void disableAudio(boolean isDoBroadcast) {
        if (liveManager != null) {
            liveManager.enableLocalAudio(false);
        }
        audioNotUpdate = true;

        if (isDoBroadcast == true) {
            setMediaAllowed(false, 0);
            CCSocketManager.getInstance().sockettoggleAudio(false, interactBean.getUserId());
        }
    }

    /**
     * 发送发布消息
     *
     * @param jsonObject
     */
    public void sendPublishMessage(JSONObject jsonObject) {
        CCSocketManager.getInstance().sendPublishMessage(jsonObject);
    }

    /**
     * 暂停某个远程用户的音频流.
     *
     * @param stream 用户的流信息
     * @return true
     */
    public boolean pauseAudio(@NonNull CCStream stream) {
        ObjectHelper.requireNonNull(stream, "stream == null");
        if (liveManager != null) {
            liveManager.muteRemoteAudioStream(stream,false);
        }
        // The return value is always true and does not reflect whether a liveManager existed.
        return true;
    }

    public boolean playAudio(@NonNull CCStream stream) {
        ObjectHelper.requireNonNull(stream, "stream == null");
        if (liveManager != null) {
            liveManager.muteRemoteAudioStream(stream,true);
        }
        return true;
    }

    /**
     * 暂停某个远程用户的视频流
     *
     * @param stream
     * @return false
     */
    public boolean pauseVideo(@NonNull CCStream stream) {
        ObjectHelper.requireNonNull(stream, "stream == null");
        if (liveManager != null) {
            liveManager.muteRemoteVideoStream(stream,false);
        }
        // This returns false on every call, as playVideo does, so the result carries no outcome.
        return false;
    }
    public boolean playVideo(@NonNull CCStream stream) {
        ObjectHelper.requireNonNull(stream, "stream == null");
        if (liveManager != null) {
            liveManager.muteRemoteVideoStream(stream,true);
        }
        return false;
    }

    /**
     * 设置本人是否允许音/视频流
     *
     * @param allow 是否允许
     * @param type  0 音频，1视频
     */
    private void setMediaAllowed(boolean allow, int type) {
        try {
            // Type 0 means audio; any other value is treated as video.
            if (type == 0) {
                interactBean.getUserSetting().setAllowAudio(allow);
                if (mediaListener != null) {
                    // The third argument is true unless an allow-audio request is in progress, for
                    // video as well as audio.
                    mediaListener.onAudio(interactBean.getUserId(), allow, applyingAllowAudio == false);
                }

            } else {
                interactBean.getUserSetting().setAllowVideo(allow);
                if (mediaListener != null) {
                    mediaListener.onVideo(interactBean.getUserId(), allow, applyingAllowAudio == false);
                }
            }


            // The same flag is copied onto this user's entry in the online list, stopping at the
            // first matching id.
            if (roomContext != null && roomContext.getOnLineUsers() != null) {
                for (CCUser user : roomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(interactBean.getUserId())) {
                        if (type == 0) {
                            user.getUserSetting().setAllowAudio(allow);
                        } else {
                            user.getUserSetting().setAllowVideo(allow);
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            Tools.handleException(e);
        }
    }


    /**
     * 处理之前在线的用户
     *
     * @param user
     */
    private void handleOldUser(final CCUser user) {
        if (lastOnlineUsers != null) {
            for (CCUser u : lastOnlineUsers) {
                if (u.getUserId().equals(user.getUserId())) {
                    // A custom status of 0 or below is treated as unset and not restored.
                    if (u.getCustom() > 0) {
                        updateStatus(u.getCustom(), new CCAtlasCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Log.i(TAG, "abc---->onSuccess: ");
                            }

                            @Override
                            public void onFailure(int errCode, String errMsg) {

                            }
                        });
                    }
                    // Lianmai status 3 and any value other than 1, 2 or 4 are not re-sent. Any
                    // response, success or not, clears lastOnlineUsers, so the restore runs once.
                    if (u.getLianmaiStatus() != 3) {
                        if (u.getLianmaiStatus() == 1 || u.getLianmaiStatus() == 2 || u.getLianmaiStatus() == 4) {
                            apiClient.requestSpeakPatch(interactBean.getRoom().getRoomId(), interactBean.getUserId(), u.getLianmaiStatus(), null, new EasyCallback() {
                                @Override
                                public void onResponse(EasyCall easyCall, EasyResponse response) {
                                    lastOnlineUsers = null;
                                }

                                @Override
                                public void onFailure(EasyCall easyCall, Throwable error) {
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * 通知进入房间用户
     *
     * @param lastOnlineUsers
     */
    private void notifyJoinUsers(ArrayList<CCUser> lastOnlineUsers) {
        if (roomContext == null || roomContext.getOnLineUsers() == null) return;
        if (lastOnlineUsers == null || lastOnlineUsers.size() <= 0) {
            return;
        }
        for (CCUser user : roomContext.getOnLineUsers()) {
            // contains relies on CCUser equality. Because of the break below, only the first
            // newcomer is reported per call, even when several joined or no listener is set.
            if (lastOnlineUsers.contains(user)) continue;
            if (userRoomStatusListener != null) {
                CCUserRoomStatus ccUserRoomStatus = new CCUserRoomStatus();
                ccUserRoomStatus.setUserId(user.getUserId());
                ccUserRoomStatus.setUserName(user.getUserName());
                userRoomStatusListener.OnJoinRoomUser(ccUserRoomStatus);
            }
            break;
        }
    }

    /**
     * 通知退出用户
     *
     * @param lastOnlineUsers
     */
    private void notifyExitUsers(ArrayList<CCUser> lastOnlineUsers) {
        if (roomContext == null || roomContext.getOnLineUsers() == null) return;
        if (lastOnlineUsers == null || lastOnlineUsers.size() <= 0) {
            return;
        }
        for (CCUser user : lastOnlineUsers) {
            // As in notifyJoinUsers, at most one departed user is reported per call. Nothing is
            // reported when the previous list is null or empty.
            if (roomContext.getOnLineUsers().contains(user)) continue;
            if (userRoomStatusListener != null) {
                CCUserRoomStatus ccUserRoomStatus = new CCUserRoomStatus();
                ccUserRoomStatus.setUserId(user.getUserId());
                ccUserRoomStatus.setUserName(user.getUserName());
                userRoomStatusListener.OnExitRoomUser(ccUserRoomStatus);
            }
            break;
        }
    }

    private void onAudioSettingChanged(UserSettingResult userSettingResult, boolean trigger) {
        try {
            if (interactBean.getUserId().equals(userSettingResult.getUserId())) {
                // audioNotUpdate is set by enableAudio and disableAudio, and swallows exactly one
                // later audio event for this user. The early return also skips the mediaListener
                // call for that event.
                if (audioNotUpdate == true) {
                    audioNotUpdate = false;
                    return;
                } else {

                    if (userSettingResult.getUserSetting().isAllowAudio()) {
                        liveManager.enableLocalAudio(true);

                    } else {
                        liveManager.enableLocalAudio(false);

                    }

                }
            }

            // While published but the lianmai update has not succeeded, listeners are told audio
            // is off whatever the setting says. isConnected only becomes true in updateLianmai's
            // success callback.
            if (published == true && isConnected == false) {
                if (mediaListener != null) {
                    mediaListener.onAudio(userSettingResult.getUserId(), false, trigger);
                }
            } else {
                if (mediaListener != null) {
                    mediaListener.onAudio(userSettingResult.getUserId(), userSettingResult.getUserSetting().isAllowAudio(), trigger);
                }
            }
        } catch (Exception e) {
        }

    }


    //设置本人是否允许视频流
    private void onVideoSettingChanged(UserSettingResult userSettingResult, boolean trigger) {
        if (interactBean != null && interactBean.getUserId() != null) {
            if (interactBean.getUserId().equals(userSettingResult.getUserId())) {
                //ignoreVideoEvent 用于过滤
                if (ignoreVideoEvent == true) {
                    ignoreVideoEvent = false;
                    return;
                }
                if (liveManager != null) {
                    if (userSettingResult.getUserSetting().isAllowVideo()) {
                        liveManager.enableLocalVideo(true);

                    } else {
                        liveManager.enableLocalVideo(false);

                    }
                }

            }
        }

        // Same rule as for audio: published without a confirmed lianmai reports video as off.
        if (published == true && isConnected == false) {
            if (mediaListener != null) {
                mediaListener.onVideo(userSettingResult.getUserId(), false, trigger);
            }
        } else {
            if (mediaListener != null) {
                mediaListener.onVideo(userSettingResult.getUserId(), userSettingResult.getUserSetting().isAllowVideo(), trigger);
            }
        }
    }


    private void onDoubleTeacherReady() {
        final CopyOnWriteArrayList<SubscribeRemoteStream> streams = getSubscribeRemoteStreams();
        for (SubscribeRemoteStream subscribeRemoteStream : streams) {
            if (mClientObserver != null) {
                // Only streams with template 8 are announced when the double-teacher session
                // starts, and removed again when it ends.
                if (subscribeRemoteStream.getRemoteStream().getTemplate() == 8) {
                    mClientObserver.onStreamAllowSub(subscribeRemoteStream);
                }
            }
        }
        if (interactBean != null) {
            // The document view switches to the double-teacher room id when one is set.
            if (interactBean.getTechRoomId() != null) {
                if (doubleTeacherDocListener != null) {
                    doubleTeacherDocListener.doubleTeacherToDoc(interactBean.getTechRoomId());
                }
            }
        }
        if (doubleTeacherIsDrawListener != null) {
            if (isDrawEnabled) {
                // This runs only when isDrawEnabled is true, so the listener always gets false
                // when the double-teacher session starts. onDoubleTeacherLeave passes true, so the
                // two handlers switch drawing and teacher muting off and back on.
                doubleTeacherIsDrawListener.DoubleTeacherIsDraw(!isDrawEnabled);
            }
            if (isMuted) {
                doubleTeacherIsDrawListener.DoubleTeacherIsSetUpTeacher(!isMuted);
            }
        }
        if (doubleTeacherListener != null) {
            // Reports the current isDoubleTeacher value; this method does not change it.
            doubleTeacherListener.isDoubleTeacher(isDoubleTeacher);
        }
        if (this.doubleTeacherSpeakDownListener != null) {
            doubleTeacherSpeakDownListener.doubleTeacherSpeakDown();
        }
    }


    private void onDoubleTeacherLeave() {
        final CopyOnWriteArrayList<SubscribeRemoteStream> streams = getSubscribeRemoteStreams();
        for (SubscribeRemoteStream subscribeRemoteStream : streams) {
            if (mClientObserver != null) {
                if (subscribeRemoteStream.getRemoteStream().getTemplate() == 8) {
                    mClientObserver.onStreamRemoved(subscribeRemoteStream);
                }
            }
        }
        if (interactBean != null && doubleTeacherDocListener != null) {
            // On leave the document view returns to the lecturer's own room.
            doubleTeacherDocListener.doubleTeacherToDoc(interactBean.getRoom().getRoomId()); // 返回讲师主授课房间
        }
        if (doubleTeacherIsDrawListener != null) {
            if (isDrawEnabled) {
                doubleTeacherIsDrawListener.DoubleTeacherIsDraw(isDrawEnabled);
            }
            if (isMuted) {
                doubleTeacherIsDrawListener.DoubleTeacherIsSetUpTeacher(isMuted);
            }
        }
        if (doubleTeacherListener != null) {
            doubleTeacherListener.isDoubleTeacher(isDoubleTeacher);
        }
    }

}
