/*
 * Single callback in which isOut true means the teacher left and false means the teacher returned.
 */
package com.bokecc.sskt.base.callback;

/**
 * 老师离开或回到房间
 */
public interface OnTeacherGoListener {

    void OnTeacherGo(boolean isOut);
}
