/*
 * Pairs a remote CCStream with the user who publishes it and that user's permission flags, so one
 * object answers both which stream and whose. The flags are plain booleans set one by one, not
 * linked to any UserSetting object. Only the stream and the user id can be read back.
 */
package com.bokecc.sskt.base.bean;

import com.bokecc.stream.bean.CCStream;

/**
 * 可订阅的远端流及其用户
 */
public class SubscribeRemoteStream {
    private CCStream remoteStream;
    private String userId;
    private String userName;
    private int userRole;
    private boolean allowVideo;
    private boolean allowAudio;
    private boolean allowDraw;
    private boolean setupTeacher;
    private boolean lock;

    /**
     * Null until setRemoteStream runs, because no constructor fills it.
     */
    public CCStream getRemoteStream() {
        return remoteStream;
    }

    public void setRemoteStream(CCStream remoteStream) {
        this.remoteStream = remoteStream;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }

    public void setAllowVideo(boolean allowVideo) {
        this.allowVideo = allowVideo;
    }

    public void setAllowAudio(boolean allowAudio) {
        this.allowAudio = allowAudio;
    }

    public void setAllowDraw(boolean allowDraw) {
        this.allowDraw = allowDraw;
    }

    public void setSetupTeacher(boolean setupTeacher) {
        this.setupTeacher = setupTeacher;
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
