package com.bokecc.sskt.base;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.bokecc.common.application.ApplicationData;
import com.bokecc.common.log.CCLogManager;
import com.bokecc.common.log.CCLogRequestCallback;
import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.common.exception.ApiException;
import com.bokecc.sskt.base.common.log.CCYktLogManager;
import com.bokecc.sskt.base.common.network.CCRequestCallback;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyResponse;
import com.bokecc.sskt.base.common.network.stream.CCSwitchStartLiveRequest;
import com.bokecc.sskt.base.common.network.stream.CCSwitchStopLiveRequest;
import com.bokecc.sskt.base.common.util.CCInteractSDK;
import com.bokecc.sskt.base.common.util.CCStartBean;
import com.bokecc.sskt.base.common.util.ParseUtil;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.socket.CCSocketManager;
import com.bokecc.stream.BaseLiveManager;
import com.bokecc.stream.bean.CCStream;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient {
    private static final String TAG = CCAtlasClient.class.getSimpleName();
    private int role;

    /**
     * volatile so callbacks on other threads see the latest reference. Each read may still see a
     * different value, which is why it is re-checked for null before use.
     */
    private volatile RoomContext roomContext;

    private NamedInfo namedInfo;
    private CCInteractBean interactBean;

    private String sessionId;
    private String appId;
    private String areaCode;
    private int liveStatus;

    private ArrayList<String> pendingUserIds = new ArrayList<>();

    private final long createTime;
    private ApiClient apiClient;
    private OnBarLeyListener barLeyListener;
    private OnDocSyncMessageListener docSyncListener;
    private OnDoubleTeacherDocListener doubleTeacherDocListener;
    private boolean barLeyClass = false;
    public OnNotifyStreamListener mClientObserver;
    private OnBarLeyClientObserver barLeyClientObserver;
    /**
     * Copy-on-write lists let one thread iterate while another adds or removes; each iterator
     * works on a snapshot.
     */
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<CCStream> activeRemoteStreams = new CopyOnWriteArrayList<>();

    private BaseLiveManager liveManager;
    private boolean audioRestricted;
    private boolean published = false;
    private boolean isLiveStarted = false;
    private boolean isClosed;
    private final long createdTime;
    private final HashMap<Object, SurfaceView> previewViews = new HashMap<>();

    /**
     * Holder idiom: the instance is built on first access to InstanceHolder, and class
     * initialization guarantees that happens once, even across threads.
     */
    private static class InstanceHolder {
        private static CCAtlasClient instance = new CCAtlasClient(CCInteractSDK.getInstance()
                .getContext());
    }

    /**
     * SOURCE retention: the marker is not kept in class files and has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface ClientMarker {

    }


    /**
     * Replays every known remote stream to barLeyClientObserver, and only when barLeyClass is set
     * and an observer is registered.
     */
    public void setSubscribeRemoteStreams() {
        Tools.log("AltasLiveManager", " 获取可以被订阅的流集合" + mAllRemoteStreams.size());
        checkInitialized();
        if (mAllRemoteStreams.size() > 0) {
            for (CCStream stream : mAllRemoteStreams) {
                if (barLeyClass && barLeyClientObserver != null) {
                    barLeyClientObserver.onStreamAdded(stream);
                }
            }
        }
    }

    /**
     * Does nothing while roomContext is null. Streams whose getUserInfo() is 0 are skipped by both
     * branches.
     */
    public void setSubStreamAudio(boolean isDoSubscriberStream) {
        if (roomContext != null) {
            if (isDoSubscriberStream) {
                for (int i = 0; i < mAllRemoteStreams.size(); i++) {
                    if (mAllRemoteStreams.get(i).getUserInfo() != 0) {
                        if (liveManager != null) {
                            liveManager.muteRemoteAudioStream(mAllRemoteStreams.get(i), true);
                        }
                    }
                }
                // Reset before the scan so a result from an earlier call does not carry over.
                audioRestricted = false;
                for (CCUser user : roomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(interactBean.getUserId())) {
                        if (!user.getUserSetting().isAllowAudio()) {
                            liveManager.enableLocalAudio(true);
                            audioRestricted = true;
                        }
                    }
                }
                // Reached when the local user is not in the online list or is allowed audio.
                if (!audioRestricted) {
                    if (liveManager != null) {
                        liveManager.enableLocalAudio(false);
                    }
                }
            } else {
                for (int i = 0; i < mAllRemoteStreams.size(); i++) {
                    if (mAllRemoteStreams.get(i).getUserInfo() != 0) {
                        if (liveManager != null) {
                            liveManager.muteRemoteAudioStream(mAllRemoteStreams.get(i), false);
                        }
                    }
                }
                if (liveManager != null) {
                    liveManager.enableLocalAudio(true);
                }
            }
        }

    }

    /**
     * 某个禁言的学生是否还在被禁言中
     *
     * @param userId 学生ID
     * @return true：处于被禁言状态。false：没有被禁言。
     */
    @Deprecated
    public boolean isAuditorGag(String userId) {
        // Reflects only the gag calls made through gagOne on this client that the socket accepted.
        return pendingUserIds.contains(userId);
    }


    /**
     * 获取奖杯和鲜花记录
     *
     * @param callBack {@link CCAtlasCallBack} 回调, 返回奖杯和鲜花记录
     */
    public void getRewardHistory(final CCAtlasCallBack<ArrayList<CCUser>> callBack) {
        // Rejected at once with 9001, before any request is made, when the room id is unknown.
        if (interactBean == null || interactBean.getRoom() == null || interactBean.getRoom().getRoomId() == null) {
            callBack.onFailure(9001, "data error");
            return;
        }
        // Rewards are keyed by room and live id, so the live id is fetched first. A failure at
        // either step is reported with code 9001.
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {

            @Override
            public void onSuccess(CCStartBean ccBaseLiveBean) {
                onStartBean(ccBaseLiveBean);
            }

            public void onStartBean(CCStartBean ccBaseLiveBean) {
                apiClient.requestRewardHistory(interactBean.getRoom().getRoomId(), ccBaseLiveBean.getLiveId(),
                        new EasyCallback() {
                    @Override
                    public void onResponse(final EasyCall call, final EasyResponse response) {
                        // Counts are applied only while the room is live. Either way, the current
                        // online list is returned below.
                        if (isRoomLive()) {
                            try {
                                String responseStr = response.string();
                                JSONObject jsonObject = new JSONObject(responseStr);
                                // optJSONObject gives null when "data" is missing. That case, and
                                // a missing total_cup or total_flower, all end in the catch below.
                                // Users already updated keep their new counts, and success is
                                // still reported.
                                jsonObject = jsonObject.optJSONObject("data");
                                JSONObject cupJson = jsonObject.getJSONObject("total_cup");
                                JSONObject flowerJson = jsonObject.getJSONObject("total_flower");
                                if (roomContext != null) {
                                    for (final CCUser user : roomContext.getOnLineUsers()) {
                                        // Role 0 users take their counts from total_flower, all
                                        // others from total_cup. With total_flower {"u1":3}, an
                                        // online role-0 user "u1" gets flowerIndex 3 and
                                        // sendFlower true. Users absent from the map are left
                                        // unchanged.
                                        if (user.getUserRole() == 0) {
                                            for (Iterator keys = flowerJson.keys(); keys.hasNext(); ) {
                                                String userId = (String) keys.next();
                                                if (user.getUserId().equals(userId)) {
                                                    user.setFlowerIndex(flowerJson.getInt(userId));
                                                    user.setSendFlower(true);
                                                }
                                            }
                                        } else {
                                            for (Iterator keys = cupJson.keys(); keys.hasNext(); ) {
                                                String userId = (String) keys.next();
                                                if (user.getUserId().equals(userId)) {
                                                    user.setCupIndex(cupJson.getInt(userId));
                                                    user.setSendCup(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (roomContext != null) {
                            callBack.onSuccess(roomContext.getOnLineUsers());
                        } else {
                            callBack.onFailure(9001, "mRoomContext==null");
                        }
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable throwable) {
                        Tools.log("getRewardHistory", throwable.getMessage());
                        callBack.onFailure(9001, throwable.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(int i, String s) {
                Tools.log("getRewardHistory", s);
                callBack.onFailure(9001, s);
            }
        });
    }


    /**
     * 释放文档同步相关的监听
     */
    @Deprecated
    public void releaseDocListener() {
        this.docSyncListener = null;
        this.doubleTeacherDocListener = null;
    }

    /**
     * 上传日志
     *
     * @param appId           appId
     * @param uid             uid
     * @param callBack        CCLogRequestCallback
     */
    public void reportLogInfo(final String appId, final String uid,
                              final CCLogRequestCallback<String> callBack) {
        // Uploads today's log file, logPath/fileName_yyyyMMdd.xlog. The upload name puts appId and
        // uid in front: appId "a", uid "u" and file "sdk_<yyyyMMdd>.xlog" give
        // "a_u_sdk_<yyyyMMdd>.xlog".
        File file = new File(ApplicationData.logPath + "/" + ApplicationData.fileName + "_" + Tools
                .getDate(Tools.getCurrentTimeMillis(), "yyyyMMdd") + ".xlog");
        String filename = appId + "_" + uid + "_" + file.getName();
        CCLogManager.getInstance().reportLogInfo(file, filename, callBack);
    }


    /**
     * 获取图片上传地址
     */
    public void getUpLoadImageUrl(String picPath, long totalLength,
                                  final CCAtlasCallBack<String> callBack) {
        apiClient.requestUploadImageUrl(appId, picPath, totalLength, interactBean.getRoom().getRoomId(), new
                EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        try {
                            String url = ParseUtil.getUploadImageUrl(response.string());
                            postSuccess(callBack, url);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                        } catch (final ApiException e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    public void onFailure(EasyCall call, Throwable throwable) {
                        postFailure(1004, throwable.getMessage(), callBack);
                    }

                });
    }

    /**
     * 获取上传图片token
     *
     * @param callBack {@link CCAtlasCallBack}
     */
    public void getPicUploadToken(final CCAtlasCallBack<PicToken> callBack) {
        apiClient.requestPicUploadToken(interactBean.getUserId(), interactBean.getRoom().getRoomId(),
                new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                PicToken mPicToken = null;
                try {
                    mPicToken = ParseUtil.parsePicToken(response.string());
                    postSuccess(callBack, mPicToken);
                } catch (final JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(EasyCall call, Throwable throwable) {
                postFailure(1004, throwable.getMessage(), callBack);
            }

        });
    }


    /**
     * 修改自己状态
     *
     * @param staus 设备状态值
     */
    private void updateStatus(int staus, final CCAtlasCallBack<String> callBack) {
        // Negative status values are sent as 0, so -3 becomes 0 and 2 stays 2. Without apiClient
        // or interactBean no request is made and the callback never runs. callBack may be null.
        // The response body is ignored.
        if (apiClient != null && interactBean != null) {
            apiClient.updateUserStatus(interactBean.getRoom().getRoomId(), interactBean.getUserId()
                    , (staus <= 0 ? 0 : staus), new EasyCallback() {

                        @Override
                        public void onResponse(EasyCall call, EasyResponse response) {
                            if (callBack != null) {
                                callBack.onSuccess(null);
                            }
                        }


                        @Override
                        public void onFailure(EasyCall call, Throwable throwable) {
                            if (callBack != null) {
                                callBack.onFailure(1004, throwable.getMessage());
                            }
                        }
                    });
        }
    }


    /**
     * 切换直播平台
     */
    private void switchPlatform(final String id, final String time) {
        // Only role 0 switches platforms this way; every other role rejoins through
        // studentSwitchPlatform. The order matters. Stop the live and unpublish first, drop the
        // previews, announce the switch over the socket and rejoin. Only then restore the preview
        // and, if this client was publishing before, start the live again and republish. Every
        // failure ends in onRouteOptimizationError, and a full success ends in
        // onStopRouteOptimization.
        if (role == 0) {
            Tools.log(TAG, "teacherSwitchPlatform:start");
            if (mClientObserver != null) {
                mClientObserver.onStartRouteOptimization();
            }
            CCYktLogManager.teacherSwitchPlatform();
            // published is read here, before unpublish2 overwrites it, so the rejoined session
            // knows whether to start the live and publish again.
            isClosed = published;
            unpublish2(new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    stopPreview();
                    // Cached preview views are dropped here so none of them survive into the
                    // rejoined session.
                    previewViews.clear();
                    CCSocketManager.getInstance().sendSwitchPlatform(id, appId, interactBean.getRoom()
                            .getRoomId(), time);
                    join(sessionId, appId, areaCode, false, new CCAtlasCallBack<CCInteractBean>() {
                        @Override
                        public void onSuccess(final CCInteractBean ccInteractBean) {
                            // Waits 1000 ms after a successful rejoin before reloading the
                            // preview. The TimerTask runs on the timer's own thread, so the work
                            // is posted to the UI thread.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mClientObserver != null) {
                                                mClientObserver.onReloadPreview();
                                            }
                                            if (isClosed) {
                                                // isRecord is passed as 1. Audio is enabled before
                                                // publishing, and video only after publish succeeds.
                                                switchStartLive(1, new CCAtlasCallBack<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {
                                                        enableAudio(true);
                                                        publish(new CCAtlasCallBack<Void>() {
                                                            @Override
                                                            public void onSuccess(Void aVoid) {
                                                                enableVideo(true);
                                                                if (mClientObserver != null) {
                                                                    mClientObserver.onStopRouteOptimization();
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(int errCode, String errMsg) {
                                                                Tools.log(TAG, "onChangePlatform: publish:" + errMsg);
                                                                if (mClientObserver != null) {
                                                                    mClientObserver.onRouteOptimizationError(errMsg);
                                                                }
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onFailure(int errCode, String errMsg) {
                                                        Tools.log(TAG, "onChangePlatform: switchPlatformToStartLive:" +
                                                                errMsg);
                                                        if (mClientObserver != null) {
                                                            mClientObserver.onRouteOptimizationError(errMsg);
                                                        }
                                                    }
                                                });
                                            } else if (mClientObserver != null) {
                                                mClientObserver.onStopRouteOptimization();
                                            }
                                        }
                                    });

                                }
                            }, 1000);
                        }


                        @Override
                        public void onFailure(int errCode, String errMsg) {
                            Tools.log(TAG, "onChangePlatform: join:" + errMsg);
                            if (mClientObserver != null) {
                                mClientObserver.onRouteOptimizationError(errMsg);
                            }
                        }
                    });
                }


                @Override
                public void onFailure(int errCode, String errMsg) {
                    Tools.log(TAG, "onChangePlatform: unpublish:" + errMsg);
                    if (mClientObserver != null) {
                        mClientObserver.onRouteOptimizationError(errMsg);
                    }
                }
            });
        }
    }


    /**
     * For role 0 the live is stopped on the server before finishPublish runs. If that stop fails,
     * finishPublish is skipped and the server's error code is passed on. Other roles go straight
     * to finishPublish. With a null interactBean or a null callback nothing runs and published
     * keeps its value.
     */
    private void unpublish2(final CCAtlasCallBack<Void> callBack) {
        if (interactBean != null) {
            if (role == 0) {
                switchStopLive(new CCAtlasCallBack<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        if (callBack != null) {
                            published = true;
                            finishPublish(callBack);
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
            } else {
                if (callBack != null) {
                    finishPublish(callBack);
                }
            }
        }
    }


    private void switchStopLive(final CCAtlasCallBack<Void> callBack) {
        new CCSwitchStopLiveRequest(interactBean.getRoom().getRoomId(), appId, new CCRequestCallback() {

            @Override
            public void onSuccess(Object o) {
                callBack.onSuccess(null);
                Tools.log(TAG, "switchPlatformToStopLive: " + o);

            }


            @Override
            public void onFailure(final int errCode, final String errMsg) {
                callBack.onFailure(errCode, errMsg);
                Tools.log(TAG, "switchPlatformToStopLive: " + errMsg);
            }
        });
    }


    private void switchStartLive(int isRecord, final CCAtlasCallBack<Void> callBack) {
        new CCSwitchStartLiveRequest(interactBean.getRoom().getRoomId(), appId, isRecord, new
                CCRequestCallback() {
                    @Override
                    public void onSuccess(final Object o) {
                        // The result is cast to String and stored as the live id. liveStatus and
                        // isLiveStarted are set before the callback, so the callback already sees
                        // the started state.
                        liveStatus = 1;
                        if (interactBean != null) {
                            interactBean.setLiveId((String) o);
                        }
                        isLiveStarted = true;
                        Tools.log(TAG, "startLive: " + o.toString());
                        callBack.onSuccess(null);
                    }


                    @Override
                    public void onFailure(final int errCode, final String errMsg) {
                        callBack.onFailure(errCode, errMsg);
                        Tools.log(TAG, "switchPlatformToStopLive: " + errMsg);
                    }

                });
    }


    /**
     * Runs for every role except 0. The remote stream lists are cleared only after the rejoin
     * succeeds, so the old streams stay listed until then.
     */
    private void studentSwitchPlatform() {
        if (role != 0) {
            CCYktLogManager.studentSwitchPlatform();
            Tools.log(TAG, "talkerSwitchPlatform");
            join(sessionId, appId, areaCode, false, new CCAtlasCallBack<CCInteractBean>() {
                @Override
                public void onSuccess(CCInteractBean ccInteractBean) {
                    Tools.log(TAG, "studentSwitchPlatform: join:success");
                    mAllRemoteStreams.clear();
                    activeRemoteStreams.clear();
                }


                @Override
                public void onFailure(int errCode, String errMsg) {
                    Tools.log(TAG, "studentSwitchPlatform: join:" + errMsg);
                    if (mClientObserver != null) {
                        mClientObserver.onRouteOptimizationError(errMsg);
                    }
                }
            });
            // onStudentDownMai fires right away, without waiting for join to finish. Any exception
            // from it, including one from a null observer, is printed and swallowed.
            try {
                mClientObserver.onStudentDownMai();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Deprecated
    public void getUserCount() {
        checkInitialized();
    }


    /**
     * 开关对方视频
     */
    public boolean toggleVideo(boolean flag, @NonNull String userId) {
        // Role 0 may always toggle; role 4 may toggle only when getMediaMode() is not 0. false
        // means nothing was sent.
        if (role == 0 || (role == 4 && getMediaMode() != 0)) {
            return CCSocketManager.getInstance().sockettoggleVideo(flag, userId);
        } else {
            return false;
        }
    }


    /**
     * 开关对方的音频
     */
    public boolean toggleAudio(boolean flag, @NonNull String userId) {
        // Unlike toggleVideo, role 4 needs no media-mode check here.
        if (role == 0 || role == 4) {
            return CCSocketManager.getInstance().sockettoggleAudio(flag, userId);
        } else {
            return false;
        }
    }


    /**
     * 老师下麦其他人
     */
    public boolean AuthTeacherToTalker(boolean isTeacherToTalker, String userId) {
        if ((role == 0 || role == 4) && !TextUtils.isEmpty(userId)
                && roomContext != null && roomContext.getOnLineUsers() != null) {
            // A target found in the online list is sent as "talker"; anyone else is sent as
            // "audience". The loop does not stop early, but any match gives the same tag.
            String talkerUserId = "audience";
            for (CCUser user : roomContext.getOnLineUsers()) {
                if (user.getUserId().equals(userId)) {
                    talkerUserId = "talker";
                }
            }
            return CCSocketManager.getInstance().SetupTeacher(isTeacherToTalker, userId, talkerUserId);
        } else {
            return false;
        }
    }


    /**
     * 设置学生可画画
     *
     * @param canDraw  是否设置成为允许画图
     * @param talkerId 上麦学生的talkerId
     */
    public boolean switchAuthUserDraw(boolean canDraw, String talkerId) {
        if ((role == 0 || role == 4) && !TextUtils.isEmpty
                (talkerId) && roomContext != null && roomContext.getOnLineUsers() != null) {
            // Same talker/audience tagging as in AuthTeacherToTalker.
            String talkerUserId = "audience";
            for (CCUser user : roomContext.getOnLineUsers()) {
                if (user.getUserId().equals(talkerId)) {
                    talkerUserId = "talker";
                }
            }
            return CCSocketManager.getInstance().switchAuthDraw(canDraw, talkerId, talkerUserId);
        } else {
            return false;
        }
    }


    /**
     * 禁言一个人
     *
     * @param isGag  是否禁言
     * @param userId 如果上麦者talkerId
     * @return true：禁言成功。false：禁言失败。
     */
    public boolean gagOne(boolean isGag, @NonNull String userId) {
        boolean isGagSuccess = false;

        if (role == 0 || role == 4) {
            String talkerUserId = "audience";
            // With no roomContext nothing is sent and false is returned.
            if (roomContext != null && roomContext.getOnLineUsers() != null) {
                for (CCUser user : roomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(userId)) {
                        talkerUserId = "talker";
                    }
                }
                // The socket call takes the inverse flag, !isGag. pendingUserIds changes only when
                // the send returned true. Gagging the same user twice adds two entries, and
                // ArrayList.remove drops only one, so a single ungag then leaves isAuditorGag
                // returning true.
                isGagSuccess = CCSocketManager.getInstance().gagOne(!isGag, userId, talkerUserId);
                if (isGagSuccess) {
                    if (isGag) {
                        pendingUserIds.add(userId);
                    } else {
                        pendingUserIds.remove(userId);
                    }
                }
            }
        }
        return isGagSuccess;
    }


    /**
     * 白板划线
     *
     * @param fileName  画笔样式参数
     * @param pageIndex 画笔样式参数
     * @param docId     画笔样式参数
     * @param width     画笔样式参数
     * @param height    画笔样式参数
     * @param color     画笔样式参数
     * @param lineWidth 画笔样式参数
     * @param linePoint 画笔样式参数
     * @param drawTime  画笔样式参数
     */
    public void sendLine(String fileName, int pageIndex, String docId, int width, int height, String color,
                         float lineWidth, ArrayList<LinePoint> linePoint, String drawTime) {
        // Skipped when interactBean is null. Any exception goes to Tools.handleException.
        try {
            if (interactBean != null) {
                CCSocketManager.getInstance().line(interactBean.getUserName(),
                        interactBean.getUserId(), fileName, pageIndex, docId, width, height, color, lineWidth,
                        linePoint, drawTime, interactBean.getLiveTime());
            }
        } catch (Exception e) {
            Tools.handleException(e);
        }
    }


    /**
     * 白板擦除
     *
     * @param fileName  画笔样式参数
     * @param pageIndex 画笔样式参数
     * @param docId     画笔样式参数
     * @param width     画笔样式参数
     * @param height    画笔样式参数
     * @param color     画笔样式参数
     * @param lineWidth 画笔样式参数
     * @param linePoint 画笔样式参数
     * @param drawTime  画笔样式参数
     */
    public void sendEraser(String fileName, int pageIndex, String docId, int width, int height, String color,
                           float lineWidth, ArrayList<LinePoint> linePoint, String drawTime) {
        // Only JSONException is caught and interactBean is not checked, so other exceptions reach
        // the caller. undo and clear below behave the same way.
        try {
            CCSocketManager.getInstance().eraser(interactBean.getUserName(),
                    interactBean.getUserId(), fileName, pageIndex, docId, width, height, color, lineWidth,
                    linePoint, drawTime, interactBean.getLiveTime());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 撤消一次本人所划的线
     *
     * @param fileName  画笔样式参数
     * @param pageIndex 画笔样式参数
     * @param docId     画笔样式参数
     * @param drawTime  画笔样式参数
     */
    public void undo(String fileName, int pageIndex, String docId, String drawTime) {
        try {
            CCSocketManager.getInstance().undo(interactBean.getUserId(),
                    fileName, pageIndex, docId, drawTime, interactBean.getLiveTime());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 清除当前画板所有内容
     *
     * @param fileName  画笔样式参数
     * @param pageIndex 画笔样式参数
     * @param docId     画笔样式参数
     * @param drawTime  画笔样式参数
     */
    public void clear(String fileName, int pageIndex, String docId, String drawTime) {
        try {
            CCSocketManager.getInstance().clear(interactBean.getUserId(), fileName,
                    pageIndex, docId, drawTime, interactBean.getLiveTime());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean studentNamed() {
        // Only role 1 can answer, and only once namedInfo holds a roll call.
        boolean isStudent = role == 1;
        if (isStudent && namedInfo != null) {
            return CCSocketManager.getInstance().studentNamed(namedInfo.getPublisherId(),
                    namedInfo.getRollcallId(), interactBean.getUserId(), interactBean.getUserName());
        } else {
            return false;
        }
    }


    /**
     * 开启点名
     *
     * @param time 点名时间 (单位秒)
     */
    public boolean startNamed(long time) {
        if (role == 0 || role == 4) {
            return CCSocketManager.getInstance().startNamed(interactBean.getUserId(), time);
        } else {
            return false;
        }
    }


    /**
     * 学生端发送投票选项
     *
     * @param rollCallId 投票Id
     * @param publisherId 投票发布者ID
     * @param isSingleAnswer 单选/多选
     * @param index       投票所选项,提交多个投票选项。单选时只能提交一个选项。
     */
    public void sendVoteSelected(String rollCallId, String publisherId, boolean isSingleAnswer, ArrayList<Integer> index) {
        // Empty strings and an empty list throw as well, not only null.
        if (TextUtils.isEmpty(rollCallId) || TextUtils.isEmpty(publisherId) || index == null || index.size() == 0) {
            throw new NullPointerException("请检查参数");
        }
        //检查单选是否只有一个答案
        if (isSingleAnswer && index.size() != 1) {
            throw new IllegalArgumentException("单选不允许提交多个答案");
        }
        CCSocketManager.getInstance().socketsendVoteSelected(rollCallId, publisherId, interactBean.getUserName(),
                isSingleAnswer, index);
    }
}
