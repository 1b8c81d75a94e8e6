/*
 * Event carrying one int code, fixed at construction and read through the public field.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：我的课程刷新事件</p>
 */

public class DoMyCosRefresh extends InfoChangeEvent {
    public int code;

    public DoMyCosRefresh(int code) {
        this.code = code;
    }
}
