/*
 * Acts as a process-wide singleton that turns room, queue and stream events from the shared
 * CCAtlasClient into calls on listeners the app registers, and wraps the SpeakApi requests for
 * raising hands, queueing to speak, inviting, accepting and removing speakers. Room-context and
 * queue messages are ordered by the timestamp kept in lastTimestamp. Each accepted message
 * replaces the online user list in roomContext, and each user's previous and current lianmai
 * status then decide which listener fires. Stream events and status changes add to and remove from
 * lists held on the atlas client: all remote streams, subscribable streams, and streams already
 * announced to its client observer. Public actions check role, speaking mode and live state
 * locally and report a refusal through the callback before any request is sent, and queue messages
 * are ignored until a room-context message has filled roomContext.
 */
package com.example.ccbarleylibrary;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherSpeakDown;
import com.bokecc.sskt.base.callback.OnNotifyStreamListener;
import com.bokecc.sskt.base.callback.OnUserSyncMessageListener;
import com.bokecc.sskt.base.common.exception.ApiException;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyResponse;
import com.bokecc.sskt.base.common.util.CollectCrashToFile;
import com.bokecc.sskt.base.common.util.LogUtil;
import com.bokecc.sskt.base.common.util.ParseUtil;
import com.bokecc.sskt.base.socket.CCSocketManager;
import com.bokecc.stream.bean.CCStream;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance is created once by InstanceHolder, so its fields and the listeners it installs on
 * the atlas client live for the whole process. Requests use EasyCallback, and their results reach
 * the caller through CCBarLeyCallBack on whatever thread the network layer calls back on.
 */
public class CCBarLeyManager {
    /**
     * Each listener field holds one listener at a time and is replaced by its setter. Wherever one
     * is null, the matching event is dropped without error.
     */
    private OnQueueMaiUpdateListener queueMaiUpdateListener;
    private OnNotifyMaiStatusLisnter notifyMaiStatusListener;
    private OnNotifyInviteListener notifyInviteListener;
    private OnSpeakModeUpdateListener speakModeUpdateListener;
    private OnHandupListener handupListener;
    private OnUserListUpdateListener userListUpdateListener;
    private OnKickOutListener kickOutListener;
    private OnCancelHandUpListener cancelHandUpListener;
    /**
     * Set to true when the local user's status goes from 0 to 4 and onInvite fires, and cleared
     * whenever onQueueMai sees the local user with any status other than 4. This keeps repeated
     * queue messages that still show the 0 to 4 change from firing onInvite twice for the same
     * invitation.
     */
    private boolean invitePending;
    private SpeakApi barLeyApi;
    /**
     * Stays null until the first room-context message. onRoomContext then replaces the whole
     * object, while onQueueMai only swaps its online user list, so an up-to-date list depends on
     * both messages updating it.
     */
    private volatile RoomContext roomContext;
    /**
     * Holds the newest message timestamp applied so far. onRoomContext and onQueueMai need a
     * strictly greater value, while dealSpeakJson also accepts an equal one. Example: after a
     * queue message at 1000, another message at 1000 is skipped, but a sync reply stamped 1000 is
     * still applied.
     */
    private long lastTimestamp;
    private OnNotifyStreamListener notifyStreamListener;
    /**
     * The shared client singleton, whose public stream lists mAllRemoteStreams,
     * mSubableRemoteStreams and mNotifyRemoteStreams are read and changed directly by this class.
     */
    private CCAtlasClient atlasClient;


    private static final int ON_CODE = 1;
    private static final int OFF_CODE = 0;
    private static final int OFF_VALUE = 0;
    private static final int ON_VALUE = 1;


    /**
     * Set to true only in onQueueMai's up-mic branch, and set to false just before onDownMai in
     * onRoomContext, onQueueMai and the double-teacher callback.
     */
    private boolean onMai;

    /**
     * Keyed and valued by remoteStream.getUserInfo(). An entry is added when a stream whose user
     * id has 10 or more characters is added, and removed when such a stream is removed.
     */
    private Map<Integer, Integer> streamUserIds;
    /**
     * Holds getUserInfo() of the latest added stream whose user id is shorter than 10 characters,
     * and is reset to 0 when such a stream is removed.
     */
    private int localUserId;
    //监听连麦server事件
    private OnBarLeyClientObserver barLeyClientObserver = new OnBarLeyClientObserver() {
        @Override
        public void onServerDisconnected() {
        }

        @Override
        public void onStreamAdded(CCStream remoteStream) {
            // The id bookkeeping runs first for every stream. Then exactly one of three paths
            // runs: the local stream is reported to the server, a screen-share stream is announced
            // directly, and any other stream goes through judgeAndNotifyStream. Example: a
            // 12-character user id is stored in streamUserIds; if the stream is not local and not
            // a screen stream, it reaches judgeAndNotifyStream with type 0.
            if (remoteStream.getUserid().length() < 10) {
                localUserId = remoteStream.getUserInfo();
            } else {
                streamUserIds.put(remoteStream.getUserInfo(), remoteStream.getUserInfo());
            }
            //自己音视频流已发布通知server
            if (remoteStream.isRemoteIsLocal()) {
                // Reports the local camera stream id with status "1" through one of two calls,
                // chosen by role: role 4 uses the atlas client's assistant call, and every other
                // role uses SpeakApi.reportPublishResult. Both pass a null callback, so the
                // server's answer is not examined.
                LogUtil.i("ContentValues", "current RemoteStream is local stream" + atlasClient.getLocalStreamId() + "--->");
                //上报当前流与用户的对应关系
                if (atlasClient.getRole() == 4) {
                    atlasClient.assistantUpdateSpeakStatus(
                           atlasClient.getInteractBean().getUserId(),
                           atlasClient.getRoomId(),
                            "1", atlasClient.getCameraStreamId(), null);
                } else {
                    barLeyApi.reportPublishResult(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(),
                            "1", atlasClient.getCameraStreamId(), null);
                }
            } else if (remoteStream.isScreenStream()) {          //判断是否有人共享桌面，有的话指定为可订阅流通知UI
                // A screen-share stream is not matched to any online user. It gets the fixed user
                // id "isScreen", role 1 and both audio and video allowed, and it is added to the
                // notify and subscribable lists even when no client observer is set.
                SubscribeRemoteStream subRemoteStream = new SubscribeRemoteStream();
                subRemoteStream.setRemoteStream(remoteStream);
                subRemoteStream.setUserRole(1);
                subRemoteStream.setUserId("isScreen");
                subRemoteStream.setUserName("共享桌面");
                subRemoteStream.setAllowVideo(true);
                subRemoteStream.setAllowAudio(true);
                atlasClient.mNotifyRemoteStreams.add(subRemoteStream);
                atlasClient.mSubableRemoteStreams.add(subRemoteStream);
                if (null != atlasClient.mClientObserver) {
                    atlasClient.mClientObserver.onStreamAllowSub(subRemoteStream);
                }
            } else {
                //有其它用户推流成功，通知UI
                judgeAndNotifyStream(0, remoteStream, null);
            }
        }

        @Override
        public void onStreamRemoved(CCStream remoteStream) {
            // Mirrors onStreamAdded: the same 10-character user id test decides whether
            // localUserId is cleared or the entry is dropped from streamUserIds.
            if (remoteStream.getUserid().length() < 10) {
                localUserId = 0;
            } else {
                streamUserIds.remove(remoteStream.getUserInfo());
            }
            if (remoteStream.isRemoteIsLocal()) {
                LogUtil.i("ContentValues", "current RemoteStream is local stream");
            } else {
                //有其它用户发布的流下线
                judgeAndRemoveStream(0, remoteStream, null);
            }
        }

        @Override
        public void onStreamError(String streamid, String msg) {
        }
    };

