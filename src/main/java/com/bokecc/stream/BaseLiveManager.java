/*
 * Sets the engine-neutral contract for an audio/video manager, so callers drive either backend the
 * same way. The abstract methods cover engine setup, channel membership, local preview and
 * publishing, remote video rendering, per-stream mute, and orientation, resolution and mirroring.
 * Each implementation reports back only through the shared CCStreamCallback field.
 */
package com.bokecc.stream;

import android.content.Context;
import android.view.SurfaceView;

import com.bokecc.stream.bean.CCStream;

/**
 * 音视频管理基类，声网（platform 1）与即构（platform 2）各有一个实现
 */
public abstract class BaseLiveManager {

    /**
     * Set by each implementation's constructor; engine events are reported through it.
     */
    protected CCStreamCallback liveManagerListener;

    public abstract void init();

    public abstract void joinChannel();

    public abstract void leaveChannel();

    public abstract SurfaceView startPreview(Context context, int renderMode);

    public abstract void stopPreview();

    public abstract void startPublish();

    public abstract void stopPublish();

    public abstract void destroy();

    public abstract String getStreamId();

    /**
     * The returned view is where this remote stream renders, and stopRemoteVideo takes the same
     * CCStream back.
     */
    public abstract SurfaceView setupRemoteVideo(Context context, CCStream stream, int renderMode);

    public abstract void stopRemoteVideo(CCStream stream);

    /**
     * Protected, so only implementations call it when they need a fresh view.
     */
    protected abstract SurfaceView createRendererView(Context context);

    public abstract void enableLocalVideo(boolean enabled);

    public abstract void enableLocalAudio(boolean enabled);

    /**
     * @param mute true 接收远端视频，false 停止接收
     */
    public abstract void muteRemoteVideoStream(CCStream stream, boolean mute);

    /**
     * @param mute true 接收远端音频，false 停止接收
     */
    public abstract void muteRemoteAudioStream(CCStream stream, boolean mute);

    public abstract void setAppOrientation(int orientation);

    public abstract void setResolution(int res);

    public abstract void setLocalVideoMirrorMode(boolean mirror);

    public abstract void setRemoteVideoMirrorMode(CCStream stream, boolean mirror);

    public abstract void setVideoMirrorMode(int mode);

    public abstract boolean switchCamera();
}
