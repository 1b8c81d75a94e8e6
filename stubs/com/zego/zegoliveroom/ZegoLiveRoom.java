// Plain stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom), which no registry serves.
// There is no video engine behind it: it plays no stream, so it has no play view to update, and
// mirror settings change nothing.
package com.zego.zegoliveroom;

import android.content.Context;
import android.view.View;

import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLiveEventCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;

public class ZegoLiveRoom {

    /** Moves a playing stream to another view; false, since no stream plays. */
    public boolean updatePlayView(String streamId, View view) {
        return false;
    }

    public boolean enablePreviewMirror(boolean enable) {
        return false;
    }

    public boolean setVideoMirrorMode(int mode, int channelIndex) {
        return false;
    }

    // Members used by com.bokecc.stream.zego's helpers. Init and login succeed at once (the room
    // has no other streams), a publish is reported started, no remote stream ever plays, and the
    // device, view and encoder settings are accepted with nothing to apply them to.
    private IZegoLivePublisherCallback publisherCallback;

    public static void setSDKContext(Context context, String userId, String logPath, long logFileSize) {
    }

    public boolean initSDK(long appId, byte[] appSign, boolean testEnv, IZegoInitSDKCompletionCallback callback) {
        callback.onInitSDK(0);
        return true;
    }

    public boolean unInitSDK() {
        return true;
    }

    public boolean loginRoom(String roomId, String token, int role, IZegoLoginCompletionCallback callback) {
        callback.onLoginCompletion(0, new ZegoStreamInfo[0]);
        return true;
    }

    public boolean logoutRoom() {
        return true;
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
    }

    public void setZegoLiveEventCallback(IZegoLiveEventCallback callback) {
    }

    public void setZegoLivePublisherCallback(IZegoLivePublisherCallback callback) {
        publisherCallback = callback;
    }

    public void setZegoLivePlayerCallback(IZegoLivePlayerCallback callback) {
    }

    public boolean startPreview(View view) {
        return true;
    }

    public boolean stopPreview() {
        return true;
    }

    public boolean startPublishing(String streamId, String title, int flag, String extraInfo) {
        if (publisherCallback != null) {
            publisherCallback.onPublishStateUpdate(0, streamId, new HashMap<String, Object>());
        }
        return true;
    }

    public boolean stopPublishing() {
        return true;
    }

    public boolean startPlayingStream(String streamId, View view) {
        return false;
    }

    public boolean stopPlayingStream(String streamId) {
        return true;
    }

    public boolean setPreviewViewMode(int mode) {
        return true;
    }

    public boolean setViewMode(int mode, String streamId) {
        return true;
    }

    public boolean enableCamera(boolean enable) {
        return true;
    }

    public boolean enableMic(boolean enable) {
        return true;
    }

    public boolean activateVideoPlayStream(String streamId, boolean active) {
        return true;
    }

    public boolean activateAudioPlayStream(String streamId, boolean active) {
        return true;
    }

    public boolean setAppOrientation(int orientation) {
        return true;
    }

    public boolean setVideoConfig(int width, int height, int fps, int bitrate) {
        return true;
    }

    /** The camera in use, as the device holds it: the front one until switched. */
    private boolean frontCam = true;

    public boolean setFrontCam(boolean front) {
        frontCam = front;
        return true;
    }
}
