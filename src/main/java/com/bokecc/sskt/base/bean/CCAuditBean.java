/*
 * Holds what an audit (observer) login returns: the room name and description, media flags and
 * JSON configs, server addresses, live state and the user's identity. The fields are set one at a
 * time, and there is no getter to read them back.
 */
package com.bokecc.sskt.base.bean;

import org.json.JSONObject;

/**
 * 旁听登录信息
 */
public class CCAuditBean {
    private String name;
    private String desc;
    private boolean hasAudioMedia;
    private boolean hasVideoMedia;
    /**
     * audio and video keep the JSONObject references handed in, so changes made to those objects
     * elsewhere show here.
     */
    private JSONObject audio;
    private JSONObject video;
    private String mChatServer;
    private String mDocServer;
    private String mLiveId;
    /**
     * mLiveLast and mLiveStatus are ints while mLiveStartTime is text; any field left unset keeps
     * 0, false or null.
     */
    private int mLiveLast;
    private String mLiveStartTime;
    private int mLiveStatus;
    private String mPushUrl;
    private String mUserName;
    private String mUserId;
    private String mUserRole;
    private String mUserSessionId;
    private String mUserRoomId;
    /**
     * Room is the same nested type that CCInteractBean holds.
     */
    private Room room;

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHasAudioMedia(boolean hasAudioMedia) {
        this.hasAudioMedia = hasAudioMedia;
    }

    public void setHasVideoMedia(boolean hasVideoMedia) {
        this.hasVideoMedia = hasVideoMedia;
    }

    public void setAudio(JSONObject audio) {
        this.audio = audio;
    }

    public void setVideo(JSONObject video) {
        this.video = video;
    }

    /**
     * Setters of the m-prefixed fields keep the prefix in their names, such as setmChatServer.
     */
    public void setmChatServer(String mChatServer) {
        this.mChatServer = mChatServer;
    }

    public void setmDocServer(String mDocServer) {
        this.mDocServer = mDocServer;
    }

    public void setmLiveId(String mLiveId) {
        this.mLiveId = mLiveId;
    }

    public void setmLiveLast(int mLiveLast) {
        this.mLiveLast = mLiveLast;
    }

    public void setmLiveStartTime(String mLiveStartTime) {
        this.mLiveStartTime = mLiveStartTime;
    }

    public void setmLiveStatus(int mLiveStatus) {
        this.mLiveStatus = mLiveStatus;
    }

    public void setmPushUrl(String mPushUrl) {
        this.mPushUrl = mPushUrl;
    }

    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public void setmUserRole(String mUserRole) {
        this.mUserRole = mUserRole;
    }

    public void setmUserSessionId(String mUserSessionId) {
        this.mUserSessionId = mUserSessionId;
    }

    public void setmUserRoomId(String mUserRoomId) {
        this.mUserRoomId = mUserRoomId;
    }

    public void setRoom(Room room) {
        this.room = room;
    }
}
