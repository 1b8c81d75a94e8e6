/*
 * Event carrying one int code, fixed at construction and read through the public field.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：课程评价刷新事件</p>
 */

public class DoEvaluateRefresh extends InfoChangeEvent {
    public int code;

    public DoEvaluateRefresh(int code) {
        this.code = code;
    }
}
