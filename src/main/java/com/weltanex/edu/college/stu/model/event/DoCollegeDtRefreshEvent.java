/*
 * Event carrying a single int code, fixed at construction and read through the public field.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：学院详情刷新事件</p>
 */

public class DoCollegeDtRefreshEvent extends InfoChangeEvent {
    public int code;

    public DoCollegeDtRefreshEvent(int code) {
        this.code = code;
    }
}
