/*
 * Single callback passing only a long timestamp for a user-list sync.
 */
package com.bokecc.sskt.base.callback;

/**
 * MQTT用户列表同步
 */
public interface OnUserSyncMessageListener {

    void OnUserSyncMessageReceived(long timestamp);
}
