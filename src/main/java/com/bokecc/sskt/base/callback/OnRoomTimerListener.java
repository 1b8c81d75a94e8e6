/*
 * Timer updates carry startTime and lastTime as longs, and onStop ends the timer.
 */
package com.bokecc.sskt.base.callback;

/**
 * 房间计时器
 */
public interface OnRoomTimerListener {

    void onTimer(long startTime, long lastTime);

    void onStop();
}
