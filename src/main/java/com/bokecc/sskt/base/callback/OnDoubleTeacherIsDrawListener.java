/*
 * Two boolean callbacks: one for draw permission, one for setup-teacher status.
 */
package com.bokecc.sskt.base.callback;

/**
 * 双师课堂的标注与讲师权限
 */
public interface OnDoubleTeacherIsDrawListener {

    void DoubleTeacherIsDraw(boolean isDraw);

    void DoubleTeacherIsSetUpTeacher(boolean isSetupTeacher);
}
