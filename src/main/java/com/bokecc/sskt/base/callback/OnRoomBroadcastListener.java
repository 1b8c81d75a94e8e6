/*
 * Single callback passing a room broadcast's text content.
 */
package com.bokecc.sskt.base.callback;

/**
 * 房间广播
 */
public interface OnRoomBroadcastListener {

    void onReceiveContent(String content);
}
