package com.weltanex.edu.college.stu.model.bean;

/**
 * One message of the user's message list (DataInfo.msgRemindList).
 */
public class BeanInfo {
    public String title;
    public String createTime;
    public String content;
}
