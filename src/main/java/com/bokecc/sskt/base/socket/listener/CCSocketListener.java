/*
 * Reports the socket connection's life cycle: connect, reconnecting, reconnected and disconnect.
 */
package com.bokecc.sskt.base.socket.listener;

/**
 * socket连接状态监听
 */
public interface CCSocketListener {

    void onConnect();

    void onReconnecting();

    void onReconnect();

    void onDisconnect();
}
