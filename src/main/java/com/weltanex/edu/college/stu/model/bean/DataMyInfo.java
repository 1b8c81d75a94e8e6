/*
 * A user profile with contact fields, hospital, subject, job title, invitation code, an
 * infoComplete flag and msgRemindCountNotRead.
 */
package com.weltanex.edu.college.stu.model.bean;

public class DataMyInfo {

    public String email;
    public String headImage;
    public String hospitalLevel;
    public String invitationCode;
    public boolean infoComplete;
    public String name;
    public String phone;
    public int subjectCode;
    public String subjectName;

    public String hospitalName;
    public int hospitalId;
    public int id;
    public int jobTitleCode;
    public String jobTitleName;
    public int msgRemindCountNotRead;

}
