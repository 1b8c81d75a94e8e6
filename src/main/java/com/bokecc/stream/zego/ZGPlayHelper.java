/*
 * Forwards play calls to whatever ZegoLiveRoom ZGBaseHelper holds at the time of each call. After
 * ZGBaseHelper.release swaps in a fresh engine, a player callback set earlier stays on the old
 * engine and must be set again.
 */
package com.bokecc.stream.zego;

import android.view.View;

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;

/**
 * Playing remote streams on the engine of {@link ZGBaseHelper}.
 */
public class ZGPlayHelper {
    private static final ZGPlayHelper INSTANCE = new ZGPlayHelper();

    public static ZGPlayHelper sharedInstance() {
        return INSTANCE;
    }

    public void setPlayerCallback(IZegoLivePlayerCallback callback) {
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setZegoLivePlayerCallback(callback);
    }

    /**
     * Plays the stream into the given view; the boolean is the engine's own answer to the request.
     */
    public boolean startPlaying(String streamId, View view) {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().startPlayingStream(streamId, view);
    }

    public boolean stopPlaying(String streamId) {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().stopPlayingStream(streamId);
    }
}
