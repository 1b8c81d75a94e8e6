/*
 * Single callback carrying the user id tied to a warm-up video event.
 */
package com.bokecc.sskt.base.callback;

/**
 * 暖场视频
 */
public interface OnInterWramMediaListener {

    void onInterWram(String userId);
}
