/*
 * Pairs a user id with an int custom-status value; both can be read and written.
 */
package com.bokecc.sskt.base.bean;

/**
 * 用户自定义状态
 */
public class CCCustomBean {
    private String userId;
    /**
     * Reads 0 until setCustom runs.
     */
    private int custom;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCustom() {
        return custom;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }
}
