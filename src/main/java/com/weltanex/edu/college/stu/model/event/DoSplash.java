/*
 * Event holding an int code, set in the constructor and readable through the field or getCode.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：启动页、引导页和主页的关闭事件</p>
 */

public class DoSplash extends InfoChangeEvent {
    public int code;

    public DoSplash(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
