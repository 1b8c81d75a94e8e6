/*
 * Hands classroom interactions to the app. Most events arrive as beans parsed from socket
 * messages, while a few pass plain strings (roll-call answer token, answer stop, brainstorm end)
 * or a timer array. The three reward kinds (cup, flower, hammer) all carry a SendReward.
 */
package com.bokecc.sskt.base.socket.listener;

import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.NamedResult;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;

/**
 * 计时器、点名、答题、头脑风暴、投票、奖励等互动消息监听
 */
public interface CCInteractSocketListener {

    void roomtimerlistener(long[] timer);

    void StartRollCallListener(NamedInfo namedinfo);

    void RollCallListListener(NamedResult result);

    void AnswerRollCallListener(String token);

    void startanswerlistener(Vote vote);

    void stopanswerlister(String vote);

    void answerresultlistener(VoteResult result);

    void sendBrainstom(BrainStom bean);

    void endBrainstom(String broadcast);

    void sendVote(Ballot bean);

    void endVote(BallotResult result);

    void cup(SendReward result);

    void flower(SendReward result);

    void hammer(SendReward result);
}
