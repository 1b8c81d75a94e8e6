/*
 * Argument-free callback for a double-teacher mic-down event.
 */
package com.bokecc.sskt.base.callback;

/**
 * 双师课堂下麦
 */
public interface OnDoubleTeacherSpeakDown {

    void doubleTeacherSpeakDown();
}
