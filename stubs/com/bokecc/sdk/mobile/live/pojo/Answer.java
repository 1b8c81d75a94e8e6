// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.pojo;

/** An answer to a question in a room's Q&A. */
public class Answer {
    private String questionId;
    private String content;
    private String answerUserName;
    private String userRole;
    private String receiveTime;

    public String getQuestionId() { return questionId; }
    public void setQuestionId(String questionId) { this.questionId = questionId; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getAnswerUserName() { return answerUserName; }
    public void setAnswerUserName(String answerUserName) { this.answerUserName = answerUserName; }
    public String getUserRole() { return userRole; }
    public void setUserRole(String userRole) { this.userRole = userRole; }
    public void setReceiveTime(String receiveTime) { this.receiveTime = receiveTime; }
}
