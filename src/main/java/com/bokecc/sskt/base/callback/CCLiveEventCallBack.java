/*
 * Single callback receiving an engine event code and a string map of details.
 */
package com.bokecc.sskt.base.callback;

import java.util.HashMap;

/**
 * 音视频引擎事件
 */
public interface CCLiveEventCallBack {

    void onLiveEvent(int event, HashMap<String, String> info);
}
