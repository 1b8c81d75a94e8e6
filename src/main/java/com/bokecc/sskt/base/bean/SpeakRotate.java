/*
 * Stores the amount, period and status of a speaking rotation. All three are write-only ints that
 * default to 0.
 */
package com.bokecc.sskt.base.bean;

/**
 * 轮流发言设置
 */
public class SpeakRotate {
    private int amount;
    private int period;
    private int status;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
