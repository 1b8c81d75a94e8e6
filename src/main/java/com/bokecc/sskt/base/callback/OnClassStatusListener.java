/*
 * Two argument-free callbacks marking class start and class stop.
 */
package com.bokecc.sskt.base.callback;

/**
 * 上课、下课
 */
public interface OnClassStatusListener {

    void onStart();

    void onStop();
}
