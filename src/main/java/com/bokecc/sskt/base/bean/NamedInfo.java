/*
 * Immutable roll-call notice: duration, roll-call id and publisher id are fixed in the constructor
 * and only read afterward.
 */
package com.bokecc.sskt.base.bean;

/**
 * 点名信息
 */
public class NamedInfo {
    private int duration;
    private String rollcallId;
    private String publisherId;

    /**
     * No check is made on duration, so zero or negative values pass through unchanged.
     */
    public NamedInfo(int duration, String rollcallId, String publisherId) {
        this.duration = duration;
        this.rollcallId = rollcallId;
        this.publisherId = publisherId;
    }

    public int getDuration() {
        return duration;
    }

    public String getRollcallId() {
        return rollcallId;
    }

    public String getPublisherId() {
        return publisherId;
    }
}
