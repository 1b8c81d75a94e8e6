// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.replay.pojo;

/** A question recorded in a replay, asked at a time (seconds into the replay). */
public class ReplayQuestionMsg {
    private final String questionId;
    private final String questionUserName;
    private final String content;
    private final int time;

    public ReplayQuestionMsg(String questionId, String questionUserName, String content, int time) {
        this.questionId = questionId;
        this.questionUserName = questionUserName;
        this.content = content;
        this.time = time;
    }

    public String getQuestionId() { return questionId; }
    public String getQuestionUserName() { return questionUserName; }
    public String getContent() { return content; }
    public int getTime() { return time; }
}
