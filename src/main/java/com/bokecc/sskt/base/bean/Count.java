/*
 * Holds two independent room head counts. Nothing ties one to the other, and both read 0 until
 * their setters run.
 */
package com.bokecc.sskt.base.bean;

/**
 * 房间人数
 */
public class Count {
    /**
     * 在线人数（vunion）
     */
    private int classCount;
    /**
     * 非vunion观众数
     */
    private int audienceCount;

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public int getAudienceCount() {
        return audienceCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }
}
