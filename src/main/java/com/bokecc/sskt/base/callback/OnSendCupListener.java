/*
 * Single callback delivering a SendReward for an awarded cup.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.SendReward;

/**
 * 奖杯
 */
public interface OnSendCupListener {

    void onSendCup(SendReward reward);
}
