/*
 * Single callback reporting true when the room is a double-teacher class.
 */
package com.bokecc.sskt.base.callback;

/**
 * 是否双师课堂
 */
public interface OnDoubleTeacherListener {

    void isDoubleTeacher(boolean isDoubleTeacher);
}
