/*
 * Callbacks for chat text, image URLs, room-wide gag changes, and gag changes for one user.
 */
package com.bokecc.sskt.base.callback;

/**
 * 聊天消息与禁言
 */
public interface OnChatManagerListener {

    void onChatMessage(String message);

    void onChatImage(String url);

    void onGag(boolean isAllowChat);

    void onGagOne(String userId, boolean isAllowChat);
}
