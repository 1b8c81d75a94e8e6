// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.replay.pojo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A replay question with its answers; sorted by the time the question was asked. */
public class ReplayQAMsg implements Comparable<ReplayQAMsg> {
    private final ReplayQuestionMsg replayQuestionMsg;
    private final List<ReplayAnswerMsg> replayAnswerMsgs = new ArrayList<>();

    public ReplayQAMsg(ReplayQuestionMsg replayQuestionMsg, Collection<ReplayAnswerMsg> answers) {
        this.replayQuestionMsg = replayQuestionMsg;
        replayAnswerMsgs.addAll(answers);
    }

    public ReplayQuestionMsg getReplayQuestionMsg() { return replayQuestionMsg; }

    public Collection<ReplayAnswerMsg> getReplayAnswerMsgs() { return replayAnswerMsgs; }

    @Override
    public int compareTo(ReplayQAMsg other) {
        int byTime = Integer.compare(replayQuestionMsg.getTime(), other.replayQuestionMsg.getTime());
        return byTime != 0 ? byTime
                : String.valueOf(replayQuestionMsg.getQuestionId()).compareTo(String.valueOf(other.replayQuestionMsg.getQuestionId()));
    }
}
