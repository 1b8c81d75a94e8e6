/*
 * Holds a room id, a user count and the list of online CCUser objects. userCount is set separately
 * and is not derived from the list's size, so the two can differ.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * 房间上下文：在线用户列表
 */
public class RoomContext {
    private String roomId;
    private int userCount;
    private ArrayList<CCUser> onLineUsers;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public ArrayList<CCUser> getOnLineUsers() {
        return onLineUsers;
    }

    public void setOnLineUsers(ArrayList<CCUser> onLineUsers) {
        this.onLineUsers = onLineUsers;
    }
}
