/*
 * Runs a live-classroom session as a process-wide singleton: it resolves the server domain, logs
 * in, joins a room, and keeps a stream manager, a CCSocketManager socket and an MQTT connection in
 * step. join stores the response in interactBean, maps the role string to a number, builds
 * liveManager for the returned platform, opens both connections and starts a heartbeat, so most
 * other methods expect to run between a successful join and leave. The listener fields turn stream
 * and socket events into updates of the stream lists, the online users and the local audio/video
 * state before notifying app listeners. leave stops publishing, destroys liveManager and clears
 * that state.
 */
package com.bokecc.sskt.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import com.bokecc.common.application.ApplicationData;
import com.bokecc.common.log.CCLogManager;
import com.bokecc.common.log.CCLogRequestCallback;
import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCCityInteractBean;
import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCCustomBean;
import com.bokecc.sskt.base.bean.CCDispatchBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.CCUserRoomStatus;
import com.bokecc.sskt.base.bean.Count;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.NamedResult;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.bean.Room;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.RoomDomain;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;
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
import com.bokecc.sskt.base.common.util.AcquisitionDB.OnGetVoiceVolumeListener;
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
import com.bokecc.sskt.base.common.exception.ApiException;
import com.bokecc.sskt.base.common.exception.InitializeException;
import com.bokecc.sskt.base.common.exception.StreamException;
import com.bokecc.sskt.base.common.log.CCYktLogManager;
import com.bokecc.sskt.base.common.network.CCDispatchRequest;
import com.bokecc.sskt.base.common.network.CCGetWarmVideoRequest;
import com.bokecc.sskt.base.common.network.CCJoinRequest;
import com.bokecc.sskt.base.common.network.CCLoginRequest;
import com.bokecc.sskt.base.common.network.CCReportRequest;
import com.bokecc.sskt.base.common.network.CCRequestCallback;
import com.bokecc.sskt.base.common.network.CCRoomMsgRequest;
import com.bokecc.sskt.base.common.network.NetConfig;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyResponse;
import com.bokecc.sskt.base.common.network.stream.CCGetLiveStatusRequest;
import com.bokecc.sskt.base.common.network.stream.CCStartLiveRequest;
import com.bokecc.sskt.base.common.network.stream.CCStopLiveRequest;
import com.bokecc.sskt.base.common.network.stream.CCStreamAddRequest;
import com.bokecc.sskt.base.common.network.stream.CCStreamRemoveRequest;
import com.bokecc.sskt.base.common.network.stream.CCSwitchStartLiveRequest;
import com.bokecc.sskt.base.common.network.stream.CCSwitchStopLiveRequest;
import com.bokecc.sskt.base.common.network.stream.CCUpdateLianmaiRequest;
import com.bokecc.sskt.base.common.util.CCInteractSDK;
import com.bokecc.sskt.base.common.util.CCStartBean;
import com.bokecc.sskt.base.common.util.CollectCrashToFile;
import com.bokecc.sskt.base.common.util.ConnectionStatsWrapper;
import com.bokecc.sskt.base.common.util.ObjectHelper;
import com.bokecc.sskt.base.common.util.ParseUtil;
import com.bokecc.sskt.base.common.util.SysUtils;
import com.bokecc.sskt.base.doc.LinePoint;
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
import com.bokecc.stream.bean.CCStream;
import com.bokecc.stream.bean.CCStreamInfo;
import com.bokecc.stream.bean.CCZegoInfo;
import com.bokecc.stream.zego.ZegoLiveManager;
import com.weltanex.edu.college.stu.R;
import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK操作主类
 */
/**
 * 客户端类
 */
/**
 * 互动直播sdk-房间管理类
 *
 */
public final class CCAtlasClient {
    private static final int DEFAULT_TEMPLATE = 4;
    private static final int MSG_TYPE_START = 1;
    private static final int MSG_TYPE_STOP = 2;
    public static final int PC = 0;
    public static final int MOBILE = 1;
    /**
     * Role numbers kept in the role field and compared against CCUser roles; join assigns 0 for
     * presenter, 1 for talker and 3 for inspector, and rejects every other role string with error
     * 8002.
     */
    public static final int PRESENTER = 0;// 主讲人
    public static final int TALKER = 1;// 讲者
    public static final int AUDITOR = 2;// 旁听者
    public static final int INSPECTOR = 3;// 巡检员
    public static final int ASSISTANT = 4;// 助教
    /**
     * Lianmai status values as read from CCUser; handleOldUser requests statuses 1, 2 and 4 again
     * after a chat reconnect, switchSpeak treats 3 as already on stage, and queue broadcasts
     * report a raised hand when a status goes from 0 to 1 in named mode.
     */
    public final static int LIANMAI_STATUS_IDLE = 0;// 空闲
    public final static int LIANMAI_STATUS_IN_MAI = 1;
    public final static int LIANMAI_STATUS_UP_MAI = 2; // 连麦状态：上麦
    public final static int LIANMAI_STATUS_MAI_ING = 3; // 连麦状态：连麦中
    public final static int LIANMAI_STATUS_INVITE_MAI = 4; // 连麦状态：被邀请连麦
    public final static int LIANMAI_STATUS_PRE_MAI = 5; // 连麦状态：准备连麦
    /**
     * Application id given to join; getUserId returns this value rather than the pusher user id in
     * interactBean, and it is also sent with the start-live, stop-live, warm-video, image-upload
     * and token requests.
     */
    private String appId;
    /**
     * Stored by join so that the platform-switch paths can call join again with the same session
     * id, app id and area code without the caller supplying them.
     */
    private String sessionId;
    private String areaCode;
    public static final String SHARE_SCREEN_STREAM_ID = "isScreen";
    public static final String SHARE_SCREEN_STREAM_NAME = "共享桌面";
	/**
	 * Platform numbers from the join response: 1 makes join build an AgoraLiveManager and 2 a
	 * ZegoLiveManager, and any other value fails the join with error 8001. The speak-switching
	 * code also branches on 1 and 2.
	 */
	public static final int PLATFORM_NETWORK = 1;
    public static final int PLATFORM_ATLAS = 2;
    public static final int PLATFORM_PUSHER = 3;
    /**
     * Media mode as returned by getMediaMode; in mode 0 startPreview and createLocalStream turn
     * off local video for roles 1 and 3 and broadcast that, and toggleVideo refuses role 4 in that
     * mode.
     */
    public static final int MEDIA_MODE_AUDIO = 0;// 音频模式
    public static final int MEDIA_MODE_BOTH = 1;// 音视频双流模式
    public static final int TEMPLATE_SPEAK = 1;
    public static final int TEMPLATE_SINGLE = 2;
    public static final int TEMPLATE_TILE = 4;
    public static final int TEMPLATE_DOUBLE_TEACHER = 16;
    public static final int LIANMAI_MODE_FREE = 0;// 自由连麦
    public static final int LIANMAI_MODE_NAMED = 1;// 点名连麦
    public static final int LIANMAI_MODE_AUTO = 3;// 全体自动上讲台
    /**
     * setResolution accepts only these three heights and otherwise falls back to
     * getDefaultResolution before capping the value at the server maximum.
     */
    public static final int Resolution_240P = 240;
    public static final int Resolution_480P = 480;
    public static final int Resolution_720P = 720;
    public static final int Bitrate_Level240 = 200;
    public static final int Bitrate_Level480 = 300;
    public static final int Bitrate_Level720 = 750;
    public static final int ROTATE_STATUS_OPEN = 1; //图片旋转开
    public static final int ROTATE_STATUS_CLOSE = 0; //图片旋转关
    public static final int ROTATE_STATUS_MODIFY = 2;//图片旋转中
    public static final int UNKONW = -1;//未知的

