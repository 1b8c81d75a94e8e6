/*
 * Socket connection lifecycle: connect, reconnecting, reconnected, and disconnect with an int
 * reason.
 */
package com.bokecc.sskt.base.callback;

/**
 * socket服务连接状态
 */
public interface OnServerListener {

    void onConnect();

    void onReconnecting();

    void onReconnect();

    void onDisconnect(int reason);
}
