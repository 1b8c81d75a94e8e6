/*
 * Routes the classroom socket's traffic in both directions. Incoming events are registered in
 * bindInteractEvent. Each handler logs its payload, sometimes turns it into a bean with ParseUtil,
 * and passes it to whichever listener group is set: chat, live, doc, interact or other. Connection
 * state hooks from CCBaseSocket go to socketListener instead. Two incoming events carry further
 * sub-dispatch: switch_settings carries a list of changed keys handled by applySettingChanges, and
 * router carries an action handled by handleRouterMessage. Outgoing methods build JSON and call
 * emit. The page-change and drawing senders emit only while CCAtlasClient reports the room live;
 * otherwise they hand the same JSON straight to docListener.
 */
package com.bokecc.sskt.base.socket;

import android.os.Build;
import android.text.TextUtils;

import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCCustomBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.Count;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.NamedResult;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.common.exception.BaseInitializeException;
import com.bokecc.sskt.base.common.exception.ChatMsgIllegalException;
import com.bokecc.sskt.base.common.util.ParseUtil;
import com.bokecc.sskt.base.doc.LinePoint;
import com.bokecc.sskt.base.socket.emitter.Emitter;
import com.bokecc.sskt.base.socket.listener.CCChatSocketListener;
import com.bokecc.sskt.base.socket.listener.CCDocSocketListener;
import com.bokecc.sskt.base.socket.listener.CCInteractSocketListener;
import com.bokecc.sskt.base.socket.listener.CCLiveSocketListener;
import com.bokecc.sskt.base.socket.listener.CCOtherSocketListener;
import com.bokecc.sskt.base.socket.listener.CCSocketListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the hooks that CCBaseSocket calls on connection changes and when event binding is
 * due, and uses the base class's mSocket and emit for all traffic.
 */
public class CCSocketManager extends CCBaseSocket {

    /**
     * The constructor is public, so getInstance shares one instance but other instances can still
     * be created directly.
     */
    public CCSocketManager() {
        super();
    }

    /**
     * Returns the one instance held by SingletonHolder, which is created the first time this
     * method touches the holder class.
     */
    public static CCSocketManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM initialises this nested class only on first access, and class initialisation is
     * serialised, so the instance is created lazily and only once without explicit locking.
     */
    private static class SingletonHolder {
        private static CCSocketManager instance = new CCSocketManager();
    }

    // 设置聊天相关的监听
    private CCChatSocketListener chatListener;
    // 直播相关的接口
    private CCLiveSocketListener liveListener;
    // 文档相关的接口
    private CCDocSocketListener docListener;
    // 麦上互动相关的接口.
    private CCInteractSocketListener interactListener;
    // 其他相关的接口
    private CCOtherSocketListener otherListener;

    /**
     * Receives connection lifecycle callbacks only (connect, reconnecting, reconnect, disconnect),
     * unlike the five feature listeners above that receive room events.
     */
    private CCSocketListener socketListener;

    /**
     * Each setter replaces the previous listener of its group. Passing null makes the handlers for
     * that group log and then drop their events, because every dispatch checks for null first.
     */
    public void setChatSocketListener(CCChatSocketListener listener) {
        this.chatListener = listener;
    }

    public void setLiveSocketListener(CCLiveSocketListener listener) {
        this.liveListener = listener;
    }

    public void setDocSocketListener(CCDocSocketListener listener) {
        this.docListener = listener;
    }

    public void setInteractSocketListener(CCInteractSocketListener listener) {
        this.interactListener = listener;
    }

    public void setOtherSocketListener(CCOtherSocketListener listener) {
        this.otherListener = listener;
    }

    public void setSocketListener(CCSocketListener listener) {
        this.socketListener = listener;
    }

    /**
     * Called by the base class when the socket connects; without a socketListener the event is
     * ignored.
     */
    @Override
    protected void onConnet() {
        if (socketListener != null) {
            socketListener.onConnect();
        }
    }

    @Override
    protected void onReconnecting() {
        if (socketListener != null) {
            socketListener.onReconnecting();
        }
    }

    /**
     * Reconnection is the one lifecycle event also sent to docListener, so the document side can
     * react to a restored connection as well as the general listener.
     */
    @Override
    protected void onReconnect() {
        if (socketListener != null) {
            socketListener.onReconnect();
        }
        if (docListener != null) {
            docListener.onReconnect();
        }
    }

    @Override
    protected void onDisconnect() {
        if (socketListener != null) {
            socketListener.onDisconnect();
        }
    }

