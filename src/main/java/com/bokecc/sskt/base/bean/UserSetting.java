/*
 * Holds one user's permission flags. The constructors chain from fewer to more arguments: the
 * no-argument form calls (true, true, true), which calls the five-argument form with draw and
 * setup teacher false. handUp is not set by any constructor, so it starts false and changes only
 * through setHandUp.
 */
package com.bokecc.sskt.base.bean;

/**
 * 用户权限：聊天、视频、音频、标注、设为讲师、举手
 */
public class UserSetting {
    private boolean allowChat;
    private boolean allowVideo;
    private boolean allowAudio;
    private boolean allowDraw;
    private boolean setupTeacher;
    private boolean handUp;

    /**
     * The default setting: chat, video and audio allowed; draw, setup teacher and hand-up off. A
     * "reset" update restores video and audio to this state.
     */
    public UserSetting() {
        this(true, true, true);
    }

    /**
     * Fills allowDraw and setupTeacher with false. For example, (false, true, true) gives chat
     * off, video and audio on, and draw and teacher off.
     */
    public UserSetting(boolean allowChat, boolean allowVideo, boolean allowAudio) {
        this(allowChat, allowVideo, allowAudio, false, false);
    }

    /**
     * Each argument is stored as given, and no flag implies another, so setupTeacher true with
     * allowDraw false is kept as is.
     */
    public UserSetting(boolean allowChat, boolean allowVideo, boolean allowAudio, boolean allowDraw, boolean setupTeacher) {
        this.allowChat = allowChat;
        this.allowVideo = allowVideo;
        this.allowAudio = allowAudio;
        this.allowDraw = allowDraw;
        this.setupTeacher = setupTeacher;
    }

    public boolean isAllowChat() {
        return allowChat;
    }

    public void setAllowChat(boolean allowChat) {
        this.allowChat = allowChat;
    }

    public boolean isAllowVideo() {
        return allowVideo;
    }

    public void setAllowVideo(boolean allowVideo) {
        this.allowVideo = allowVideo;
    }

    public boolean isAllowAudio() {
        return allowAudio;
    }

    public void setAllowAudio(boolean allowAudio) {
        this.allowAudio = allowAudio;
    }

    public boolean isAllowDraw() {
        return allowDraw;
    }

    public void setAllowDraw(boolean allowDraw) {
        this.allowDraw = allowDraw;
    }

    public boolean isSetupTeacher() {
        return setupTeacher;
    }

    public void setSetupTeacher(boolean setupTeacher) {
        this.setupTeacher = setupTeacher;
    }

    public boolean isHandUp() {
        return handUp;
    }

    public void setHandUp(boolean handUp) {
        this.handUp = handUp;
    }
}
