/*
 * Hands chat traffic to the app: text messages as strings, images by URL.
 */
package com.bokecc.sskt.base.socket.listener;

/**
 * 聊天消息监听
 */
public interface CCChatSocketListener {

    void chatmessagelistener(String message);

    void chatimagelistener(String url);
}
