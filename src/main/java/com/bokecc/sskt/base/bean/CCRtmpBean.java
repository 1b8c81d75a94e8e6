/*
 * Holds the rtmp live info for listening in: status, live id, stream name, and lists of host and
 * audio stream entries. The fields are filled only through setters, and the lists are stored as
 * passed, so later changes by the caller show through.
 */
package com.bokecc.sskt.base.bean;

import java.util.List;

/**
 * 旁听（rtmp）直播信息
 */
public class CCRtmpBean {
    private int status;
    private String liveId;
    private String stream;
    private List<String> host;
    private List<String> audioStream;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void setHost(List<String> host) {
        this.host = host;
    }

    public void setAudioStream(List<String> audioStream) {
        this.audioStream = audioStream;
    }
}