    private static final int IDLE = 8193;
    private static final int STATE_BUSY = 8194;
    private static final int STATE_DONE = 8195;
    /**
     * 全局日志标识
     */
    private static final String TAG = CCAtlasClient.class.getSimpleName();
    /**
     * Remote streams this client has subscribed through SubscribeStream; a stream already here
     * makes a second SubscribeStream throw, and unSubscribeStream removes it. Copy-on-write lists
     * throughout let stream callbacks change the lists while other threads iterate them.
     */
    private CopyOnWriteArrayList<CCStream> localStreams = new CopyOnWriteArrayList<>();
    /**
     * Every remote stream that joined and has not gone offline, kept by onUserJoined and
     * onUserOffline; setSubscribeRemoteStreams replays it, setSubStreamAudio walks it, and a
     * student platform switch or a reconnect clears it.
     */
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams = new CopyOnWriteArrayList<>();
    /**
     * Streams whose user went offline; SubscribeStream rejects any stream found here, and
     * onUserJoined takes a stream out again when it rejoins, matched by CCStream equality.
     */
    private CopyOnWriteArrayList<CCStream> offlineStreams = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams = new CopyOnWriteArrayList<>();
    /**
     * Returned by getSubscribeRemoteStreams; the double-teacher handlers walk it and notify
     * mClientObserver only for streams whose template is 8, and setRegion looks up stream ids in
     * it.
     */
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams = new CopyOnWriteArrayList<>();
    /**
     * Follows the same join and offline events as mAllRemoteStreams, but streamServerReConnect
     * drains it on its own, announcing each removal to barLeyClientObserver before the new token
     * is requested.
     */
    private CopyOnWriteArrayList<CCStream> activeRemoteStreams = new CopyOnWriteArrayList<>();
    /**
     * User id to stream id as reported by publish-stream events; putIfAbsent keeps the first
     * stream id a user reports and ignores later ones for the same user.
     */
    private ConcurrentHashMap<String, String> streamAttributes = new ConcurrentHashMap<>();
    /**
     * One-shot flag armed by every local audio toggle; the next allow_audio or reset event naming
     * the local user consumes it and returns without re-applying the mic or notifying
     * mediaListener, so the server echo of our own toggle is not applied a second time.
     */
    private boolean audioNotUpdate = false;
    /**
     * Video counterpart of audioNotUpdate, armed by the local video toggles and consumed by the
     * next video setting event for the local user.
     */
    private boolean ignoreVideoEvent = false;
    //临时打开音频权限标示
    private boolean applyingAllowAudio = false;
    private int defaultResolution = 480;
    private int videoWidth;
    private int videoHeight;
    /**
     * Bitrate sent with the stream-added requests in switchOnPublish and handOverSpeak.
     */
    private int videoBitrate = 480;
    //是否已经发布流
    /**
     * 是否已经推流
     */
    /**
     * 是否已发布流
     */
    private boolean published = false;
    // 是否开始直播推流
    private boolean isLiveStarted = false;
    private AtomicBoolean isBusy = new AtomicBoolean(false);
    /**
     * Copy-on-write, like the stream lists, so calls can be added from network callback threads
     * as well as the caller's. Cleared together with the other state.
     */
    private List<EasyCall> pendingCalls = new CopyOnWriteArrayList<>();
    /**
     * Resolution text sent with the client report built in reportClientInfo.
     */
    private String videoResolution = "640x480";
    /**
     * 通知用户流状态监听
     */
    public OnNotifyStreamListener mClientObserver;
    /**
     * 心跳定时器
     */
    private Timer heartbeatTimer;
    /**
     * Timer and task are created together by startHeartbeat and cancelled and nulled together by
     * stopHeartbeat; heartbeatTimer is non-null exactly while a heartbeat is scheduled, which the
     * task checks before each tick.
     */
    private TimerTask heartbeatTask;
    /**
     * Join response holding room, user, platform and media settings; it is null before join and
     * after leave, and many methods dereference it directly, so they must be called between those
     * two points.
     */
    private CCInteractBean interactBean;
    private OnPublishMessageListener publishMessageListener;
    private OnBarLeyListener barLeyListener;
    private OnBarLeyClientObserver barLeyClientObserver;
    private CustomCallback customCallback;
    private OnUserSyncMessageListener userSyncMessageListener;
    private OnChatManagerListener chatManagerListener;
    /**
     * 白板事件监听(操作文档)
     */
    private OnOperationDocListener operationDocListener;
    /**
     * Receives the data object of doc_sync MQTT messages; releaseDocListener nulls it together
     * with the double-teacher doc listener.
     */
    private OnDocSyncMessageListener docSyncListener;
    private OnDoubleTeacherListener doubleTeacherListener;
    // 双师文档监听
    private OnDoubleTeacherDocListener doubleTeacherDocListener;
    private OnDoubleTeacherSpeakDown doubleTeacherSpeakDownListener;
    private OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener;
    private OnUserCountUpdateListener userCountUpdateListener;
    /**
     * 班级状态监听
     */
    private OnClassStatusListener classStatusListener;
    private OnRoomBroadcastListener roomBroadcastListener;
    // 媒体流信息监听，比如音视频
    /**
     * 多媒体事件监听
     */
    private OnMediaListener mediaListener;
    /**
     * User ids gagged through gagOne and not yet released; an entry is added or removed only when
     * the socket send reported success, and isAuditorGag answers from it.
     */
    private ArrayList<String> pendingUserIds = new ArrayList<>();
    /**
     * Live city list saved by dispatch; updateBaseUrl picks a domain from it by area code, so
     * dispatch has to finish before join for the area code to change the base URL.
     */
    private ArrayList<CCCityInteractBean> cityInteractBeans;
    private OnTeacherGoListener teacherGoListener;
    private OnTeacherDownListener teacherDownListener;
    // 是否开启双师文档画笔
    private boolean isDrawEnabled = false;
    //是否开启助教禁言老师
    private boolean isMuted = false;
    /**
     * Socket connection listener; socketListener forwards connect, reconnecting, reconnect and
     * disconnect events to it.
     */
    private OnServerListener serverListener;
    private OnRecivePublishError publishErrorListener;
    /**
     * 直播事件监听
     */
    private CCLiveEventCallBack liveEventCallBack;
    private OnVideoControlListener videoControlListener;
    private OnLockListener lockListener;
    private OnFollowUpdateListener followUpdateListener;
    private OnInterWramMediaListener interWramMediaListener;
    private OnInterludeMediaListener interludeMediaListener;
    private OnMediaSyncListener mediaSyncListener;
    /**
     * 连麦音频状态监听
     */
    private OnTalkerAudioStatusListener talkerAudioStatusListener;
    private OnSwitchSpeak switchSpeakListener;
    private OnStartNamedListener startNamedListener;
    private OnReceiveNamedListener receiveNamedListener;
    private OnAnswerNamedListener answerNamedListener;
    /**
     * Tokens that already answered the current roll call; cleared when a new roll-call list
     * arrives, and used to drop repeated answers before they reach answerNamedListener.
     */
    private ArrayList<String> answeredUserIds = new ArrayList<>();
    /**
     * Last roll call received from the socket; studentNamed needs its publisher and roll-call ids
     * to reply, and it stays set until the next roll call replaces it.
     */
    private NamedInfo namedInfo;
    private OnRoomTimerListener roomTimerListener;
    private OnRollCallListener rollCallListener;
    private OnBrainStomListener brainStomListener;
    private OnBallotListener ballotListener;
    private OnSendCupListener sendCupListener;
    private OnSendFlowerListener sendFlowerListener;
    private OnSendHammerListener sendHammerListener;
    // 用户进出房间监听器
    private OnUserRoomStatus userRoomStatusListener;
    private OnUserHand userHandListener;
    private OnRtmpSyncListener rtmpSyncListener;
    /**
     * Cleared when the class stops; getConnectionSubStats scans it by stream id.
     */
    private CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();
    /**
     * Callback for the MQTT connection; clearState nulls it and join creates a fresh one before
     * connecting, so MQTT messages are handled again after a leave and rejoin.
     */
    private MqttClientCallback mqttCallback = new MqttClientCallback();
    /**
     * Result of the last lianmai update: true after the server accepted it, false after it failed.
     * While published is true and this is false, the setting handlers report audio and video to
     * mediaListener as off.
     */
    private boolean isConnected = false;
    /**
     * Key 0 holds the local preview and remote views are keyed by stream id; getSurfaceViewList
     * returns this map itself, and it is a plain HashMap, so it should be touched from one thread.
     */
    private final HashMap<Object, SurfaceView> previewViews = new HashMap<>();
    /**
     * Subscribe callbacks keyed by stream id, stored by SubscribeStream and emptied by clearState.
     */
    private final HashMap<Object, CCAtlasCallBack> callbacksByKey = new HashMap<>();
    private int template = 4;
    /**
     * 是否是双师
     */
    // 是否正在双师
    private boolean isDoubleTeacher = false;
    /**
     * Recording state read by getRecorderStatus: recordStart sets 1, recordPause 2, and recordEnd
     * or a stop broadcast 0.
     */
    @Deprecated
    private int deprecatedStatus = 0;
    /**
     * 音视频管理类
     */
    private BaseLiveManager liveManager;
    /**
     * 直播的角色
     */
    /**
     * 教室角色
     */
    private int role;
    /**
     * Online users and room status, replaced by each room-context broadcast and updated in place
     * by queue, setting, lock and reward events; volatile so socket threads and app threads see
     * the newest object. Null before the first broadcast and after leave.
     */
    private volatile RoomContext roomContext;
    private int layoutScene;
    /**
     * API请求客户端
     */
    private ApiClient apiClient;
    /**
     * 上下文对象
     */
    private Context context;
    /**
     * Bound to the main looper at construction; postSuccess and postFailure deliver callbacks
     * through it.
     */
    private Handler mainHandler;

    /**
     * 1 while the class is live and 0 otherwise. join copies it from the response, startLive,
     * switchStartLive and start broadcasts set 1, stopLive and stop broadcasts set 0; isRoomLive
     * is true only for exactly 1.
     */
    private int liveStatus;


    /**
     * Starts at 4 and is overwritten with the platform from each successful join; it selects the
     * stream manager and the branches in the speak-switching code, and streamServerReConnect
     * treats 1 specially.
     */
    private int platform = 4;

    /**
     * 是否为白板类型的班级
     */
    private boolean barLeyClass = false;
    /**
     * The holder class delays creation until the first getInstance call, so CCInteractSDK must
     * already hold its context then; class initialisation makes the creation happen once.
     */
    // 单例持有类
    private static class InstanceHolder {
        /**
         * Built on the first getInstance call through holder-class initialisation, which the JVM
         * runs once; any exception inside the constructor is caught there, so a failed setup
         * leaves a partly filled singleton that is never rebuilt.
         */
        private static CCAtlasClient instance = new CCAtlasClient(CCInteractSDK.getInstance().getContext());
    }

    @Retention(value = RetentionPolicy.SOURCE)
    private @interface ClientMarker {

    }

