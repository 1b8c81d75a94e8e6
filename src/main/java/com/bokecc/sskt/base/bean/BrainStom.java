/*
 * Holds one brainstorm item: its id, the publisher's id and name, a title and the text. Every
 * field can be set, but none can be read back.
 */
package com.bokecc.sskt.base.bean;

/**
 * 头脑风暴
 */
public class BrainStom {
    private String brainStomID;
    private String pusherID;
    private String pusherName;
    private String tileName;
    private String content;

    public void setBrainStomID(String brainStomID) {
        this.brainStomID = brainStomID;
    }

    public void setPusherID(String pusherID) {
        this.pusherID = pusherID;
    }

    public void setPusherName(String pusherName) {
        this.pusherName = pusherName;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
