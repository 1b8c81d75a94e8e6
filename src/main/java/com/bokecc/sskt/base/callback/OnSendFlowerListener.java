/*
 * Single callback delivering a SendReward for an awarded flower.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.SendReward;

/**
 * 鲜花
 */
public interface OnSendFlowerListener {

    void onSendFlower(SendReward reward);
}
