/*
 * Single callback with the target id and zoom rate, both as strings.
 */
package com.bokecc.sskt.base.callback;

/**
 * 视频缩放
 */
public interface OnVideoControlListener {

    void OnVideoControl(String targetId, String rate);
}
