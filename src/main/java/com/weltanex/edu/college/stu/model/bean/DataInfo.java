/*
 * Holds one page of BeanInfo items in msgRemindList plus the total page count.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

public class DataInfo {


    public int totalPage;
    public List<BeanInfo> msgRemindList;



}
