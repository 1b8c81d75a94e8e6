/*
 * Single callback passing the new default student mic status as an int.
 */
package com.bokecc.sskt.base.callback;

/**
 * 学员默认开麦状态变化
 */
public interface OnTalkerAudioStatusListener {

    void OnTalkerAudioStatus(int talkerAudioStatus);
}