    private OnBarLeyListener barLeyListener = new OnBarLeyListener() {
        @Override
        public void onRoomContext(String room) {
            // The previous online list is captured before roomContext is replaced, so that
            // judgeOldUserMaiStatus can find users who left while they were speaking.
            try {
                Log.i("ContentValues", "dbg------barley------->onRoomContext: ");
                ArrayList<CCUser> oldUsers = null;
                if (roomContext != null) {
                    oldUsers = roomContext.getOnLineUsers();
                }
                //消息时间戳判定
                long timestamp = ParseUtil.parseTimestamp(room);
                // A message that is not newer than the last one applied is dropped whole, and no
                // listener is called for it.
                if (timestamp > lastTimestamp) {
                    lastTimestamp = timestamp;
                    atlasClient.dealUserSync(timestamp);
                    // The new context is parsed with the old one and the interact bean passed in,
                    // and it replaces roomContext before any per-user checks read it.
                    roomContext = ParseUtil.parseRoomContext(room, roomContext, atlasClient.getInteractBean());
                    // This must run after roomContext is replaced, because it tests each old user
                    // against the new online list.
                    judgeOldUserMaiStatus(oldUsers);
                    for (CCUser user : roomContext.getOnLineUsers()) {
                        Log.i("ContentValues", "dbg----->onRoomContext: " + user.getUserSetting().isAllowVideo()+"---->"+user.getUserId());
                        // Users with role 0 skip the two local-user checks but still reach the
                        // status-3 check below.
                        if (user.getUserRole() != 0) {
                            /*
                            * 判断自己的连麦状态
                            * */
                            if (atlasClient.getInteractBean() != null && user.getUserId().equals(atlasClient.getInteractBean().getUserId())) {
                                // The local user reaching status 2 from 0, 1 or 4, and not flagged
                                // isUpmai, fires onUpMai with the previous status. Example:
                                // previous 1, current 2 gives onUpMai(1). Unlike the onQueueMai
                                // path, onMai is not changed here.
                                if (user.getLianmaiStatus() == 2) {
                                    if ((user.getLianmaiStatusPre() == 0 || user.getLianmaiStatusPre() == 1 || user.getLianmaiStatusPre() == 4) && null != notifyMaiStatusListener && !user.isUpmai()) {
                                        notifyMaiStatusListener.onUpMai(user.getLianmaiStatusPre());
                                    }
                                }
                            }
                            // Only a change from status 3 to 0 counts as going down here. A change
                            // from 2 to 0 fires onDownMai only in onQueueMai.
                            if (atlasClient.getInteractBean() != null && user.getUserId().equals(atlasClient.getInteractBean().getUserId()) && user.getLianmaiStatus() == 0) {
                                if (user.getLianmaiStatusPre() == 3 && null != notifyMaiStatusListener) {
                                    onMai = false;
                                    notifyMaiStatusListener.onDownMai();
                                }

                            }
                        }
                        // Applies to every online user with status 3. For the local user,
                        // judgeAndNotifyStream returns at once.
                        if (user.getLianmaiStatus() == 3) {
                            //连麦用户上麦
                            judgeAndNotifyStream(1, null, user);
                        }
                    }
                    // The user-list listener gets the new list only after all per-user notices for
                    // this message have been sent.
                    if (userListUpdateListener != null) {
                        userListUpdateListener.onUpdateUserList(roomContext.getOnLineUsers());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onQueueMai(String room) {
            try {
                // Queue messages that arrive before the first room context are dropped without
                // moving lastTimestamp. A sync scheduled later can still deliver that state.
                if (roomContext != null && roomContext.getOnLineUsers() != null && atlasClient.getInteractBean() != null) {
                    ArrayList<CCUser> oldUsers = roomContext.getOnLineUsers();
                    long timestamp = ParseUtil.parseTimestamp(room);
                    if (timestamp > lastTimestamp) {
                        lastTimestamp = timestamp;
                        atlasClient.dealUserSync(timestamp);
                        // The current list is passed to the parser, and the parsed list replaces
                        // it in roomContext before any per-user check runs.
                        ArrayList<CCUser> teamUsers = ParseUtil.parseOnLineUsers(room, roomContext.getOnLineUsers());
                        roomContext.setOnLineUsers(teamUsers);
                        judgeOldUserMaiStatus(oldUsers);
                        // The checks run in a fixed order for each user: stream announce, invite
                        // flag reset, invite, invite cancel, stream removal, up-mic, down-mic. All
                        // the local-user checks therefore see the same parsed status.
                        for (CCUser user : teamUsers) {
                            if (user.getLianmaiStatus() == 3) {
                                //连麦用户上麦
                                judgeAndNotifyStream(1, null, user);
                            }
                            // Clearing the flag whenever the local status is not 4 lets a later,
                            // separate invitation fire onInvite again.
                            if (atlasClient.getInteractBean() != null && user.getUserId().equals(atlasClient.getInteractBean().getUserId())) {
                                if (user.getLianmaiStatus() != 4) {
                                    invitePending = false;
                                }
                            }
                            // Only the exact change from 0 to 4 counts as an invite. Example: the
                            // first message showing 0 to 4 fires onInvite and sets the flag; a
                            // repeat showing the same change is skipped until a status other than
                            // 4 clears the flag.
                            if (atlasClient.getInteractBean() != null && user.getLianmaiStatusPre() == 0 && user.getLianmaiStatus() == 4) {
                                if (user.getUserId().equals(atlasClient.getInteractBean().getUserId()) && !invitePending) {
                                    //用户被老师邀请连麦
                                    invitePending = true;
                                    if (null != notifyInviteListener) {
                                        notifyInviteListener.onInvite();
                                    }
                                }
                            }
                            if (atlasClient.getInteractBean() != null && user.getLianmaiStatusPre() == 4 && user.getLianmaiStatus() == 0) {
                                if (user.getUserId().equals(atlasClient.getInteractBean().getUserId())) {
                                    if (null != notifyInviteListener) {
                                        notifyInviteListener.onCancel();
                                    }
                                }
                            }
                            // Any user, local or not, leaving status 3 for 0 has their announced
                            // stream removed by user id through type 1.
                            if (user.getLianmaiStatusPre() == 3 && user.getLianmaiStatus() == 0) {
                                //连麦用户下麦
                                judgeAndRemoveStream(1, null, user);
                            }
                            // Statuses 2 and 5 both count as going up here. Example: previous 4,
                            // current 5, not isUpmai, gives onUpMai(4) and then sets onMai.
                            if (atlasClient.getInteractBean() != null && user.getUserId().equals(atlasClient.getInteractBean().getUserId()) && (user.getLianmaiStatus() == 2 || user.getLianmaiStatus() == 5)) {
                                if ((user.getLianmaiStatusPre() == 0 || user.getLianmaiStatusPre() == 1 || user.getLianmaiStatusPre() == 4) && null != notifyMaiStatusListener && !user.isUpmai()) {
                                    notifyMaiStatusListener.onUpMai(user.getLianmaiStatusPre());
                                    onMai = true;
                                }
                            }
                            // Going down is reported when the local user reaches status 0 from 2
                            // or 3.
                            if (atlasClient.getInteractBean() != null && user.getUserId().equals(atlasClient.getInteractBean().getUserId()) && user.getLianmaiStatus() == 0) {
                                if (user.getLianmaiStatusPre() != 0 && (user.getLianmaiStatusPre() == 2 || user.getLianmaiStatusPre() == 3) && null != notifyMaiStatusListener) {
                                    onMai = false;
                                    notifyMaiStatusListener.onDownMai();
                                }
                            }
                        }
                        // The queue listener receives the parsed list once per accepted message,
                        // after every per-user notice.
                        if (queueMaiUpdateListener != null) {
                            queueMaiUpdateListener.onUpdateBarLeyStatus(teamUsers);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onUpdate(int mode) {
            // The mode number from the server is passed through unchanged.
            if (speakModeUpdateListener != null) {
                speakModeUpdateListener.onBarLeyMode(mode);
            }
        }

        @Override
        public void onHandup(String id, boolean isOpen) {
            // The user id and the raised or lowered flag are passed through unchanged.
            if (handupListener != null) {
                handupListener.onHandupStatus(id, isOpen);
            }
        }

        @Override
        public void onKickOut(String kick) {
            try {
                // Nothing happens unless BarLeyUtil finds a non-empty user id. The same text is
                // then parsed again as JSON to read "byother": a missing or null value gives
                // false, 1 gives true, and any other number gives false.
                String userId = BarLeyUtil.parseUserId(kick);
                if (!TextUtils.isEmpty(userId)) {
                    JSONObject jsonObject = new JSONObject(kick);
                    boolean other = false;
                    String byother = "byother";
                    if (jsonObject.isNull(byother)) {
                        other = false;
                    } else {
                        // A "byother" value that is not an int throws JSONException, which is
                        // caught below, and in that case no listener is told.
                        if (jsonObject.getInt("byother") == 1) {
                            other = true;
                        } else {
                            other = false;
                        }
                    }
                    // When another client caused the kick, the listener is told and the room is
                    // not left here. Otherwise the room is left first, and onKickOut fires once
                    // the leave attempt completes, whether it succeeds or fails.
                    if (other) {
                        if (null != kickOutListener) {
                            kickOutListener.onForceOut();
                        }
                    } else {
                        //被踢出后离开房间
                        atlasClient.leave(new CCAtlasCallBack<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                if (null != kickOutListener) {
                                    kickOutListener.onKickOut();
                                }
                            }

                            @Override
                            public void onFailure(int i, String s) {
                                if (null != kickOutListener) {
                                    kickOutListener.onKickOut();
                                }
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onAllowKickOut() {
            // Reads roomContext and the interact bean without null checks, so it relies on a room
            // context having arrived. For the local user with a role other than 0 and 4, a down
            // request is sent with no callback, and onDownMai fires only if the current status is
            // 3.
            for (CCUser user : roomContext.getOnLineUsers()) {
                if (atlasClient.getInteractBean().getUserId().equals(user.getUserId())) {
                    if (user.getUserRole() != 0 && user.getUserRole() != 4) {
                        /*
                        * 下麦
                        * */
                        handsDown(null);
                        if (user.getLianmaiStatus() == 3) {
                            if (null != notifyMaiStatusListener) {
                                notifyMaiStatusListener.onDownMai();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void switchSetting(UserSettingResult userSettingResult) {
            /*
            * 切换设置    监听设置
            * */
            if (roomContext != null && roomContext.getOnLineUsers() != null) {
                for (CCUser user : roomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(userSettingResult.getUserId())) {
                        boolean oldAllowChat = user.getUserSetting().isAllowChat();
                        boolean oldAllowDraw = user.getUserSetting().isAllowDraw();
                        user.setUserSetting(userSettingResult.getUserSetting());
                        if (userSettingResult.getChanged().equals("reset")) {
                            user.getUserSetting().setAllowChat(oldAllowChat);
                            user.getUserSetting().setAllowDraw(oldAllowDraw);
                        }
                        break;
                    }
                }
            }
        }
    };

    private OnUserSyncMessageListener userSyncListener = new OnUserSyncMessageListener() {

        @Override
        public void OnUserSyncMessageReceived(long msgTimestamp) {
            // Each sync notice schedules its own delayed check. The request is sent only if no
            // newer message has moved lastTimestamp by the time the check runs.
            scheduleSyncRequest(msgTimestamp);
        }
    };

    private OnDoubleTeacherSpeakDown doubleTeacherListener = new OnDoubleTeacherSpeakDown() {
        @Override
        public void doubleTeacherSpeakDown() {
            // For the local user in status 3, a down request is sent. Only on success do onMai,
            // onDownMai and a queue-list refresh follow, and a failure is ignored.
            for (CCUser user : roomContext.getOnLineUsers()) {
                boolean userFlag = user.getUserId().equals(atlasClient.getInteractBean().getUserId());
                if (userFlag && user.getLianmaiStatus() == 3) {
                    handsDown(new CCBarLeyCallBack<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if (null != notifyMaiStatusListener) {
                                onMai = false;
                                notifyMaiStatusListener.onDownMai();
                            }
                            if (queueMaiUpdateListener != null) {
                                queueMaiUpdateListener.onUpdateBarLeyStatus(roomContext.getOnLineUsers());
                            }
                        }

                        @Override
                        public void onFailure(String err) {

                        }
                    });
                }
            }
        }
    };

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates exactly one instance, even when several threads call it at once.
     */
    private static class InstanceHolder {
        private static CCBarLeyManager instance = new CCBarLeyManager();
    }

    public static CCBarLeyManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Marks the atlas client as running this kind of class and installs the listeners. Because
     * construction happens once, they are installed once for the process.
     */
    private CCBarLeyManager() {
        invitePending = false;
        streamUserIds = new HashMap<>();
        localUserId = 0;
        this.atlasClient = CCAtlasClient.getInstance();
        this.atlasClient.isBarLeyClass(true);

        barLeyApi = SpeakApi.getInstance();
        initListeners();
    }

    /**
     * Installs the four listeners defined above on the atlas client, which delivers the stream,
     * room, sync and double-teacher events to them.
     */
    private void initListeners() {
        atlasClient.setOnBarLeyClientObserver(barLeyClientObserver);
        atlasClient.setOnBarLeyListener(barLeyListener);
        atlasClient.setUserSyncMessageListener(userSyncListener);
        atlasClient.setDoubleTeacherSpeakDownListener(doubleTeacherListener);
    }

    /**
     * Only role 1 may raise a hand, the room must be live, and the room's maximum mai count must
     * be above 1. Example: a maximum of 1 fails with the closed-feature message and sends no
     * request. On success the response is logged and then checked.
     */
    public void handsup(final CCBarLeyCallBack<Void> callBack) {
        if (atlasClient.getRole() != 1) {
            if (callBack != null) {
                callBack.onFailure("没有权限");
            }
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callBack != null) {
                callBack.onFailure("直播未开始");
            }
            return;
        }
        //最大连麦数不大于1时不能连麦
        if (atlasClient.getInteractBean().getRoomMaxMaiCount() <= 1) {
            if (callBack != null) {
                callBack.onFailure("老师已关闭连麦功能");
            }
            return;
        }
        //请求上麦
        barLeyApi.requestSpeak(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), new EasyCallback() {

            @Override
            public void onResponse(EasyCall call, EasyResponse easyResponse) {
                if (callBack != null) {
                    try {
                        //写入日志
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: requestQueuemai: "+ParseUtil.getJsonObj(easyResponse.string()).getString("result"));
                        // If the log line or this check throws, the caller gets the exception
                        // message as a failure. With a null callBack the response body is not read
                        // at all.
                        BarLeyUtil.parseLianmaiJson(easyResponse.string());
                        callBack.onSuccess(null);
                    } catch (JSONException | ApiException e) {
                        callBack.onFailure(e.getMessage());
                        // Every failed request is followed by a cancel request for the local user,
                        // with its result ignored.
                        barLeyApi.cancelSpeak(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), null);
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: requestQueuemai: "+t.getMessage());
                barLeyApi.cancelSpeak(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), null);
            }
        });
    }

    /*
    取消排麦。也可以用于拒绝老师的连麦邀请
    */
    public void cancleInviteUserSpeak(String userId, final CCBarLeyCallBack<Void> callBack) {
        // Acts on any given user id. It needs a mode other than 0, a role other than 1, and a live
        // room, and each refusal ends the call before any request is sent.
        if (atlasClient.getInteractBean().getLianmaiMode() == 0) {
            if (callBack != null) {
                callBack.onFailure("当前模式不支持该操作");
            }
            return;
        }
        if (atlasClient.getRole() == 1) {
            if (callBack != null) {
                callBack.onFailure("没有权限");
            }
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callBack != null) {
                callBack.onFailure("直播未开始");
            }
            return;
        }
        cancelLianMai(userId, callBack);
    }

    /*
    拒绝老师的邀请
     */
    public void refuseTeacherInvite(final CCBarLeyCallBack<Void> callBack) {
        // Unlike cancleInviteUserSpeak, it is refused for roles 0 and 4 and always acts on the
        // local user's own id.
        if (atlasClient.getInteractBean().getLianmaiMode() == 0) {
            if (callBack != null) {
                callBack.onFailure("当前模式不支持该操作");
            }
            return;
        }
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {
            if (callBack != null) {
                callBack.onFailure("没有权限");
            }
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callBack != null) {
                callBack.onFailure("直播未开始");
            }
            return;
        }
        String userId = atlasClient.getInteractBean().getUserId();
        cancelLianMai(userId, callBack);
    }

    /*
    如果在队列中并未连麦或者上麦则可以主动取消举手
     */
    public void handsUpCancel(final CCBarLeyCallBack<Void> callBack) {
        // Returns without calling callBack when there is no room context or user list. The local
        // entry is found with getUserIdInPusher, and statuses 2 and 3 refuse the cancel.
        if(roomContext==null || roomContext.getOnLineUsers()==null){
            return;
        }
        for (CCUser user : roomContext.getOnLineUsers()) {
            if (user.getUserId().equals(atlasClient.getUserIdInPusher())) {
                if (user.getLianmaiStatus() == 2) {
                    if (callBack != null) {
                        callBack.onFailure("正在上麦");
                    }
                    return;
                } else if (user.getLianmaiStatus() == 3) {
                    if (callBack != null) {
                        callBack.onFailure("已经上麦成功");
                    }
                    return;
                }
            }
        }
        // Any other status, or no matching entry, goes on to the cancel request for the interact
        // bean's user id.
        cancelHandUp(atlasClient.getInteractBean().getUserId(), callBack);
    }

    private void cancelHandUp(String userId, final CCBarLeyCallBack<Void> callBack) {
        // The request always names the interact bean's user id. The whole response handling runs
        // only when callBack is non-null, so with a null callBack cancelHandUpListener is not
        // called either.
        barLeyApi.cancelSpeak(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), new EasyCallback() {

            @Override
            public void onResponse(EasyCall call, EasyResponse easyResponse) {
                if (callBack != null) {
                    try {
                        BarLeyUtil.parseLianmaiJson(easyResponse.string());
                        // The listener is told before callBack. A JSON or API error is passed to
                        // callBack as a failure.
                        if (null != cancelHandUpListener) {
                            cancelHandUpListener.OnCancelHandUp(atlasClient.getInteractBean().getUserId(),atlasClient.getInteractBean().getUserName());
                        }
                        callBack.onSuccess(null);
                        // The log line is written after onSuccess and reads the response body a
                        // second time.
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: cancelHandUp: "+ParseUtil.getJsonObj(easyResponse.string()).getString("result"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onFailure(e.getMessage());
                    } catch (ApiException e) {
                        e.printStackTrace();
                        callBack.onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: cancelHandUp: "+t.getMessage());
            }
        });
    }

    private void cancelLianMai(String userId, final CCBarLeyCallBack<Void> callBack) {
        // Sends the cancel request for the given user id. Like cancelHandUp, it reads the response
        // only when callBack is non-null, but it calls no listener.
        barLeyApi.cancelSpeak(userId, atlasClient.getRoomId(), new EasyCallback() {

            @Override
            public void onResponse(EasyCall call, EasyResponse easyResponse) {
                if (callBack != null) {
                    try {
                        // A JSON or API error is passed to callBack as a failure.
                        BarLeyUtil.parseLianmaiJson(easyResponse.string());
                        callBack.onSuccess(null);
                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: cancleLianMai: "+ParseUtil.getJsonObj(easyResponse.string()).getString("result"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.onFailure(e.getMessage());
                    } catch (ApiException e) {
                        e.printStackTrace();
                        callBack.onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: cancleLianMai: "+t.getMessage());
            }
        });
    }

    /*
    将指定用户踢下麦
     */
    public void kickUserFromSpeak(@NonNull final String userId, final CCBarLeyCallBack<Void> callBack) {
        // Only roles 0 and 4 may remove another user. Any other role gets a permission failure and
        // no request is sent.
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {
            downMai(userId, callBack);
        } else {
            if (callBack != null) {
                callBack.onFailure("没有权限");
            }
        }
    }

    /*
    自己下麦
     */
    public void handsDown(final CCBarLeyCallBack<Void> callBack) {
        //助教无此操作权限
        if (atlasClient.getRole() == 4) {
            return;
        }
        // Sends the down request for the local user from the interact bean. Role 4 returns above
        // without calling callBack.
        downMai(atlasClient.getInteractBean().getUserId(), callBack);
    }

    private void downMai(String userId, final CCBarLeyCallBack<Void> callBack) {
        // Unlike the cancel paths, the response is checked even when callBack is null, so the log
        // line is written either way.
        barLeyApi.downSpeak(userId, atlasClient.getRoomId(), new EasyCallback() {

            @Override
            public void onResponse(EasyCall call, EasyResponse easyResponse) {
                // Success is reported only after the body is checked; an error result is passed
                // to callBack as a failure.
                try {
                    BarLeyUtil.parseLianmaiJson(easyResponse.string());
                    if (callBack != null) {
                        callBack.onSuccess(null);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: downMai: "+ParseUtil.getJsonObj(easyResponse.string()).getString("result"));

                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailure(e.getMessage());
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: downMai: "+t.getMessage());
            }
        });
    }

    /**
     * 举手或放下手
     */
    public void Studenthandup(boolean isHandUp, final CCBarLeyCallBack<Void> callBack) {
        // Roles 4 and 0 are refused, the mode must be exactly 3, and the room must be live. The
        // hand state is sent over the socket rather than through SpeakApi.
        if (atlasClient.getRole() == 4 || atlasClient.getRole() == 0) {
            if (callBack != null) {
                callBack.onFailure("没有权限");
            }
            return;
        }
        if (atlasClient.getInteractBean().getLianmaiMode() != 3) {
            if (callBack != null) {
                callBack.onFailure("当前模式不支持该操作");
            }
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callBack != null) {
                callBack.onFailure("直播未开始");
            }
            return;
        }
        // 发送举手或放下手请求
        boolean success = CCSocketManager.getInstance().handup(isHandUp,
                atlasClient.getInteractBean().getUserId());
        // The socket call returns at once. Success here only means it reported true, and no server
        // reply is awaited before onSuccess.
        if (success) {

                if (callBack != null) {
                    callBack.onSuccess(null);
                }

        } else {
            if (callBack != null) {
                callBack.onFailure("failure");
            }
        }
        // This log line is written on every path that got past the checks, whether or not the
        // socket call succeeded.
        Tools.log("ContentValues", "Studenthandup");

    }

    /*
    允许指定用户发言
     */
    public void certainHandup(String userId, final CCBarLeyCallBack<Void> callBack) {
        // It needs a mode other than 0, a role other than 1, and a live room, the same checks as
        // inviteUserSpeak.
        if (atlasClient.getInteractBean().getLianmaiMode() == 0) {
            if (callBack != null) {
                callBack.onFailure("当前模式不支持该操作");
            }
            return;
        }
        if (atlasClient.getRole() == 1) {
            if (callBack != null) {
                callBack.onFailure("没有权限");
            }
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callBack != null) {
                callBack.onFailure("直播未开始");
            }
            return;
        }
        //允许发言
        barLeyApi.setCertainTalker(atlasClient.getRoomId(), atlasClient.getInteractBean().getUserId(), userId, new EasyCallback() {

            @Override
            public void onResponse(EasyCall call, EasyResponse easyResponse) {
                // Here a JSON or API error is passed to callBack, as in inviteUserSpeak and
                // acceptTeacherInvite.
                try {
                    // The response body is read once into dataJson, and the same object supplies
                    // the logged result.
                    JSONObject dataJson = ParseUtil.getJsonObj(easyResponse.string());
                    if (callBack != null) {
                        callBack.onSuccess(null);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: certainHandup: "+dataJson.getString("result"));
                } catch (JSONException e) {
                    if (callBack != null) {
                        callBack.onFailure(e.getMessage());
                    }
                } catch (ApiException e) {
                    if (callBack != null) {
                        callBack.onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: certainHandup: "+t.getMessage());
            }
        });
    }

    /*
    邀请指定用户上麦
     */
    public void inviteUserSpeak(String userId, final CCBarLeyCallBack<Void> callBack) {
        if (atlasClient.getInteractBean().getLianmaiMode() == 0) {
            if (callBack != null) {
                callBack.onFailure("当前模式不支持该操作");
            }
            return;
        }
        if (atlasClient.getRole() == 1) {
            if (callBack != null) {
                callBack.onFailure("没有权限");
            }
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callBack != null) {
                callBack.onFailure("直播未开始");
            }
            return;
        }

        // Sends the room id, the local user's id and the target user's id. The response is checked
        // even when callBack is null.
        barLeyApi.inviteTalker(atlasClient.getRoomId(), atlasClient.getInteractBean().getUserId(), userId, new EasyCallback() {

            @Override
            public void onResponse(EasyCall call, EasyResponse easyResponse) {
                try {
                    JSONObject dataJson = ParseUtil.getJsonObj(easyResponse.string());
                    if (callBack != null) {
                        callBack.onSuccess(null);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: inviteUserLianMai: "+dataJson.getString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailure(e.getMessage());
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: inviteUserLianMai: "+t.getMessage());
            }
        });
    }

    /*
    接受老师的上麦邀请
     */
    public void acceptTeacherInvite(final CCBarLeyCallBack<Void> callBack) {
        if (atlasClient.getInteractBean().getLianmaiMode() == 0) {
            if (callBack != null) {
                callBack.onFailure("当前模式不支持该操作");
            }
            return;
        }
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {
            if (callBack != null) {
                callBack.onFailure("没有权限");
            }
            return;
        }
        if (!atlasClient.isRoomLive()) {
            if (callBack != null) {
                callBack.onFailure("直播未开始");
            }
            return;
        }

        // Accepts on behalf of the local user. Roles 0 and 4 were refused above, so this path runs
        // for the other roles.
        barLeyApi.acceptSpeak(atlasClient.getInteractBean().getUserId(), atlasClient.getRoomId(), new EasyCallback() {

            @Override
            public void onResponse(EasyCall call, EasyResponse easyResponse) {
                try {
                    JSONObject dataJson = ParseUtil.getJsonObj(easyResponse.string());
                    if (callBack != null) {
                        callBack.onSuccess(null);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: acceptInvite: "+dataJson.getString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailure(e.getMessage());
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.onFailure(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(t.getMessage());
                }
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: acceptInvite: "+t.getMessage());
            }
        });
    }

    /*
   设置连麦模式
     */
    public boolean setSpeakMode(int mode, final CCBarLeyCallBack<Void> callBack) {
        // 直播中无法设置连麦模式
        if (atlasClient.isRoomLive()) {
            // Unlike the other actions, this one is refused while the room is live. It returns
            // false on either refusal and true as soon as the request is sent, and callBack is
            // never called on success.
            if (callBack != null) {
                callBack.onFailure("直播中不支持该操作");
            }
            return false;
        }
        Tools.log("ContentValues", "setSpeakMode");
        if (atlasClient.getRole() != 0 && atlasClient.getRole() != 4) {
            if (callBack != null) {
                callBack.onFailure("没有权限");
            }
            return false;
        }

        // The requested mode maps to the server value as 0 to "2", 1 to "1", and any other number
        // to "3". Example: mode 2 or -1 sends "3", and the first assignment is always overwritten.
        String lianmaimode = "2";
        if (mode == 0) {
            lianmaimode = "2";
        } else if (mode == 1) {
            lianmaimode = "1";
        } else {
            lianmaimode = "3";
        }

        // The request carries a null callback, so a server rejection does not reach the caller.
        barLeyApi.updateRoom(lianmaimode, atlasClient.getRoomId(), atlasClient.getInteractBean().getUserId(), null);
        return true;
    }

    /*
    * 已离开房间且处于上麦状态的旧用户，移除其流并通知
    * */
    private void judgeOldUserMaiStatus(final ArrayList<CCUser> oldUsers) {
        // For each old user who is missing from the new list and was in status 3, the first
        // announced stream with their user id is removed and the observer is told. The
        // subscribable and all-streams lists are left unchanged here.
        if (roomContext != null && roomContext.getOnLineUsers() != null) {
            Tools.log("ContentValues", "judgeOldUserMaiStatus");
            if (oldUsers != null && oldUsers.size() > 0) {
                for (CCUser user : oldUsers) {
                    if (!roomContext.getOnLineUsers().contains(user)) {
                        if (user.getLianmaiStatus() == 3) {
                            for (SubscribeRemoteStream mNotifyRemoteStream : atlasClient.mNotifyRemoteStreams) {
                                if (mNotifyRemoteStream.getUserId().equals(user.getUserId())) {
                                    atlasClient.mNotifyRemoteStreams.remove(mNotifyRemoteStream);

                                    if (null != atlasClient.mClientObserver) {
                                        atlasClient.mClientObserver.onStreamRemoved(mNotifyRemoteStream);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            Tools.log("ContentValues", "judgeOldUserMaiStatus:mRoomContext=null");
        }
    }

    /*
    * 判断并通知可订阅的远端流
    * */
    private synchronized void judgeAndNotifyStream(int semianeType, CCStream remoteStream, CCUser user) {
        // Synchronized so that stream-added events and user-status messages cannot add the same
        // stream twice at once. Nothing happens before a room context exists.
        if (roomContext != null && roomContext.getOnLineUsers() != null) {
            Tools.log("ContentValues", "judgeAndNotifyStreamComing");
            //忽略自己
            if (user != null && atlasClient != null) {
                try {
                    if (atlasClient.getInteractBean() != null && atlasClient.getInteractBean().getUserId() != null && atlasClient.getInteractBean().getUserId().equals(user.getUserId())) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // 0：远端流加入；其它：用户上麦
            if (semianeType == 0) {
                // Type 0 with an improved stream takes its identity from the stream itself with
                // role 0. A stream id already in the notify list is skipped.
                if (remoteStream.getHasImprove()) {
                    boolean match = false;
                    for (SubscribeRemoteStream localRemoteStream : atlasClient.mNotifyRemoteStreams) {
                        if (localRemoteStream.getRemoteStream().getStreamId().equals(remoteStream.getStreamId())) {
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        SubscribeRemoteStream mSubscribeRemoteStream = new SubscribeRemoteStream();
                        mSubscribeRemoteStream.setRemoteStream(remoteStream);
                        mSubscribeRemoteStream.setUserRole(0);
                        mSubscribeRemoteStream.setUserId(remoteStream.getUserid());
                        mSubscribeRemoteStream.setUserName(remoteStream.getUserName());
                        mSubscribeRemoteStream.setAllowVideo(remoteStream.hasVideo());
                        mSubscribeRemoteStream.setAllowAudio(remoteStream.hasAudio());
                        // The entry always joins the subscribable list, but it joins the notify
                        // list only when an observer exists. Example: with no observer, the stream
                        // stays out of the notify list, so a later call with the same stream id
                        // adds another subscribable entry.
                        atlasClient.mSubableRemoteStreams.add(mSubscribeRemoteStream);

                        if (null != atlasClient.mClientObserver) {
                            atlasClient.mNotifyRemoteStreams.add(mSubscribeRemoteStream);
                            atlasClient.mClientObserver.onStreamAllowSub(mSubscribeRemoteStream);
                        }
                    }
                } else {
                    boolean match = false;
                    for (SubscribeRemoteStream localRemoteStream : atlasClient.mNotifyRemoteStreams) {
                        if (localRemoteStream.getRemoteStream().getStreamId().equals(remoteStream.getStreamId())) {
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        // Otherwise, each online user whose non-empty stream id equals the
                        // stream's id produces an entry, with role, name, permissions and lock
                        // copied from that user.
                        for (CCUser user1 : roomContext.getOnLineUsers()) {
                                // 找到该流对应的在线用户
                                if (!TextUtils.isEmpty(user1.getStreamId()) && remoteStream.getStreamId().equals(user1.getStreamId())) {

                                    SubscribeRemoteStream mSubscribeRemoteStream = new SubscribeRemoteStream();
                                    mSubscribeRemoteStream.setRemoteStream(remoteStream);
                                    mSubscribeRemoteStream.setUserRole(user1.getUserRole());
                                    mSubscribeRemoteStream.setUserId(user1.getUserId());
                                    mSubscribeRemoteStream.setUserName(user1.getUserName());
                                    mSubscribeRemoteStream.setAllowVideo(user1.getUserSetting().isAllowVideo());
                                    mSubscribeRemoteStream.setAllowAudio(user1.getUserSetting().isAllowAudio());
                                    mSubscribeRemoteStream.setAllowDraw(user1.getUserSetting().isAllowDraw());
                                    mSubscribeRemoteStream.setSetupTeacher(user1.getUserSetting().isSetupTeacher());
                                    mSubscribeRemoteStream.setSetupTeacher(user1.getUserSetting().isSetupTeacher());
                                    mSubscribeRemoteStream.setLock(user1.isLock());
                                    atlasClient.mSubableRemoteStreams.add(mSubscribeRemoteStream);
                                    if (null != atlasClient.mClientObserver) {
                                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: NotifyStreamComingAtlas: "+remoteStream.getStreamId());
                                        atlasClient.mNotifyRemoteStreams.add(mSubscribeRemoteStream);
                                        atlasClient.mClientObserver.onStreamAllowSub(mSubscribeRemoteStream);
                                    }
                                }

                        }
                    }
                }
            } else {
                // 用户的流尚未通知时，在已有远端流中查找并通知
                if (!TextUtils.isEmpty(user.getStreamId())) {
                    boolean match = false;
                    for (SubscribeRemoteStream localRemoteStream : atlasClient.mNotifyRemoteStreams) {
                        if (localRemoteStream.getRemoteStream().getStreamId().equals(user.getStreamId())) {
                            match = true;
                            break;
                        }
                    }
                    if (!match) {
                        for (CCStream item : atlasClient.mAllRemoteStreams) {
                            if (remoteStream!=null && remoteStream.getHasImprove()) {
                                SubscribeRemoteStream mSubscribeRemoteStream = new SubscribeRemoteStream();
                                mSubscribeRemoteStream.setRemoteStream(item);
                                mSubscribeRemoteStream.setUserRole(0);
                                mSubscribeRemoteStream.setUserId(item.getUserid());
                                mSubscribeRemoteStream.setUserName(item.getUserName());
                                mSubscribeRemoteStream.setAllowVideo(item.hasVideo());
                                mSubscribeRemoteStream.setAllowAudio(item.hasAudio());
                                atlasClient.mSubableRemoteStreams.add(mSubscribeRemoteStream);
                                if (null != atlasClient.mClientObserver) {
                                    atlasClient.mNotifyRemoteStreams.add(mSubscribeRemoteStream);
                                    atlasClient.mClientObserver.onStreamAllowSub(mSubscribeRemoteStream);
                                }
                            } else {
                                // Each item in the all-streams list whose stream id equals the
                                // user's produces an entry built from the user's settings. The two
                                // log lines mark the build and the observer notice.
                                if (user.getStreamId().equals(item.getStreamId())) {
                                    SubscribeRemoteStream mSubscribeRemoteStream = new SubscribeRemoteStream();
                                    mSubscribeRemoteStream.setRemoteStream(item);
                                    mSubscribeRemoteStream.setUserRole(user.getUserRole());
                                    mSubscribeRemoteStream.setUserId(user.getUserId());
                                    mSubscribeRemoteStream.setUserName(user.getUserName());
                                    mSubscribeRemoteStream.setAllowVideo(user.getUserSetting().isAllowVideo());
                                    mSubscribeRemoteStream.setAllowAudio(user.getUserSetting().isAllowAudio());
                                    mSubscribeRemoteStream.setAllowDraw(user.getUserSetting().isAllowDraw());
                                    mSubscribeRemoteStream.setSetupTeacher(user.getUserSetting().isSetupTeacher());
                                    mSubscribeRemoteStream.setLock(user.isLock());
                                    atlasClient.mSubableRemoteStreams.add(mSubscribeRemoteStream);
                                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: NotifyStreamComingPusher: "+item.getStreamId());
                                    if (null != atlasClient.mClientObserver) {
                                        atlasClient.mNotifyRemoteStreams.add(mSubscribeRemoteStream);
                                        atlasClient.mClientObserver.onStreamAllowSub(mSubscribeRemoteStream);
                                        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "["+getTime(System.currentTimeMillis())+"]: onStreamAllowSub: "+item.getStreamId());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            Tools.log("ContentValues", "judgeAndNotifyStreamComing:mRoomContext=null");
        }
    }

    /*
    * 判断并删除流
    * collectType ==0时按流移除，其它按用户移除
    * */
    private synchronized void judgeAndRemoveStream(int collectType, CCStream remoteStream, CCUser user) {
        // Type 0 removes the first entry with the stream's id from each of the three lists. In the
        // notify list, removal happens only when an observer exists, so that removal and the
        // onStreamRemoved call always go together.
        if (collectType == 0) {
            for (int i = 0; i < atlasClient.mAllRemoteStreams.size(); i++) {
                if (atlasClient.mAllRemoteStreams.get(i).getStreamId().equals(remoteStream.getStreamId())) {
                    atlasClient.mAllRemoteStreams.remove(i);
                    break;
                }
            }
            //删除可订阅流
            for (int i = 0; i < atlasClient.mSubableRemoteStreams.size(); i++) {
                if (remoteStream.getStreamId().equals(atlasClient.mSubableRemoteStreams.get(i).getRemoteStream().getStreamId())) {
                    atlasClient.mSubableRemoteStreams.remove(i);
                    break;
                }
            }
            // 通知该流下线
            for (int i = 0; i < atlasClient.mNotifyRemoteStreams.size(); i++) {
                SubscribeRemoteStream mSubscribeRemoteStream = atlasClient.mNotifyRemoteStreams.get(i);
                if (mSubscribeRemoteStream.getRemoteStream().getStreamId().equals(remoteStream.getStreamId())) {
                    if (null != atlasClient.mClientObserver) {
                        atlasClient.mNotifyRemoteStreams.remove(i);
                        atlasClient.mClientObserver.onStreamRemoved(mSubscribeRemoteStream);
                    }
                    break;
                }
            }
        } else {
            // Type 1 finds the user's first announced entry by user id. Its stream id is taken
            // even when no observer exists and then removed from the all-streams and subscribable
            // lists, while a user with no announced entry leaves every list unchanged.
            String needSubAndUnSubStream = null;
            for (SubscribeRemoteStream mSubscribeRemoteStream : atlasClient.mNotifyRemoteStreams) {
                // 有用户下麦的回调
                if (mSubscribeRemoteStream.getUserId().equals(user.getUserId())) {
                    if (null != atlasClient.mClientObserver) {
                        atlasClient.mNotifyRemoteStreams.remove(mSubscribeRemoteStream);
                        atlasClient.mClientObserver.onStreamRemoved(mSubscribeRemoteStream);
                    }
                    needSubAndUnSubStream = mSubscribeRemoteStream.getRemoteStream().getStreamId();
                    break;
                }
            }
            //删除音视频流
            if (!TextUtils.isEmpty(needSubAndUnSubStream)) {
                for (int i = 0; i < atlasClient.mAllRemoteStreams.size(); i++) {
                    if (atlasClient.mAllRemoteStreams.get(i).getStreamId().equals(needSubAndUnSubStream)) {
                        atlasClient.mAllRemoteStreams.remove(i);
                        break;
                    }
                }
                for (int i = 0; i < atlasClient.mSubableRemoteStreams.size(); i++) {
                    if (needSubAndUnSubStream.equals(atlasClient.mSubableRemoteStreams.get(i).getRemoteStream().getStreamId())) {
                        atlasClient.mSubableRemoteStreams.remove(i);
                        break;
                    }
                }
            }
        }
    }

    private void dealSpeakJson(JSONObject data) {
        try {
            // optLong gives 0 for a missing "time", so such data is applied only while
            // lastTimestamp is still 0. The parsed list goes only to the queue listener, and
            // roomContext is not updated.
            long timestamp = data.optLong("time");
            if (timestamp >= lastTimestamp) {
                lastTimestamp = timestamp;
                ArrayList<CCUser> teamUsers = ParseUtil.parseOnLineUsers(data, null);
                if (queueMaiUpdateListener != null) {
                    queueMaiUpdateListener.onUpdateBarLeyStatus(teamUsers);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call creates its own Timer, which runs the task once after 3000 ms on the timer's
     * thread. Example: a sync notice at 5000 with lastTimestamp 4000 sends a request, unless a
     * queue or room message stamped 5000 or later arrives within those 3 seconds.
     */
    private void scheduleSyncRequest(final long t) {
        Timer mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (lastTimestamp < t) {
                    barLeyApi.getSpeakContext(atlasClient.getRoomId(), atlasClient.getUserId(), new EasyCallback() {
                        @Override
                        public void onResponse(EasyCall call, EasyResponse easyResponse) {
                            try {
                                // Only the "data" object of the reply is used. A reply without it,
                                // or a failed request, changes nothing.
                                JSONObject jsonObject = new JSONObject(easyResponse.string());
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    dealSpeakJson(data);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(EasyCall call, Throwable t) {
                        }
                    });
                }
            }
        }, 3000);
    }

    /*
    单屏模板下切换主讲流
     */
    public void changeMainStreamInSigleTemplate(String speakerId, final CCBarLeyCallBack<Void> callBack) {
        // Allowed for role 0 or template 2. Otherwise the method returns without calling callBack.
        // Exceptions thrown by the caller's onSuccess are caught and printed.
        if (atlasClient.getRole() == 0 || atlasClient.getInteractBean().getTemplate() == 2) {
            changeMainStream(speakerId, new CCBarLeyCallBack<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    if (callBack != null) {
                        try {
                            callBack.onSuccess(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                    if (callBack != null) {
                        callBack.onFailure(error);
                    }
                }
            });
        }
    }

    private void changeMainStream(String speakerId, final CCBarLeyCallBack<Void> callBack) {
        // A null or empty speaker id is sent as an empty string. The response body is not
        // examined, and onSuccess follows a 100 ms sleep on the response thread; if the sleep is
        // interrupted, onSuccess is not called.
        barLeyApi.updateRoomFollow(atlasClient.getInteractBean().getRoom().getRoomId(), atlasClient.getUserId(), TextUtils.isEmpty(speakerId) ? "" : speakerId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callBack != null) {
                    try {
                        Thread.sleep(100);
                        callBack.onSuccess(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(t.getMessage());
                }
            }
        });
    }

    //踢人离开直播间
    public boolean kickUserFromRoom(@NonNull String member) {
        Tools.log("ContentValues", "kickUserFromRoom");
        // Only roles 0 and 4 may kick someone from the room. The result is the socket call's
        // return value, and other roles get false with nothing sent.
        if (atlasClient.getRole() == 0 || atlasClient.getRole() == 4) {
            return CCSocketManager.getInstance().kickOut(member);
        }
        return false;
    }

    /**
     * 设置连麦状态监听器
     */
    public void setOnNotifyMaiStatusLisnter(OnNotifyMaiStatusLisnter listener) {
        // Each setter replaces the previous listener of its kind, and passing null stops those
        // events from being delivered.
        Tools.log("ContentValues", "setOnNotifyMaiStatusLisnter");
        notifyMaiStatusListener = listener;
    }

    /**
     * 设置连麦邀请提示监听器，接收到老师邀请连麦或者老师取消邀请连麦
     */
    public void setOnNotifyInviteListener(OnNotifyInviteListener listener) {
        Tools.log("ContentValues", "setOnNotifyInviteListener");
        notifyInviteListener = listener;
    }

    /**
     * 设置连麦队列状态变更监听器
     */
    public void setOnQueueMaiUpdateListener(OnQueueMaiUpdateListener listener) {
        Tools.log("ContentValues", "setOnQueueMaiUpdateListener");
        this.queueMaiUpdateListener = listener;
    }

    /**
     * 设置连麦模式更新监听器
     */
    public void setOnSpeakModeUpdateListener(OnSpeakModeUpdateListener listener) {
        Tools.log("ContentValues", "setOnSpeakModeUpdateListener");
        this.speakModeUpdateListener = listener;
    }

    /**
     * 设置举手监听器
     */
    public void setOnHandupListener(OnHandupListener listener) {
        Tools.log("ContentValues", "setOnHandupListener");
        this.handupListener = listener;
    }

    /**
     * 房间内用户列表变更监听器
     */
    public void setOnUserListUpdateListener(OnUserListUpdateListener listener) {
        Tools.log("ContentValues", "setOnUserListUpdateListener");
        this.userListUpdateListener = listener;
    }

    /**
     * 设置被踢监听
     */
    public void setOnKickOutListener(OnKickOutListener listener) {
        Tools.log("ContentValues", "setOnKickOutListener");
        this.kickOutListener = listener;
    }

    /**
     * 设置取消举手监听
     */
    public void setOnCancelHandUpListener(OnCancelHandUpListener listener) {
        Tools.log("ContentValues", "setOnCancelHandUpListener");
        this.cancelHandUpListener = listener;
    }

    /**
     * onUpMai receives the previous status, which the shown paths only fire from 0, 1 or 4.
     * onDownMai fires from status-change messages, onAllowKickOut and the double-teacher path.
     */
    public interface OnNotifyMaiStatusLisnter {
        /**
         * 自己上麦的回调，参数为之前的连麦状态
         */
        void onUpMai(int status);

        /**
         * 自己下麦的回调
         */
        void onDownMai();
    }

    /**
     * onInvite fires once for each 0 to 4 change of the local user while no invite is pending, and
     * onCancel fires on a 4 to 0 change.
     */
    public interface OnNotifyInviteListener {
        /**
         * 老师邀请学生连麦
         */
        void onInvite();

        /**
         * 老师取消邀请学生连麦
         */
        void onCancel();
    }

    /**
     * Called with the full online list from onQueueMai and from the double-teacher success path,
     * and with the parsed sync list from dealSpeakJson.
     */
    public interface OnQueueMaiUpdateListener {

        void onUpdateBarLeyStatus(ArrayList<CCUser> teamList);
    }

    public interface OnSpeakModeUpdateListener {
        void onBarLeyMode(int mode);
    }

    public interface OnHandupListener {
        //status:true 请求举手，false取消举手
        void onHandupStatus(String id, boolean status);
    }

    public interface OnUserListUpdateListener {
        void onUpdateUserList(ArrayList<CCUser> userList);
    }

    /**
     * onKickOut fires after the leave attempt ends, whatever its outcome, and onForceOut fires
     * when "byother" is 1.
     */
    public interface OnKickOutListener {
        /**
         * 被踢出房间
         */
        void onKickOut();

        /**
         * 被其他端踢出房间
         */
        void onForceOut();

    }

    /**
     * Called from cancelHandUp with the local user's id and name from the interact bean.
     */
    public interface OnCancelHandUpListener {
        /**
         * 取消举手回调
         */
        void OnCancelHandUp(String userId,String userName);
    }


  /**
   * Formats the time of day as "HH:mm:ss" in the device's default time zone, for example
   * "14:05:09". A new SimpleDateFormat is made on each call, so no instance is shared between the
   * callback threads that write logs.
   */
  private String getTime(long date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date d1 = new Date(date);
        String t1 = format.format(d1);
        return t1;
    }
}
