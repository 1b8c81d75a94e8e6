/*
 * Public-field record of one live-room chat line: text, time, sender id, name, role and a
 * highlight flag.
 */
package com.weltanex.edu.college.stu.model.bean;

/**
 * 直播间聊天
 */

public class ItemLiveChat{

    public boolean isHighLight = false;
    public String message;
    public String time;
    public String userId;
    public String userName;
    public String userRole;
}
