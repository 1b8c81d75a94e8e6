/*
 * Pairs a ChatMsg with the CCUser who sent it. Either may be null until its setter runs.
 */
package com.bokecc.sskt.base.bean;

/**
 * 一条公共聊天
 */
public class ChatPublic {
    private ChatMsg msg;
    private CCUser from;

    public ChatMsg getMsg() {
        return msg;
    }

    public CCUser getFrom() {
        return from;
    }

    public void setMsg(ChatMsg msg) {
        this.msg = msg;
    }

    public void setFrom(CCUser from) {
        this.from = from;
    }
}
