/*
 * Sends the server requests for the speak flow: requesting, cancelling, accepting and ending a
 * speak, inviting and confirming a talker, locking, reporting a publish result, fetching the speak
 * context and updating room settings. A single lazily created instance owns one EasyOKHttp client,
 * whose base URL is chosen once at construction. Each request method fills a parameter map and
 * turns it into EasyOptions through buildOptions. It then creates a call for a relative path,
 * enqueues it with the caller's callback and returns the call. Parsing the reply is left to the
 * callback.
 */
package com.example.ccbarleylibrary;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyOKHttp;
import com.bokecc.sskt.base.common.network.net.EasyOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:
 * speak相关api， 发起连麦， 取消等
 */
final class SpeakApi {
    /**
     * Built once in the constructor and shared by every request, so its base URL cannot change
     * afterwards.
     */
    private EasyOKHttp httpClient;

    /**
     * Uses the client's domain URL when it is non-empty, otherwise the built-in host. This runs
     * only on the first getInstance call, so a domain set after that point is not picked up.
     */
    private SpeakApi() {
        if (CCAtlasClient.getInstance().getDomainUrl().length() != 0) {
            httpClient = new EasyOKHttp.Builder()
                    .baseUrl(CCAtlasClient.getInstance().getDomainUrl())
                    .build();
        } else {
            httpClient = new EasyOKHttp.Builder()
                    .baseUrl(ApiPaths.HOST)
                    .build();
        }
    }

    /**
     * Holder idiom: the JVM creates the instance the first time SingletonHolder is touched, and
     * class initialization runs once even under concurrent calls.
     */
    static SpeakApi getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The client joins these relative paths to its base URL. Each speak path is API_PREFIX plus
     * BARLEY plus an action; for example INVITE_PATH becomes api/user/speak/invite. ROOM_SETTING
     * uses neither prefix.
     */
    private final class ApiPaths {
        private static final String HOST                =   "https://api.example/";  // 主机

        private static final String API_PREFIX     =  "api/";  /* API前缀 */

        private static final String ROOM_PREFIX    =  "room/"; /* 房间信息相关前缀 */
        private static final String BARLEY =  "user/speak/"; /* 连麦相关前缀 */
        static final String INVITE_PATH 			=     API_PREFIX + BARLEY + "invite"; // 邀请连麦
        static final String ACCEPT_PATH 			=   API_PREFIX + BARLEY + "accept"; // 接受连麦
        static final String LOCK_PATH               =  API_PREFIX + BARLEY + "lock";  // 举手加锁
        static final String SPEAK_CONTEXT_PATH      =  API_PREFIX + ROOM_PREFIX + "speakcontext"; // 获取连麦举手信息
        static final String REQUEST_PATH            =  API_PREFIX + BARLEY + "request"; // 连麦人请求举手
        static final String CANCEL_PATH             =  API_PREFIX + BARLEY + "cancel";  // 连麦人取消举手
        static final String DOWN_PATH               =  API_PREFIX + BARLEY + "down";    // 下麦
        static final String CERTAIN_PATH            =  API_PREFIX + BARLEY + "certain"; // 确认连麦人
        static final String BARLEY_RESULT           =  API_PREFIX + BARLEY + "result";  // 上报推流结果
        static final String ROOM_SETTING            = "own/api/room/update";
    }

    /**
     * The same path is passed here and to createCall, and every caller below keeps the two
     * identical.
     */
    private EasyOptions buildOptions(String path, Map<String, Object> params) {
        return new EasyOptions.OKHttpOptionsBuilder()
                .path(path)
                .params(params)
                .build();
    }



    /**
     * Requests of this shape send roomid, userid and time. Time is the current epoch milliseconds
     * as a decimal string, read fresh on each call.
     */
    EasyCall requestSpeak(String userId, String roomId, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        EasyCall call = httpClient.createCall(ApiPaths.REQUEST_PATH, buildOptions(ApiPaths.REQUEST_PATH, params));
        call.enqueue(callback);
        return call;
    }

