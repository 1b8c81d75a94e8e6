/*
 * Holds the outcome of one answer card: id, type, option count, number of answers, the correct
 * answer in single or multiple form, and per-option statistics in Statisic. correctOptionSingle
 * and correctOptionMul are kept side by side, and nothing here clears one when the other is set.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * 答题卡结果
 */
public class VoteResult {
    private String voteId;
    private int voteType;
    private int voteCount;
    private int answerCount;
    private int correctOptionSingle;
    /**
     * Stored and returned by reference, and null until setCorrectOptionMul runs.
     */
    private int[] correctOptionMul;
    /**
     * 单选题是否设置了正确答案（correctOption 不为 -1）
     */
    private boolean set;
    /**
     * Returned as stored, not copied, and null until setStatisics runs.
     */
    private ArrayList<Statisic> statisics;

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    public void setVoteType(int voteType) {
        this.voteType = voteType;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getCorrectOptionSingle() {
        return correctOptionSingle;
    }

    public void setCorrectOptionSingle(int correctOptionSingle) {
        this.correctOptionSingle = correctOptionSingle;
    }

    public int[] getCorrectOptionMul() {
        return correctOptionMul;
    }

    public void setCorrectOptionMul(int[] correctOptionMul) {
        this.correctOptionMul = correctOptionMul;
    }

    public boolean isSet() {
        return set;
    }

    public void setSet(boolean set) {
        this.set = set;
    }

    public ArrayList<Statisic> getStatisics() {
        return statisics;
    }

    public void setStatisics(ArrayList<Statisic> statisics) {
        this.statisics = statisics;
    }

    /**
     * 每个选项的统计
     */
    public static class Statisic {
        /**
         * option is write-only, so a reader's only way to tell entries apart is their position in
         * the list.
         */
        private int option;
        private int count;
        /**
         * percent is kept as text alongside the integer count, and nothing here checks that the
         * two agree.
         */
        private String percent;

        public void setOption(int option) {
            this.option = option;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }
    }
}
