/*
 * Answer card lifecycle: start with the Vote, stop by vote id, then the VoteResult.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;

/**
 * 答题卡的发起、结束与结果
 */
public interface OnRollCallListener {

    void onStart(Vote vote);

    void onStop(String voteId);

    void onResult(VoteResult result);
}
