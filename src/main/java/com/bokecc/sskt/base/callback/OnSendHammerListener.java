/*
 * Single callback delivering a SendReward for a hammer event.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.SendReward;

/**
 * 锤子
 */
public interface OnSendHammerListener {

    void onSendHammer(SendReward reward);
}