    /**
     * These fields are final and initialised with string literals, which makes them constant
     * expressions; that is what allows the switch statements in applySettingChanges and
     * handleRouterMessage to use them as case labels.
     */
    private final String chatMessageEvent = "chat_message";//聊天信息
    private final String mediaChatEvent = "media_chat";//聊天图片
    private final String startStreamEvent = "publish_stream";//开始直播
    private final String endStreamEvent = "end_stream";//停止直播
    /**
     * Used in both directions: getRoomCount emits it with no payload, and mRoomCountListener
     * receives it.
     */
    private final String roomUserCountEvent = "room_user_count";
    private final String switchSettingsEvent = "switch_settings";
    private final String roomContextEvent = "room_context";
    private final String announcementEvent = "announcement";//广播
    private final String kickOutEvent = "kick_out";//某人 被踢出课堂
    private final String speakContextEvent = "speak_context";//排麦
    /**
     * Also used in both directions: emitUserSettings sends every per-user change on this event,
     * and mUserSettingListener receives it.
     */
    private final String switchUserSettingsEvent = "switch_user_settings";//某人 上麦/下麦
    private final String teacherSelfDownEvent = "warn_teacher_selfdown";//老师自己 下麦
    private final String deviceFailEvent = "device_fail";//音视频 失败
    private final String speakLockEvent = "speak_lock"; //麦序 锁定
    /**
     * From here down to talkerAudioAction the values are not socket event names but keys that
     * applySettingChanges matches against the changed list inside a switch_settings payload.
     */
    private final String videoModeAction = "video_mode";//视频 清晰/流畅
    private final String allowChatAction = "allow_chat";//禁止/允许 聊天
    private final String classTypeAction = "classtype"; //音视频->视频 音频/视频
    private final String followAction = "is_follow";//跟随
    private final String allowAudioAction = "allow_audio";//禁止/允许 发言
    private final String allowSpeakAction = "allow_speak";
    private final String talkerAudioAction = "talker_audio";//开/闭麦
    private final String pageChangeEvent = "page_change";//ppt换页
    private final String animationChangeEvent = "animation_change";//animation_change 动画
    private final String drawEvent = "draw";//draw 画笔
    /**
     * The following names are router actions, matched in handleRouterMessage or written into the
     * envelopes sent on the router event.
     */
    private final String videoScaleAction = "video_scale";
    private final String roomTimerEvent = "room_timer";
    private final String startRollCallEvent = "start_rollcall";//点名
    private final String rollCallListEvent = "rollcall_list";//点名
    private final String answerRollCallEvent = "answer_rollcall";//点名
    private final String startVoteEvent = "start_vote";
    private final String stopVoteEvent = "stop_vote";
    private final String voteResultEvent = "vote_result";
    /**
     * Emitted directly as an event name by socketsendVoteSelected; sendBallotData writes the same
     * text as the action field of a router envelope instead.
     */
    private final String replyVoteAction = "reply_vote";//回复 投票
    private final String sendBrainstomAction = "send_brainstom";
    private final String endBrainstomAction = "end_brainstom";
    private final String sendVoteAction = "send_vote";
    private final String endVoteAction = "end_vote";
    private final String cupAction = "cup";
    private final String hammerAction = "hammer";
    private final String flowerAction = "flower";
    /**
     * This is the socket event name and also a router action value; when the action is "router",
     * handleRouterMessage reads the real action from the "operate" field.
     */
    private final String routerEvent = "router";//路由
    private final String broadcastEvent = "broadcast_msg";
    private final String avMediaAction = "avMedia";//音视频
    private final String mediaSyncAction = "media_sync";
    private final String audioSyncAction = "audio_sync";
    private final String warmCloseAction = "warm_close";
    private final String warmOpenAction = "warm_open";
    private final String rtmpSyncAction = "rtmp_sync";
    private final String publishMessageAction = "publish_message";
    private final String informationAction = "information";
    private final String switchOnAction = "switch_on";//开关打开
    private final String switchOffAction = "switch_off";//开关关闭
    /**
     * Used both as the envelope type and action in sendPublishStreamExceptionEvent, and as the
     * case that handleRouterMessage matches on receipt.
     */
    private final String streamEventAction = "publishStreamEvent";//码流状态异常

