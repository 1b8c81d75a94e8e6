/*
 * Carries the id and name of a user entering or leaving the room, filled only through setters.
 */
package com.bokecc.sskt.base.bean;

/**
 * 进出房间的用户
 */
public class CCUserRoomStatus {
    private String userId;
    private String userName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
