/*
 * Formats classroom event records and hands them to Tools.log under one tag. Each public method
 * builds a "key=value" detail string for one event and passes it to the private log helper. That
 * helper joins the event and the detail with a space. The success variants hard-code code=200, and
 * the failure variants put the caller's error code in its place. Methods that take a start time
 * append cost, the milliseconds from that time to the moment of logging, so callers pass the
 * System.currentTimeMillis value taken when the operation began.
 */
package com.bokecc.sskt.base.common.log;

import com.bokecc.common.utils.Tools;
import com.bokecc.stream.bean.CCStream;

/**
 * 课堂关键事件日志：音视频引擎、socket 连接、加入房间、心跳、上下课、连麦、线路切换。
 * 每条记录一行 "事件 键=值"，经 Tools.log 写入 SDK 日志，随 reportLogInfo 上传。
 */
public class CCYktLogManager {

    /**
     * Tag passed to Tools.log for every record, so all of these lines can be found together in the
     * SDK log.
     */
    private static final String TAG = "CCYktLog";

    private CCYktLogManager() {
    }

    private static void log(String event, String detail) {
        // Only teacherSwitchPlatform and studentSwitchPlatform pass an empty detail. ("join",
        // "code=200") becomes "join code=200", while ("teacherSwitchPlatform", "") stays the bare
        // event name with no trailing space.
        Tools.log(TAG, event + (detail.isEmpty() ? "" : " " + detail));
    }

    /**
     * Elapsed milliseconds since the given start time.
     */
    private static long cost(long startTime) {
        // A start of 1000 logged at 1350 gives cost=350. A start time taken from another clock
        // than System.currentTimeMillis gives a meaningless or negative value.
        return System.currentTimeMillis() - startTime;
    }

    public static void streamInitLog() {
        log("streamInit", "code=200");
    }

    public static void streamInitFailLog(int errCode) {
        log("streamInit", "code=" + errCode);
    }

    public static void streamJoinLog() {
        log("streamJoin", "code=200");
    }

    public static void streamJoinFailLog(int errCode) {
        log("streamJoin", "code=" + errCode);
    }

    public static void streamPublishLog(int platform, String streamId) {
        log("streamPublish", "code=200 platform=" + platform + " streamId=" + streamId);
    }

    public static void streamPublishFailLog(int platform, String streamId, int errCode, String errMsg) {
        log("streamPublish", "code=" + errCode + " platform=" + platform + " streamId=" + streamId + " msg=" + errMsg);
    }

    public static void streamRemoteLog(int platform, String streamId) {
        log("streamRemote", "code=200 platform=" + platform + " streamId=" + streamId);
    }

    public static void streamRemoteFailLog(int platform, String streamId, int errCode, String errMsg) {
        log("streamRemote", "code=" + errCode + " platform=" + platform + " streamId=" + streamId + " msg=" + errMsg);
    }

    /**
     * @param code 400 重连，401 断开
     */
    public static void streamSocketLog(int code) {
        log("streamSocket", "code=" + code);
    }

    public static void streamUserJoinLog(CCStream stream) {
        // Records the stream's toString result, so what appears depends on how CCStream prints
        // itself.
        log("streamUserJoin", "stream=" + stream);
    }

    public static void streamUserOfflineLog(CCStream stream) {
        log("streamUserOffline", "stream=" + stream);
    }

    /**
     * @param code 200 连接，400 重连，401 断开
     */
    public static void pusherLog(int code, String chatUrl) {
        log("pusher", "code=" + code + " url=" + chatUrl);
    }

    public static void joinLog(String appId, String sessionId, long startTime) {
        log("join", "code=200 appId=" + appId + " sessionId=" + sessionId + " cost=" + cost(startTime));
    }

    public static void joinFailLog(String appId, String sessionId, int errCode, String errMsg, long startTime) {
        log("join", "code=" + errCode + " appId=" + appId + " sessionId=" + sessionId + " msg=" + errMsg + " cost=" + cost(startTime));
    }

    public static void heartLog(long index, String liveTime) {
        log("heart", "index=" + index + " liveTime=" + liveTime);
    }

    public static void streamStartLiveLog(String roomId, String appId, int isRecord, long startTime) {
        log("startLive", "code=200 roomId=" + roomId + " appId=" + appId + " record=" + isRecord + " cost=" + cost(startTime));
    }

    public static void streamStartLiveFailLog(String roomId, String appId, int isRecord, int errCode, String errMsg, long startTime) {
        log("startLive", "code=" + errCode + " roomId=" + roomId + " appId=" + appId + " record=" + isRecord + " msg=" + errMsg + " cost=" + cost(startTime));
    }

    /**
     * Unlike the success/failure pairs above, one method covers both outcomes: the caller supplies
     * the code itself, 200 or an error.
     */
    public static void updateMicResult(String roomId, String userId, int aid, int code, String msg, long startTime) {
        log("updateMic", "code=" + code + " roomId=" + roomId + " userId=" + userId + " aid=" + aid + " msg=" + msg + " cost=" + cost(startTime));
    }

    public static void teacherSwitchPlatform() {
        log("teacherSwitchPlatform", "");
    }

    public static void studentSwitchPlatform() {
        log("studentSwitchPlatform", "");
    }
}
