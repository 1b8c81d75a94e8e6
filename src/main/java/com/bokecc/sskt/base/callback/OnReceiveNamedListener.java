/*
 * Single callback giving the roll-call duration when a roll call arrives.
 */
package com.bokecc.sskt.base.callback;

/**
 * 收到点名
 */
public interface OnReceiveNamedListener {

    void onReceived(int duration);
}
