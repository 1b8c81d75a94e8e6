/*
 * Event carrying one int code, fixed at construction and read through the public field.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：首页和个人资料刷新事件</p>
 */

public class DoHomeProfileRefresh extends InfoChangeEvent {
    public int code;

    public DoHomeProfileRefresh(int code) {
        this.code = code;
    }
}
