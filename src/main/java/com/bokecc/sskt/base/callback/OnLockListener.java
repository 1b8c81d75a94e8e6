/*
 * Single callback with a user id and whether that user is now locked.
 */
package com.bokecc.sskt.base.callback;

/**
 * 用户锁定
 */
public interface OnLockListener {

    void onLock(String userId, boolean isLock);
}
