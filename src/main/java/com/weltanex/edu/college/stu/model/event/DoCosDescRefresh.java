/*
 * Event carrying one int code, fixed at construction and read through the public field.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：课程简介刷新事件</p>
 */

public class DoCosDescRefresh extends InfoChangeEvent {
    public int code;

    public DoCosDescRefresh(int code) {
        this.code = code;
    }
}
