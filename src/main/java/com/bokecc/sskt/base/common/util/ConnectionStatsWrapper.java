/*
 * Holds media statistics for one connection: codec ids and names, byte, packet and packet-loss
 * counters for audio and video, the frame size, and BigInteger last-seen totals. Only getters are
 * exposed and no method assigns the fields, so each getter returns its initial value: null codec
 * ids, the H264 and PCMU names, and zeros.
 */
package com.bokecc.sskt.base.common.util;

import java.math.BigInteger;

public class ConnectionStatsWrapper {
    private String videoCodecId = null;
    private String audioCodecId = null;


    /**
     * MIME-style codec names, defaulting to H.264 video and G.711 µ-law (PCMU) audio.
     */
    private String videoCodec = "video/H264";
    private String audioCodec = "audio/PCMU";

    /**
     * The fields ending in SR are plain long counters, while the last-value fields below use
     * BigInteger, so those totals are not bound to the range of long.
     */
    private long videoBytesSR = 0;
    private long audioBytesSR = 0;

    private long frameWidth = 0;
    private long frameHeight = 0;

    private long videoPacketsSR = 0;
    private long audioPacketsSR = 0;

    private long videoPacketsLostSR = 0;
    private long audioPacketsLostSR = 0;

    /**
     * The BigInteger totals start at zero rather than null, so callers can do arithmetic on them
     * without a null check.
     */
    private BigInteger videoLastBytesSent = BigInteger.valueOf(0);
    private BigInteger videoLastBytesReceived = BigInteger.valueOf(0);


    private BigInteger audioLastBytesSent = BigInteger.valueOf(0);
    private BigInteger audioLastBytesReceived = BigInteger.valueOf(0);

    private BigInteger audioLastPacketsLostReceived = BigInteger.valueOf(0);
    private BigInteger videoLastPacketsLostReceived = BigInteger.valueOf(0);

    public void initTrackStatses(boolean initPublishing) {

    }

    public String getVideoCodecId() {
        return videoCodecId;
    }

    public String getAudioCodecId() {
        return audioCodecId;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    public long getVideoBytesSR() {
        return videoBytesSR;
    }

    public long getAudioBytesSR() {
        return audioBytesSR;
    }

    public long getFrameWidth() {
        return frameWidth;
    }

    public long getFrameHeight() {
        return frameHeight;
    }

    public long getVideoPacketsSR() {
        return videoPacketsSR;
    }

    public long getAudioPacketsSR() {
        return audioPacketsSR;
    }

    public BigInteger getVideoLastBytesSent() {
        return videoLastBytesSent;
    }

    public BigInteger getVideoLastBytesReceived() {
        return videoLastBytesReceived;
    }

    public BigInteger getAudioLastBytesSent() {
        return audioLastBytesSent;
    }

    public BigInteger getAudioLastBytesReceived() {
        return audioLastBytesReceived;
    }

    public long getVideoPacketsLostSR() {
        return videoPacketsLostSR;
    }

    public long getAudioPacketsLostSR() {
        return audioPacketsLostSR;
    }

    public BigInteger getAudioLastPacketsLostReceived() {
        return audioLastPacketsLostReceived;
    }

    public BigInteger getVideoLastPacketsLostReceived() {
        return videoLastPacketsLostReceived;
    }
}
