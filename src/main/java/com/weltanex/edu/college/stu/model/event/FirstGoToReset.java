/*
 * Event holding an int code, set in the constructor and readable through the field or getCode.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：登录流程的跳转事件</p>
 */

public class FirstGoToReset extends InfoChangeEvent {
    public int code;

    public FirstGoToReset(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
