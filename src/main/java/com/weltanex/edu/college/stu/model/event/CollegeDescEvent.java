/*
 * Change event carrying new college description text, held in one field that can be read or
 * replaced after construction.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * 改变学校简介
 */

public class CollegeDescEvent extends InfoChangeEvent {

    private String collegeDesc;

    public CollegeDescEvent(String collegeDesc) {
        this.collegeDesc = collegeDesc;
    }

    public String getCollegeDesc() {
        return collegeDesc;
    }

    public void setCollegeDesc(String collegeDesc) {
        this.collegeDesc = collegeDesc;
    }
}
