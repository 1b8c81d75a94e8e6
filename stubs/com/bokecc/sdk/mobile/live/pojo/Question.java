// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.pojo;

/** A viewer's question in a room's Q&A. */
public class Question {
    private String id;
    private String content;
    private String questionUserName;
    private String time;

    public void setId(String id) { this.id = id; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getQuestionUserName() { return questionUserName; }
    public void setQuestionUserName(String questionUserName) { this.questionUserName = questionUserName; }
    public void setTime(String time) { this.time = time; }
}
