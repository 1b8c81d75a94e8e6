/*
 * Holds a published vote and its options as a write-only bean: every field, including the option
 * text in Statisic, has a setter and none has a getter.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * 投票
 */
public class Ballot {
    private String ballotId;
    private String publisherId;
    private String publishName;
    private String tileName;
    private int ballotType;
    /**
     * Null until setContent runs; the setter keeps the caller's list itself rather than a copy.
     */
    private ArrayList<Statisic> content;

    public void setBallotId(String ballotId) {
        this.ballotId = ballotId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }

    public void setBallotType(int ballotType) {
        this.ballotType = ballotType;
    }

    public void setContent(ArrayList<Statisic> content) {
        this.content = content;
    }

    /**
     * 投票选项
     */
    public static class Statisic {
        private String content;

        public void setContent(String content) {
            this.content = content;
        }
    }
}