    /*
     *==============================监听
     */
    protected Emitter.Listener mChatMessageListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Every handler below assumes args[0] is the payload as a String; the cast fails for
            // any other type. Chat text is passed through unparsed.
            Tools.log("--socket--", "chat_message ----" + (String) args[0]);
            if (chatListener != null) {
                chatListener.chatmessagelistener((String) args[0]);
            }
        }
    };
    protected Emitter.Listener mChatImageListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "media_chat ->" + (String) args[0]);
            if (chatListener != null) {
                chatListener.chatimagelistener((String) args[0]);
            }
        }
    };
    //开始直播
    protected Emitter.Listener mStartLiveListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "publish_stream ->" + (String) args[0]);
            if (liveListener != null) {
                liveListener.startlivelistener((String) args[0]);
            }
        }
    };
    //结束直播为 end_stream
    protected Emitter.Listener mStopLiveListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "end_stream ->" + (String) args[0]);
            if (liveListener != null) {
                liveListener.stoplistener((String) args[0]);
            }
        }
    };

    /**
     * The payload is parsed into Count before the null check on liveListener, and it is not
     * logged. Malformed JSON is printed and the event is dropped.
     */
    protected Emitter.Listener mRoomCountListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            try {
                Count userCount = ParseUtil.parseUserCount(((String) args[0]));
                if (liveListener != null) {
                    liveListener.roomusercountlistener(userCount);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The payload is not forwarded as is. applySettingChanges splits it into one callback per
     * changed key.
     */
    protected Emitter.Listener mRoomSettingListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "switch_settings ->" + (String) args[0]);
            applySettingChanges((String) args[0]);
        }
    };
    protected Emitter.Listener mRoomContextListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "room_context ->" + (String) args[0]);
            if (liveListener != null) {
                liveListener.RoomContextListener((String) args[0]);
            }
        }
    };
    protected Emitter.Listener mKickOutListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "kick_out ->" + (String) args[0]);
            if (liveListener != null) {
                liveListener.KickOutListener((String) args[0]);
            }
        }
    };
    protected Emitter.Listener mQueueMaiListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "speak_context ->" + (String) args[0]);
            if (liveListener != null) {
                liveListener.QueueMaiListener((String) args[0]);
            }
        }
    };
    protected Emitter.Listener mUserSettingListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "switch_user_settings ->" + (String) args[0]);
            if (liveListener != null) {
                liveListener.usersettinglistener((String) args[0]);
            }
        }
    };
    protected Emitter.Listener mLockListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "speak_lock ->" + (String) args[0]);
            if (liveListener != null) {
                liveListener.locklistener((String) args[0]);
            }
        }
    };
    protected Emitter.Listener mDeviceFailListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "device_fail ->" + (String) args[0]);
            if (liveListener != null) {
                liveListener.devicefaillistener((String) args[0]);
            }
        }
    };
    /**
     * The payload is logged but not forwarded; the listener only learns that the event happened.
     */
    protected Emitter.Listener mTeacherDownListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "warn_teacher_selfdown ->" + (String) args[0]);
            if (liveListener != null) {
                liveListener.teatcherdownlistener();
            }
        }
    };

    protected Emitter.Listener mPageChangeListener = new Emitter.Listener() {
        //page_change
        @Override
        public void call(Object... args) {
            // Unlike the other handlers, only a tag is logged here, not the payload.
            Tools.log("socket_doc -- page_change ->");
            if (docListener != null) {
                docListener.PageChangeListener((String) args[0]);
            }
        }
    };
    protected Emitter.Listener mPPtAnimationListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            //animation_change
            Tools.log("socket_doc -- animation_change ->" + (String) args[0]);
            if (docListener != null) {
                docListener.PPtAnimationListener((String) args[0]);
            }
        }
    };
    protected Emitter.Listener mDrawListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // args[0] is concatenated without a cast for logging; the cast to String happens only
            // when forwarding.
            Tools.log("socket_doc draw ->" + args[0]);
            if (docListener != null) {
                docListener.drawlistenerlistener((String) args[0]);
            }
        }
    };

    protected Emitter.Listener mStartRollCallListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "start_rollcall ->" + (String) args[0]);
            // Parsing happens only when interactListener is set, so with no listener a malformed
            // payload is not even noticed.
            try {
                if (interactListener != null) {
                    NamedInfo mNamedInfo = ParseUtil.parseNamedInfo((String) args[0]);
                    interactListener.StartRollCallListener(mNamedInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    protected Emitter.Listener mRollCallListListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "rollcall_list ->" + (String) args[0]);
            try {
                NamedResult namedResult = ParseUtil.parseNamedResult((String) args[0]);
                if (interactListener != null) {
                    interactListener.RollCallListListener(namedResult);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    protected Emitter.Listener mAnswerRollCallListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "answer_rollcall ->" + (String) args[0]);
            // Catches any Exception rather than only JSONException, so every failure while
            // extracting the user id drops the event silently after printing.
            try {
                String userId = ParseUtil.parseUserId((String) args[0]);
                if (interactListener != null) {
                    interactListener.AnswerRollCallListener(userId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    protected Emitter.Listener mRoomTimerListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "room_timer ->" + (String) args[0]);
            try {
                if (interactListener != null) {
                    // ParseUtil turns the payload into a long array, which is forwarded as it is.
                    long[] times = ParseUtil.parseRoomTimer((String) args[0]);
                    interactListener.roomtimerlistener(times);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    protected Emitter.Listener mStartAnswerListener = new Emitter.Listener() {
        //开始答题卡 或者发起投票
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "start_vote ->" + (String) args[0]);
            // The payload is parsed into a Vote before the listener check; a JSONException drops
            // it.
            try {
                Vote mVote = ParseUtil.parseVote((String) args[0]);
                if (interactListener != null) {
                    interactListener.startanswerlistener(mVote);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    protected Emitter.Listener mStopAnswerListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "stop_vote ->" + (String) args[0]);
            try {
                // Only the vote id is extracted from the payload.
                String voteId = ParseUtil.parseVoteId((String) args[0]);
                if (interactListener != null) {
                    interactListener.stopanswerlister(voteId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    protected Emitter.Listener mAnswerResultListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "vote_result ->" + (String) args[0]);
            try {
                VoteResult voteResult = ParseUtil.parseVoteResult((String) args[0]);
                if (interactListener != null) {
                    interactListener.answerresultlistener(voteResult);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    protected Emitter.Listener mRouterListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // All sub-dispatch for router traffic happens in handleRouterMessage.
            Tools.log("--socket--", "router ->" + (String) args[0]);
            handleRouterMessage((String) args[0]);
        }
    };
    protected Emitter.Listener mRoomBroadcastListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Registered for broadcast_msg; the log tag says "roombroadcast" but the event bound
            // in bindInteractEvent is broadcastEvent.
            Tools.log("--socket--", "roombroadcast ->" + (String) args[0]);
            if (otherListener != null) {
                otherListener.roombroadcastlistener((String) args[0]);
            }
        }
    };
    protected Emitter.Listener mAnnouncementListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Tools.log("--socket--", "announcement ->" + (String) args[0]);
            if (otherListener != null) {
                otherListener.AnnouncementListener((String) args[0]);
            }
        }
    };

    /**
     * These two names are static, unlike the event fields above. The second one is used both to
     * send (sendSwitchPlatform) and to receive (mTalkerSwitchPlatformListener).
     */
    protected static final String SWITCH_PLATFORM = "switch_platform";
    protected static final String SWITCH_PLATFORM_TO_TALKER = "switch_platform_to_talker";


    protected Emitter.Listener mSwitchPlatformListener = new Emitter.Listener() {
        @Override public void call(Object... args) {
            Tools.log("--socket--", "mSwitchPlatformListener ->" + (String) args[0]);
            // optString yields an empty string when id or time is missing. Any exception,
            // including a payload that is not JSON, is printed and the callback is skipped.
            try {
                JSONObject jsonObject = new JSONObject((String) args[0]);
                String id = jsonObject.optString("id");
                String time = jsonObject.optString("time");
                if (liveListener != null) {
                    liveListener.onTeacherSwitchPlatform(id, time);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    protected Emitter.Listener mTalkerSwitchPlatformListener = new Emitter.Listener() {
        @Override public void call(Object... args) {
            Tools.log("--socket--", "mTalkerSwitchPlatformListener ->" + (String) args[0]);
            // The payload is logged but the callback takes no arguments.
            if (liveListener != null) {
                liveListener.onTalkerSwitchPlatform();
            }

        }
    };

    /**
     * Called by the base class to attach handlers to mSocket. Each on returns the emitter, which
     * lets the registrations chain. Events that are only emitted by this class, such as
     * reply_vote, have no handler here.
     */
    @Override
    protected void bindInteractEvent() {
        mSocket.on(chatMessageEvent, mChatMessageListener).on(mediaChatEvent, mChatImageListener)
                .on(startStreamEvent, mStartLiveListener).on(endStreamEvent, mStopLiveListener)
                .on(roomUserCountEvent, mRoomCountListener).on(announcementEvent, mAnnouncementListener)
                .on(switchSettingsEvent, mRoomSettingListener).on(roomContextEvent, mRoomContextListener)
                .on(kickOutEvent, mKickOutListener).on(speakContextEvent, mQueueMaiListener)
                .on(switchUserSettingsEvent, mUserSettingListener).on(teacherSelfDownEvent, mTeacherDownListener)
                .on(deviceFailEvent, mDeviceFailListener).on(speakLockEvent, mLockListener)
                .on(pageChangeEvent, mPageChangeListener).on(animationChangeEvent, mPPtAnimationListener)
                .on(drawEvent, mDrawListener).on(roomTimerEvent, mRoomTimerListener)
                .on(startRollCallEvent, mStartRollCallListener).on(rollCallListEvent, mRollCallListListener)
                .on(answerRollCallEvent, mAnswerRollCallListener).on(startVoteEvent, mStartAnswerListener)
                .on(stopVoteEvent, mStopAnswerListener)
                .on(voteResultEvent, mAnswerResultListener)
                .on(routerEvent, mRouterListener)
                .on(broadcastEvent, mRoomBroadcastListener)
                .on(SWITCH_PLATFORM, mSwitchPlatformListener)
                .on(SWITCH_PLATFORM_TO_TALKER, mTalkerSwitchPlatformListener);
    }

    /**
     * @param roomset 修改全局设置的监听事件
     */
    private void applySettingChanges(String roomset) {
        ArrayList<String> changeds;
        CCInteractBean mInteractBean;
        try {
            // The changed list names the settings that were touched, while the bean is parsed once
            // from the same payload and holds the new values. Each changed key then picks which
            // value to report. For example, a changed list of video_mode and allow_chat leads to
            // onUpdate with the media mode, then onGag with the chat flag, in list order.
            changeds = ParseUtil.parseChangeAction(roomset);
            mInteractBean = ParseUtil.parseSetting(roomset);
            // Keys with no matching case fall through with no default and are ignored, as are the
            // three keys listed explicitly at the end.
            for (String changeAction : changeds) {
                switch (changeAction) {
                    case videoModeAction:
                        if (liveListener != null) {
                            liveListener.onUpdate(mInteractBean.getMediaMode());
                        }
                        break;
                    case allowChatAction:
                        if (liveListener != null) {
                            liveListener.onGag(mInteractBean.isAollowChat());
                        }
                        break;
                    case classTypeAction:
                        if (liveListener != null) {
                            liveListener.onUpdateLianmaiMode(mInteractBean.getLianmaiMode());
                        }
                        break;
                    case followAction:
                        if (liveListener != null) {
                            liveListener.onFollow(mInteractBean.getFollowId());
                        }
                        break;
                    case allowAudioAction:
                        if (liveListener != null) {
                            liveListener.onAllowAudio(mInteractBean.isAllAllowAudio());
                        }
                        break;
                    case allowSpeakAction:
                        if (liveListener != null) {
                            liveListener.onAllowKickOut();
                        }
                        break;
                    case talkerAudioAction:
                        if (liveListener != null) {
                            liveListener.OnTalkerAudioStatus(mInteractBean.getTalkerOpenAudio());
                        }
                        break;
                    case "templatetype":
                    case "talker_bitrate":
                    case "publisher_bitrate":
                        break;
                }
            }
        } catch (JSONException e) {   //事件类型处理异常
            e.printStackTrace();
        }
    }

    /**
     * 处理Router的消息
     *
     * @param routerlistener Router消息数据
     */
    private void handleRouterMessage(String routerlistener) {
        try {
            // The payload is parsed here once for direct field access, and also passed as the raw
            // string to the ParseUtil helpers in the branches below.
            JSONObject object = new JSONObject(routerlistener);
            String action = ParseUtil.parseRouterAction(routerlistener);   //获取数据类型
            // A "router" action is replaced by the operate field, and a "video_sync" action,
            // possibly the result of that replacement, by the type field. For example, action
            // "router" with operate "video_sync" and type "video_scale" ends in the video_scale
            // case. getString throws when the needed field is missing, which drops the message in
            // the catch.
            if (action.equals(routerEvent)) {   //特殊的类型修改为具体的数值
                action = object.getString("operate");
            }

            if (action.equals("video_sync")) {
                action = object.getString("type");
            }
            // Actions with no case, including an unreplaced "video_sync", are ignored because
            // there is no default branch.
            switch (action) {
                case videoScaleAction:
                    // Reads type again from the same object. When the action came through
                    // video_sync this is the "video_scale" text itself; optString gives an empty
                    // string for missing fields.
                    String type = object.optString("type");
                    String streamId = object.optString("streamid");
                    if (liveListener != null) {
                        liveListener.videoScale(streamId, type);
                    }
                    break;
                // Each payload-carrying branch parses before checking the listener, so a malformed
                // payload ends in the catch even when no listener is set.
                case sendBrainstomAction: //如果该条信息属于头脑风暴
                    BrainStom brainStom = ParseUtil.parseBrainStomData(routerlistener);//获取头脑风暴信息
                    if (interactListener != null) {
                        interactListener.sendBrainstom(brainStom);
                    }
                    break;
                case endBrainstomAction:
                    // Requires a data object with an id; a missing field throws JSONException and
                    // the end event is lost.
                    JSONObject jsonObject = object.getJSONObject("data");
                    String brainStomId = jsonObject.getString("id");
                    if (interactListener != null) {
                        interactListener.endBrainstom(brainStomId);
                    }
                    break;
                case sendVoteAction:
                    Ballot ballot = ParseUtil.parseBallotData(routerlistener);//投票信息
                    if (interactListener != null) {
                        interactListener.sendVote(ballot);
                    }
                    break;
                case endVoteAction:
                    BallotResult ballotResult = ParseUtil.parseBallotResultData(routerlistener);//投票结果
                    if (interactListener != null) {
                        interactListener.endVote(ballotResult);
                    }
                    break;
                // Cup, hammer and flower payloads share one parser and differ only in which
                // callback receives the result.
                case cupAction: //奖杯信息
                    SendReward mDataCup = ParseUtil.parseRewardData(routerlistener);
                    if (interactListener != null) {
                        interactListener.cup(mDataCup);
                    }
                    break;
                case hammerAction: //锤子信息
                    SendReward mDataHammer = ParseUtil.parseRewardData(routerlistener);
                    if (interactListener != null) {
                        interactListener.hammer(mDataHammer);
                    }
                    break;
                case flowerAction: //红花消息
                    SendReward mDataFlower = ParseUtil.parseRewardData(routerlistener);
                    if (interactListener != null) {
                        interactListener.flower(mDataFlower);
                    }
                    break;
                // The listener gets the matched action text itself, warm_open or warm_close, not a
                // payload.
                case warmOpenAction:
                    if (otherListener != null) {
                        otherListener.warmOpen(action);
                    }
                    break;
                case warmCloseAction:
                    if (otherListener != null) {
                        otherListener.warmClose(action);
                    }
                    break;
                // Builds a new object instead of forwarding the message. The id field is renamed
                // timeId and becomes an empty string when missing, while type and handler are
                // required.
                case avMediaAction: //音视频信息
                    JSONObject jObject = new JSONObject();
                    jObject.put("timeId", object.optString("id"));
                    jObject.put("type", object.getString("type"));
                    jObject.put("handler", object.getString("handler"));
                    // A missing msg and a msg equal to "null" both end up with a null value.
                    // getString returns the text "null" for a JSON null, so both a JSON null and a
                    // literal "null" string take the null path. Putting null into the JSONObject
                    // leaves the key absent.
                    if (!object.has("msg")) {
                        jObject.put("msg", (JSONObject) null);
                    } else {
                        String msg = object.getString("msg");
                        if (msg.equals("null")) {
                            jObject.put("msg", (JSONObject) null);
                        } else {
                            jObject.put("msg", object.getJSONObject("msg"));
                        }
                    }
                    if (otherListener != null) {
                        otherListener.avMedia(jObject);
                    }
                    break;
                // Only signals that the event arrived; the payload is not read and the flag is
                // always true.
                case rtmpSyncAction:
                    if (otherListener != null) {
                        otherListener.rtmp_sync(true);
                    }
                    break;
                // getString returns a nested object as its JSON text, so data may be either an
                // object or a string holding JSON; in both cases it is parsed into a fresh
                // JSONObject.
                case publishMessageAction:
                    JSONObject data = new JSONObject(object.getString("data"));
                    if (otherListener != null) {
                        otherListener.publishMessage(data);
                    }
                    break;
                // The whole router message is forwarded unchanged for media_sync and audio_sync.
                case mediaSyncAction:
                    if (otherListener != null) {
                        otherListener.mediaSync(object);
                    }
                    break;
                case audioSyncAction:
                    if (otherListener != null) {
                        otherListener.audioSync(object);
                    }
                    break;
                case informationAction:
                    CCCustomBean mCustomData = ParseUtil.parseCustomData(routerlistener);
                    if (otherListener != null) {
                        otherListener.information(mCustomData);
                    }
                    break;
                // Switch events carry no data to the listener.
                case switchOnAction:
                    if (otherListener != null) {
                        otherListener.switchOn();
                    }
                    break;
                case switchOffAction:
                    if (otherListener != null) {
                        otherListener.switchOff();
                    }
                    break;
                case streamEventAction:
                    // These two locals are only the key names looked up in data.
                    String streamid = "streamid";
                    String userid = "userid";
                    JSONObject dataJect = object.getJSONObject("data");
                    JSONObject dataObject = dataJect;
                    // Reuses the streamId local declared in the video_scale case; all cases of a
                    // switch share one scope, so it is reassigned here rather than declared again.
                    streamId = null;
                    String userId = null;
                    // isNull is true both for a missing key and for a JSON null, so either leaves
                    // the value null.
                    if (!dataObject.isNull(streamid)) {
                        streamId = dataObject.getString(streamid);
                    }
                    if (!dataObject.isNull(userid)) {
                        userId = dataObject.getString(userid);
                    }
                    // The event is forwarded only when both ids are present, the same two keys
                    // that sendPublishStreamExceptionEvent writes.
                    if (userId != null && streamId != null) {
                        if (otherListener != null) {
                            otherListener.publishStreamEvent(userId, streamId);
                        }
                    }
                    break;
            }
        } catch (JSONException e) {   //记录事件类型的解析错误
            e.printStackTrace();
        }
    }

    /**
     * 是否允许 音频
     */
    public boolean sockettoggleAudio(boolean open, String studentid) {
        // Uses the allow_audio key, the same text applySettingChanges matches for room-wide audio.
        // It returns true once emit has been called; any exception returns false.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("changed", allowAudioAction);
            emitUserSettings(jsonObject, open, studentid);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 切换视频
     */
    public boolean sockettoggleVideo(boolean allow, String studentid) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Same pattern as the audio toggle with the allow_video key; emitUserSettings adds the
            // userId and the value.
            jsonObject.put("changed", "allow_video");
            emitUserSettings(jsonObject, allow, studentid);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 切换授权画笔
     */
    public boolean switchAuthDraw(boolean allow, String id, String type) {
        try {
            // Adds a role field alongside the changed key; the flag and the id are completed by
            // emitUserSettings.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("changed", "allow_draw");
            jsonObject.put("role", type);

            emitUserSettings(jsonObject, allow, id);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置助教
     */

    public boolean SetupTeacher(boolean allow, String id, String type) {
        try {
            // Same shape as switchAuthDraw, with the allow_assistant key.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("changed", "allow_assistant");
            jsonObject.put("role", type);
            emitUserSettings(jsonObject, allow, id);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 是否举手
     */
    public boolean handup(boolean allow, String id) {
        try {
            // The allow flag becomes the "true" or "false" value of the hand_up change.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("changed", "hand_up");
            emitUserSettings(jsonObject, allow, id);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 单人禁言
     */
    public boolean gagOne(boolean isgag, String id, String student) {
        try {
            // Uses the allow_chat key. The isgag flag is written as the value exactly as given,
            // and the student argument goes into the role field.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("changed", allowChatAction);
            jsonObject.put("role", student);
            emitUserSettings(jsonObject, isgag, id);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Completes a per-user change object and sends it on switch_user_settings. The caller's object
     * is modified in place; the boolean goes out as the string "true" or "false", not as a JSON
     * boolean.
     */
    private void emitUserSettings(JSONObject data, boolean value, String userId) throws JSONException {
        data.put("userId", userId);
        data.put("value", String.valueOf(value));
        Tools.log(data.toString());
        emit(switchUserSettingsEvent, data.toString());
    }


    /**
     * 发送文本消息
     *
     * @param content 需要发送的内容
     */
    public void socketsendMsg(String content) throws BaseInitializeException {
        // A null or empty message is rejected, and so is a message of 300 or more UTF-16
        // characters. For example, 299 characters are sent and 300 throw, so the longest accepted
        // message is 299 characters.
        if (TextUtils.isEmpty(content)) {
            throw new BaseInitializeException("禁止发送空消息");
        } else if (content.length() >= 300) {
            throw new BaseInitializeException("聊天内容不能超过300个字符");
        }
        emit(chatMessageEvent, content);
        Tools.log("--socket--", "send chat message [ " + content + " ]");
    }

    /**
     * 发送图片消息
     *
     * @param picUrl 需要发送的图片地址
     */
    public void socketsendPic(String picUrl) throws ChatMsgIllegalException, JSONException {
        // Only emptiness is checked; the image address is wrapped in a type/content object on the
        // media_chat event.
        if (TextUtils.isEmpty(picUrl)) {
            throw new ChatMsgIllegalException("禁止发送空消息");
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", "img");
        jsonObject.put("content", picUrl);
        emit(mediaChatEvent, jsonObject.toString());
        Tools.log("--socket--", "send chat pic [ " + picUrl + " ]");
    }

    //房间人数
    public void getRoomCount() {
        // Sends the count request with no payload; the answer arrives through mRoomCountListener.
        emit(roomUserCountEvent);
    }

    /**
     * 踢出房间
     */
    public boolean kickOut(String userId) {
        // Returns true once the request is emitted; false only when building the JSON fails.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            emit(kickOutEvent, jsonObject.toString());
            Tools.log("--socket--", "KICK_OUT: " + jsonObject.toString());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 开启点名
     */
    public boolean startNamed(String userid, long time) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The same user id is written as both publisherId and rollcallId, and duration carries
            // the time as given.
            jsonObject.put("publisherId", userid);
            jsonObject.put("rollcallId", userid);
            jsonObject.put("duration", time);
            emit(startRollCallEvent, jsonObject.toString());
            Tools.log("--socket--", "START_ROLL_CALL: " + jsonObject.toString());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 学生点名
     */
    public boolean studentNamed(String rollcallId, String presenterId, String userid, String username) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The answer names the rollcall and its publisher so the receiver can match it to the
            // started call.
            jsonObject.put("publisherId", presenterId);
            jsonObject.put("rollcallId", rollcallId);
            jsonObject.put("userId", userid);
            jsonObject.put("userName", username);

            emit(answerRollCallEvent, jsonObject.toString());
            Tools.log("--socket--", "ANSWER_ROLL_CALL: " + jsonObject.toString());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * ppt换页
     */

    public boolean socketdocPageChange(String docId, String docName, int totalPage, String url, boolean useSdk,
                                       int curPage, int docType, int pageWidth, int pageHeight, String liveStartTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", "page_change");
            JSONObject jsonObjectValue = new JSONObject();
            jsonObjectValue.put("docid", docId);
            jsonObjectValue.put("fileName", docName);
            jsonObjectValue.put("totalPage", totalPage);
            jsonObjectValue.put("url", url);
            jsonObjectValue.put("useSDK", useSdk);
            jsonObjectValue.put("mode", docType);
            jsonObjectValue.put("page", curPage);
            jsonObjectValue.put("width", pageWidth);
            jsonObjectValue.put("height", pageHeight);

            jsonObject.put("value", jsonObjectValue);
            // liveStartTime must be a decimal millisecond timestamp. The elapsed time is truncated
            // to whole seconds: a start of 1000000000000 and a current time of 1000000090500 give
            // 90500 / 1000 = 90. A non-numeric value throws NumberFormatException, which the catch
            // below turns into a false return.
            long time = (System.currentTimeMillis() - Long.valueOf(liveStartTime)) / 1000;

            jsonObject.put("time", time);  //距离开始直播的时间,秒

            // While live the change is broadcast. Otherwise the same JSON goes only to the local
            // doc listener, so the local view still turns the page. It returns true in both cases,
            // and also when neither applies because docListener is null.
            if (CCAtlasClient.getInstance().isRoomLive()) {
                Tools.log("--socket--", "isliving, pusher send PAGE_CHANGE: ");
                emit(pageChangeEvent, jsonObject.toString());
            } else if (docListener != null) {
                Tools.log("--socket--", "no start live, pusher send PAGE_CHANGE: ");
                docListener.PageChangeListener(jsonObject.toString());
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * ppt动画
     */

    public JSONObject pptAnimationChange(String docId, int animationCurStep, int curPage, long liveTime, boolean isSendEvent) throws JSONException {
        // Unlike the page change, the time is taken as given rather than computed from a start
        // time, and there is no live check. The object is built and returned even when isSendEvent
        // is false, so callers can use it without emitting.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "animation_change");
        JSONObject jsonObjectValue = new JSONObject();
        jsonObjectValue.put("docid", docId);
        jsonObjectValue.put("step", animationCurStep);
        jsonObjectValue.put("page", curPage);
        jsonObject.put("value", jsonObjectValue);
        jsonObject.put("time", liveTime);
        if (isSendEvent) {
            emit(animationChangeEvent, jsonObject.toString());
        }
        Tools.log("--socket--", "ANIMATION_CHANGE: " + jsonObject.toString());
        return jsonObject;
    }

    /**
     * 老师下麦
     */

    public void teacherDown(String id) throws JSONException {
        // Sends the teacher's own down event; JSONException propagates to the caller.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("teacherId", id);
        emit(teacherSelfDownEvent, jsonObject.toString());
        Tools.log("--socket--", "TEACHER_DOWN: " + jsonObject.toString());
    }


    /**
     * 学生选择答案
     */

    public boolean socketsendVoteSelected(String voteid, String publisherid, String uname, boolean isSingle, ArrayList<Integer> list) {
        try {
            JSONObject mjsonObject = new JSONObject();
            mjsonObject.put("voteId", voteid);
            mjsonObject.put("publisherId", publisherid);
            mjsonObject.put("userName", uname);

            // In single mode only the first list entry is sent, as a plain number, so the list
            // must hold at least one entry; an empty list throws IndexOutOfBoundsException, which
            // the JSONException catch does not handle. For example, [1, 3] sends voteOption 1 in
            // single mode and [1, 3] as an array in multiple mode.
            if (isSingle) {//单选
                mjsonObject.put("voteOption", list.get(0));
            } else {//多选
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    jsonArray.put(i, list.get(i));
                } //使用循环的方式存入JSONArray对象
                mjsonObject.put("voteOption", jsonArray);
            }
            // Emitted on reply_vote as its own event, not through the router envelope that
            // sendBallotData uses.
            emit(replyVoteAction, mjsonObject.toString());
            Tools.log("--socket--", "REPLY_VOTE: " + mjsonObject.toString());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 画笔 DRAW
     */

    public void line(String username, String userid, String fileName, int page, String docid, int width, int height, String color, double linewidth, ArrayList<LinePoint> mPoints, String drawid, String liveStartTime) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "draw");

        try {
            // The time field is added only when liveStartTime is non-null and not blank. The catch
            // covers only JSONException, so a non-numeric start time still throws
            // NumberFormatException to the caller.
            if (liveStartTime != null && liveStartTime.trim().length() != 0) {
                long time = (System.currentTimeMillis() - Long.valueOf(liveStartTime)) / 1000;
                jsonObject.put("time", time);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject jsonObjectValue = new JSONObject();
        JSONObject jsonObjectData = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // The draw record nests three levels: an action/time envelope, a value with fileName and
        // page, and a data object holding the stroke.
        jsonObjectData.put("alpha", 1);
        jsonObjectData.put("color", color);
        jsonObjectData.put("viewername", username);
        jsonObjectData.put("viewerid", userid);
        jsonObjectData.put("drawid", drawid);
        jsonObjectData.put("docid", docid);
        try {
            // Any exception while copying points, such as a null list, is printed and leaves the
            // draw array empty or partly filled, and the stroke is still sent.
            for (LinePoint position : mPoints) {
                JSONObject temp = new JSONObject();
                temp.put("x", position.x);
                temp.put("y", position.y);
                jsonArray.put(temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //{"x":120,"y":120},{"x":500,"y":500}
        jsonObjectData.put("draw", jsonArray);
        jsonObjectData.put("height", height);
        jsonObjectData.put("name", fileName);
        jsonObjectData.put("page", page);
        // put(double) throws for NaN or infinite values; the catch then leaves thickness out
        // instead of failing the stroke.
        try {
            jsonObjectData.put("thickness", linewidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The type number tells strokes apart: this method writes 2, eraser 10, undo 9 and clear
        // 0.
        jsonObjectData.put("type", 2);
        jsonObjectData.put("width", width);
        jsonObjectValue.put("fileName", fileName);
        jsonObjectValue.put("page", page);
        jsonObjectValue.put("data", jsonObjectData);
        jsonObject.put("value", jsonObjectValue);
        String jString = jsonObject.toString();

        // Same live check as the page change: broadcast while live, otherwise only replayed to the
        // local doc listener with the same JSON.
        if (CCAtlasClient.getInstance().isRoomLive()) {
            Tools.log("--socket--", "is living DRAW-line: " + jString);
            emit(drawEvent, jsonObject.toString());
        } else {
            Tools.log("--socket--", "not start live DRAW-line: " + jString);
            if (docListener != null) {
                docListener.drawlistenerlistener(jString);
            }
        }
    }

    /**
     * 橡皮擦 DRAW
     */

    public void eraser(String username, String userid, String fileName, int page, String docid, int width, int height, String color, double linewidth, ArrayList<LinePoint> mPoints, String drawid, String liveStartTime) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "draw");

        // Unlike line, there is no blank check, so liveStartTime must be a numeric string; null or
        // blank throws NumberFormatException from this method.
        long time = (System.currentTimeMillis() - Long.valueOf(liveStartTime)) / 1000;

        jsonObject.put("time", time);
        JSONObject jsonObjectValue = new JSONObject();
        JSONObject jsonObjectData = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        jsonObjectData.put("alpha", 1);
        jsonObjectData.put("color", color);
        jsonObjectData.put("viewername", username);
        jsonObjectData.put("viewerid", userid);
        jsonObjectData.put("drawid", drawid);
        jsonObjectData.put("docid", docid);

        // The point loop has no guard here, so a null list throws instead of sending an empty
        // stroke.
        for (LinePoint position : mPoints) {
            JSONObject temp = new JSONObject();
            temp.put("x", position.x);
            temp.put("y", position.y);
            jsonArray.put(temp);
        }
        jsonObjectData.put("draw", jsonArray);

        jsonObjectData.put("height", height);
        jsonObjectData.put("name", fileName);
        jsonObjectData.put("page", page);
        try {
            jsonObjectData.put("thickness", linewidth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload shape is the same as line's; only type 10 marks it as an eraser stroke.
        jsonObjectData.put("type", 10);
        jsonObjectData.put("width", width);
        jsonObjectValue.put("fileName", fileName);
        jsonObjectValue.put("page", page);
        jsonObjectValue.put("data", jsonObjectData);

        jsonObject.put("value", jsonObjectValue);
        String jString = jsonObject.toString();

        if (CCAtlasClient.getInstance().isRoomLive()) {
            Tools.log("--socket--", "is living DRAW-eraser: " + jString);
            emit(drawEvent, jsonObject.toString());
        } else {
            Tools.log("--socket--", "not start live DRAW-eraser: " + jString);
            if (docListener != null) {
                docListener.drawlistenerlistener(jString);
            }
        }
    }

    /**
     * 回退 DRAW
     */

    public void undo(String userid, String fileName, int page, String docid, String drawid, String liveStartTime) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "draw");

        // Requires a numeric liveStartTime, as eraser does.
        long time = (System.currentTimeMillis() - Long.valueOf(liveStartTime)) / 1000;

        jsonObject.put("time", time);
        JSONObject jsonObjectValue = new JSONObject();
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put("drawid", drawid);
        jsonObjectData.put("docid", docid);
        jsonObjectData.put("page", page);
        // Undo carries only identifiers and type 9, with no points, colour or size.
        jsonObjectData.put("type", 9);

        jsonObjectValue.put("fileName", fileName);
        jsonObjectValue.put("page", page);
        jsonObjectValue.put("data", jsonObjectData);
        jsonObject.put("value", jsonObjectValue);
        String jString = jsonObject.toString();

        if (CCAtlasClient.getInstance().isRoomLive()) {
            Tools.log("--socket--", "is living DRAW-undo: " + jString);
            emit(drawEvent, jString);
        } else {
            Tools.log("--socket--", "not start live DRAW-undo: " + jString);
            if (docListener != null) {
                docListener.drawlistenerlistener(jString);
            }
        }
    }

    /**
     * 清除 DRAW
     */
    public void clear(String userid, String fileName, int page, String docid, String drawid, String liveStartTime) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", "draw");
        // A blank start time skips the time field, but a null one throws NullPointerException from
        // trim.
        if (liveStartTime.trim().length() != 0) {
            long time = (System.currentTimeMillis() - Long.valueOf(liveStartTime)) / 1000;
            jsonObject.put("time", time);
        }
        JSONObject jsonObjectValue = new JSONObject();
        JSONObject jsonObjectData = new JSONObject();
        jsonObjectData.put("drawid", drawid);
        jsonObjectData.put("docid", docid);
        jsonObjectData.put("page", page);
        // Type 0 marks a clear, identified by drawid, docid and page like undo.
        jsonObjectData.put("type", 0);
        jsonObjectValue.put("fileName", fileName);
        jsonObjectValue.put("page", page);
        jsonObjectValue.put("data", jsonObjectData);
        jsonObject.put("value", jsonObjectValue);

        String jString = jsonObject.toString();
        if (CCAtlasClient.getInstance().isRoomLive()) {
            Tools.log("--socket--", "is living DRAW-clear:" + jString);
            emit(drawEvent, jsonObject.toString());
        } else {
            Tools.log("--socket--", "not start live DRAW-clear:" + jsonObject.toString());
            if (docListener != null) {
                docListener.drawlistenerlistener(jString);
            }
        }

    }


    /**
     * 头脑风暴
     */

    public boolean socketsendBrainStomData(String brainId, String uid, String reply, String uname, String title, String startLiveTime) {
        try {
            JSONObject mjsonObject = new JSONObject();
            mjsonObject.put("id", brainId);
            mjsonObject.put("uid", uid);
            mjsonObject.put("title", title);
            mjsonObject.put("uname", uname);
            mjsonObject.put("reply", reply);

            // Elapsed whole seconds since the live start, computed as in the page change; a
            // non-numeric start time throws NumberFormatException, which the JSONException catch
            // does not handle.
            long time = (System.currentTimeMillis() - Long.valueOf(startLiveTime)) / 1000;

            JSONObject finalJsonObject = new JSONObject();
            finalJsonObject.put("type", "brainstom");
            finalJsonObject.put("action", "reply_brainstom");
            finalJsonObject.put("time", time);
            finalJsonObject.put("data", mjsonObject);
            // Sent inside a router envelope (type, action, time, data), the same shape
            // handleRouterMessage expects on receipt.
            emit(routerEvent, finalJsonObject.toString());
            Tools.log("--socket--", "ROUTER-socketsendBrainStomData:" + finalJsonObject.toString());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 奖杯
     */
    public boolean sendCupData(String uId, String uName, String sender) {
        try {
            JSONObject mjsonObject = new JSONObject();

            JSONArray list = new JSONArray();
            // The reward id is the device serial from Build.SERIAL, so every reward sent from one
            // device carries the same id.
            mjsonObject.put("id", Build.SERIAL);
            mjsonObject.put("uid", uId);
            mjsonObject.put("uname", uName);
            mjsonObject.put("sender", sender);
            // Unlike the brainstorm and ballot senders, time is absolute seconds since the epoch,
            // not seconds since the live start.
            long time = (System.currentTimeMillis()) / 1000;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "reward");
            jsonObject.put("action", "cup");

            jsonObject.put("time", time);
            jsonObject.put("data", mjsonObject);
            emit(routerEvent, jsonObject.toString());
            Tools.log("--socket--", "ROUTER-sendCupData:" + jsonObject.toString());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 鲜花
     */
    public boolean sendFlowerData(String uId, String uName, String sender) {
        try {
            JSONObject mjsonObject = new JSONObject();

            JSONArray list = new JSONArray();
            // Same envelope as sendCupData with the action flower; time is absolute seconds here
            // as well.
            mjsonObject.put("id", Build.SERIAL);
            mjsonObject.put("uid", uId);
            mjsonObject.put("uname", uName);
            mjsonObject.put("sender", sender);
            long time =  (System.currentTimeMillis()) / 1000;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "reward");
            jsonObject.put("action", "flower");
            jsonObject.put("time", time);
            jsonObject.put("data", mjsonObject);
            emit(routerEvent, jsonObject.toString());
            Tools.log("--socket--", "ROUTER-sendFlowerData:" + jsonObject.toString());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 投票
     */

    public boolean sendBallotData(String ballotId, String uid, ArrayList<Integer> reply, String uname, String title, String startLiveTime) {
        try {
            JSONObject mjsonObject = new JSONObject();
            JSONArray list = new JSONArray();
            mjsonObject.put("id", ballotId);
            mjsonObject.put("uid", uid);
            mjsonObject.put("title", title);
            mjsonObject.put("uname", uname);

            // Each choice index is copied in order, so [0, 2] becomes choices [0, 2]; an empty
            // list sends an empty array.
            for (int i = 0; i < reply.size(); i++) {
                list.put(i, reply.get(i));
            } //使用循环的方式存入JSONArray对象

            mjsonObject.put("choices", list);

            // Elapsed whole seconds since the live start; a non-numeric start time throws past the
            // JSONException catch.
            long time = (System.currentTimeMillis() - Long.valueOf(startLiveTime)) / 1000;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "vote");
            jsonObject.put("action", "reply_vote");

            jsonObject.put("time", time);
            jsonObject.put("data", mjsonObject);
            emit(routerEvent, jsonObject.toString());
            Tools.log("--socket--", "ROUTER-sendBallotData:" + jsonObject.toString());
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * pusherId+pushstreamId 视频码流状态异常
     */
    public void sendPublishStreamExceptionEvent(String pushstreamId, String pusherId) {
        try {
            JSONObject jsonObject = new JSONObject();
            // type and action are both publishStreamEvent, and data holds the streamid and userid
            // keys that the matching branch of handleRouterMessage requires to be non-null.
            // Failures are printed and logged, and there is no return value.
            jsonObject.put("type", streamEventAction);
            jsonObject.put("action", streamEventAction);
            JSONObject data = new JSONObject();
            data.put("streamid", pushstreamId);
            data.put("userid", pusherId);
            jsonObject.put("data", data);
            emit(routerEvent, jsonObject.toString());
            Tools.log("--socket--", "ROUTER-sendPublishStreamExceptionEvent:" + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Tools.log("--socket--", "ROUTER-sendPublishStreamExceptionEvent:" + e.toString());
        }
    }

    public void sendPublishMessage(JSONObject data) {
        try {
            JSONObject jsonObject = new JSONObject();
            // type and action are both publish_message. The receiving branch of
            // handleRouterMessage reads the same data key and parses its text into a new object.
            jsonObject.put("type", publishMessageAction);
            jsonObject.put("action", publishMessageAction);
            jsonObject.put("data", data);
            emit(routerEvent, jsonObject.toString());
            Tools.log("--socket--", "ROUTER-sendPublishMessage:" + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Tools.log("--socket--", "ROUTER-sendPublishMessage:" + e.toString());
        }
    }

    /**
     * 发送交换平台事件
     */

    public boolean sendSwitchPlatform(String id,String userId, String room_id,String time) {
        // Emits on switch_platform_to_talker, the event whose incoming handler calls
        // onTalkerSwitchPlatform without reading the payload. The flag turns false only when
        // building the JSON throws.
        boolean isSend = true;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", id);
            jsonObject.put("user_id", userId);
            jsonObject.put("room_id", room_id);
            jsonObject.put("time", time);
            emit(SWITCH_PLATFORM_TO_TALKER, jsonObject.toString());
            Tools.log("--socket--", "sendSwitchPlatform" + jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            isSend = false;
        }
        return isSend;
    }

}
