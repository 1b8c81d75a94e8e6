/*
 * Mutable pair of float coordinates with public fields and no behaviour.
 */
package com.bokecc.sskt.base.doc;

/**
 * 画笔轨迹上的一个点
 */
public class LinePoint {
    public float x;
    public float y;
}
