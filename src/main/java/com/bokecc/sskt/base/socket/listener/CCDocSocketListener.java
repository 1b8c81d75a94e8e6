/*
 * Hands document events to the app as raw JSON strings, plus a notice on reconnect.
 */
package com.bokecc.sskt.base.socket.listener;

/**
 * 文档翻页、动画、画笔消息监听
 */
public interface CCDocSocketListener {

    void PageChangeListener(String json);

    void PPtAnimationListener(String json);

    void drawlistenerlistener(String json);

    void onReconnect();
}
