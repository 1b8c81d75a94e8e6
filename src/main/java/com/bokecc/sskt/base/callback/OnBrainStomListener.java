/*
 * Start delivers a BrainStom object, while stop delivers only a raw data string.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.BrainStom;

/**
 * 头脑风暴的发起与结束
 */
public interface OnBrainStomListener {

    void onStart(BrainStom brainStom);

    void onStop(String data);
}
