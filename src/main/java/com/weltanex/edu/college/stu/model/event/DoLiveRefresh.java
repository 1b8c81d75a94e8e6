/*
 * Event carrying one int code, fixed at construction and read through the public field.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：直播列表刷新事件</p>
 */

public class DoLiveRefresh extends InfoChangeEvent {
    public int code;

    public DoLiveRefresh(int code) {
        this.code = code;
    }
}
