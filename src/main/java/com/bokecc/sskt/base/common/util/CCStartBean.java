/*
 * Plain holder for a start flag and a live id, read and written only through its getters and
 * setters.
 */
package com.bokecc.sskt.base.common.util;

/**
 * 配置初始化成功后 启动状态的实体
 */
public class CCStartBean {
    private boolean start;
    private String liveId;

    public boolean getStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

}
