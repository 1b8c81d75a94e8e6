package com.bokecc.sskt.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCDispatchBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.RoomDomain;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.common.exception.ApiException;
import com.bokecc.sskt.base.common.network.NetConfig;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyResponse;
import com.bokecc.sskt.base.common.util.CCInteractSDK;
import com.bokecc.sskt.base.common.util.CollectCrashToFile;
import com.bokecc.sskt.base.common.util.ConnectionStatsWrapper;
import com.bokecc.sskt.base.common.util.ObjectHelper;
import com.bokecc.sskt.base.common.util.ParseUtil;
import com.bokecc.sskt.base.socket.CCSocketManager;
import com.bokecc.stream.BaseLiveManager;
import com.bokecc.stream.bean.CCStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动直播sdk-房间管理类
 *
 */
public final class CCAtlasClient {

    /**
     * Log tag is the simple class name.
     */
    private static final String TAG = CCAtlasClient.class.getSimpleName();

    private BaseLiveManager liveManager;

    private ApiClient apiClient;

    private Context context;

    private int role;

    /**
     * streamServerReConnect compares this against 1; with the default shown here that check is
     * false, so the reconnect path runs.
     */
    private int platform = 4;

    private CCInteractBean interactBean;

    private String appId;

    private OnBarLeyClientObserver barLeyClientObserver;

    private OnDocSyncMessageListener docSyncMessageListener;

    private OnDoubleTeacherDocListener doubleTeacherDocListener;

    @Deprecated
    private int deprecatedStatus = 0;

    /**
     * Copy-on-write lists let these stream lists be iterated while other threads add or remove
     * entries. An iterator sees a snapshot and never throws ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<CCStream> localStreams = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams = new CopyOnWriteArrayList<>();

    private CopyOnWriteArrayList<CCStream> offlineStreams = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams = new CopyOnWriteArrayList<>();

    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams = new CopyOnWriteArrayList<>();

    private CopyOnWriteArrayList<CCStream> activeRemoteStreams = new CopyOnWriteArrayList<>();

    private boolean audioNotUpdate = false;

    private boolean ignoreVideoEvent = false;

    private List<EasyCall> pendingCalls = new ArrayList<>();

    private CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();

    private final long initTime;

    /**
     * The instance is built only when this holder class is first loaded. JVM class initialisation
     * runs that once, so no locking is needed. The context is whatever CCInteractSDK holds at that
     * moment.
     */
    private static class SingletonHolder {
        private static CCAtlasClient instance = new CCAtlasClient(CCInteractSDK.getInstance().getContext());
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface ClientMarker {
    }

    /**
     * Volatile because the timer thread in streamServerReConnect sets it to null, and other
     * threads must see that write.
     */
    private volatile RoomContext roomContext;

    @Deprecated
    public void pauseVideo(@NonNull CCStream stream, CCAtlasCallBack<Void> callBack) {
        // The callback is ignored and never invoked.
        pauseVideo(stream);
    }

    @Deprecated
    public void playVideo(@NonNull CCStream stream, CCAtlasCallBack<Void> callBack) {
        // The callback is ignored and never invoked.
        playVideo(stream);
    }

    @Deprecated
    public void getConnectionSubStats(@NonNull CCStream stream, CCAtlasCallBack<ConnectionStatsWrapper> callBack) {
        if (subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                if (subscriptions.get(i).getStream().getStreamId().equals(stream.getStreamId())) {
                }
            }
        }
    }

    /**
     * 获取本地流id
     */
    @Deprecated
    public String getLocalStreamId() {
        // Always returns an empty string.
        return "";
    }

