/*
 * Describes one ping run: the host, packet count and wait seconds fixed at construction, a buffer
 * that collects the command output, and the average round-trip time set afterward.
 */
package com.bokecc.sskt.base.bean;

/**
 * 一次 ping 的参数与结果
 */
public class PingNetEntity {
    private String host;
    /**
     * 发送的包数
     */
    private int pingCount;
    /**
     * 等待的秒数
     */
    private int pingWtime;
    /**
     * ping 命令的输出
     */
    private StringBuffer resultBuffer;
    /**
     * 平均往返时间（毫秒，文本）；ping 不通时为 null
     */
    private String pingTime;

    /**
     * The buffer is kept by reference, so text appended to it by whoever runs the ping is visible
     * through getResultBuffer.
     */
    public PingNetEntity(String host, int pingCount, int pingWtime, StringBuffer resultBuffer) {
        this.host = host;
        this.pingCount = pingCount;
        this.pingWtime = pingWtime;
        this.resultBuffer = resultBuffer;
    }

    public String getHost() {
        return host;
    }

    public int getPingCount() {
        return pingCount;
    }

    public int getPingWtime() {
        return pingWtime;
    }

    public StringBuffer getResultBuffer() {
        return resultBuffer;
    }

    public String getPingTime() {
        return pingTime;
    }

    /**
     * pingTime stays null until this is called, and null is what marks a failed ping.
     */
    public void setPingTime(String pingTime) {
        this.pingTime = pingTime;
    }
}