    EasyCall cancelSpeak(String userId, String roomId, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        EasyCall call = httpClient.createCall(ApiPaths.CANCEL_PATH, buildOptions(ApiPaths.CANCEL_PATH, params));
        call.enqueue(callback);
        return call;
    }

    EasyCall downSpeak(String userId, String roomId, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        EasyCall call = httpClient.createCall(ApiPaths.DOWN_PATH, buildOptions(ApiPaths.DOWN_PATH, params));
        call.enqueue(callback);
        return call;
    }

    /**
     * publishResult and streamId are forwarded unchanged as published and streamid, alongside the
     * usual room, user and time values.
     */
    EasyCall reportPublishResult(String userId, String roomId, String publishResult, String streamId, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        params.put("published", publishResult);
        params.put("streamid", streamId);
        EasyCall call = httpClient.createCall(ApiPaths.BARLEY_RESULT, buildOptions(ApiPaths.BARLEY_RESULT, params));
        call.enqueue(callback);
        return call;
    }

    /**
     * Names both sides of the speak: presenter and talker ids take the place of a single userid.
     */
    EasyCall setCertainTalker(String roomId, String presenterId, String talkerId, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("presenter", presenterId);
        params.put("talker", talkerId);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        EasyCall call = httpClient.createCall(ApiPaths.CERTAIN_PATH, buildOptions(ApiPaths.CERTAIN_PATH, params));
        call.enqueue(callback);
        return call;
    }

    /**
     * Sends the same parameters as setCertainTalker, but to the invite path.
     */
    EasyCall inviteTalker(String roomId, String presenterId, String talkerId, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("presenter", presenterId);
        params.put("talker", talkerId);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        EasyCall call = httpClient.createCall(ApiPaths.INVITE_PATH, buildOptions(ApiPaths.INVITE_PATH, params));
        call.enqueue(callback);
        return call;
    }

    EasyCall acceptSpeak(String userId, String roomId, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        EasyCall call = httpClient.createCall(ApiPaths.ACCEPT_PATH, buildOptions(ApiPaths.ACCEPT_PATH, params));
        call.enqueue(callback);
        return call;
    }

    EasyCall setSpeakLock(String userId, String roomId, boolean isLock, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        // lock is stored as a Boolean rather than a string, and unlike most calls here no time
        // value is sent.
        params.put("lock", isLock);
        EasyCall call = httpClient.createCall(ApiPaths.LOCK_PATH, buildOptions(ApiPaths.LOCK_PATH, params));
        call.enqueue(callback);
        return call;
    }

    /**
     * Shares the room-settings path with updateRoomFollow. The two differ in that this one sends
     * classtype where the other sends is_follow.
     */
    EasyCall updateRoom(String mode, String liveRoomId, String userId, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("classtype", mode);
        params.put("userid", userId);
        params.put("live_roomid", liveRoomId);
        EasyCall call = httpClient.createCall(ApiPaths.ROOM_SETTING, buildOptions(ApiPaths.ROOM_SETTING, params));
        call.enqueue(callback);
        return call;
    }

    // 获取连麦举手上下文
    EasyCall getSpeakContext(String roomId, String userId, EasyCallback callback) {
        // Sends only roomid and userid, with no time value.
        HashMap<String, Object> params = new HashMap<>();
        params.put("roomid", roomId);
        params.put("userid", userId);
        EasyCall call = httpClient.createCall(ApiPaths.SPEAK_CONTEXT_PATH, buildOptions(ApiPaths.SPEAK_CONTEXT_PATH, params));
        call.enqueue(callback);
        return call;
    }

    // 更新关注信息
    EasyCall updateRoomFollow(String liveRoomId, String userId, String isFollow, EasyCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // A null follow flag is sent as an empty string rather than left out of the map.
        params.put("is_follow", isFollow == null ? "" : isFollow);
        params.put("userid", userId);
        params.put("live_roomid", liveRoomId);
        EasyCall call = httpClient.createCall(ApiPaths.ROOM_SETTING, buildOptions(ApiPaths.ROOM_SETTING, params));
        call.enqueue(callback);
        return call;
    }

    private static final class SingletonHolder {
        static SpeakApi INSTANCE = new SpeakApi();
    }
}
