/*
 * The audio and video callbacks share one shape: user id, allowed flag, and a trigger flag.
 */
package com.bokecc.sskt.base.callback;

/**
 * 用户音视频权限变化
 */
public interface OnMediaListener {

    void onAudio(String userId, boolean isAllow, boolean trigger);

    void onVideo(String userId, boolean isAllow, boolean trigger);
}
