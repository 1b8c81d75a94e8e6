/*
 * Single callback passing the class count and audience count together.
 */
package com.bokecc.sskt.base.callback;

/**
 * 房间人数变化
 */
public interface OnUserCountUpdateListener {

    void onUpdate(int classCount, int audienceCount);
}
