/*
 * Holds one chat message's text or image content, its time string and a type flag. type is
 * write-only here, so readers see only msg and time.
 */
package com.bokecc.sskt.base.bean;

/**
 * 聊天消息内容
 */
public class ChatMsg {
    private String msg;
    private String time;
    /**
     * 0 文字，1 图片
     */
    private int type;

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
