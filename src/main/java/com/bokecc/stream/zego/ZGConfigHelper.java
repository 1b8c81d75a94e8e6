package com.bokecc.stream.zego;

import com.zego.zegoliveroom.ZegoLiveRoom;

import java.util.HashMap;
import java.util.Map;

/**
 * Device, view and encoder settings on the engine of {@link ZGBaseHelper}. Size, frame rate and
 * bitrate are kept here and applied together, so each setter keeps the other two.
 */
public class ZGConfigHelper {
    private static final ZGConfigHelper INSTANCE = new ZGConfigHelper();

    private int width = ZegoConfig.ZegoResolutionWidth[1];
    private int height = ZegoConfig.ZegoResolutionHeight[1];
    private int fps = 15;
    private int bitrate = 500 * 1000;
    /**
     * Whether audio and video are published ("audio", "video"); both until set otherwise.
     */
    private Map<String, Boolean> publishAV = new HashMap<>();

    private ZGConfigHelper() {
        publishAV.put("audio", true);
        publishAV.put("video", true);
    }

    public static ZGConfigHelper sharedInstance() {
        return INSTANCE;
    }

    private ZegoLiveRoom room() {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom();
    }

    /**
     * 0 fills the view (cropping), 1 fits the whole picture in it.
     */
    public boolean setPreviewViewMode(int mode) {
        return room().setPreviewViewMode(mode);
    }

    public boolean setPlayViewMode(int mode, String streamId) {
        return room().setViewMode(mode, streamId);
    }

    public Map<String, Boolean> getPublishAV() {
        return publishAV;
    }

    public void setPublishAV(HashMap<String, Boolean> publishAV) {
        this.publishAV = publishAV;
    }

    public boolean enableCamera(boolean enable) {
        return room().enableCamera(enable);
    }

    public boolean enableMic(boolean enable) {
        return room().enableMic(enable);
    }

    public boolean activateVideoPlayStream(String streamId, boolean active) {
        return room().activateVideoPlayStream(streamId, active);
    }

    public boolean activateAudioPlayStream(String streamId, boolean active) {
        return room().activateAudioPlayStream(streamId, active);
    }

    /**
     * 0 to 3, the display rotation in quarter turns.
     */
    public boolean setAppOrientation(int orientation) {
        return room().setAppOrientation(orientation);
    }

    public boolean setPublishResolution(int width, int height) {
        this.width = width;
        this.height = height;
        return room().setVideoConfig(this.width, this.height, fps, bitrate);
    }

    public boolean setPublishVideoFps(int fps) {
        this.fps = fps;
        return room().setVideoConfig(width, height, this.fps, bitrate);
    }

    /**
     * In bits per second.
     */
    public boolean setVideoBitrate(int bitrate) {
        this.bitrate = bitrate;
        return room().setVideoConfig(width, height, fps, this.bitrate);
    }

    public boolean setFrontCam(boolean front) {
        return room().setFrontCam(front);
    }
}
