/*
 * Receives the results of a live manager's engine work. Init, join, publish and remote play each
 * come as a success and failure pair, and connection loss and return, users joining and users
 * leaving come separately. Failures carry the engine's error code, and publish and play failures
 * also name the stream and give a message.
 */
package com.bokecc.stream;

import com.bokecc.stream.bean.CCStream;

import java.util.HashMap;

/**
 * 音视频管理类回调
 */
public interface CCStreamCallback {

    void onInitSuccess();

    void onInitFailure(int errorCode);

    void onJoinChannelSuccess();

    void onJoinFailure(int errorCode);

    void onPublishSuccess(String streamId);

    void onPublishFailure(String streamId, int errorCode, String errorMsg);

    void onRemoteStreamSuccess(String streamId);

    void onRemoteStreamFailure(String streamId, int errorCode, String errorMsg);

    void onLiveEvent(int event, HashMap<String, String> info);

    void onDisconnect();

    void onReconnect();

    void onUserJoined(CCStream stream);

    /**
     * @param isLocalStream 离开的是否为自己推的流
     */
    void onUserOffline(CCStream stream, boolean isLocalStream);
}
