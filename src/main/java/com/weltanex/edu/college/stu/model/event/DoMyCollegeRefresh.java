/*
 * Event carrying one int code, fixed at construction and read through the public field.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：我的学院刷新事件</p>
 */

public class DoMyCollegeRefresh extends InfoChangeEvent {
    public int code;

    public DoMyCollegeRefresh(int code) {
        this.code = code;
    }
}
