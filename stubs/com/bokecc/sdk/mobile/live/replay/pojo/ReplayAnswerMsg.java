// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.replay.pojo;

/** An answer recorded in a replay, given at a time (seconds into the replay). */
public class ReplayAnswerMsg {
    private final String userName;
    private final String userRole;
    private final String content;
    private final int time;

    public ReplayAnswerMsg(String userName, String userRole, String content, int time) {
        this.userName = userName;
        this.userRole = userRole;
        this.content = content;
        this.time = time;
    }

    public String getUserName() { return userName; }
    public String getUserRole() { return userRole; }
    public String getContent() { return content; }
    public int getTime() { return time; }
}
