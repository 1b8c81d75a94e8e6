/*
 * Wraps the service's room, stream, recording, playback and upload HTTP endpoints in one
 * process-wide singleton. init, or initFromStorage, which replays a URL saved by an earlier init,
 * must run first. It records the base URL, saves it to shared preferences and builds the
 * EasyOKHttp client that every request method uses. Each request method fills a fresh parameter
 * map and turns it into EasyOptions through buildOptions or buildOptionsWithHeader, using a
 * relative path from the nested Endpoints class. It then enqueues the call with the caller's
 * callback and returns the call. Timeouts given to setTimeouts are read only when init builds a
 * client, so they must be set before init to take effect.
 */
package com.bokecc.sskt.base;

import com.bokecc.sskt.base.bean.CCSharePBaseUtil;
import com.bokecc.sskt.base.common.network.NetConfig;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyOKHttp;
import com.bokecc.sskt.base.common.network.net.EasyOptions;
import com.bokecc.sskt.base.common.util.CollectCrashToFile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * FileName: ApiClient
 * Description: 接口相关
 */
 final class ApiClient {
    //请求基址
    private static String BASE_URL;
    //网络工具
    private EasyOKHttp httpClient;
    //超时时间，读
    private long readTimeout = 10 * 1000;
    //超时时间，连接
    private long connectTimeout = 10 * 1000;
    //超时时间，写
    private long writeTimeout = 10 * 1000;

    /**
     * Private so that the only instance is the one InstanceHolder creates.
     */
    private ApiClient() {
    }

    /**
     * 静态内部类单例
     */
    private final static class InstanceHolder {
        /**
         * The holder class is loaded on the first getInstance call, so the instance is created
         * lazily. JVM class initialization guarantees it is built exactly once, even under
         * concurrent first calls.
         */
        static ApiClient instance = new ApiClient();
    }

    /**
     * 获取单例对象实例
     *
     * @return ApiClient 实例
     */
    public static ApiClient getInstance() {
        // Every caller shares this instance, so base URL, client and timeouts are process-wide
        // state.
        return ApiClient.InstanceHolder.instance;
    }

    /**
     * 设置超时时间
     *
     * @param readTimeout
     * @param connectTimeout
     * @param writeTimeout
     */
    public void setTimeouts(long readTimeout, long connectTimeout, long writeTimeout){
        // Only the fields change; a client already built keeps its old timeouts until init runs
        // again. The defaults are 10 * 1000 = 10000 each, in whatever unit the EasyOKHttp builder
        // expects.
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
        this.writeTimeout = writeTimeout;
    }

    /**
     * 初始化，网络请求前必须先调用这个方法
     *
     * @param uri 请求基址
     */
    public void init(String uri) {
        // BASE_URL is static, so getBaseUrl and initFromStorage see the value set here.
        BASE_URL = uri;
        // The key "severUrl" must match the key initFromStorage reads, spelling included, or a
        // stored URL would never be found on the next start.
        CCSharePBaseUtil.getInstance().put("severUrl",BASE_URL);

        // The client is rebuilt for each init, so requests follow the domain set last.
        httpClient = new EasyOKHttp.Builder()
                .baseUrl(uri)
                .readTimeout(readTimeout)
                .connectTimeout(connectTimeout)
                .writeTimeout(writeTimeout)
                .build();
    }

    /**
     * Returns null until init has run in this process; it does not fall back to shared
     * preferences.
     */
    public String getBaseUrl(){
        // Returns the value from the last init or initFromStorage call in this process.
        return BASE_URL;
    }

    /**
     * 从本地SharePreference取出信息进行初始化
     */
    public void initFromStorage() {
        // With a URL stored earlier, that domain becomes the base of the client and of the
        // request classes.
        if (CCSharePBaseUtil.getInstance().getString("severUrl")!=null) {
            // The stored value is read twice; init then writes the same value back under the same
            // key.
            init(CCSharePBaseUtil.getInstance().getString("severUrl"));
            // NetConfig.BASE_URL is assigned only on this path; a direct init call leaves
            // NetConfig unchanged. When nothing is stored, both the client and NetConfig stay as
            // they were.
            NetConfig.BASE_URL = BASE_URL;
        }
    }

    /**
     * 设置token,用于校验
     *
     * @param token
     */
    public void setToken(String token) {
        // Needs httpClient, which exists only after init; calling this first throws
        // NullPointerException.
        httpClient.setOKHttpToken(token);
    }

    /**
     * 这里定义了默认的基址，同时下面集中定义了所有接口的路径，便于维护
     */
    private final class Endpoints {
        private final static String BASE_URL = "https://api.example/";
        /**
         * Paths are relative and resolved against the base URL that init gives the client.
         * Composition example: LIVE_PREFIX + "stat" gives "api/live/stat".
         */
        private final static String API_PREFIX = "api/";
        private final static String STREAM_PREFIX = "api/atlas/stream/";
        private final static String LIVE_PREFIX = "api/live/";
        private final static String ROOM_PREFIX = "api/room/";

        static final String STAT = LIVE_PREFIX + "stat";//直播状态
        static final String START_LIVE = LIVE_PREFIX + "start";//开始直播
        static final String STOP_LIVE = LIVE_PREFIX + "stop";//停止直播
        static final String GET_TOKEN = API_PREFIX + "atlas/token/get";//获取token
        static final String CREATE_TOKEN = API_PREFIX + "atlas/token/create";//创建token
        static final String JOIN = ROOM_PREFIX + "join";//加入房间
        /**
         * STREAM_PREFIX + "break" gives "api/atlas/stream/break". STREAM_ADD, STREAM_REMOVE and
         * the subscribe pair share the same prefix.
         */
        static final String BREAK = STREAM_PREFIX + "break";//断开流
        static final String STREAM_ADD = STREAM_PREFIX + "added";//发布流后上报
        static final String STREAM_REMOVE = STREAM_PREFIX + "remove";//取消发布流后上报
        static final String STREAM_SUBCRIBE = STREAM_PREFIX + "subscribe";//订阅流
        static final String STREAM_UNSUBCRIBE = STREAM_PREFIX + "unsubscribe";//取消订阅流
        /**
         * Used by both requestDispatch and requestDispatchAccount, which send identical requests.
         */
        static final String DISPATCH = API_PREFIX + "dispatch";
        static final String ROOM_MESSAGE = API_PREFIX + "room/room_desc";//获取房间信息
        static final String ROOM_AUTH = API_PREFIX + "room/auth";//鉴权,校验roomId,userId
        /**
         * RTMP_PLAY, like the other "v1/serve/" paths, starts from API_PREFIX, giving
         * "api/v1/serve/rtmp/play".
         */
        static final String RTMP_PLAY = API_PREFIX + "v1/serve/rtmp/play";//获取RTMP播放信息
        static final String AUDIO_SWITCH = API_PREFIX + "user/audio/switch";//音视频权限切换

        static final String RECORD_START = API_PREFIX + "record/start";//录制开始
        static final String RECORD_END = API_PREFIX + "record/end";//录制结束
        static final String RECORD_PAUSE = API_PREFIX + "record/pause";//录制暂停
        static final String RECORD_RESUME = API_PREFIX + "record/resume";//录制继续

        /**
         * These four speak paths are used by requestPresenterDown, requestAssistDown,
         * requestPrespeak and requestAssistResult. Each of those methods stamps its body with the
         * current time.
         */
        static final String TEACHER_DOWN_SPEAK = API_PREFIX + "user/presenter/down";
        static final String ASSIST_DOWN_SPEAK = API_PREFIX + "user/assist/down";
        static final String TEACHER_ASSIST_PRE_UP_SPEAK = API_PREFIX + "user/speak/prespeak";
        static final String ASSIST_UP_SPEAK = API_PREFIX + "user/assist/result";

        //crash文件相关的
        static final String UPDATE_CRASH_FILE = API_PREFIX + "v1/serve/oss/token";
        //视频流 回放相关的
        static final String MEDIA_VIDEO_AUDIO = API_PREFIX  + "v1/serve/video/playurl";

        //混流
        static final String MIX_STREAM = API_PREFIX  + "atlas/stream/mix";

        /**
         * 创建房间token
         **/
        static final String GET_ROOM_TOKEN = API_PREFIX + "v1/serve/room/token/create";

        /**
         * 登录房间
         */
        static final String LOGIN_ROOM = API_PREFIX + "v1/serve/room/login";
        /**
         * 获取视频播放地址
         */
        static final String ROOM_WARM_URL = API_PREFIX + "v1/serve/video/playurl";
        //播放本地点播
        static final String CALLBACK_ROOM_LOCAL_PLAY = API_PREFIX + "record/search";
        //播放点播
        static final String CALLBACK_ROOM_PLAY = API_PREFIX + "v1/serve/callback/play/mobilesdk";
        //获取回放房间信息
        static final String CALLBACK_ROOM_INFO = API_PREFIX + "v1/serve/callback/info";

        static final String CALLBACK_ROOM_LOGIN = API_PREFIX + "v1/serve/callback/login";
        /**
         * 图片token
         */
        static final  String PIC_TOKEN = API_PREFIX + "oss/token";
        /**
         * 上传doc文件
         */
        static final String UPLOAD_IMAGE = API_PREFIX + "v1/serve/doc/add";
        /**
         * 用户登出
         */
        static final  String LOGOUT = API_PREFIX + "user/logout";

        /**
         * 检测
         */
        static final String GET_DETECT = API_PREFIX + "detect";

        /**
         * 替换流
         */
        static final String STREAM_REGION = API_PREFIX + "atlas/stream/replace";

        /**
         * 麦克风开关
         */
        static final String SPEAK_PATCH = API_PREFIX + "user/speak/patch";
        /**
         * 设备开关状态
         */
        static final String SPEAK_DEVICE = API_PREFIX + "user/speak/device";

        /**
         * 房间配置
         */
        static final String ROOM_SETTING = "own/api/room/update";

        /**
         * 获取ago token
         */
        static final String GET_AGO_TOKEN = API_PREFIX + "v1/serve/room/ago/token";
        //获取麦霸权限
        static final String BARLEY = "user/speak/";
        //获取麦霸权限结果回调
        static final String BARLEY_RESULT = API_PREFIX + "user/speak/result";
        //直播奖励
        static final String LIVE_REWARD = "backend/live/reward";
    }


    /**
     * 初始化网络请求的options
     *
     * @param path   请求路径
     * @param params 请求参数
     * @return 网络请求的option
     */
    private EasyOptions buildOptions(String path, Map<String, Object> params) {
        // The same path string goes both to createCall and into the options. Every request method
        // passes one Endpoints constant to both, and a change should keep them equal.
        return new EasyOptions.OKHttpOptionsBuilder()
                .path(path)
                .params(params)
                .build();
    }

    /**
     * 初始化网络请求的options
     *
     * @param path   请求路径
     * @param params 请求参数
     * @param header 请求头
     * @return 网络请求的option
     */
    private EasyOptions buildOptionsWithHeader(String path, Map<String, Object> params, Map<String, String> header) {
        // Header values must be Strings, unlike body params, which may hold numbers. Callers here
        // use it for a version header and for token/clientId.
        return new EasyOptions.OKHttpOptionsBuilder()
                .path(path)
                .params(params)
                .header(header)
                .build();
    }

    /**
     * 校验roomId,userId
     *
     * @param callBack
     */
    EasyCall requestRoomAuth(String roomid, String user_number, int user_role, String userName, String userPassword, EasyCallback callBack) {
        // role is sent as a String, e.g. 2 becomes "2". client is fixed at "1" whatever the caller
        // passes.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomid);
        params.put("userid", user_number);
        params.put("role", String.valueOf(user_role));
        params.put("name", userName);
        params.put("password", userPassword);
        params.put("client", "1");


        // Like every request method, this requires init to have built httpClient; otherwise
        // createCall throws NullPointerException.
        EasyCall call = httpClient.createCall(Endpoints.ROOM_AUTH, buildOptions(Endpoints.ROOM_AUTH, params));
        // The call is enqueued before it is returned, so the request may already be in flight and
        // the callback may fire before the caller stores the handle.
        call.enqueue(callBack);

        return call;
    }


    /**
     * 发起下发请求
     *
     * @param users
     * @param callBack
     */
    EasyCall requestDispatch(String users, EasyCallback callBack) {
        // The users string is sent as-is under the key "userid".
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", users);

        EasyCall call = httpClient.createCall(Endpoints.DISPATCH, buildOptions(Endpoints.DISPATCH, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 创建token
     *
     * @param roomid
     * @param userId
     * @param region
     * @param role
     * @param excludeIsp
     * @param callBack
     */
    EasyCall requestAtlasTokenCreate(String roomid, String userId, String region, int role, String excludeIsp, EasyCallback callBack) {
        // Here role stays an Integer in the map, unlike requestRoomAuth, which puts a String.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomid);
        params.put("userid", userId);
        params.put("region", region);
        params.put("role", role);
        params.put("exclude_isp", excludeIsp);


        EasyCall call = httpClient.createCall(Endpoints.CREATE_TOKEN, buildOptions(Endpoints.CREATE_TOKEN, params));
        call.enqueue(callBack);

        return call;
    }


    /**
     * 获取token
     *
     * @param roomid
     * @param userId
     * @param callBack
     */
    EasyCall requestAtlasTokenGet(String roomid, String userId, EasyCallback callBack) {
        // Sends only room and user ids; the server's response, not this method, supplies the
        // token.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomid);
        params.put("userid", userId);

        EasyCall call = httpClient.createCall(Endpoints.GET_TOKEN, buildOptions(Endpoints.GET_TOKEN, params));
        call.enqueue(callBack);

        return call;
    }


    /**
     * 请求进入房间
     *
     * @param userId
     * @param sessionId
     * @param isp
     * @param callBack
     */
    EasyCall requestRoomJoin(String userId, String sessionId, String isp, EasyCallback callBack) {
        // The version header is a fixed literal that is sent with every join request.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("SDKVersion", "6.1.9");

        HashMap<String, Object> params = new HashMap<>();
        params.put("sessionid", sessionId);
        params.put("userid", userId);
        params.put("isp", isp);

        // This is one of the few calls that adds a header to the request.
        EasyCall call = httpClient.createCall(Endpoints.JOIN, buildOptionsWithHeader(Endpoints.JOIN, params, headers));
        call.enqueue(callBack);

        return call;
    }


    /**
     * 请求Stream断开
     *
     * @param userId
     * @param roomId
     * @param callback
     */
    EasyCall requestStreamBreak(String userId, String roomId, EasyCallback callback) {
        // Carries only user and room ids; no stream id is sent.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);

        EasyCall call = httpClient.createCall(Endpoints.BREAK, buildOptions(Endpoints.BREAK, params));
        call.enqueue(callback);

        return call;
    }


    /**
     * Builds a new map on each call, so concurrent callers never share a map. The lock is on the
     * singleton and is held only while the seven keys are put.
     */
    private synchronized Map<String, Object> buildStreamParams( String roomId, String userId, String streamId, int videoBitrate, int audioBitrate, int resolution, long time) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        params.put("streamid", streamId);
        params.put("video_bitrate", videoBitrate);
        params.put("audio_bitrate", audioBitrate);
        params.put("resolution", resolution);
        params.put("time", time);
        return params;
    }

    /**
     * Has the same keys as buildStreamParams minus "resolution", six in all. It is used by remove,
     * subscribe and unsubscribe.
     */
    private synchronized Map<String, Object> buildStreamParamsNoResolution( String roomId, String userId, String streamId, int videoBitrate, int audioBitrate, long time) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        params.put("streamid", streamId);
        params.put("video_bitrate", videoBitrate);
        params.put("audio_bitrate", audioBitrate);
        params.put("time", time);
        return params;
    }

    /**
     * 发布流成功后，上报服务器
     *
     * @param roomId
     * @param userId
     * @param streamId
     * @param videoBitrate
     * @param audioBitrate
     * @param resolution
     * @param time
     */
    EasyCall requestStreamAdded(String roomId, String userId, String streamId, int videoBitrate, int audioBitrate, int resolution, long time, EasyCallback callBack) {

        // Only the publish report carries resolution; the other stream reports use
        // buildStreamParamsNoResolution.
        EasyCall call = httpClient.createCall(Endpoints.STREAM_ADD, buildOptions(Endpoints.STREAM_ADD,buildStreamParams(roomId,userId,streamId,videoBitrate,audioBitrate,resolution,time)));
        call.enqueue(callBack);

        return call;
    }


    /**
     * 取消发布流后，上报服务器
     *
     * @param roomId
     * @param userId
     * @param streamId
     * @param videoBitrate
     * @param audioBitrate
     * @param time
     */
    EasyCall requestStreamRemove(String roomId, String userId, String streamId, int videoBitrate, int audioBitrate, long time, EasyCallback callBack) {
        // Sends the same six keys as requestStreamRemoveWithSource, without source_type.
        EasyCall call = httpClient.createCall(Endpoints.STREAM_REMOVE, buildOptions(Endpoints.STREAM_REMOVE,buildStreamParamsNoResolution(roomId,userId,streamId,videoBitrate,audioBitrate,time)));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 取消发布流后，上报服务器
     *
     * @param roomId
     * @param userId
     * @param streamId
     * @param videoBitrate
     * @param audioBitrate
     * @param time
     */
    EasyCall requestStreamRemoveWithSource(String roomId, String userId, String streamId, int videoBitrate, int audioBitrate, long time,
                                           EasyCallback callBack) {
        // Builds the six no-resolution keys inline rather than through
        // buildStreamParamsNoResolution, then adds source_type 1. Both go to STREAM_REMOVE.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        params.put("streamid", streamId);
        params.put("video_bitrate", videoBitrate);
        params.put("audio_bitrate", audioBitrate);
        params.put("time", time);
        params.put("source_type", 1);


        EasyCall call = httpClient.createCall(Endpoints.STREAM_REMOVE, buildOptions(Endpoints.STREAM_REMOVE,params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * @param roomId
     * @param userId
     * @param streamId
     * @param videoBitrate
     * @param audioBitrate
     * @param time
     */
    EasyCall requestStreamSubscribe(String roomId, String userId, String streamId, int videoBitrate, int audioBitrate, long time, EasyCallback callBack) {
        // Subscribe and unsubscribe send identical bodies and differ only in path.
        EasyCall call = httpClient.createCall(Endpoints.STREAM_SUBCRIBE, buildOptions(Endpoints.STREAM_SUBCRIBE,buildStreamParamsNoResolution(roomId,userId,streamId,videoBitrate,audioBitrate,time)));
        call.enqueue(callBack);

        return call;
    }

    /**
     * @param roomId
     * @param userId
     * @param streamId
     * @param videoBitrate
     * @param audioBitrate
     * @param time
     */
    EasyCall requestStreamUnsubscribe(String roomId, String userId, String streamId, int videoBitrate, int audioBitrate, long time, EasyCallback callBack) {
        // This mirrors requestStreamSubscribe, with STREAM_UNSUBCRIBE as the path.
        EasyCall call = httpClient.createCall(Endpoints.STREAM_UNSUBCRIBE, buildOptions(Endpoints.STREAM_UNSUBCRIBE,buildStreamParamsNoResolution(roomId,userId,streamId,videoBitrate,audioBitrate,time)));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 获取直播状态
     *
     * @param RoomId   直播房间号
     * @param callBack 状态监听回调
     */
    EasyCall requestLiveStat(String RoomId, EasyCallback callBack) {
        // The room id alone selects the live status queried.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", RoomId);

        EasyCall call = httpClient.createCall(Endpoints.STAT, buildOptions(Endpoints.STAT, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 开始直播
     *
     * @param RoomId
     * @param userId
     * @param callBack
     */
    EasyCall requestLiveStart(String RoomId, String userId,int isrecord, EasyCallback callBack) {
        // This is the only request method that recovers a missing client, by replaying the stored
        // URL.
        if (httpClient==null){
            initFromStorage();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", RoomId);
        params.put("userid", userId);
        params.put("isrecord", isrecord);


        // If no URL was ever saved, initFromStorage builds nothing and httpClient is still null
        // here.
        EasyCall call = httpClient.createCall(Endpoints.START_LIVE, buildOptions(Endpoints.START_LIVE, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 结束直播
     *
     * @param RoomId
     * @param callBack
     */
    EasyCall requestLiveStop(String RoomId, String userId, EasyCallback callBack) {
        // Unlike requestLiveStart, this takes no recording flag and does not try initFromStorage
        // when the client is missing.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", RoomId);
        params.put("userid", userId);


        EasyCall call = httpClient.createCall(Endpoints.STOP_LIVE, buildOptions(Endpoints.STOP_LIVE, params));
        call.enqueue(callBack);

        return call;
    }


    /**
     * 创建房间token
     *
     * @param userId
     * @param roomId
     * @param userName
     * @param userPsd
     * @param callBack
     */
    EasyCall requestRoomTokenCreate(String userId, String roomId, String userName, String userPsd, EasyCallback callBack) {
        // role "2" and client "1" are fixed strings, so the caller cannot choose the role for this
        // token.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        params.put("name", userName);
        params.put("password", userPsd);
        params.put("role", "2");
        params.put("client", "1");

        EasyCall call = httpClient.createCall(Endpoints.GET_ROOM_TOKEN, buildOptions(Endpoints.GET_ROOM_TOKEN, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 登录房间
     *
     * @param userId
     * @param isp
     * @param token
     * @param clientId
     * @param callBack
     */
    EasyCall requestRoomLogin(String userId, String isp, String token, String clientId, EasyCallback callBack) {
        // token and clientId travel as headers, while userid and isp go in the body.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", token);
        headers.put("clientId", clientId);

        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("isp", isp);

        EasyCall call = httpClient.createCall(Endpoints.LOGIN_ROOM, buildOptionsWithHeader(Endpoints.LOGIN_ROOM, params, headers));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 获取RTMP播放信息
     *
     * @param userId
     * @param roomId
     * @param callBack
     */
    EasyCall requestRtmpPlay(String userId, String roomId, EasyCallback callBack) {
        // Takes the same two ids as requestStreamBreak but sends them to the RTMP play path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);


        EasyCall call = httpClient.createCall(Endpoints.RTMP_PLAY, buildOptions(Endpoints.RTMP_PLAY, params));
        call.enqueue(callBack);

        return call;
    }


    /**
     * 带直播id和录制id创建房间token
     *
     * @param userId
     * @param roomId
     * @param liveId
     * @param recordId
     * @param userName
     * @param userPsd
     * @param callBack
     */
    EasyCall requestRoomTokenCreateWithLive(String userId, String roomId, String liveId, String recordId, String userName, String userPsd, EasyCallback callBack) {
        // Has the same fixed role and client as requestRoomTokenCreate, plus liveid and recordid.
        // Both post to GET_ROOM_TOKEN.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        params.put("name", userName);
        params.put("password", userPsd);
        params.put("role", "2");
        params.put("client", "1");
        params.put("liveid", liveId);
        params.put("recordid", recordId);

        EasyCall call = httpClient.createCall(Endpoints.GET_ROOM_TOKEN, buildOptions(Endpoints.GET_ROOM_TOKEN, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 以观看者身份登录房间
     *
     * @param userId
     * @param token
     * @param clientId
     * @param isp
     * @param callBack
     */
    EasyCall requestRoomLoginAsViewer(String userId, String token, String clientId, String isp, EasyCallback callBack) {
        // Same headers and path as requestRoomLogin; only the extra body key "isview" = 1 differs.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("token", token);
        headers.put("clientId", clientId);

        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("isp", isp);
        params.put("isview", 1);


        EasyCall call = httpClient.createCall(Endpoints.LOGIN_ROOM, buildOptionsWithHeader(Endpoints.LOGIN_ROOM, params, headers));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 获取回放房间信息
     *
     * @param userId
     * @param roomId
     * @param liveId
     * @param callBack
     */
    EasyCall requestCallbackInfo(String userId, String roomId, String liveId, EasyCallback callBack) {
        // liveid selects which past session of the room is described.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        params.put("liveid", liveId);

        EasyCall call = httpClient.createCall(Endpoints.CALLBACK_ROOM_INFO, buildOptions(Endpoints.CALLBACK_ROOM_INFO, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * @param userId
     * @param recordId
     * @param rnd
     * @param callBack
     */
    EasyCall requestPlayMobileSdk(String userId, String recordId, int rnd, EasyCallback callBack) {
        // rnd is passed through as an Integer without change.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("recordid", recordId);
        params.put("rnd", rnd);


        EasyCall call = httpClient.createCall(Endpoints.CALLBACK_ROOM_PLAY, buildOptions(Endpoints.CALLBACK_ROOM_PLAY, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * @param userId
     * @param recordId
     * @param callBack
     */
    EasyCall requestRecordSearch(String userId, String recordId, EasyCallback callBack) {
        // Reuses the ids of requestPlayMobileSdk, without rnd, on the record search path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("recordid", recordId);


        EasyCall call = httpClient.createCall(Endpoints.CALLBACK_ROOM_LOCAL_PLAY, buildOptions(Endpoints.CALLBACK_ROOM_LOCAL_PLAY, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * @param userId
     * @param roomId
     * @param callBack
     */
    EasyCall requestPresenterDown(String userId, String roomId, EasyCallback callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        // The millisecond clock is boxed as a Double, so a clock value of 1500 is sent as 1500.0.
        params.put("time", (double) System.currentTimeMillis());


        EasyCall call = httpClient.createCall(Endpoints.TEACHER_DOWN_SPEAK, buildOptions(Endpoints.TEACHER_DOWN_SPEAK, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * @param userId
     * @param roomId
     * @param callBack
     */
    EasyCall requestPrespeak(String userId, String roomId, EasyCallback callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        // Sends the same body shape as requestPresenterDown, with the time again as a Double.
        params.put("time", (double) System.currentTimeMillis());


        EasyCall call = httpClient.createCall(Endpoints.TEACHER_ASSIST_PRE_UP_SPEAK, buildOptions(Endpoints.TEACHER_ASSIST_PRE_UP_SPEAK, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * @param userId
     * @param roomId
     * @param callBack
     */
    EasyCall requestAssistDown(String userId, String roomId, EasyCallback callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        // This one also takes the time as a Double.
        params.put("time", (double) System.currentTimeMillis());


        EasyCall call = httpClient.createCall(Endpoints.ASSIST_DOWN_SPEAK, buildOptions(Endpoints.ASSIST_DOWN_SPEAK, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * @param userId
     * @param roomId
     * @param published
     * @param streamId
     * @param callBack
     */
    EasyCall requestAssistResult(String userId, String roomId, String published, String streamId, EasyCallback callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        // Here time is a String, so 1500 is sent as "1500", not as 1500.0 like the down-speak
        // calls.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("published", published);
        params.put("streamid", streamId);


        EasyCall call = httpClient.createCall(Endpoints.ASSIST_UP_SPEAK, buildOptions(Endpoints.ASSIST_UP_SPEAK, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 发起下发请求
     *
     * @param users
     * @param callBack
     */
    EasyCall requestDispatchAccount(String users, EasyCallback callBack) {
        // This builds exactly the request requestDispatch builds.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", users);

        EasyCall call = httpClient.createCall(Endpoints.DISPATCH, buildOptions(Endpoints.DISPATCH, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 用户登出接口
     *
     * @param sessionId
     * @param callBack
     */
    EasyCall requestLogout(String sessionId, EasyCallback callBack) {
        // The session id alone identifies what is logged out.
        HashMap<String, Object> params = new HashMap<>();
        params.put("sessionid", sessionId);

        EasyCall call = httpClient.createCall(Endpoints.LOGOUT, buildOptions(Endpoints.LOGOUT, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 获取上传日志文件的token
     *
     * @param userId
     * @param roomId
     * @param callBack
     */
    EasyCall requestOssToken(String userId, String roomId, EasyCallback callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        // type "clientlog" is what separates this OSS token request from the chat-image one, which
        // sends "chatimg".
        params.put("type", "clientlog");

        EasyCall call = httpClient.createCall(Endpoints.UPDATE_CRASH_FILE, buildOptions(Endpoints.UPDATE_CRASH_FILE, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * LIVE_REWARD has no API_PREFIX, so the path is "backend/live/reward". requestRewardByLive
     * sends the same two keys to the same path.
     */
    EasyCall requestLiveReward(String roomId, String liveId, EasyCallback callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("liveid", liveId);

        EasyCall call = httpClient.createCall(Endpoints.LIVE_REWARD, buildOptions(Endpoints.LIVE_REWARD, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 文档上传
     * @param userId
     * @param doc_name
     * @param doc_size
     * @param roomId
     * @param callBack
     */
    EasyCall requestDocAdd(String  userId,String  doc_name, long  doc_size , String  roomId, EasyCallback callBack) {
        // This endpoint uses underscored keys: room_id, and account_id, which carries userId.
        // doc_size is kept as a Long.
        HashMap<String, Object> params = new HashMap<>();
        params.put("room_id", roomId);
        params.put("account_id", userId);
        params.put("doc_name", doc_name);
        params.put("doc_size", doc_size);

        EasyCall call = httpClient.createCall(Endpoints.UPLOAD_IMAGE, buildOptions(Endpoints.UPLOAD_IMAGE, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 获取图片上传的token
     * @param userId
     * @param roomId
     * @param callBack
     */
    EasyCall requestChatImgToken(String  userId, String  roomId, EasyCallback callBack) {

        // Same ids as requestOssToken, with type "chatimg" and the PIC_TOKEN path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("type", "chatimg");

        EasyCall call = httpClient.createCall(Endpoints.PIC_TOKEN, buildOptions(Endpoints.PIC_TOKEN, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 录制开始
     *
     * @param liveId
     * @param callBack
     */
    EasyCall requestRecordStart(String liveId, EasyCallback callBack) {
        // All four recording calls send only liveid and differ only in path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveid", liveId);

        EasyCall call = httpClient.createCall(Endpoints.RECORD_START, buildOptions(Endpoints.RECORD_START, params));
        call.enqueue(callBack);           

        return call;
    }

    /**
     * 录制结束
     *
     * @param liveId
     * @param callBack
     */
    EasyCall requestRecordEnd(String liveId, EasyCallback callBack) {
        // Same body as requestRecordStart, sent to the end path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveid", liveId);

        EasyCall call = httpClient.createCall(Endpoints.RECORD_END, buildOptions(Endpoints.RECORD_END, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 录制暂停
     *
     * @param liveId
     * @param callBack
     */
    EasyCall requestRecordPause(String liveId, EasyCallback callBack) {
        // Same body as requestRecordStart, sent to the pause path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveid", liveId);

        EasyCall call = httpClient.createCall(Endpoints.RECORD_PAUSE, buildOptions(Endpoints.RECORD_PAUSE, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 录制继续
     *
     * @param liveId
     * @param callBack
     */
    EasyCall requestRecordResume(String liveId, EasyCallback callBack) {
        // Same body as requestRecordStart, sent to the resume path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveid", liveId);

        EasyCall call = httpClient.createCall(Endpoints.RECORD_RESUME, buildOptions(Endpoints.RECORD_RESUME, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 获取房间信息
     * @param roomId
     * @param callBack
     * @return
     */
    EasyCall requestRoomDesc(String roomId, EasyCallback callBack) {
        // The room id alone selects the description returned.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);

        EasyCall call = httpClient.createCall(Endpoints.ROOM_MESSAGE, buildOptions(Endpoints.ROOM_MESSAGE, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 获取视频播放地址
     *
     * @param account_id
     * @param videoId
     * @param media_type
     * @param callBack
     */
    EasyCall requestVideoPlayUrl(String account_id, String videoId, String media_type, EasyCallback callBack) {
        // MEDIA_VIDEO_AUDIO and ROOM_WARM_URL hold the same path string. requestMediaPlayUrl is
        // therefore this call with media_type fixed to "1".
        Map<String, Object> params = new HashMap<>();
        params.put("account_id", account_id);
        params.put("video_id", videoId);
        params.put("media_type", media_type);

        EasyCall call = httpClient.createCall(Endpoints.MEDIA_VIDEO_AUDIO, buildOptions(Endpoints.MEDIA_VIDEO_AUDIO, params));
        call.enqueue(callBack);

        return call;
    }


    /**
     * 混流
     *
     * @param userId
     * @param roomId
     * @param streamId
     * @param role
     * @param callBack
     * @return
     */
    EasyCall requestStreamMix(String userId, String roomId, String streamId, int role, EasyCallback callBack) {
        // role goes in as an Integer, as in requestStreamReplace.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("roomid", roomId);
        params.put("streamid", streamId);
        params.put("role", role);

        EasyCall call = httpClient.createCall(Endpoints.MIX_STREAM, buildOptions(Endpoints.MIX_STREAM, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 获取视频流播放地址
     * @param userId
     * @param videoId
     * @param callBack
     * @return
     */
    EasyCall requestMediaPlayUrl(String userId, String videoId, EasyCallback callBack) {

        // account_id carries userId and media_type is fixed at "1". ROOM_WARM_URL is the same path
        // as MEDIA_VIDEO_AUDIO.
        HashMap<String, Object> params = new HashMap<>();
        params.put("account_id", userId);
        params.put("media_type", "1");
        params.put("video_id", videoId);

        EasyCall call = httpClient.createCall(Endpoints.ROOM_WARM_URL, buildOptions(Endpoints.ROOM_WARM_URL, params));
        call.enqueue(callBack);

        return call;
    }


    /**
     * 替换流
     *
     * @param roomId
     * @param userId
     * @param streamId
     * @param role
     * @param callback
     * @return
     */
    EasyCall requestStreamReplace(String roomId, String userId, String streamId, int role, EasyCallback callback) {
        // STREAM_REGION resolves to "api/atlas/stream/replace"; the body matches
        // requestStreamMix's keys.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("streamid", streamId);
        params.put("role", role);

        EasyCall call = httpClient.createCall(Endpoints.STREAM_REGION, buildOptions(Endpoints.STREAM_REGION,params));
        call.enqueue(callback);

        return call;
    }

    /**
     * 麦克风开关，streamId为空时不传
     */
    EasyCall requestSpeakPatch(String roomId, String userId, int status, String streamId, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("status", status);
        // Only null is left out; an empty string is still sent as "streamid".
        if (streamId != null) {
            params.put("streamid", streamId);
        }

        EasyCall call = httpClient.createCall(Endpoints.SPEAK_PATCH, buildOptions(Endpoints.SPEAK_PATCH,params));
        call.enqueue(callback);

        return call;
    }

    /**
     * 设备开关状态更新
     */
    EasyCall requestSpeakDevice(String roomId, String userId, int status, EasyCallback callback) {
        // Same as requestSpeakPatch without the optional stream id, on the device path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("status", status);

        EasyCall call = httpClient.createCall(Endpoints.SPEAK_DEVICE, buildOptions(Endpoints.SPEAK_DEVICE,params));
        call.enqueue(callback);

        return call;
    }

    /**
     * ROOM_SETTING is "own/api/room/update", so it does not use API_PREFIX. The room id goes under
     * "live_roomid", not "roomid".
     */
    EasyCall requestRoomUpdate(String userId, String roomId, int talkerAudio, EasyCallback callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);
        params.put("live_roomid", roomId);
        params.put("talker_audio", talkerAudio);

        EasyCall call = httpClient.createCall(Endpoints.ROOM_SETTING, buildOptions(Endpoints.ROOM_SETTING,params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * String concatenation turns uid into text, e.g. 42 becomes "42".
     */
    EasyCall requestAgoToken(String roomId, String userId, int uid, EasyCallback callBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("uid", "" + uid);

        EasyCall call = httpClient.createCall(Endpoints.GET_AGO_TOKEN, buildOptions(Endpoints.GET_AGO_TOKEN,params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * 获取麦霸权限结果回调
     *
     * @param userId
     * @param roomId
     * @param published
     * @param streamId
     * @param callBack
     */
    EasyCall requestSpeakResult(String userId, String roomId, String published, String streamId, EasyCallback callBack) {
        // The log line and the time param each read the clock separately, so the two can differ by
        // a few milliseconds.
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","[" + getTime((long) System.currentTimeMillis()) + "]" +": updateLianmaiStatus start!" + roomId + "userid:" + userId + "time:" + System.currentTimeMillis() + "published:" + published + "streamid" + streamId);

        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        // time is a String here, matching requestAssistResult.
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("published", published);
        params.put("streamid", streamId);



        EasyCall call = httpClient.createCall(Endpoints.BARLEY_RESULT, buildOptions(Endpoints.BARLEY_RESULT,params));
        call.enqueue(callBack);

        // Written right after enqueue, so "end" marks the request being queued, not the response
        // arriving.
        CollectCrashToFile.getInstance().writeTxtToFile("CCApi.log","[" + getTime((long) System.currentTimeMillis()) + "]" +": updateLianmaiStatus end!");

        return call;
    }

    /**
     * A new formatter is made per call, so no formatter state is shared between threads. It uses
     * the default time zone: 3661000 ms formats as "01:01:01" when that zone is UTC.
     */
    private String getTime(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(timestamp);
        return sdf.format(date);
    }

    /**
     * 检测
     * @param userId
     * @param callBack
     * @return
     */
    EasyCall requestDetect(String userId, EasyCallback callBack) {
        // Only the user id is sent to the detect path.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userid", userId);

        EasyCall call = httpClient.createCall(Endpoints.GET_DETECT, buildOptions(Endpoints.GET_DETECT, params));
        call.enqueue(callBack);

        return call;
    }

    /**
     * @param isOpen
     * @param type       true为音频，false为视频
     * @param userId
     * @param role
     * @param RoomId
     * @param liveId
     * @param operatorId
     * @return
     */
    EasyCall requestAudioSwitch(String isOpen, boolean type, String userId, String role, String RoomId, String liveId, String operatorId, EasyCallback callBack) {
        HashMap<String, Object> params = new HashMap<>();
        // type true sends changed="allow_audio", false sends "allow_video"; isOpen goes under
        // "value".
        params.put("changed", type ? "allow_audio" : "allow_video");
        params.put("value", isOpen);
        params.put("role", role);
        params.put("userid", userId);
        params.put("liveid", liveId);
        params.put("roomid", RoomId);
        params.put("operator", operatorId);

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            sb.append(entry.getKey())
                    .append("=")
                    .append(entry.getValue())
                    .append("&");
        }

        // The request body is the params map itself.
        EasyCall call = httpClient.createCall(Endpoints.AUDIO_SWITCH, buildOptions(Endpoints.AUDIO_SWITCH, params));
        call.enqueue(callBack);

        return call;

    }


    /**
     * 直播奖励
     * @param liveId
     * @param roomId
     * @param callBack
     * @return
     */
    EasyCall requestRewardByLive(String liveId, String roomId, EasyCallback callBack) {
        // Hits the same path with the same keys as requestLiveReward; only the argument order
        // differs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("liveid", liveId);
        params.put("roomid", roomId);

        EasyCall call = httpClient.createCall(Endpoints.LIVE_REWARD, buildOptions(Endpoints.LIVE_REWARD, params));
        call.enqueue(callBack);

        return call;
    }
}
