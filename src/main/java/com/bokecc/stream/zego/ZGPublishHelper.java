/*
 * Wraps preview and publish calls on the engine that ZGBaseHelper holds when each call is made.
 * Preview needs only a view, while publishing reports its outcome through the callback installed
 * with setPublisherCallback. Like any setting made here, that callback stays behind when
 * ZGBaseHelper swaps in a new engine.
 */
package com.bokecc.stream.zego;

import android.view.View;

import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;

/**
 * Local preview and publishing on the engine of {@link ZGBaseHelper}.
 */
public class ZGPublishHelper {
    private static final ZGPublishHelper INSTANCE = new ZGPublishHelper();

    public static ZGPublishHelper sharedInstance() {
        return INSTANCE;
    }

    public boolean startPreview(View view) {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().startPreview(view);
    }

    public boolean stopPreviewView() {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().stopPreview();
    }

    public void setPublisherCallback(IZegoLivePublisherCallback callback) {
        // Set this before startPublishing, or the publish state update has no receiver.
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setZegoLivePublisherCallback(callback);
    }

    /**
     * The result arrives in the publisher callback's onPublishStateUpdate.
     */
    public boolean startPublishing(String streamId, String title, int flag, String extraInfo) {
        // title, flag and extraInfo go to the engine unchanged; the boolean only says whether the
        // request was accepted.
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().startPublishing(streamId, title, flag, extraInfo);
    }

    public boolean stopPublishing() {
        return ZGBaseHelper.sharedInstance().getZegoLiveRoom().stopPublishing();
    }
}
