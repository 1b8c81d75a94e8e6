/*
 * Narrows the Agora engine's event set to the events the live manager uses. Parameters keep the
 * engine's raw ints (uid, elapsed, reason, quality), and the stats and probe types are the
 * engine's own nested classes passed through unchanged. OnLeaveChannel drops the engine's RtcStats
 * argument.
 */
package com.bokecc.stream.agora;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The engine events AgoraLiveManager listens to, handed on by {@link WorkerThread}'s event
 * handler on the engine's callback thread.
 */
public interface AGEventHandler {

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onFirstRemoteAudioFrame(int uid, int elapsed);

    void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed);

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onError(int err);

    void OnLeaveChannel();

    void onConnectionLost();

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onLastmileQuality(int quality);

    void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);
}
