package com.bokecc.sskt.base;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import com.bokecc.sskt.base.bean.CCCityInteractBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCSubScriptionBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.sskt.base.callback.CustomCallback;
import com.bokecc.sskt.base.callback.OnAnswerNamedListener;
import com.bokecc.sskt.base.callback.OnBallotListener;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnBarLeyListener;
import com.bokecc.sskt.base.callback.OnBrainStomListener;
import com.bokecc.sskt.base.callback.OnChatManagerListener;
import com.bokecc.sskt.base.callback.OnClassStatusListener;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherIsDrawListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherSpeakDown;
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
import com.bokecc.sskt.base.callback.OnSwitchSpeak;
import com.bokecc.sskt.base.callback.OnTalkerAudioStatusListener;
import com.bokecc.sskt.base.callback.OnTeacherDownListener;
import com.bokecc.sskt.base.callback.OnTeacherGoListener;
import com.bokecc.sskt.base.callback.OnUserCountUpdateListener;
import com.bokecc.sskt.base.callback.OnUserHand;
import com.bokecc.sskt.base.callback.OnUserRoomStatus;
import com.bokecc.sskt.base.callback.OnUserSyncMessageListener;
import com.bokecc.sskt.base.callback.OnVideoControlListener;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.socket.listener.CCChatSocketListener;
import com.bokecc.sskt.base.socket.listener.CCInteractSocketListener;
import com.bokecc.sskt.base.socket.listener.CCLiveSocketListener;
import com.bokecc.sskt.base.socket.listener.CCOtherSocketListener;
import com.bokecc.sskt.base.socket.listener.CCSocketListener;
import com.bokecc.stream.BaseLiveManager;
import com.bokecc.stream.CCStreamCallback;
import com.bokecc.stream.bean.CCStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CCAtlasClient {
    /**
     * Same value as TEMPLATE_TILE and as the initial template, so the default layout is tile.
     */
    private static final int DEFAULT_TEMPLATE = 4;
    private static final int MSG_TYPE_START = 1;
    private static final int MSG_TYPE_STOP = 2;
    /**
     * Device types and the roles below reuse the same numbers, since PC and PRESENTER are both 0
     * and MOBILE and TALKER are both 1, so an int alone does not say which kind it is.
     */
    public static final int PC = 0;
    public static final int MOBILE = 1;
    public static final int PRESENTER = 0;// 主讲人
    public static final int TALKER = 1;// 讲者
    public static final int AUDITOR = 2;// 旁听者
    public static final int INSPECTOR = 3;// 巡检员
    public static final int ASSISTANT = 4;// 助教
    private int lianmaiState;
    public final static int LIANMAI_STATUS_IDLE = 0;// 空闲
    public final static int LIANMAI_STATUS_IN_MAI = 1;
    public final static int LIANMAI_STATUS_UP_MAI = 2; // 连麦状态：上麦
    public final static int LIANMAI_STATUS_MAI_ING = 3; // 连麦状态：连麦中
    public final static int LIANMAI_STATUS_INVITE_MAI = 4; // 连麦状态：被邀请连麦
    public final static int LIANMAI_STATUS_PRE_MAI = 5; // 连麦状态：准备连麦
    private String appId;
    private String sessionId;
    private String areaCode;
    public static final String SHARE_SCREEN_STREAM_ID = "isScreen";
    public static final String SHARE_SCREEN_STREAM_NAME = "共享桌面";
	public static final int PLATFORM_NETWORK = 1;
    public static final int PLATFORM_ATLAS = 2;
    public static final int PLATFORM_PUSHER = 3;
    public static final int MEDIA_MODE_AUDIO = 0;// 音频模式
    public static final int MEDIA_MODE_BOTH = 1;// 音视频双流模式
    /**
     * Template values are distinct powers of two, 1, 2, 4 and 16, so each takes its own bit and
     * any OR of them is unambiguous.
     */
    public static final int TEMPLATE_SPEAK = 1;
    public static final int TEMPLATE_SINGLE = 2;
    public static final int TEMPLATE_TILE = 4;
    public static final int TEMPLATE_DOUBLE_TEACHER = 16;
    /**
     * Mode values are 0, 1 and 3; a value of 2 matches none of them.
     */
    public static final int LIANMAI_MODE_FREE = 0;// 自由连麦
    public static final int LIANMAI_MODE_NAMED = 1;// 点名连麦
    public static final int LIANMAI_MODE_AUTO = 3;// 全体自动上讲台
    /**
     * Resolutions pair by position with the bitrate levels below: 240 with 200, 480 with 300, 720
     * with 750.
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
    /**
     * -1 lies outside every status and mode range above, all of which start at 0.
     */
    public static final int UNKONW = -1;//未知的

    /**
     * Three consecutive values, 8193 to 8195, well above every role, mode and status value here,
     * so none can be mistaken for one of those.
     */
    private static final int IDLE = 8193;
    private static final int STATE_BUSY = 8194;
    private static final int STATE_DONE = 8195;
    private static final String TAG = CCAtlasClient.class.getSimpleName();
    /**
     * Copy-on-write lists let iteration run over a snapshot while other threads add or remove,
     * with no ConcurrentModificationException. Every write copies the whole array, so they suit
     * lists that are read often and changed rarely.
     */
    private CopyOnWriteArrayList<CCStream> localStreams = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<CCStream> mAllRemoteStreams = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<CCStream> offlineStreams = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<SubscribeRemoteStream> mNotifyRemoteStreams = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<CCStream> activeRemoteStreams = new CopyOnWriteArrayList<>();
    /**
     * ConcurrentHashMap rejects null keys and values with a NullPointerException, so a null must
     * be skipped or replaced before it is put here.
     */
    private ConcurrentHashMap<String, String> streamAttributes = new ConcurrentHashMap<>();
    private boolean audioNotUpdate = false;
    private boolean ignoreVideoEvent = false;
    private boolean applyingAllowAudio = false;
    private boolean resolution = false;
    /**
     * Matches Resolution_480P and the height in the "640x480" string below.
     */
    private int defaultResolution = 480;
    private int videoWidth;
    private int videoHeight;
    private int videoBitrate = 480;
    private boolean published = false;
    private boolean isLiveStarted = false;
    /**
     * compareAndSet on this lets exactly one thread switch it from false to true.
     */
    private AtomicBoolean isBusy = new AtomicBoolean(false);
    /**
     * A plain ArrayList, unlike the stream lists, so adding and removing calls must stay on one
     * thread or under one shared lock.
     */
    private List<EasyCall> pendingCalls = new ArrayList<>();
    private String videoResolution = "640x480";
    public OnNotifyStreamListener mClientObserver;
    /**
     * A cancelled java.util.Timer cannot schedule again, and a TimerTask can be scheduled only
     * once, so restarting the heartbeat takes a new timer and a new task.
     */
    private Timer heartbeatTimer;
    private TimerTask heartbeatTask;
    private CCInteractBean interactBean;
    private OnPublishMessageListener publishMessageListener;
    private OnBarLeyListener barLeyListener;
    private OnBarLeyClientObserver barLeyClientObserver;
    private CustomCallback customCallback;
    private OnUserSyncMessageListener userSyncMessageListener;
    private OnChatManagerListener chatManagerListener;
    private OnOperationDocListener operationDocListener;
    private OnDocSyncMessageListener docSyncListener;
    private OnDoubleTeacherListener doubleTeacherListener;
    private OnDoubleTeacherDocListener doubleTeacherDocListener;
    private OnDoubleTeacherSpeakDown doubleTeacherSpeakDownListener;
    private OnDoubleTeacherIsDrawListener doubleTeacherIsDrawListener;
    private OnUserCountUpdateListener userCountUpdateListener;
    private OnClassStatusListener classStatusListener;
    private OnRoomBroadcastListener roomBroadcastListener;
    private OnMediaListener mediaListener;
    private ArrayList<String> pendingUserIds = new ArrayList<>();
    private ArrayList<CCCityInteractBean> cityInteractBeans;
    private OnTeacherGoListener teacherGoListener;
    private OnTeacherDownListener teacherDownListener;
    private boolean isDrawEnabled = false;
    private boolean isMuted = false;
    private OnServerListener serverListener;
    private OnRecivePublishError publishErrorListener;
    private CCLiveEventCallBack liveEventCallBack;
    private OnVideoControlListener videoControlListener;
    private OnLockListener lockListener;
    private OnFollowUpdateListener followUpdateListener;
    private OnInterWramMediaListener interWramMediaListener;
    private OnInterludeMediaListener interludeMediaListener;
    private OnMediaSyncListener mediaSyncListener;
    private OnTalkerAudioStatusListener talkerAudioStatusListener;
    private OnSwitchSpeak switchSpeakListener;
    private OnStartNamedListener startNamedListener;
    private OnReceiveNamedListener receiveNamedListener;
    private OnAnswerNamedListener answerNamedListener;
    private ArrayList<String> answeredUserIds = new ArrayList<>();
    private NamedInfo namedInfo;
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
    private CopyOnWriteArrayList<CCSubScriptionBean> subscriptions = new CopyOnWriteArrayList<>();
    private MqttEventCallback mqttCallback = new MqttEventCallback();
    private boolean isConnected = false;
    /**
     * Final fixes only the map reference; entries stay mutable, HashMap is not synchronized, and
     * it accepts a null key.
     */
    private final HashMap<Object, SurfaceView> previewViews = new HashMap<>();
    private final HashMap<Object, CCAtlasCallBack> callbacksByKey = new HashMap<>();
    private int template = 4;
    private boolean isDoubleTeacher = false;
    @Deprecated
    private int deprecatedStatus = 0;
    private BaseLiveManager liveManager;
    /**
     * These are final, so every constructor must assign each of them exactly once.
     */
    private final long primaryTimeout;
    private final long createdTime;
    private final long createTime;
    private final int maxRetries;
    private final int maxRetries2;
    private int role;
    /**
     * Volatile so a context assigned on one thread is seen by others without a lock; fields inside
     * the context get no such guarantee.
     */
    private volatile RoomContext roomContext;
    private long heartbeatIndex;
    private int attemptCount;
    private CCStreamCallback liveManagerListener;
    private boolean isRollingCall;
    ArrayList<CCUser> lastOnlineUsers;
    /**
     * A thread that reads true here also sees every write made before the flag was set, so assign
     * cachedUsers first and set this flag last.
     */
    private volatile boolean isUserListReady;
    /**
     * Volatile covers only this reference, not the list's contents, so a new user list should be
     * fully built before it is assigned here.
     */
    private volatile ArrayList<CCUser> cachedUsers;
    private volatile ArrayList<CCUser> latestOnlineUsers;
    private boolean audioRestricted;
    private boolean isClosed;
    private int layoutScene;
    private CCChatSocketListener chatSocketListener;
    private CCLiveSocketListener liveSocketListener;
    private CCInteractSocketListener interactSocketListener;
    private CCOtherSocketListener otherSocketListener;
    private CCSocketListener socketListener;
    private ApiClient apiClient;
    private Context context;
    private Handler mainHandler;
}
