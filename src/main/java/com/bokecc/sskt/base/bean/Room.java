/*
 * Identifies a room by id, name and description. Only roomId can be read back; name and
 * description are set but not exposed.
 */
package com.bokecc.sskt.base.bean;

/**
 * 房间信息
 */
public class Room {
    private String roomId;
    private String roomName;
    private String roomDesc;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }
}
