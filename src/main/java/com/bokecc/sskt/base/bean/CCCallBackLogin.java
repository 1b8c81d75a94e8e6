/*
 * Holds the room name and description from a callback login; both can only be set.
 */
package com.bokecc.sskt.base.bean;

/**
 * 回调登录返回的房间信息
 */
public class CCCallBackLogin {
    private String name;
    private String desc;

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
