/*
 * Single callback giving the room id to switch the document to.
 */
package com.bokecc.sskt.base.callback;

/**
 * 双师课堂切换文档房间
 */
public interface OnDoubleTeacherDocListener {

    void doubleTeacherToDoc(String roomId);
}
