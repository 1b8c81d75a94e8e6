/*
 * Describes one stream as the live managers and callbacks see it: ids, the Agora uid, flags for
 * audio, video and screen sharing, and the view it renders in. Identity rests on streamId alone,
 * so lists and sets of streams find and remove entries by stream id whatever the other fields
 * hold.
 */
package com.bokecc.stream.bean;

import android.view.SurfaceView;

/**
 * 远端流
 */
public class CCStream {
    /**
     * The Agora uid or Zego user id as text.
     */
    private String userid;
    /**
     * Has a getter but no setter here, so it stays null.
     */
    private String userName;
    private String streamId;
    /**
     * The Agora uid; setupRemoteVideo and the mute calls address the stream with it.
     */
    private int userInfo;
    /**
     * The layout template of the stream; 0 until set.
     */
    private int template;
    private boolean hasVideo;
    private boolean hasAudio;
    private boolean screenStream;
    private boolean hasImprove;
    private boolean remoteIsLocal;
    /**
     * Set by setSurfaceView; it has no getter here and is left out of toString.
     */
    private SurfaceView surfaceView;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserName() {
        return userName;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public int getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(int userInfo) {
        this.userInfo = userInfo;
    }

    public int getTemplate() {
        return template;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public void setHasAudio(boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public boolean isScreenStream() {
        return screenStream;
    }

    public void setScreenStream(boolean screenStream) {
        this.screenStream = screenStream;
    }

    public boolean getHasImprove() {
        return hasImprove;
    }

    public void setHasImprove(boolean hasImprove) {
        this.hasImprove = hasImprove;
    }

    public boolean isRemoteIsLocal() {
        return remoteIsLocal;
    }

    public void setRemoteIsLocal(boolean remoteIsLocal) {
        this.remoteIsLocal = remoteIsLocal;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * Two streams are the same stream when their stream ids are equal, so a stream rebuilt from an
     * engine callback matches the one already held in a list.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance returns true without comparing fields.
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, and subclasses of CCStream are compared by stream id too.
        if (!(o instanceof CCStream)) {
            return false;
        }
        String otherId = ((CCStream) o).streamId;
        // Null-safe: two streams without a stream id count as equal, as two freshly built CCStream
        // objects do.
        return streamId == null ? otherId == null : streamId.equals(otherId);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a null id hashes to 0, and equal ids give equal hashes because
        // String.hashCode depends only on the text.
        return streamId == null ? 0 : streamId.hashCode();
    }

    @Override
    public String toString() {
        // Leaves out userName, template and the view.
        return "CCStream{" +
                "userid='" + userid + '\'' +
                ", streamId='" + streamId + '\'' +
                ", userInfo=" + userInfo +
                ", hasVideo=" + hasVideo +
                ", hasAudio=" + hasAudio +
                ", screenStream=" + screenStream +
                ", hasImprove=" + hasImprove +
                ", remoteIsLocal=" + remoteIsLocal +
                '}';
    }
}
