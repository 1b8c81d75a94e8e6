/*
 * Login result fields: a cookie string, two flags, the user's id, and profile names with their
 * numeric codes.
 */
package com.weltanex.edu.college.stu.model.bean;

public class DataLogin {

    public String cookie;

    public boolean xyNeedUpdate;

    public boolean infoComplete;
    public String subjectName;
    public String phone;
    public String jobTitleName;
    public String hospitalName;
    public String headImage;
    public String name;
    public int hospitalId;
    public int jobTitleCode;
    public int subjectCode;

    public int id;

}
