/*
 * Holds a vote result, its count and the chosen options; as with Ballot, values can only be set.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * 投票结果
 */
public class BallotResult {
    private String ballotResultId;
    private int ballotResultNum;
    /**
     * Null until setContent runs; the given list is stored as is.
     */
    private ArrayList<choices> content;

    public void setBallotResultId(String ballotResultId) {
        this.ballotResultId = ballotResultId;
    }

    public void setBallotResultNum(int ballotResultNum) {
        this.ballotResultNum = ballotResultNum;
    }

    public void setContent(ArrayList<choices> content) {
        this.content = content;
    }

    /**
     * 投票结果的选项
     */
    public static class choices {
        private String content;

        public void setContent(String content) {
            this.content = content;
        }
    }
}
