/*
 * Refresh event whose only payload is an int code chosen by whoever posts it.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * 免费课程状态改变事件
 */

public class DoAllRefresh extends InfoChangeEvent {
    // 0 表单切换刷新 1 下拉分页刷新 2 加载更多
    public int code;

    public DoAllRefresh(int code) {
        this.code = code;
    }
}
