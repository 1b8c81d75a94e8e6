/*
 * Single callback reporting whether the bypass rtmp live stream is open.
 */
package com.bokecc.sskt.base.callback;

/**
 * 旁路直播开关
 */
public interface OnRtmpSyncListener {

    void onRtmpSync(boolean open);
}
