/*
 * Event carrying one int code, fixed at construction and read through the public field.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：课程目录刷新事件</p>
 */

public class DoCatalogRefresh extends InfoChangeEvent {
    public int code;

    public DoCatalogRefresh(int code) {
        this.code = code;
    }
}