    private CCAtlasClient(Context context) {
        // Order matters: the preference helper gets the context and ApiClient gets its 10000 ms
        // read, connect and write timeouts before the socket listeners are registered, and
        // registering them here puts them in place before join opens the socket for the first
        // time.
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
    /**
     * 心跳的编号
     */
    private long heartbeatIndex = 1;
    /**
     * Heartbeat ticks since the last heartbeat log; startHeartbeat resets it to 1, and so does
     * every log report.
     */
    private int attemptCount = 1;
    private final int maxRetries = 3000;
    private final int maxRetries2 = 20;

    /**
     * Receives events from whichever stream manager join built; it keeps mAllRemoteStreams,
     * activeRemoteStreams and offlineStreams in step, sends the lianmai and stream-add requests
     * after a publish, and forwards connection events to mClientObserver and the log manager.
     */
    private CCStreamCallback liveManagerListener = new CCStreamCallback() {

        /*********************************** 直播回调 *************************************/

        @Override
        public void onInitSuccess() {
            Tools.log(TAG, "onInitSuccess");
            try {
                //接下来加入房间
                if (role != 0) {
                    // Roles other than 0 join the channel as soon as the engine is ready; role 0
                    // waits until publish has checked that the class is live and joins from there.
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
            // Initialisation failure is only reported to the observer and the log; liveManager
            // stays assigned, so later calls still reach it.
            if (mClientObserver != null) {
                mClientObserver.onServerInitFail();
            }
            //流初始化失败
            CCYktLogManager.streamInitFailLog(errCode);
        }

        @Override
        public void onJoinChannelSuccess() {
            if (mClientObserver != null) {
                // Channel join success reaches the observer as a server connection, the same
                // callback onReconnect uses.
                mClientObserver.onServerConnected();
            }
            Tools.log(TAG, "onJoinChannelSuccess");
            //流加入房间成功
            CCYktLogManager.streamJoinLog();

            // 角色为 0 时自动发布推流
            if (role == 0) {
                // For role 0 joining the channel is part of publishing: publish calls joinChannel,
                // and the push starts here once that join succeeds, with its result arriving in
                // onPublishSuccess.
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
            // A successful publish registers the lianmai status and then the stream on the server;
            // published becomes true only here, so a publish that never succeeds leaves it false.
            // A rejected lianmai update later calls unpublish(null).
            updateLianmai(streamId);
            addStream();
            published = true;
            //流发布成功
            CCYktLogManager.streamPublishLog(platform, streamId);
        }

        @Override
        public void onPublishFailure(String streamId, int code, String errorMsg) {
            // Failure is only logged; published keeps its value, and the caller of publish has
            // already been told the push was requested.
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
                // Engine events are passed through unchanged with their string map when a live
                // event callback is set.
                liveEventCallBack.onLiveEvent(event, stringStringHashMap);
            }
        }

        @Override
        public void onDisconnect() {
            if (mClientObserver != null) {
                // Stream-server disconnects and reconnects reach the observer as
                // onServerDisconnected and onServerConnected and are each logged with their own
                // code.
                mClientObserver.onServerDisconnected();
            }
            Tools.log(TAG, "onDisconnect");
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
            // A rejoining stream is taken out of offlineStreams first so SubscribeStream accepts
            // it again. The adds are not guarded, so a repeated join event for the same stream
            // puts it into both lists a second time.
            offlineStreams.remove(stream);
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
            // An offline stream is moved from the all-streams and active lists to offlineStreams.
            mAllRemoteStreams.remove(stream);
            // An offline stream leaves both live lists and is parked in offlineStreams, which
            // makes SubscribeStream refuse it until it joins again.
            activeRemoteStreams.remove(stream);
            offlineStreams.add(stream);
            if (barLeyClass) {
                if (null != barLeyClientObserver) {
                    barLeyClientObserver.onStreamRemoved(stream);
                }
            }
            // Only the local stream going offline sends the server stream-remove request; remote
            // ones just update the lists.
            if (isLocalStream) {
                removeStream();
            }
            //流离开
            CCYktLogManager.streamUserOfflineLog(stream);
        }

    };

    /**
     * Set by a kick-out broadcast and not cleared by any method here; while true, room-context
     * updates no longer save lastOnlineUsers or rebuild the chat socket.
     */
    private boolean isRollingCall = false;
    /**
     * Online list saved just before the chat socket is rebuilt; handleOldUser reads it to restore
     * the local user's custom status and lianmai request, and a successful lianmai patch clears
     * it.
     */
    ArrayList<CCUser> lastOnlineUsers = null;


    /**
     * Becomes true on the first room-context broadcast that arrives while interactBean has a live
     * time, so the live-time clock adjustment happens once per instance; leave does not reset it.
     */
    private volatile boolean isUserListReady = false;
    /**
     * Online list from the previous broadcast, compared against the new one to find users who
     * left.
     */
    private volatile ArrayList<CCUser> cachedUsers = null; // 上一次用户列表（用于对比新旧用户列表）
    /**
     * List stored at the end of each broadcast; the next broadcast moves it into cachedUsers
     * before parsing.
     */
    private volatile ArrayList<CCUser> latestOnlineUsers = null; // 最新用户列表
    /**
     * Set inside setSubStreamAudio to true when the local user is online and allowed audio; when
     * it ends false the local mic is turned off.
     */
    private boolean audioRestricted = false;
    /**
     * Whether this client was publishing when a teacher platform switch began; after rejoining,
     * switchPlatform restarts the live and publishes again only when it is true.
     */
    private boolean isClosed = false;

    /**
     * Passes chat text and image URLs from the socket straight to the chat listener when one is
     * set.
     */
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

    /**
     * Handles class lifecycle and per-user broadcasts from the socket; most handlers update
     * interactBean or the online users in roomContext first and then notify the matching listener,
     * so listeners see state that has already changed.
     */
    private CCLiveSocketListener liveSocketListener = new CCLiveSocketListener() {

        @Override
        public void startlivelistener(String broadcast) {
            try {
                // When already live, only a missing live time (empty or a single space) is filled
                // with the current time; otherwise the start time is stamped, liveStatus becomes 1
                // and onStart fires. A repeated start broadcast therefore never fires onStart
                // twice.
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
                // Only a change away from live resets state, so repeated stop broadcasts do
                // nothing. The reset clears the double-teacher and recording flags and
                // subscriptions, re-allows audio and video for everyone, sets the live time to
                // "0", and turns the local camera and mic back on with both media callbacks.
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
                // One-time shift of the stored live time by how far the local clock is ahead of
                // the timestamp parsed from the broadcast. Example: live time 1000, local time
                // 5000 and parsed 4800 give a gap of 200, so the live time becomes 1200. A
                // non-numeric live time is skipped by the inner catch but still marks the
                // adjustment done.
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

                // The online list before this broadcast, present only after an earlier context was
                // parsed; so the first broadcast never reports joins and never triggers the chat
                // rebuild below.
                ArrayList<CCUser> ccUsers = null;
                if (null != roomContext) {
                    ccUsers = roomContext.getOnLineUsers();
                }

                // Before parsing, cachedUsers takes the list saved at the end of the previous
                // broadcast, so the exit check compares against that list.
                if (latestOnlineUsers != null) {
                    cachedUsers = latestOnlineUsers;
                }

                roomContext = ParseUtil.parseRoomContext(roomstatus, roomContext, interactBean);
                // A longer list than before counts as a join; notifyJoinUsers then reports the
                // first user missing from the old list.
                if (ccUsers != null && roomContext != null && roomContext.getOnLineUsers().size() > ccUsers.size()) {
                    //存在新用户加入
                    notifyJoinUsers(ccUsers);
                }
                // Any list that did not grow, including an unchanged one, runs the exit check; it
                // reports nothing when every earlier user is still present.
                if (cachedUsers != null && roomContext != null && roomContext.getOnLineUsers().size() <= cachedUsers.size()) {
                    //存在用户退出
                    notifyExitUsers(cachedUsers);
                }
                if (roomContext != null) {
                    latestOnlineUsers = roomContext.getOnLineUsers();
                }
                // Ends true when the local user appears in the new list with a role other than 3,
                // or when the join role string is inspector; it ends false only when the local
                // user is missing from the list, or listed with role 3, and did not join as
                // inspector.
                boolean isInspector = false;

                // The local user's entry, unless its role is 3, triggers handleOldUser so statuses
                // from before a reconnect are requested again.
                for (CCUser user : roomContext.getOnLineUsers()) {
                    if (null != interactBean && (user.getUserId().equals(interactBean.getUserId()))
                            && user.getUserRole() != 3) {
                        handleOldUser(user);
                        isInspector = true;
                    }
                }

                if (interactBean != null && interactBean.getUserRole().equals("inspector")) {
                    isInspector = true;
                }

                //保存被踢出之前的用户列表
                if (ccUsers != null && !isInspector && !isRollingCall) {
                    // Reached after an earlier context, with isInspector false and no kick-out
                    // seen: the current list is saved for handleOldUser and the chat socket is
                    // released and opened again with a freshly built URL.
                    lastOnlineUsers = ccUsers;
                    //重连chat
                    CCSocketManager.getInstance().release();
                    CCSocketManager.getInstance().init(buildChatUrl());
                }

                // 监听老师是否进入教室
                if (null != teacherGoListener) {
                    // isOut is true when no online user has role 0; it is sent on every context
                    // broadcast, not only when the value changes.
                    boolean isOut = true;
                    for (CCUser user : roomContext.getOnLineUsers()) {
                        if (user.getUserRole() == 0) {
                            isOut = false;
                        }
                    }
                    teacherGoListener.OnTeacherGo(isOut);
                }

                Tools.log(TAG, "xyz---->atlas--1-->RoomContextListener: ");

                if (null != barLeyListener) {
                    // The raw broadcast goes to barLeyListener after all local updates; a JSON
                    // error anywhere above skips it.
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

            isRollingCall = true;
        }


        @Override
        public void QueueMaiListener(String broadcast) {
            try {
                // Nothing happens before the first room context; afterwards the queue broadcast is
                // merged with the current list and the merged list replaces it.
                if (null == roomContext || null == roomContext.getOnLineUsers()) {
                    return;
                }
                ArrayList<CCUser> ccUsers = ParseUtil.parseOnLineUsers(broadcast, roomContext.getOnLineUsers());
                roomContext.setOnLineUsers(ccUsers);
                if (null != barLeyListener) {
                    barLeyListener.onQueueMai(broadcast);
                }
                for (CCUser user : ccUsers) {
                    // In named lianmai mode (1) a user whose status moved from 0 before to 1 now
                    // is reported as raising a hand, once per such transition.
                    if (null != interactBean && interactBean.getLianmaiMode() == 1 && user.getLianmaiStatusPre() == 0 && user.getLianmaiStatus() == 1) {
                        if (null != userHandListener) {
                            userHandListener.UserHand(user);
                        }
                    }
                    // lianmaiState follows users with role 4: status 0 sets it to 0, any other
                    // status to 1, and with several such users the last one in list order wins.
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
                // The user's setting object is replaced wholesale; on a reset event the old chat,
                // draw and teacher flags are copied back, so a reset changes only the other flags.
                // Only the first online entry with the id is updated.
                UserSettingResult result = ParseUtil.parseUserSetting(userjson);
                if (null != barLeyListener) {
                    barLeyListener.switchSetting(result);
                }
                if (null != roomContext && null != roomContext.getOnLineUsers()) {
                    for (CCUser user :
                            roomContext.getOnLineUsers()) {
                        if (user.getUserId().equals(result.getUserId())) {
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
                    // The local user's own setting in interactBean is updated the same way, so
                    // getInteractBean reflects it even before the user appears in the online list.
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
                // Dispatch on the changed field: unknown values fall through with no notification,
                // and reset runs both the audio and the video path with trigger true.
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
                        // allow_draw and allow_assistant store the value for whichever user the
                        // event names; while double-teacher mode is on they are not forwarded to
                        // operationDocListener, and the stored values are used when that mode
                        // starts or ends.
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
                // The lock payload must carry id and lock; the lock state is set on interactBean
                // for the local user and on every online entry with that id, and interactBean and
                // roomContext are used without checks.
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
                // A device-failure payload missing userid or name is dropped by the JSON catch
                // before any listener is called.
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
            // Media mode and lianmai mode updates are both stored in interactBean and both
            // delivered through barLeyListener.onUpdate, so that method receives either kind of
            // number.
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
            // The room-wide audio flag is stored for every role, but roles 0 and 4 keep their mic.
            // For other roles the mic follows the flag and the change is broadcast;
            // applyingAllowAudio is raised around the call so mediaListener gets false as its
            // third argument, and audioNotUpdate swallows the echo of the broadcast.
            interactBean.setAllAllowAudio(allowAudio);
            // 角色 0 与 4 不受全体音频开关影响
            if (role == 0 || role == 4) {
                return;
            }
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
            // Ignored until a room context with an online list exists.
            if (null == roomContext || null == roomContext.getOnLineUsers()) {
                return;
            }
            if (null != barLeyListener) {
                barLeyListener.onAllowKickOut();
            }
        }

        @Override
        public void OnTalkerAudioStatus(int talkerAudioStatus) {
            // The talker audio status is stored first so getInteractBean is already current when
            // the listener fires.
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
            // Platform switch requests go to switchPlatform for the teacher side; talkers use
            // studentSwitchPlatform, and each checks the role itself.
            switchPlatform(id, time);
        }

        @Override
        public void onTalkerSwitchPlatform() {
            studentSwitchPlatform();
        }
    };

    /**
     * Handles timers, roll calls, answers, brainstorms, ballots and rewards; the cup and flower
     * handlers also mark the receiving online user.
     */
    private CCInteractSocketListener interactSocketListener = new CCInteractSocketListener() {


        @Override
        public void roomtimerlistener(long[] timer) {
            if (null != roomTimerListener) {
                // A negative second value stops the countdown; otherwise both values of the array
                // are passed to onTimer.
                if (timer[1] < 0) {
                    roomTimerListener.onStop();
                } else {
                    roomTimerListener.onTimer(timer[0], timer[1]);
                }
            }
        }

        @Override
        public void StartRollCallListener(NamedInfo namedinfo) {
            namedInfo = namedinfo;
            // The roll call is stored for every role so studentNamed can answer it, but only roles
            // 1 and 3 are told it arrived, with its duration.
            if ((role == 1 || role == 3) && null != receiveNamedListener) {
                receiveNamedListener.onReceived(namedInfo.getDuration());
            }
        }

        @Override
        public void RollCallListListener(NamedResult result) {
            // A new roll-call list starts an empty answer set; only roles 0 and 4 receive the list
            // result.
            answeredUserIds.clear();
            if ((role == 0 || role == 4) && null != startNamedListener) {
                startNamedListener.onStartNamedResult(result.isAllow(), result.getNamedids());
            }
        }

        @Override
        public void AnswerRollCallListener(String token) {
            // A token already recorded is dropped. The listener sees the list before the new token
            // is added, so with two earlier answers it receives the new token and a list of size
            // 2.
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
            // Reward events are ignored unless the class is live and the recipient is online; the
            // first online entry with the id is marked with a cup and index 0, and the listener
            // fires once.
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
                // Only an online role-0 user can receive a flower; events naming anyone else are
                // dropped.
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
            // Unlike cups and flowers, nothing is stored on the user; the listener fires only when
            // the recipient is online.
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

        // Audio sync messages go to the same listener method as media sync messages.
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

        // Open and close events both call onInterWram with just the user id.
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
            // Every online entry with the matching user id gets the custom value, and the callback
            // fires once for each match; nothing happens before the first room context.
            if (null == roomContext) {
                return;
            }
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
            // The flag is set before the handler runs so listeners called from
            // onDoubleTeacherReady and onDoubleTeacherLeave receive the new value.
            isDoubleTeacher = true;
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
                // Both ids must be present; the first stream id reported for a user is kept.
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

    /**
     * Connection events of the socket opened by join; each is forwarded to serverListener, and
     * connect, reconnect and disconnect are also logged with the chat URL, or an empty string
     * before join.
     */
    private CCSocketListener socketListener = new CCSocketListener() {
        @Override
        public void onConnect() {
            if (serverListener != null) {
                serverListener.onConnect();
            }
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

    /**
     * 用户连麦状态
     */
    private int lianmaiState = 0;

    public static CCAtlasClient getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The exception is built, caught and printed at once, so this never stops the caller; methods
     * that call it carry on even without initialisation.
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

    /**
     * Called once, from the constructor, handing the socket manager the five listener fields
     * declared in this class.
     */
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
        // Calls liveManager directly, so it needs the stream manager built by join and fails
        // before join or after leave.
        liveManager.setVideoMirrorMode(mirrorMode);
    }

    /**
     * 向主线程发送结果
     *
     * @param callBack callBack
     */
    private <T> void postSuccess(CCAtlasCallBack<T> callBack, T response) {
        // The null check runs on the main thread, so a null callback is allowed and nothing is
        // delivered.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
        // Runnables posted here run after the current main-thread message, even when the caller is
        // already on the main thread.
        mainHandler.post(runnable);
    }

    /**
     * 获取互动直播信息
     *
     * @return InteractBean
     */
    public CCInteractBean getInteractBean() {
        checkInitialized();
        // Before join this returns a new empty bean each time, so changes made to it are not kept.
        return interactBean == null ? new CCInteractBean() : interactBean;
    }

    /**
     * 互动插播混音地址
     *
     * @return url
     */
    public String getIntercutAudioUrl() {
        // null unless interactBean says audio media exists; optString gives an empty string when
        // src is missing.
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
        // True only when liveStatus is exactly 1.
        return !(liveStatus != 1);
    }

    public int getRole() {
        return role;
    }

    public String getRoomId() {
        checkInitialized();
        // Empty string before join, so callers can compare without a null check.
        return interactBean != null ? interactBean.getRoom().getRoomId() : "";
    }

    public String getmSessionId() {
        return sessionId;
    }

    public String getUserId() {
        // Returns the app id stored by join; the user id used for publishing comes from
        // getUserIdInPusher.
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
        // Before join this returns the current time in milliseconds as text; the temporary bean
        // only carries that value.
        if (interactBean == null) {
            CCInteractBean bean = new CCInteractBean();
            bean.setLiveTime(System.currentTimeMillis() + "");
            return bean.getLiveTime();
        } else {
            return interactBean.getLiveTime();
        }
    }

    @Nullable
    public ArrayList<CCUser> getUserList() {
        checkInitialized();
        // null before the first room-context broadcast and after leave; otherwise the current
        // online list object, which later broadcasts may replace.
        return roomContext == null ? null : roomContext.getOnLineUsers();
    }

    /**
     * 获取房间的音视频模式
     *
     * @return 1：音视频模式
     * 0：纯音频模式
     */
    public int getMediaMode() {
        // Defaults to 1, audio and video, before join.
        checkInitialized();
        return interactBean == null ? 1 : interactBean.getMediaMode();
    }

    /**
     * 获取视频list
     * previewViews.get(0) 本地视频
     *
     * @return HashMap<Object, SurfaceView>
     */
    public HashMap<Object, SurfaceView> getSurfaceViewList() {
        // Returns the map itself, not a copy; leave and switchPlatform clear it.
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
        // Reads the stored server URL from shared preferences under the key severUrl.
        return CCSharePBaseUtil.getInstance().getString("severUrl");
    }

    /**
     * 获取房间信息
     */
    public synchronized void getRoomMsg(String roomid, final CCAtlasCallBack<String> roomMsgBeanCallBack) {
        // Both callbacks are relayed directly rather than through postSuccess or postFailure, so
        // they run on whatever thread CCRoomMsgRequest delivers on, and a null callback would
        // throw there.
        ObjectHelper.requireNonNull(roomid, "roomId == null");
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
        // The city list is saved before success is reported, so a later join can pick its domain
        // by area code.
        new CCDispatchRequest(userid, new CCRequestCallback<CCCityListSet>() {
            @Override
            public void onSuccess(CCCityListSet mCitySet) {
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
        // Login is sent only after changeServerDomain answers, and that method reports success on
        // every path, including failed detection, so login always goes ahead with whatever base
        // URL is set.
        ObjectHelper.requireNonNull(roomId, "roomid == null");
        ObjectHelper.requireNonNull(userId, "userid == null");
        ObjectHelper.requireNonNull(nickName, "nickname == null");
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
        // startTime is taken before the request so the join success and failure logs carry the
        // full duration.
        long startTime = System.currentTimeMillis();
        this.sessionId = sessionId;
        this.appId = appId;
        this.areaCode = areaCode;
        // The base URL is updated before the request is built so the join goes to the area's
        // domain when dispatch has run.
        updateBaseUrl(areaCode);
        new CCJoinRequest(this.appId, this.sessionId, this.areaCode, new CCRequestCallback<CCInteractBean>() {
            @Override
            public void onSuccess(CCInteractBean response) {
                // Every later step reads this bean, so it is stored first; a role or platform
                // failure below still leaves it stored.
                interactBean = response;
                platform = interactBean.getPlatform();
                Tools.log(TAG, "join-huoDePlatform:" + platform);
                liveStatus = interactBean.getLiveStatus();
                String userRole = interactBean.getUserRole();
                // Maps the role string to the role field: presenter 0, talker 1, inspector 3. Any
                // other string fails with 8002 before the stream manager or the connections are
                // touched.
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
                    // The previous stream manager is destroyed before a new one is built, which is
                    // how a rejoin during a platform switch moves to the engine for the new
                    // platform.
                    liveManager.destroy();
                }
                // Platform 1 passes AgoraLiveManager the app id, uid, token and CDN settings plus
                // the caller's layout flag; platform 2 passes ZegoLiveManager the user id and its
                // app id, sign, token and stream id.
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
                // The init result arrives through liveManagerListener; onInitSuccess then joins
                // the channel for roles other than 0.
                liveManager.init();

                //1、建立socket.io连接
                CCSocketManager.getInstance().init(buildChatUrl());
                //2、mqtt
                if (mqttCallback == null) {
                    // clearState nulls mqttCallback on leave, so a new one is made here before
                    // MQTT connects again.
                    mqttCallback = new MqttClientCallback();
                }
                // MQTT uses the server address and token from the join response together with the
                // room id; its messages come back through mqttCallback.
                MqttManager.getInstance().creatConnect(interactBean.getNewMqServer(), interactBean.getRoom().getRoomId(), interactBean.getMqServerToken(), mqttCallback);

                //双师回调
                if (doubleTeacherListener != null) {
                    // The listener is told the double-teacher state from the response before the
                    // field itself is updated.
                    doubleTeacherListener.isDoubleTeacher(interactBean.getDoubleTechSwitch() == 1);
                }
                isDoubleTeacher = interactBean.getDoubleTechSwitch() == 1;

                // Log base info is taken from the response so later log lines carry the app id,
                // role, room, user and platform.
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
        // Any running heartbeat is cancelled first, so repeated joins never leave two timers. The
        // task asks for the room count every 3000 ms after a 1000 ms delay; attemptCount starts at
        // 1 and resets on reaching 20, so a heartbeat log goes out every 19 ticks, about 57
        // seconds.
        stopHeartbeat();
        heartbeatIndex = 1;
        attemptCount = 1;
        heartbeatTimer = new Timer();
        heartbeatTask = new TimerTask() {
            @Override
            public void run() {
                // stopHeartbeat nulls the timer, so a tick already running when it was called
                // returns without sending.
                if (heartbeatTimer == null) {
                    return;
                }
                CCSocketManager.getInstance().getRoomCount();
                attemptCount++;
                if (attemptCount >= 20) { //每分钟上报一次
                    attemptCount = 1;
                    CCYktLogManager.heartLog(heartbeatIndex++, interactBean != null ? interactBean.getLiveTime() : "");
                }
            }
        };
        // This form of schedule uses a fixed delay, so a slow tick pushes the next one back rather
        // than bunching them.
        heartbeatTimer.schedule(heartbeatTask, 1000, 3000); //3秒一次socket心跳
    }

    //内部方法，停止心跳。
    private void stopHeartbeat() {
        // Nothing happens when no heartbeat runs; heartbeatTask is non-null whenever
        // heartbeatTimer is, since startHeartbeat sets both.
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
        // Error 9002 before join; the request uses the app id and the warm video id and media type
        // from the join response.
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
        // Joins the chat URL, room id and session id into the socket address with fixed platform=2
        // and terminal=1; chat URL X, room R and session S give
        // X/R?sessionid=S&platform=2&terminal=1, and before join the result is null.
        return interactBean == null ? null : (interactBean.getChatURL() + "/" + interactBean.getRoom().getRoomId() + "?sessionid=" + interactBean.getUserSessionId() + "&platform=2&terminal=1");
    }

    /**
     * Returns null when there is no stream manager, so the preview has to start after join. The
     * view replaces any earlier local view under key 0.
     */
    public SurfaceView startPreview(Context context, int renderMode) {
        Tools.log(TAG, "startPreview:renderMode=" + renderMode);
        SurfaceView surfaceView = null;
        if (liveManager != null) {
            surfaceView = liveManager.startPreview(context, renderMode);
            previewViews.put(0, surfaceView);

            // 非主讲角色：纯音频模式时关闭本地视频，未允许全体音频时关闭本地音频。
            if (role == 1 || role == 3) {
                // Roles 1 and 3 in audio-only mode start with video off and broadcast it; the
                // broadcast needs interactBean, which is set whenever join has built liveManager.
                if (getMediaMode() == 0) {
                    if (liveManager != null) {
                        liveManager.enableLocalVideo(false);
                    }
                    setMediaAllowed(false, 1);
                    CCSocketManager.getInstance().sockettoggleVideo(false, interactBean.getUserId());
                }
                // When the room has not allowed everyone audio, roles 1 and 3 start muted and tell
                // the room.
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

    /**
     * Refuses with 1007 when already published, then asks the server whether the class is live.
     * Role 0 joins the channel, whose success starts the push; other roles start pushing directly.
     * Success here means the push was requested, while published itself only becomes true in
     * onPublishSuccess.
     */
    public synchronized void publish(final CCAtlasCallBack<Void> callBack) {
        if (published) {
            if (callBack != null) {
                callBack.onFailure(1007, "already publish");
            }
            return;
        }
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {
            @Override
            public void onSuccess(CCStartBean ccStartBean) {
                // A class that is not live fails with 1008, and a missing stream manager with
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

    /**
     * Role 0 in a live class first ends the live on the server; published is then set so
     * finishUnpublish also sends the stream-remove request. Other roles, and role 0 when the class
     * is not live, go straight to finishUnpublish. On failure published is cleared only when a
     * callback was given.
     */
    public synchronized void unpublish(CCAtlasCallBack<Void> callBack) {
        if (role == 0) {
            if (!isRoomLive()) {
                finishUnpublish(callBack);
            } else {
                stopLive(new CCAtlasCallBack<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        published = true;
                        finishUnpublish(callBack);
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
            finishUnpublish(callBack);
        }
    }

    /**
     * Stops the local push, removes the server stream only if one was published, clears published
     * and posts success on every call, since the outcome of the stop is not awaited.
     */
    private synchronized void finishUnpublish(CCAtlasCallBack<Void> callBack) {
        if (liveManager != null) {
            liveManager.stopPublish();
        }
        if (published) {
            removeStream();
        }

        published = false;
        postSuccess(callBack, null);
    }

    /**
     * 获取直播状态
     */
    public void getLiveStatus(final CCAtlasCallBack<CCStartBean> callBack) {
        // Error 1009 before join. Besides answering, a successful check stores the live id in
        // interactBean, which later stream and reward requests send.
        if (interactBean == null) {
            callBack.onFailure(1009, "ERR_NO_InteractBean");
        } else {
            new CCGetLiveStatusRequest(interactBean.getRoom().getRoomId(), new CCRequestCallback<CCStartBean>() {
                @Override
                public void onSuccess(CCStartBean response) {
                    if (interactBean != null) {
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

    /**
     * 分辨率
     */
    private int resolution = 480; //分辨率

    /**
     * 开启直播
     *
     * @param isRecord 是否录制
     * @param callBack
     */
    public void startLive(final int isRecord, final CCAtlasCallBack<Void> callBack) {
        // Error 1009 before join. On success liveStatus, isLiveStarted and the live id returned by
        // the server are set before the callback, so the caller already sees the class as live;
        // failures are passed on and logged.
        if (interactBean == null) {
            callBack.onFailure(1009, "ERR_NO_InteractBean");
            return;
        }
        final long startTime = System.currentTimeMillis();
        new CCStartLiveRequest(interactBean.getRoom().getRoomId(), appId, isRecord, new CCRequestCallback() {

            @Override
            public void onSuccess(Object obj) {
                liveStatus = 1;
                isLiveStarted = true;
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
        // Marks the class not live only after the server accepts; a failure leaves liveStatus
        // unchanged.
        if (interactBean == null) {
            callBack.onFailure(1009, "ERR_NO_InteractBean");
            return;
        }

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
        // Registers the local stream with room, user, stream id, live id, size and resolution; no
        // callback is passed, so the result is not reported.
        if (interactBean != null) {
            new CCStreamAddRequest(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                    liveManager.getStreamId(), interactBean.getLiveId(), videoWidth, videoHeight, resolution);
        }
    }

    /**
     * Counterpart of addStream, sent from finishUnpublish when published and when the local stream
     * goes offline; liveManager must still exist at that point.
     */
    private void removeStream() {
        if (interactBean != null) {
            new CCStreamRemoveRequest(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                    liveManager.getStreamId(), interactBean.getLiveId(), videoWidth, videoHeight, resolution);
        }
    }

    /**
     * Reports the newly published stream id with status "1"; the answer sets isConnected, and a
     * rejected update calls unpublish(null) so the local push stops. Exceptions while building the
     * request are dropped.
     */
    private void updateLianmai(String streamId) {
        if (interactBean != null) {
            final long startTime = System.currentTimeMillis();
            try {
                new CCUpdateLianmaiRequest(interactBean.getRoom().getRoomId(), interactBean.getUserId(),
                        streamId, "1", new CCRequestCallback() {

                    @Override
                    public void onSuccess(Object obj) {
                        isConnected = true;
                        CCYktLogManager.updateMicResult(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getAid(), 200, "", startTime);
                    }

                    @Override
                    public void onFailure(int errCode, String t) {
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
        // Checks in order: joined, stream given, not already subscribed, not removed; each failure
        // throws StreamException. Remote audio and video get the same flag playAudio and playVideo
        // pass, then a view is set up. If setupRemoteVideo returns null nothing is stored and the
        // callback is never called.
        if (interactBean == null) {
            throw new StreamException("InteractBean is null");
        }
        if (remoteStream == null) {
            throw new StreamException("remoteStream is null");
        }
        if (localStreams.contains(remoteStream)) {
            throw new StreamException("Can not subscribe to a stream that has been subscribed");
        }
        if (offlineStreams.contains(remoteStream)) {
            throw new StreamException("Can not subscribe to a stream that has been removed");
        }
        liveManager.muteRemoteVideoStream(remoteStream, true);
        liveManager.muteRemoteAudioStream(remoteStream, true);
        SurfaceView surfaceV = liveManager.setupRemoteVideo(context, remoteStream, renderMode);
        // The view is stored under the stream id, attached to the stream, and the stream is
        // recorded as subscribed before the callback is posted.
        if (surfaceV != null) {
            previewViews.put(remoteStream.getStreamId(), surfaceV);
            remoteStream.setSurfaceView(surfaceV);
            localStreams.add(remoteStream);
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
        // Silently returns before join. The stream is removed from localStreams even if it was not
        // there, and its view stays in previewViews until leave clears it.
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

    /**
     * A null stream means the local preview, started with level as render mode; unlike
     * startPreview this does not store the view in previewViews.
     */
    public SurfaceView setSubRender(Context ctx, CCStream stream, int level) {
        SurfaceView textureView = null;
        checkInitialized();
        if (interactBean == null) {
            return textureView;
        }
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
        // Order: stop publishing, which may remove the server stream, destroy and drop the stream
        // manager, clear collected state and both connections, then stop the heartbeat. The
        // callback runs on the caller's thread, and any exception is printed and swallowed.
        try {
            Tools.log(TAG, "leave");

            finishUnpublish(null);
            if (liveManager != null) {
                liveManager.destroy();
                liveManager = null;
            }

            isBusy.set(true);
            clearState();
            stopHeartbeat();

            if (callBack != null) {
                callBack.onSuccess(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties stream lists, views, callbacks and pending calls and releases the socket and MQTT.
     * Of the app's listeners only mClientObserver, mediaSyncListener and teacherGoListener are
     * cleared, so those must be set again after the next join.
     */
    private void clearState() {
        previewViews.clear();
        callbacksByKey.clear();
        pendingUserIds.clear();
        pendingCalls.clear();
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
        // Values other than 240, 480 or 720 fall back to getDefaultResolution, then the server
        // maximum caps the result. Example: 720 with maximum 480 gives 480, and 300 first becomes
        // the default. Before join the cap is skipped by the catch, but liveManager must exist or
        // the last call throws.
        if (resolution == 240 || resolution == 480 || resolution == 720) {
        } else {
            resolution = getDefaultResolution();
        }
        try {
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
        // Lists the heights allowed by the server maximum; before join, or for a maximum other
        // than 240, 480 or 720, all three are returned.
        try {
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
        // 240 before join; otherwise the server default when it is 240, 480 or 720, else 720 for
        // larger values and 240 for smaller ones. Example: 1080 gives 720 and 360 gives 240.
        int result = 240;
        if (interactBean != null) {
            result = interactBean.getDefault_resolution();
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
        // Portrait is passed as 0 and landscape as 1; returns false without a stream manager.
        boolean res = false;
        if (liveManager != null) {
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
        // The orientation value is passed through as given; returns false without a stream
        // manager.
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
        // Returns whether a stream manager was there to take the setting.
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
        // false without a stream manager; otherwise the manager's own answer.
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
        // Turns the local camera on. ignoreVideoEvent is armed even without a broadcast, so the
        // next video setting event for the local user is swallowed whatever it says. Broadcasting
        // updates the local allow flag and needs interactBean.
        if (liveManager != null) {
            liveManager.enableLocalVideo(true);
        }
        ignoreVideoEvent = true;

        if (isDoBroadcast == true) {
            setMediaAllowed(true, 1);
            CCSocketManager.getInstance().sockettoggleVideo(true, interactBean.getUserId());
        }
    }

    /**
     * 设置本地推流为纯音频模式
     *
     * @param isDoBroadcast
     */
    public void disableVideo(boolean isDoBroadcast) {
        // Same as enableVideo with the camera off and a false allow flag.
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
        // Turns the local mic on and arms audioNotUpdate so the server echo of this change is not
        // applied again; broadcasting needs interactBean.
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
        // Same as enableAudio with the mic off and a false allow flag.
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
        // Needs a non-null stream; without a stream manager nothing happens, and true is returned
        // either way.
        ObjectHelper.requireNonNull(stream, "stream == null");
        if (liveManager != null) {
            liveManager.muteRemoteAudioStream(stream,false);
        }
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
        // Returns false whether or not a stream manager was there.
        ObjectHelper.requireNonNull(stream, "stream == null");
        if (liveManager != null) {
            liveManager.muteRemoteVideoStream(stream,false);
        }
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
        // Type 0 is audio and anything else video. The flag is stored in interactBean,
        // mediaListener is told, with false as third argument only while onAllowAudio applies a
        // room-wide switch, and then the local user's entry in the online list is updated too.
        // Errors such as a missing interactBean are handled and dropped.
        try {
            if (type == 0) {
                interactBean.getUserSetting().setAllowAudio(allow);
                if (mediaListener != null) {
                    mediaListener.onAudio(interactBean.getUserId(), allow, applyingAllowAudio == false);
                }

            } else {
                interactBean.getUserSetting().setAllowVideo(allow);
                if (mediaListener != null) {
                    mediaListener.onVideo(interactBean.getUserId(), allow, applyingAllowAudio == false);
                }
            }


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
        // Restores state after the chat socket was rebuilt: a positive custom status saved in
        // lastOnlineUsers is sent again, and a saved lianmai status of 1, 2 or 4 is requested
        // again, while 3 and other statuses are not. lastOnlineUsers is cleared only after that
        // request answers.
        if (lastOnlineUsers != null) {
            for (CCUser u : lastOnlineUsers) {
                if (u.getUserId().equals(user.getUserId())) {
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
        // Reports at most one newcomer per broadcast: the loop stops after the first user not in
        // the old list, whether or not a listener is set. An empty old list reports nothing.
        if (roomContext == null || roomContext.getOnLineUsers() == null) return;
        if (lastOnlineUsers == null || lastOnlineUsers.size() <= 0) {
            return;
        }
        for (CCUser user : roomContext.getOnLineUsers()) {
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
        // Reports at most one leaver per broadcast, the first earlier user missing from the new
        // list.
        if (roomContext == null || roomContext.getOnLineUsers() == null) return;
        if (lastOnlineUsers == null || lastOnlineUsers.size() <= 0) {
            return;
        }
        for (CCUser user : lastOnlineUsers) {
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

    /**
     * For the local user the mic follows the new setting, unless audioNotUpdate was armed by our
     * own toggle: then the flag is cleared and the method returns without telling mediaListener.
     * While published but not lianmai-connected, the listener is told audio is off whatever the
     * setting says.
     */
    private void onAudioSettingChanged(UserSettingResult userSettingResult, boolean trigger) {
        try {
            if (interactBean.getUserId().equals(userSettingResult.getUserId())) {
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
        // Same flow as the audio handler: the local camera follows the setting unless
        // ignoreVideoEvent swallows this one event, and while published without a lianmai
        // connection the listener hears video off.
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


    /**
     * Entering double-teacher mode: template-8 streams are offered to the observer, the doc
     * listener moves to the tech room, and a draw or assistant permission that is on is reported
     * as false. The double-teacher and speak-down listeners are told last.
     */
    private void onDoubleTeacherReady() {
        final CopyOnWriteArrayList<SubscribeRemoteStream> streams = getSubscribeRemoteStreams();
        for (SubscribeRemoteStream subscribeRemoteStream : streams) {
            if (mClientObserver != null) {
                if (subscribeRemoteStream.getRemoteStream().getTemplate() == 8) {
                    mClientObserver.onStreamAllowSub(subscribeRemoteStream);
                }
            }
        }
        if (interactBean != null) {
            if (interactBean.getTechRoomId() != null) {
                if (doubleTeacherDocListener != null) {
                    doubleTeacherDocListener.doubleTeacherToDoc(interactBean.getTechRoomId());
                }
            }
        }
        if (doubleTeacherIsDrawListener != null) {
            if (isDrawEnabled) {
                doubleTeacherIsDrawListener.DoubleTeacherIsDraw(!isDrawEnabled);
            }
            if (isMuted) {
                doubleTeacherIsDrawListener.DoubleTeacherIsSetUpTeacher(!isMuted);
            }
        }
        if (doubleTeacherListener != null) {
            doubleTeacherListener.isDoubleTeacher(isDoubleTeacher);
        }
        if (this.doubleTeacherSpeakDownListener != null) {
            doubleTeacherSpeakDownListener.doubleTeacherSpeakDown();
        }
    }


    /**
     * Leaving double-teacher mode reverses the entry: template-8 streams are reported removed, the
     * doc listener returns to the main room, and a draw or assistant permission that is on is
     * reported as true again.
     */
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


    /**
     * Replays every known remote stream to barLeyClientObserver as added, only in a barley class
     * with an observer set.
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
     * Acts only once a room context exists. With true, remote streams whose user info is non-zero
     * get flag true and the local mic follows the local user's allow-audio setting, staying off
     * when the user is absent. With false, those streams get flag false and the local mic is
     * turned on.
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
                audioRestricted = false;
                for (CCUser user : roomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(interactBean.getUserId())) {
                        if (user.getUserSetting().isAllowAudio()) {
                            liveManager.enableLocalAudio(true);
                            audioRestricted = true;
                        }
                    }
                }
                // Reached when the local user is not in the online list or is not allowed audio.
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
        // True while the user is in the set gagOne keeps, so it reflects only gags sent from this
        // client.
        return pendingUserIds.contains(userId);
    }


    /**
     * 获取奖杯和鲜花记录
     *
     * @param callBack {@link CCAtlasCallBack} 回调, 返回奖杯和鲜花记录
     */
    public void getRewardHistory(final CCAtlasCallBack<ArrayList<CCUser>> callBack) {
        // Fails with 9001 without a room id. First fetches the current live id, then the reward
        // totals for that live.
        if (interactBean == null || interactBean.getRoom() == null || interactBean.getRoom().getRoomId() == null) {
            callBack.onFailure(9001, "data error");
            return;
        }
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {

            @Override
            public void onSuccess(CCStartBean ccBaseLiveBean) {
                onStartBean(ccBaseLiveBean);
            }

            public void onStartBean(CCStartBean ccBaseLiveBean) {
                apiClient.requestLiveReward(interactBean.getRoom().getRoomId(), ccBaseLiveBean.getLiveId(),
                        new EasyCallback() {
                    @Override
                    public void onResponse(final EasyCall call, final EasyResponse response) {
                        // Totals are applied only while live: role-0 users take their flower count
                        // from total_flower and others their cup count from total_cup. Parse
                        // errors are printed and ignored, and the online list is still returned,
                        // or 9001 when there is no room context.
                        if (isRoomLive()) {
                            try {
                                String responseStr = response.string();
                                JSONObject jsonObject = new JSONObject(responseStr);
                                jsonObject = jsonObject.optJSONObject("data");
                                JSONObject cupJson = jsonObject.getJSONObject("total_cup");
                                JSONObject flowerJson = jsonObject.getJSONObject("total_flower");
                                if (roomContext != null) {
                                    for (final CCUser user : roomContext.getOnLineUsers()) {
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
        // After this, doc_sync MQTT messages and double-teacher doc switches reach no listener.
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
        // Uploads today's log file, whose name ends with the date as yyyyMMdd and .xlog; the
        // upload name prefixes app id and uid, so for app A and uid U the file f_yyyyMMdd.xlog is
        // sent as A_U_f_yyyyMMdd.xlog.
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
        // Needs join, since the room id comes from interactBean. Any parse, API or network error
        // is posted as 1004.
        apiClient.requestDocAdd(appId, picPath, totalLength, interactBean.getRoom().getRoomId(), new
                EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        try {
                            String url = ParseUtil.getUploadImageUrl(response.string());
                            postSuccess(callBack, url);
                        } catch (final JSONException e) {
                            e.printStackTrace();
                            postFailure(1004, e.getMessage(), callBack);
                        } catch (final ApiException e) {
                            e.printStackTrace();
                            postFailure(1004, e.getMessage(), callBack);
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
        // Needs join; parse and network errors are posted as 1004 through the main handler.
        apiClient.requestChatImgToken(interactBean.getUserId(), interactBean.getRoom().getRoomId(),
                new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                PicToken mPicToken = null;
                try {
                    mPicToken = ParseUtil.parsePicToken(response.string());
                    postSuccess(callBack, mPicToken);
                } catch (final JSONException e) {
                    e.printStackTrace();
                    postFailure(1004, e.getMessage(), callBack);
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
        // Skipped silently before join; a zero or negative status is sent as 0.
        if (apiClient != null && interactBean != null) {
            apiClient.requestSpeakDevice(interactBean.getRoom().getRoomId(), interactBean.getUserId()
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
        // Teacher-only chain: stop the live with the switch request, drop the previews, tell the
        // room, rejoin to build the stream manager for the new platform, wait 1000 ms, ask the UI
        // to reload its preview and, if this client was publishing, restart the live and publish
        // with audio, then video. Each failure ends in onRouteOptimizationError.
        if (role == 0) {
            Tools.log(TAG, "teacherSwitchPlatform:start");
            if (mClientObserver != null) {
                mClientObserver.onStartRouteOptimization();
            }
            CCYktLogManager.teacherSwitchPlatform();
            // Captured before unpublish2 clears published, so the later restart knows whether this
            // client was publishing.
            isClosed = published;
            unpublish2(new CCAtlasCallBack<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    stopPreview();
                    previewViews.clear();
                    CCSocketManager.getInstance().sendSwitchPlatform(id, appId, interactBean.getRoom()
                            .getRoomId(), time);
                    // join with the stored session, app id and area code and no layout update; it
                    // destroys the old stream manager and builds one for the platform the server
                    // now returns.
                    join(sessionId, appId, areaCode, false, new CCAtlasCallBack<CCInteractBean>() {
                        @Override
                        public void onSuccess(final CCInteractBean ccInteractBean) {
                            // A one-shot timer that cancels itself; its work is moved to the main
                            // thread before the observer and the live calls run.
                            final Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    timer.cancel();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mClientObserver != null) {
                                                mClientObserver.onReloadPreview();
                                            }
                                            if (isClosed) {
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
     * Like unpublish but with the switch-stop request. Nothing happens before join, and for roles
     * other than 0 nothing happens without a callback; role 0 marks published so finishUnpublish
     * removes the server stream.
     */
    private void unpublish2(final CCAtlasCallBack<Void> callBack) {
        if (interactBean != null) {
            if (role == 0) {
                switchStopLive(new CCAtlasCallBack<Void>() {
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
            } else {
                if (callBack != null) {
                    finishUnpublish(callBack);
                }
            }
        }
    }


    /**
     * Needs interactBean; unlike stopLive, success does not change liveStatus.
     */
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


    /**
     * Same effect as startLive's success path on live status, live id and the started flag, but
     * sent as a switch request and without timing logs.
     */
    private void switchStartLive(int isRecord, final CCAtlasCallBack<Void> callBack) {
        new CCSwitchStartLiveRequest(interactBean.getRoom().getRoomId(), appId, isRecord, new
                CCRequestCallback() {
                    @Override
                    public void onSuccess(final Object o) {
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
     * Non-teacher side: rejoin to get the new platform's stream manager, then clear
     * mAllRemoteStreams and activeRemoteStreams once it succeeds. onStudentDownMai is called at
     * once, before the rejoin answers; a missing observer throws and the catch prints it.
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
        // Only role 0, or role 4 outside audio-only mode, may switch another user's video; the
        // socket send result is returned.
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
        // Roles 0 and 4 may switch another user's audio; other roles get false and nothing is
        // sent.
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
        // The target is labelled talker if it is online and audience otherwise, and the label goes
        // with the request.
        if ((role == 0 || role == 4) && !TextUtils.isEmpty(userId)
                && roomContext != null && roomContext.getOnLineUsers() != null) {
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
        // Same talker or audience labelling as AuthTeacherToTalker; returns false for other roles,
        // an empty id or no room context.
        if ((role == 0 || role == 4) && !TextUtils.isEmpty
                (talkerId) && roomContext != null && roomContext.getOnLineUsers() != null) {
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
        // The socket receives the allow-chat value, the opposite of isGag. pendingUserIds changes
        // only when the send succeeds, and without a room context nothing is sent and false is
        // returned.
        boolean isGagSuccess = false;

        if (role == 0 || role == 4) {
            String talkerUserId = "audience";
            if (roomContext != null && roomContext.getOnLineUsers() != null) {
                for (CCUser user : roomContext.getOnLineUsers()) {
                    if (user.getUserId().equals(userId)) {
                        talkerUserId = "talker";
                    }
                }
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
        // Stamped with the current live time; nothing is sent before join, and errors are handled
        // rather than thrown.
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
        try {
            // Needs join; only JSON errors are caught.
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
        // Sent with the local user id and the current live time; needs join.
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

    /**
     * Only role 1 with a received roll call can answer; returns the socket send result.
     */
    public boolean studentNamed() {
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
        // Only roles 0 and 4 can start a roll call; time is in seconds and the call needs join.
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
        // Invalid input throws rather than returning: a missing id or empty selection throws
        // NullPointerException, and more than one choice in single mode throws
        // IllegalArgumentException.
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
        // An empty id or content throws; titles may be empty. Needs join.
        if (TextUtils.isEmpty(brainId) || TextUtils.isEmpty(contents)) {
            throw new NullPointerException("请检查参数");
        }
        CCSocketManager.getInstance().socketsendBrainStomData(brainId, interactBean.getUserId(), contents, interactBean.getUserName(), titles, interactBean.getLiveTime());
    }

    /**
     * 发送奖杯
     */
    public boolean ccSendCupData(String userId, String userName) {
        // Only roles 0 and 4 in a live class with a room context and a target id may send a cup.
        if (!isRoomLive() || (role != 0 && role != 4) || TextUtils.isEmpty(userId) || roomContext == null || roomContext.getOnLineUsers() == null) {
            return false;
        }
        return CCSocketManager.getInstance().sendCupData(userId, userName, interactBean.getUserId());
    }

    /**
     * 给在线的角色为0的用户发送鲜花
     */
    public boolean ccSendFlowerData() {
        // Only role 1 in a live class may send. The recipient is the last role-0 user in list
        // order; with none, null id and name are sent.
        if (!isRoomLive() || role != 1 || roomContext == null || roomContext.getOnLineUsers() == null) {
            return false;
        }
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
        // Content is not checked; only an empty ballot id throws.
        if (TextUtils.isEmpty(ballotId)) {
            throw new NullPointerException("请检查参数");
        }
        CCSocketManager.getInstance().sendBallotData(ballotId, interactBean.getUserId(), content, interactBean.getUserName(), title, interactBean.getLiveTime());
    }

    /**
     * Listener setters hold one reference each; a new one replaces the old and null stops that
     * notification.
     */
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
     * Stores nothing, so the given listener is never called.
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

    @Deprecated
    public void setOnGetVoiceVolumeListener(OnGetVoiceVolumeListener mOnGetVoiceVolumeListener){

    }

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
        // Null is rejected; leave clears this observer, so it must be set again for the next join.
        ObjectHelper.requireNonNull(observer, "observer == null");
        this.mClientObserver = observer;
    }

    @Deprecated
    public void setOnTemplateTypeUpdateListener(OnTemplateTypeUpdateListener observer){

    }

    @Deprecated
    public void setOnDocViewListener(OnDocViewListener onDocViewListener){

    }


    @Deprecated
    public void setOnStreamStatsListener(OnStreamStatsListener onStreamStatsListener){

    }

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
        // Decides whether stream join and offline events are forwarded to barLeyClientObserver.
        this.barLeyClass = isBarLeyClass;
    }

    /**
     * 切换自定义域名
     */
    @Deprecated
    public void setServiceDomain() {
        // Reloads the API base address from stored settings.
        ApiClient.getInstance().initFromStorage();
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
        // Clears a part of what clearState clears: activeRemoteStreams, previews, MQTT and the
        // heartbeat are left as they are.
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
        // Uses the session id given to join; the response must parse as JSON for success, and both
        // outcomes are written to the API log.
        apiClient.requestLogout(sessionId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String result = response.string();
                try {
                    ParseUtil.getJsonObj(result);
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
        // Context and camera flag are ignored; only the mode is used.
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
        // The renderer is ignored; mirroring is applied to the local preview.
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
        // The renderer is ignored; the local preview is stopped.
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
        // The callback is ignored and never called.
        switchCamera();
    }

    /**
     * 直播中时开启发布
     */
    @Deprecated
    public void switchOnPublish(final CCAtlasCallBack<Void> callBack) {
        // For a live class and role 0 or 4, this reapplies the resolution, registers the stream
        // with aid as stream id and reports speak status "1". published becomes true right after
        // the requests are sent, before they answer, and failures are silent.
        getLiveStatus(new CCAtlasCallBack<CCStartBean>() {
            @Override
            public void onSuccess(CCStartBean result) {
                try {
                    if (result.getStart() && (role == 0 || role == 4)) {
                        setResolution(resolution);
                        apiClient.requestStreamAdded(interactBean.getRoom().getRoomId(),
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
        publish(callBack);
    }

    /**
     * 停止发布本地流
     *
     * @param callBack 回调
     */
    @Deprecated
    public synchronized void switchSpeakUnpublish(final CCAtlasCallBack<Void> callBack) {
        // Clears published and sends the stream-remove request with aid as stream id, then posts
        // success without waiting; needs join.
        setResolution(resolution);
        published = false;
        apiClient.requestStreamRemove(interactBean.getRoom().getRoomId(),
                interactBean.getUserId(),
                String.valueOf(interactBean.getAid()),
                videoWidth, videoHeight,
                System.currentTimeMillis(), null);
        postSuccess(callBack, null);

    }

    @Deprecated
    public synchronized void StreamExceptionUnpublish(final CCAtlasCallBack<Void> callBack){
        // Does nothing, and never calls back, when the class is not live; otherwise runs unpublish
        // and calls back only on success.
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
                Log.i(TAG, "dbg---->onFailure: StreamExceptionUnpublish");
            }
        });
    }

    @Deprecated
    public int getSpeakStatus() {
        // 0 or 1 as last set by queue broadcasts for role-4 users.
        return lianmaiState;
    }

    @Deprecated
    public void getRegion(@NonNull CCStream stream,  CCAtlasCallBack<String> callBack) {
        ObjectHelper.requireNonNull(stream, "stream == null");
    }


    /**
     * 声音开关
     *
     * @param stream 流对象
     */
    @Deprecated
    public void pauseAudio(@NonNull CCStream stream,  CCAtlasCallBack<Void> callBack) {
         pauseAudio(stream);
    }

    /**
     * 声音开关
     *
     * @param stream
     */
    @Deprecated
    public void playAudio(@NonNull CCStream stream,  CCAtlasCallBack<Void> callBack) {
        playAudio(stream);
    }

    private OnDocSyncMessageListener docSyncMessageListener;

    private final long initTime = System.currentTimeMillis();

    @Deprecated
    public void pauseVideo(@NonNull CCStream stream, CCAtlasCallBack<Void> callBack) {
        pauseVideo(stream);
    }

    @Deprecated
    public void playVideo(@NonNull CCStream stream, CCAtlasCallBack<Void> callBack) {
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
        return "";
    }

    /**
     * 设置老师麦克风使用权限
     */
    @Deprecated
    public void setTalkerAudio(int talkerStatus) {
        // Results are ignored; nothing happens before join.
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
        return deprecatedStatus;
    }

    /**
     * 开始录音
     */
    @Deprecated
    public void recordStart(CCAtlasCallBack<Void> callBack) {
        // Needs join. Without a stored live id, the live status is fetched first and recording
        // starts with its liveid; a failed status request is silent. Each recording call is kept
        // in pendingCalls, which clearState empties.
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
                                // The status becomes 1 as soon as any response arrives, before its
                                // body is checked.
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
        // The body is read but not parsed, so any response counts as success and sets the status
        // to 0.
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
        // Same two-step flow as recordStart, setting the status to 2 on any response.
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
        // Uses the stored live id directly without the live-status step; the recording status
        // value is not changed.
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
        // null before the first room context; otherwise the current online list.
        if (roomContext == null) {
            return null;
        }
        return roomContext.getOnLineUsers();
    }

    @Deprecated
    public String getVideoZoom() {
        // Maps the zoomed stream id to the user publishing it. Before join returns the app id, and
        // with no room context, an empty zoom id or no match returns null.
        checkInitialized();
        if (interactBean == null) {
            return appId;
        }
        String liveStreamId = null;
        String VideoControl = interactBean.getVideZoom();
        if (roomContext == null || roomContext.getOnLineUsers() == null || Objects.equals(VideoControl, "")) {
            return liveStreamId;
        }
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
        // A null app_playurl is passed on as a successful null; parse errors become 1004.
        apiClient.requestMediaPlayUrl(appId, playVideoId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String string = response.string();
                try {
                    JSONObject jsonObj = ParseUtil.getJsonObj(string).getJSONObject("data");
                    String url = null;
                    if (!jsonObj.isNull("app_playurl")) {
                        url = jsonObj.getString("app_playurl");
                    }
                    postSuccess(callBack, url);
                } catch (JSONException e) {
                    e.printStackTrace();
                    postFailure(1004, e.getMessage(), callBack);
                } catch (ApiException e) {
                    e.printStackTrace();
                    postFailure(1004, e.getMessage(), callBack);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                Log.i(TAG, "onFailure: " + t.getMessage());
                postFailure(1004, t.getMessage(), callBack);
            }
        });

    }

    /**
     * 直播断开重连时调用
     */
    @Deprecated
    public void streamServerReConnect(CCAtlasCallBack<String> callBack) {
        // Platform 1 answers "otherLive" at once. Otherwise each active stream is announced
        // removed and dropped, then after 100 ms a new token is requested; on success every stream
        // list and roomContext are cleared before the callback.
        if (platform == 1) {
            postSuccess(callBack, "otherLive");
        } else {
            if (mAllRemoteStreams != null) {
                // Removing index i and stepping back keeps i at 0, so the loop drains the list
                // from the front: with three streams it removes them in order and ends with an
                // empty list.
                for (int i = 0; i < activeRemoteStreams.size(); i++) {
                    if (barLeyClientObserver != null) {
                        barLeyClientObserver.onStreamRemoved(activeRemoteStreams.get(i));
                    }
                    activeRemoteStreams.remove(i);
                    i--;
                }
            }
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    // No token is requested, and the callback never runs, when the client left in
                    // the meantime.
                    if (interactBean != null)
                        requestToken(interactBean.getAreaCode(), role, "1", new CCAtlasCallBack<String>() {
                            @Override
                            public void onSuccess(String info) {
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
        // The area name must not be null. Success needs result OK in the body; anything else, or a
        // parse error, posts 1004.
        ObjectHelper.requireNonNull(areaName, "region == null");
        EasyCall createTokenCall = apiClient.requestAtlasTokenCreate(interactBean.getRoom().getRoomId(), appId, areaName, type, code, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String string = response.string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (!jsonObject.getString("result").equals("OK")) {
                        postFailure(1004, "重新获取token失败", callBack);
                    } else {
                        postSuccess(callBack, string);
                    }
                    CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: createToken: " + response.string());
                } catch (JSONException e) {
                    e.printStackTrace();
                    postFailure(1004, e.getMessage(), callBack);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log", "[" + getTime(System.currentTimeMillis()) + "]: createToken: " + t.getMessage());
                postFailure(1004, t.getMessage(), callBack);
            }
        });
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
        // The passed view is ignored; the stream is rendered with mode 2 using the context stored
        // at construction.
        return setSubRender(context, pubStream, 2);
    }

    /**
     * 授权其他人音频权限
     *
     * @param isAllow 是否授权音频  true 允许  false 禁止
     */
    public void mediaSwitchAudioUserid(boolean isAllow, String userId, int role,
                                       final CCAtlasCallBack<String> callBack) {
        // The role number is turned into its role name by ParseUtil; result OK calls onSuccess,
        // otherwise msg is the failure text. Callbacks are not posted through the main handler,
        // and the call needs join.
        String allowAudio = isAllow ? "true" : "false";
        String roleName = ParseUtil.parseRole(role);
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
                                callBack.onSuccess(null);
                            } else {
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
        // Only roles 1 and 3 after join are affected. Mode 0 turns local video off and broadcasts
        // it; when the room has not allowed everyone audio, the mic is turned off and broadcast
        // too.
        try {
            if (interactBean == null) {
                return;
            }
            if (role != 1 && role != 3) {
                return;
            }
            if (mediaFlag == 0) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public int getHuoDePlatform() {
        return platform;
    }

    @Deprecated
    public void changeServerDomain(String zoneName, String areaCode, String userId, CCAtlasCallBack<Void> callBack) {
        // A base URL already set is reused and success posted at once. Otherwise the default
        // domain is set and detection runs: with an area code the first dispatch entry with that
        // code decides the domain by its abroad value 1 or 0; without one, abroad 1 switches to
        // the overseas domain. Every path, including errors, reports success.
        if (ApiClient.getInstance().getBaseUrl() != null) {
            ApiClient.getInstance().init(ApiClient.getInstance().getBaseUrl());
            postSuccess(callBack, null);
        } else {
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

    /**
     * Turns the local camera off while broadcasting video as allowed; ignoreVideoEvent then
     * swallows the echo, so the camera stays off locally while others see video allowed.
     */
    @Deprecated
    public void enableVideoNotUpdate(boolean isDoBroadcast) {
        if (liveManager != null) {
            liveManager.enableLocalVideo(false);
        }
        ignoreVideoEvent = true;
        if (isDoBroadcast) {
            setMediaAllowed(true, 1);
            CCSocketManager.getInstance().sockettoggleVideo(true, interactBean.getUserId());
        }
    }

    /**
     * Audio counterpart: the mic goes off locally while the broadcast says allowed, with the echo
     * swallowed through audioNotUpdate.
     */
    @Deprecated
    public void enableAudioNotUpdate(boolean isDoBroadcast) {
        if (liveManager != null) {
            liveManager.enableLocalAudio(false);
        }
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

    @Deprecated
    public void switchSpeak() {
        // Acts only in a live class with the assistant switch on, and needs a room context. A
        // role-0 or role-4 local user already on stage (status 3) steps down and then cancels the
        // other role's lianmai; otherwise it takes the stage through handOverSpeak.
        if (isRoomLive() && getInteractBean().getAssistantSwitch() == 1) {
            for (final CCUser user : roomContext.getOnLineUsers()) {
                if (user.getUserId().equals(interactBean.getUserId())) {
                    if (user.getUserRole() == 0) {
                        if (user.getLianmaiStatus() == 3) {
                            revokeSpeak(user.getUserId(), new CCAtlasCallBack<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    for (CCUser user1 : roomContext.getOnLineUsers()) {
                                        if (!user1.getUserId().equals(user.getUserId()) && user1.getUserRole() == 4) {
                                            cancelLianmai(user1.getUserId(), null);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {

                                }
                            });
                        } else {
                            handOverSpeak(user);

                        }
                    }
                    else if (user.getUserRole() == 4) {
                        if (user.getLianmaiStatus() == 3) {
                            endSpeak(user.getUserId(), new CCAtlasCallBack<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    for (CCUser user1 : roomContext.getOnLineUsers()) {
                                        if (!user1.getUserId().equals(user.getUserId()) && user1.getUserRole() == 0) {
                                            cancelLianmai(user1.getUserId(), null);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {

                                }
                            });
                        } else {
                            handOverSpeak(user);
                        }
                    }

                }
            }
        }
    }

    @Deprecated
    private void handOverSpeak(final CCUser user) {
        // Takes the stage from the other role: another role-0 user is revoked or another role-4
        // user ended, then the local stream is registered. Platform 1 uses aid as stream id after
        // reapplying the resolution, platform 2 uses the stream id from the join response, and
        // other platforms publish normally. Speak-on is reported only after the status update
        // answers.
        for (CCUser user1 : roomContext.getOnLineUsers()) {
            if (!user1.getUserId().equals(user.getUserId())) {
                if (user1.getUserRole() == 0) {
                    revokeSpeak(user1.getUserId(), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if(platform == 1) {
                                setResolution(resolution);
                                apiClient.requestStreamAdded(interactBean.getRoom().getRoomId(), interactBean.getUserId(), String.valueOf(interactBean.getAid()), videoWidth, videoHeight, videoBitrate, System.currentTimeMillis(), null);
                                assistantUpdateSpeakStatus(interactBean.getUserId(), interactBean.getRoom().getRoomId(), "1", String.valueOf(interactBean.getAid()), new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        if (switchSpeakListener != null) {
                                            switchSpeakListener.OnSwitchSpeakOn();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            } else if (platform == 2) {
                                apiClient.requestStreamAdded(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getZegoStreamId(), videoWidth, videoHeight, videoBitrate, System.currentTimeMillis(), null);
                                assistantUpdateSpeakStatus(interactBean.getUserId(), interactBean.getRoom().getRoomId(), "1", interactBean.getZegoStreamId(), new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        if (switchSpeakListener != null) {
                                            switchSpeakListener.OnSwitchSpeakOn();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            } else {
                                publish(new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {

                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {

                        }
                    });
                } else if (user1.getUserRole() == 4) {
                    endSpeak(user1.getUserId(), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if(platform == 1) {
                                setResolution(resolution);
                                apiClient.requestStreamAdded(interactBean.getRoom().getRoomId(), interactBean.getUserId(), String.valueOf(interactBean.getAid()), videoWidth, videoHeight, videoBitrate, System.currentTimeMillis(), null);
                                assistantUpdateSpeakStatus(interactBean.getUserId(), interactBean.getRoom().getRoomId(), "1", String.valueOf(interactBean.getAid()), new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        if (switchSpeakListener != null) {
                                            switchSpeakListener.OnSwitchSpeakOn();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            } else if (platform == 2) {
                                apiClient.requestStreamAdded(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getZegoStreamId(), videoWidth, videoHeight, videoBitrate, System.currentTimeMillis(), null);
                                assistantUpdateSpeakStatus(interactBean.getUserId(), interactBean.getRoom().getRoomId(), "1", interactBean.getZegoStreamId(), new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        if (switchSpeakListener != null) {
                                            switchSpeakListener.OnSwitchSpeakOn();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            } else {
                                publish(new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {

                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {

                        }
                    });
                }
            }
        }
    }

    @Deprecated
    private void revokeSpeak(final String userId, final CCAtlasCallBack<Void> callBack) {

        // A null user id means the local user. Success is posted first; on platforms 1 and 2 the
        // local stream is removed only when the revoked id contains the local user id, while other
        // platforms run finishUnpublish regardless. Without a callback nothing happens after the
        // answer.
        apiClient.requestPresenterDown(userId == null ? interactBean.getUserId() : userId, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callBack != null) {
                    postSuccess(callBack, null);
                    if(platform == 1) {
                        if (userId != null && userId.contains(interactBean.getUserId())) {
                            setResolution(resolution);
                            apiClient.requestStreamRemove(interactBean.getRoom().getRoomId(), interactBean.getUserId(), String.valueOf(interactBean.getAid()), videoWidth, videoHeight, System.currentTimeMillis(), null);
                            if (switchSpeakListener != null) {
                                switchSpeakListener.OnSwitchSpeakOff();
                            }
                        }
                    } else if (platform == 2) {
                        if (userId != null && userId.contains(interactBean.getUserId())) {
                            apiClient.requestStreamRemove(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getZegoStreamId(), videoWidth, videoHeight, System.currentTimeMillis(), null);
                            if (switchSpeakListener != null) {
                                switchSpeakListener.OnSwitchSpeakOff();
                            }
                        }
                    } else {
                        finishUnpublish(null);
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    postFailure(1004, t.getMessage(), callBack);
                }
            }
        });
    }

    @Deprecated
    private void endSpeak(final String userId, final CCAtlasCallBack<Void> callBack) {
        // Unlike revokeSpeak, the local stream is removed without checking whose id was ended.
        apiClient.requestAssistDown(userId == null ? interactBean.getUserId() : userId, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callBack != null) {
                    postSuccess(callBack, null);
                    if(platform == 1) {
                        setResolution(resolution);
                        apiClient.requestStreamRemove(interactBean.getRoom().getRoomId(), interactBean.getUserId(), String.valueOf(interactBean.getAid()), videoWidth, videoHeight, System.currentTimeMillis(), null);
                        if (switchSpeakListener != null) {
                            switchSpeakListener.OnSwitchSpeakOff();
                        }
                    } else if (platform == 2) {
                        apiClient.requestStreamRemove(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getZegoStreamId(), videoWidth, videoHeight, System.currentTimeMillis(), null);
                        if (switchSpeakListener != null) {
                            switchSpeakListener.OnSwitchSpeakOff();
                        }
                    } else {
                        finishUnpublish(null);
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    postFailure(1004, t.getMessage(), callBack);
                }
            }
        });
    }

    /**
     * The callback runs directly, not through the main handler, and failures are not reported to
     * it.
     */
    public void assistantUpdateSpeakStatus(String userid, String roomid, String publishResult, String streamId, final CCAtlasCallBack<Void> callBack) {
        apiClient.requestAssistResult(userid, roomid, publishResult, streamId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {

            }
        });
    }

    /**
     * Results reach the callback through the main handler; the callers in this class pass null.
     */
    private void cancelLianmai(final String userId, final CCAtlasCallBack<Void> callBack) {
        apiClient.requestPrespeak(userId, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callBack != null) {
                    postSuccess(callBack, null);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    postFailure(1004, t.getMessage(), callBack);
                }
            }
        });
    }

    @Deprecated
    public void dealUserSync(long time) {
        // Builds {time, type: list_sync, data: {userid, timestamp}} and publishes it with the room
        // id; MqttClientCallback on the receiving side turns it into OnUserSyncMessageReceived
        // with the timestamp. Nothing is sent before join.
        JSONObject jsonObject = new JSONObject();
        JSONObject dataJson = new JSONObject();
        try {
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("type", "list_sync");
            dataJson.put("userid", getInteractBean().getUserId());
            dataJson.put("timestamp", time);
            jsonObject.put("data", dataJson);
            if (interactBean != null) {
                MqttManager.getInstance().publish(interactBean.getRoom().getRoomId(), jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    public void dealDocSync(String userId, String pageData, long time) {
        // Same envelope with type doc_sync and the page data added; receivers pass the data object
        // to the doc sync listener. Needs join.
        JSONObject jsonObject = new JSONObject();
        JSONObject dataJson = new JSONObject();
        try {
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("type", "doc_sync");
            dataJson.put("userid", userId);
            dataJson.put("timestamp", time);
            dataJson.put("pageData", pageData);
            jsonObject.put("data", dataJson);
            MqttManager.getInstance().publish(interactBean.getRoom().getRoomId(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    private String getTime(long timestamp) {
        String time;
        // Formats only the time of day, in the device's default time zone, for the API log lines.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(timestamp);
        time = format.format(date);
        return time;
    }

    @Deprecated
    public void setRegion(@NonNull String streamid, final CCAtlasCallBack<Void> callBack) {
        // Only the first subscribable stream with the id is sent; no match means no request and no
        // callback.
        for (SubscribeRemoteStream remoteStream : mSubableRemoteStreams) {
            if (remoteStream.getRemoteStream().getStreamId().equals(streamid)) {
                EasyCall replaceCall = apiClient.requestStreamReplace(interactBean.getRoom().getRoomId(), appId, remoteStream.getRemoteStream().getStreamId(), role, new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        postSuccess(callBack, null);
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        postFailure(1001, t.getMessage(), callBack);
                    }
                });
                pendingCalls.add(replaceCall);
                break;
            }
        }
    }

    @Deprecated
    private void reportClientInfo() {
        // Gathers room, user, live, network, resolution, bitrate, system, permission and version
        // data into one client report; needs join.
        CCReportRequest reportRequest = new CCReportRequest(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getLiveId(), interactBean.getIsp(),
                videoResolution, interactBean.getPresenterBitrate() + "", SysUtils.getSystemInfo(), interactBean.getChatURL(),
                true, SysUtils.checkAudioPermission(context), SysUtils.getVerName(context), interactBean.getUserRole());
    }

    public void getRoomReward(String liveid, String roomid, final CCAtlasCallBack<String> callBack) {
        // Success only checks that the body parses as JSON and passes the raw text on; a parse
        // failure is 1004.
        apiClient.requestRewardByLive(liveid, roomid, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                String result = response.string();
                try {
                    new JSONObject(result);
                    callBack.onSuccess(result);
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

    @Deprecated
    public void releaseAll() {
        // leave already runs clearState, so the second call repeats the release calls on an
        // already emptied client.
        leave(null);
        clearState();
    }

    /**
     * Receives MQTT messages for the room and routes them by their type field: list_sync sends the
     * timestamp to the user sync listener and doc_sync sends its data object to the doc sync
     * listener.
     */
    private final class MqttClientCallback implements MqttCallbackExtended {

        @Override
        public void connectionLost(Throwable cause) {
            Tools.handleException(TAG + " mqtt connectionLost", cause);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Tools.log(TAG, "mqtt messageArrived: " + "topic:" + topic + "," + "\n" + " message:" + message);
            try {
                JSONObject json = new JSONObject(new String(message.getPayload()));
                // type is read first, so a message without a type key throws here and never
                // reaches the action check; the catch below logs it.
                if (json.getString("type").equals("list_sync")) {
                    JSONObject dataJson = json.getJSONObject("data");
                    long timestamp = dataJson.getLong("timestamp");
                    if (userSyncMessageListener != null) {
                        userSyncMessageListener.OnUserSyncMessageReceived(timestamp);
                    }
                } else if (json.getString("type").equals("doc_sync")) {
                    JSONObject dataJson = json.getJSONObject("data");
                    if (docSyncListener != null) {
                        docSyncListener.OnDocSyncMessageReceived(dataJson);
                    }
                } else if (json.getString("action").equals("avMedia")) {
                    //插播
                    JSONObject dataJson = json.getJSONObject("data");
                    // An avMedia message is reshaped into timeId, type, handler and msg before
                    // reaching interludeMediaListener.
                    JSONObject SendToWebJson = new JSONObject();
                    SendToWebJson.put("timeId", dataJson.getString("id"));
                    SendToWebJson.put("type", dataJson.getString("type"));
                    SendToWebJson.put("handler", dataJson.getString("handler"));
                    // msg becomes JSON null when the key is absent or holds the text "null", and
                    // otherwise the nested object.
                    if (!dataJson.has("msg")) {
                        SendToWebJson.put("msg", (JSONObject) null);
                    } else {
                        if (dataJson.getString("msg").equals("null")) {
                            SendToWebJson.put("msg", (JSONObject) null);
                        } else {
                            SendToWebJson.put("msg", dataJson.getJSONObject("msg"));
                        }
                    }
                    if (interludeMediaListener != null) {
                        interludeMediaListener.onInterlude(SendToWebJson);
                    }
                }

            } catch (Exception e) {
                Tools.handleException(TAG + "mqtt messageArrived", e);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Tools.log(TAG, " mqtt deliveryComplete:");
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            Tools.log(TAG, "mqtt connectComplete: " + "reconnect:" + reconnect);
        }
    }

    /**
     * Source-retention marker annotations with no members; they are discarded at compile time and
     * add no checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HuoDePlatform {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Resolution {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BitrateLevel {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisconnectSrc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Role {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Template {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RotateStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatForm {
    }
}
