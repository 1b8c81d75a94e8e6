/*
 * Event holding an int result code, set in the constructor and readable through the field or
 * getCode.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：微信支付结果事件</p>
 */

public class DoBuyCourse extends InfoChangeEvent {
    public int code;

    public DoBuyCourse(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
