/*
 * Two argument-free callbacks for switching the main speaker on and off.
 */
package com.bokecc.sskt.base.callback;

/**
 * 讲师与助教交换主讲
 */
public interface OnSwitchSpeak {

    void OnSwitchSpeakOn();

    void OnSwitchSpeakOff();
}
