/*
 * Single callback passing the CCUser who raised a hand.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCUser;

/**
 * 用户举手
 */
public interface OnUserHand {

    void UserHand(CCUser user);
}
