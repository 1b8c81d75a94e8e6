/*
 * Describes one answer card: who published it, its id, how many options it has, and whether one or
 * several may be chosen. voteCount and voteType are plain ints with no range check, so values
 * outside the commented ranges pass through.
 */
package com.bokecc.sskt.base.bean;

/**
 * 答题卡
 */
public class Vote {
    private String publisherId;
    private String voteId;
    /**
     * 选项个数
     */
    private int voteCount;
    /**
     * 0 单选，1 多选
     */
    private int voteType;

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getVoteType() {
        return voteType;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }
}
