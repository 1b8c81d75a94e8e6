/*
 * Single callback passing the followed user ids as one unparsed string.
 */
package com.bokecc.sskt.base.callback;

/**
 * 跟随模式的主视频变化
 */
public interface OnFollowUpdateListener {

    void onFollow(String userIds);
}
