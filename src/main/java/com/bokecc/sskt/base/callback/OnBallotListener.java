/*
 * Two ballot callbacks: onStart carries the Ballot, and onResult its BallotResult.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;

/**
 * 投票的发起与结果
 */
public interface OnBallotListener {

    void onStart(Ballot ballot);

    void onResult(BallotResult result);
}
