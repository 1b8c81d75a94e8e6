/*
 * Two callbacks, each with a user id and whether the right was granted.
 */
package com.bokecc.sskt.base.callback;

/**
 * 授权标注与设为讲师
 */
public interface OnOperationDocListener {

    void onAuth(String userId, boolean isGranted);

    void onSetTeacherStatus(String userId, boolean isGranted);
}
