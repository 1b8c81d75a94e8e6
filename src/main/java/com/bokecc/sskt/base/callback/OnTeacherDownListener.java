/*
 * Argument-free callback for the teacher leaving the mic.
 */
package com.bokecc.sskt.base.callback;

/**
 * 老师下麦
 */
public interface OnTeacherDownListener {

    void onTeacherDown();
}
