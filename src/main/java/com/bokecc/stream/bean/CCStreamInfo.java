/*
 * Carries what is needed to build a live manager: room, user, role, the platform number and the
 * settings for each engine. Both engine info objects can be set, and nothing here ties the
 * platform value to the one that is filled.
 */
package com.bokecc.stream.bean;

/**
 * 创建音视频管理类所需的房间信息
 */
public class CCStreamInfo {
    private String roomId;
    private int role;
    /**
     * 1 selects Agora and 2 Zego, per BaseLiveManager's note; it has a setter but no getter here.
     */
    private int platform;
    private String userId;
    private CCAgoraInfo agoraInfo;
    private CCZegoInfo zegoInfo;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public CCAgoraInfo getAgoraInfo() {
        return agoraInfo;
    }

    public void setAgoraInfo(CCAgoraInfo agoraInfo) {
        this.agoraInfo = agoraInfo;
    }

    public CCZegoInfo getZegoInfo() {
        return zegoInfo;
    }

    public void setZegoInfo(CCZegoInfo zegoInfo) {
        this.zegoInfo = zegoInfo;
    }
}