    /**
     * 设置老师麦克风使用权限
     */
    @Deprecated
    public void setTalkerAudio(int talkerStatus) {
        // Does nothing before interactBean is set. The server reply is ignored either way.
        if (interactBean != null) {
            apiClient.requestRoomUpdate(interactBean.getUserId(), interactBean.getRoom().getRoomId(), talkerStatus, new EasyCallback() {
                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                }

                @Override
                public void onFailure(EasyCall call, Throwable t) {
                }
            });
        }
    }

    /**
     * 获取当前录音状态
     * @return 0:未录音 1: 录像中  2:已暂停
     */
    @Deprecated
    public int getRecorderStatus() {
        // Values follow the javadoc above. Only the record start, end and pause callbacks change
        // it.
        return deprecatedStatus;
    }

    /**
     * 开始录音
     */
    @Deprecated
    public void recordStart(CCAtlasCallBack<Void> callBack) {
        // With no live id yet, a live-stat request fetches "liveid" first, and the record request
        // is sent from inside its response. The same two-step shape repeats in recordEnd and
        // recordPause.
        if (interactBean.getLiveId() == null) {
            apiClient.requestLiveStat(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                        EasyCall requestRecordStartCall = apiClient.requestRecordStart(jsonObj.optString("liveid"), new EasyCallback() {
                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                String string = response.string();
                                // Status becomes 1 as soon as a response arrives, before the body
                                // is parsed. A body that fails to parse still leaves it at 1 while
                                // the callback gets failure 1004.
                                deprecatedStatus = 1;
                                try {
                                    ParseUtil.getJsonObj(string);
                                    postSuccess(callBack, null);
                                } catch (Exception e) {
                                    postFailure(1004, e.getMessage(), callBack);
                                }
                            }

                            @Override
                            public void onFailure(EasyCall call, Throwable t) {
                                postFailure(1004, t.getMessage(), callBack);
                            }
                        });
                        // Registered only once the live-stat response has arrived, so it is added
                        // from the network callback rather than from the caller.
                        pendingCalls.add(requestRecordStartCall);
                    } catch (JSONException e) {
                        // A live-stat body that cannot be parsed only prints a stack trace. No
                        // record request is sent and the callback is not invoked.
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }

                // A failed live-stat request is dropped silently, and the callback is not invoked.
                @Override
                public void onFailure(EasyCall call, Throwable t) {
                }
            });
        } else {
            EasyCall requestRecordStartCall = apiClient.requestRecordStart(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    String string = response.string();
                    deprecatedStatus = 1;
                    try {
                        ParseUtil.getJsonObj(string);
                        postSuccess(callBack, null);
                    } catch (Exception e) {
                        postFailure(1004, e.getMessage(), callBack);
                    }
                }

                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    postFailure(1004, t.getMessage(), callBack);
                }
            });
            pendingCalls.add(requestRecordStartCall);
        }
    }

    /**
     * 结束录音
     */
    @Deprecated
    public void recordEnd(CCAtlasCallBack<Void> callBack) {
        if (interactBean.getLiveId() == null) {
            apiClient.requestLiveStat(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                        EasyCall requestRecordEndCall = apiClient.requestRecordEnd(jsonObj.optString("liveid"), new EasyCallback() {
                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                response.string();
                                // Status returns to 0 whenever a response arrives. The body is
                                // read but not parsed.
                                deprecatedStatus = 0;
                                postSuccess(callBack, null);
                            }

                            @Override
                            public void onFailure(EasyCall call, Throwable t) {
                                postFailure(1004, t.getMessage(), callBack);
                            }
                        });
                        pendingCalls.add(requestRecordEndCall);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(EasyCall call, Throwable t) {
                }
            });
        } else {
            EasyCall requestRecordEndCall = apiClient.requestRecordEnd(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    response.string();
                    deprecatedStatus = 0;
                    postSuccess(callBack, null);
                }

                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    postFailure(1004, t.getMessage(), callBack);
                }
            });
            pendingCalls.add(requestRecordEndCall);
        }

    }

    /**
     * 暂停录音
     */
    @Deprecated
    public void recordPause(CCAtlasCallBack<Void> callBack) {
        if (interactBean.getLiveId() == null) {
            apiClient.requestLiveStat(interactBean.getRoom().getRoomId(), new EasyCallback() {
                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        JSONObject jsonObj = ParseUtil.getJsonObj(response.string());
                        EasyCall requestRecordPauseCall = apiClient.requestRecordPause(jsonObj.optString("liveid"), new EasyCallback() {
                            @Override
                            public void onResponse(EasyCall call, EasyResponse response) {
                                String string = response.string();
                                // Pause moves the status to 2 before the body is parsed, as in
                                // recordStart.
                                deprecatedStatus = 2;
                                try {
                                    ParseUtil.getJsonObj(string);
                                    postSuccess(callBack, null);
                                } catch (Exception e) {
                                    postFailure(1004, e.getMessage(), callBack);
                                }
                            }

                            @Override
                            public void onFailure(EasyCall call, Throwable t) {
                                postFailure(1004, t.getMessage(), callBack);
                            }
                        });
                        pendingCalls.add(requestRecordPauseCall);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ApiException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(EasyCall call, Throwable t) {
                }
            });
        } else {
            EasyCall requestRecordPauseCall = apiClient.requestRecordPause(interactBean.getLiveId(), new EasyCallback() {
                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    String string = response.string();
                    deprecatedStatus = 2;
                    try {
                        ParseUtil.getJsonObj(string);
                        postSuccess(callBack, null);
                    } catch (Exception e) {
                        postFailure(1004, e.getMessage(), callBack);
                    }
                }

                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    postFailure(1004, t.getMessage(), callBack);
                }
            });
            pendingCalls.add(requestRecordPauseCall);
        }
    }

    /**
     * 恢复录音
     */
    @Deprecated
    public void recordResume(CCAtlasCallBack<Void> callBack) {
        // Uses interactBean's live id as it stands, with no live-stat lookup.
        EasyCall requestRecordResumeCall = apiClient.requestRecordResume(interactBean.getLiveId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String string = response.string();
                try {
                    ParseUtil.getJsonObj(string);
                    postSuccess(callBack, null);
                } catch (Exception e) {
                    postFailure(1004, e.getMessage(), callBack);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                postFailure(1004, t.getMessage(), callBack);
            }
        });
        pendingCalls.add(requestRecordResumeCall);
    }

    @Deprecated
    public ArrayList<CCUser> getRoomUserList() {
        // Returns null, not an empty list, until a room context exists.
        if (roomContext == null) {
            return null;
        }
        return roomContext.getOnLineUsers();
    }

    @Deprecated
    public String getVideoZoom() {
        checkInitialized();
        if (interactBean == null) {
            return appId;
        }
        String liveStreamId = null;
        // A non-empty zoom value is matched against each online user's stream id.
        String VideoControl = interactBean.getVideZoom();
        // Returns null when there is no room context or user list, or when the zoom value is
        // empty.
        if (roomContext == null || roomContext.getOnLineUsers() == null || Objects.equals(VideoControl, "")) {
            return liveStreamId;
        }
        // Returns the user id of the first online user whose stream id equals the zoom value, or
        // null if none match.
        for (CCUser ccUser : roomContext.getOnLineUsers()) {
            if (ccUser.getStreamId().equals(VideoControl)) {
                liveStreamId = ccUser.getUserId();
                break;
            }
        }
        return liveStreamId;
    }

    /**
     * 获取视频播放地址
     * @param playVideoId
     */
    @Deprecated
    public void getPlayerVideoUrl(String playVideoId, CCAtlasCallBack<String> callBack) {
        apiClient.requestMediaPlayUrl(appId, playVideoId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String string = response.string();
                try {
                    JSONObject jsonObj = ParseUtil.getJsonObj(string).getJSONObject("data");
                    String url = null;
                    // A missing or JSON-null "app_playurl" is delivered as a null url, not as a
                    // failure.
                    if (!jsonObj.isNull("app_playurl")) {
                        url = jsonObj.getString("app_playurl");
                    }
                    postSuccess(callBack, url);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
            }
        });

    }

    /**
     * 直播断开重连时调用
     */
    @Deprecated
    public void streamServerReConnect(CCAtlasCallBack<String> callBack) {
        // This platform value returns "otherLive" at once and leaves every stream list untouched.
        if (platform == 1) {
            postSuccess(callBack, "otherLive");
        } else {
            if (mAllRemoteStreams != null) {
                // Each active remote stream is reported removed to the observer before it is
                // dropped. remove(i) followed by i-- keeps the index on the element that shifted
                // down, so the loop ends with the list empty.
                for (int i = 0; i < activeRemoteStreams.size(); i++) {
                    if (barLeyClientObserver != null) {
                        barLeyClientObserver.onStreamRemoved(activeRemoteStreams.get(i));
                    }
                    activeRemoteStreams.remove(i);
                    i--;
                }
            }
            // The token request is sent from a timer thread after a 100 ms delay, not on the
            // caller's thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Without an interactBean no token is requested and the callback is never
                    // invoked.
                    if (interactBean != null)
                        requestToken(interactBean.getAreaCode(), role, "1", new CCAtlasCallBack<String>() {
                            @Override
                            public void onSuccess(String info) {
                                // After a new token, the local camera is released and every stream
                                // list plus the room context is cleared. The next join then starts
                                // from an empty state.
                                releaseLocalCamera();
                                mNotifyRemoteStreams.clear();
                                localStreams.clear();
                                offlineStreams.clear();
                                mSubableRemoteStreams.clear();
                                mAllRemoteStreams.clear();
                                activeRemoteStreams.clear();
                                roomContext = null;
                                postSuccess(callBack, info);
                            }

                            @Override
                            public void onFailure(int code, String info) {
                                postFailure(1004, info, callBack);
                            }
                        });
                }
            }, 100L);
        }
    }

    /**
     * 重新获取token
     * @param areaName 区域名
     * @param type     用户角色
     * @param code
     * @param callBack
     */
    @Deprecated
    private void requestToken(String areaName, int type, String code, CCAtlasCallBack<String> callBack) {
        // Fails fast on a null area before any request is built.
        ObjectHelper.requireNonNull(areaName, "region == null");
        EasyCall createTokenCall = apiClient.requestAtlasTokenCreate(interactBean.getRoom().getRoomId(), appId, areaName, type, code, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String string = response.string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // A result other than "OK" posts failure 1004. The request log line is still
                    // written afterwards.
                    if (!jsonObject.getString("result").equals("OK")) {
                        postFailure(1004, "重新获取token失败", callBack);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: createToken: " + response.string());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: createToken: " + t.getMessage());
                postFailure(1004, t.getMessage(), callBack);
            }
        });
        // The call is kept in pendingCalls alongside the record requests.
        pendingCalls.add(createTokenCall);
    }

    /**
     * 该方法已废弃
     */
    @Deprecated
    public void muteLocalStream() {
    }

    /**
     * 该方法已废弃 ，恢复取消muteLocalStream()
     */
    @Deprecated
    public void unMuteLocalStream() {
    }

    /**
     * 该方法已废弃
     */
    @Deprecated
    public void setPlayViewModeFit(boolean playViewModeFit) {
    }

    /**
     * 该方法已废弃
     */
    @Deprecated
    public SurfaceView getSurfaceView() {
        return null;
    }

    /**
     * 获取远端流视频渲染视图
     */
    @Deprecated
    public SurfaceView setSubRender(SurfaceView surfaceV, CCStream pubStream) {
        // The passed SurfaceView is not used. A new render view is produced from the stored
        // context.
        return setSubRender(context, pubStream, 2);
    }

    /**
     * 授权其他人音频权限
     *
     * @param isAllow 是否授权音频  true 允许  false 禁止
     */
    public void mediaSwitchAudioUserid(boolean isAllow, String userId, int role,
                                       final CCAtlasCallBack<String> callBack) {
        // The permission travels as the literal text "true" or "false".
        String allowAudio = isAllow ? "true" : "false";
        String roleName = ParseUtil.parseRole(role);
        // The target user's role is sent as the name ParseUtil.parseRole gives. The caller's own
        // role comes from interactBean.
        apiClient.requestAudioSwitch(allowAudio, true, userId, roleName, getRoomId(),
                interactBean.getLiveId(), interactBean.getUserRole(), new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        String body = response.string();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String result = jsonObject.optString("result");
                            String msg = jsonObject.optString("msg");
                            if ("OK".equals(result)) {
                                // callBack is dereferenced here without a null check, unlike
                                // onFailure below. It must not be null when a response arrives.
                                callBack.onSuccess(null);
                            } else {
                                // A result other than "OK" reports the server's "msg" with code
                                // 1004. A body that is not JSON reports a fixed message instead.
                                callBack.onFailure(1004, msg);
                            }
                        } catch (JSONException e) {
                            callBack.onFailure(1004, "返回数据异常");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        if (callBack != null) {
                            callBack.onFailure(1004, t.getMessage());
                        }
                    }
                });
    }

    /**
     * 角色为1或3时：mediaFlag为0则关闭本地视频，未全员允许音频则关闭本地音频
     *
     * @param mediaFlag
     */
    @Deprecated
    public void createLocalStream(final int mediaFlag) {
        try {
            if (interactBean == null) {
                return;
            }
            // Only roles 1 and 3 are affected. Any other role, or a missing interactBean, returns
            // with no change.
            if (role != 1 && role != 3) {
                return;
            }
            // In setMediaAllowed the second argument pairs 1 with video and 0 with audio, matching
            // the socket toggle sent next to each call.
            if (mediaFlag == 0) {
                if (liveManager != null) {
                    liveManager.enableLocalVideo(false);
                }
                setMediaAllowed(false, 1);
                CCSocketManager.getInstance().sockettoggleVideo(false, interactBean.getUserId());
            }
            // Audio is turned off unless every participant is allowed audio, whatever mediaFlag
            // is.
            if (!interactBean.isAllAllowAudio()) {
                if (liveManager != null) {
                    liveManager.enableLocalAudio(false);
                }
                setMediaAllowed(false, 0);
                CCSocketManager.getInstance().sockettoggleAudio(false, interactBean.getUserId());
            }
        } catch (Exception e) {
            // Any exception here is printed and swallowed, so the caller cannot tell a partial
            // update from a full one.
            e.printStackTrace();
        }
    }

    @Deprecated
    public int getHuoDePlatform() {
        return platform;
    }

    @Deprecated
    public void changeServerDomain(String zoneName, String areaCode, String userId, CCAtlasCallBack<Void> callBack) {
        // With a base URL already set, the client is re-initialised with that same URL and success
        // is posted with no detect request.
        if (ApiClient.getInstance().getBaseUrl() != null) {
            ApiClient.getInstance().init(ApiClient.getInstance().getBaseUrl());
            postSuccess(callBack, null);
        } else {
            // Every path below ends in postSuccess, including request failure and parse
            // exceptions. The callback never receives a failure.
            ApiClient.getInstance().init("https://api.service.example/");
            apiClient.requestDetect(userId, new EasyCallback() {
                @Override
                public void onResponse(EasyCall call, EasyResponse response) {
                    try {
                        RoomDomain mRoomDomain = ParseUtil.parseRoomDomain(response.string());
                        int abroad = 0;
                        if (!ParseUtil.getJsonObj(response.string()).isNull("abroad")) {
                            abroad = ParseUtil.getJsonObj(response.string()).getInt("abroad");
                        }
                        if (areaCode != null) {
                            // An area code selects the dispatch entry whose area code matches.
                            // Only the first match applies, because of the break.
                            if (mRoomDomain.getDispatchBean().size() != 0) {
                                for (int i = 0; i < mRoomDomain.getDispatchBean().size(); i++) {
                                    String genericDomain = ((CCDispatchBean) mRoomDomain.getDispatchBean().get(i)).getAreaCode();
                                    String responDomain = ((CCDispatchBean) mRoomDomain.getDispatchBean().get(i)).getDomain();
                                    String BASE_URL = "https://" + responDomain + "/";
                                    if (((CCDispatchBean) mRoomDomain.getDispatchBean().get(i)).getAbroad() == 1) {
                                        if (genericDomain.equals(areaCode)) {
                                            ApiClient.getInstance().init(BASE_URL);
                                            NetConfig.BASE_URL = BASE_URL;
                                            break;
                                        }
                                    } else if (((CCDispatchBean) mRoomDomain.getDispatchBean().get(i)).getAbroad() == 0) {
                                        // A matching entry with abroad 0 falls back to the default
                                        // domain rather than its own. In NetConfig that default is
                                        // stored without the trailing slash.
                                        if (genericDomain.equals(areaCode)) {
                                            ApiClient.getInstance().init("https://api.service.example/");
                                            NetConfig.BASE_URL = "https://api.service.example";
                                            break;
                                        }
                                    }
                                }
                                postSuccess(callBack, null);
                            } else {
                                postSuccess(callBack, null);
                            }
                        } else {
                            // With no area code, only the response-level "abroad" flag decides. A
                            // missing flag counts as 0, which keeps the default set above.
                            if (abroad == 1) {
                                // 参会者选择国际服域名
                                ApiClient.getInstance().init("https://api.overseas.example/");
                                NetConfig.BASE_URL = "https://api.overseas.example";
                                postSuccess(callBack, null);
                            } else {
                                // 参会者选择中国服域名
                                postSuccess(callBack, null);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        postSuccess(callBack, null);
                    }
                }

                @Override
                public void onFailure(EasyCall call, Throwable t) {
                    postSuccess(callBack, null);
                }
            });
        }
    }

    @Deprecated
    public void enableVideoNotUpdate(boolean isDoBroadcast) {
        if (liveManager != null) {
            liveManager.enableLocalVideo(false);
        }
        // Local video is switched off while video events are flagged to be ignored.
        ignoreVideoEvent = true;
        if (isDoBroadcast) {
            // With broadcast on, the server and socket are told video is allowed even though local
            // capture was just disabled.
            setMediaAllowed(true, 1);
            CCSocketManager.getInstance().sockettoggleVideo(true, interactBean.getUserId());
        }
    }

    @Deprecated
    public void enableAudioNotUpdate(boolean isDoBroadcast) {
        if (liveManager != null) {
            liveManager.enableLocalAudio(false);
        }
        // Audio mirrors enableVideoNotUpdate: local audio is turned off, the flag is set, and with
        // broadcast on, audio is reported as allowed.
        audioNotUpdate = true;
        if (isDoBroadcast) {
            setMediaAllowed(true, 0);
            CCSocketManager.getInstance().sockettoggleAudio(true, interactBean.getUserId());
        }
    }

    @Deprecated
    public void enableLocalVideo() {
        if (liveManager != null) {
            liveManager.enableLocalVideo(true);
        }
    }

    @Deprecated
    public void disableLocalVideo() {
        if (liveManager != null) {
            liveManager.enableLocalVideo(false);
        }
    }
}
