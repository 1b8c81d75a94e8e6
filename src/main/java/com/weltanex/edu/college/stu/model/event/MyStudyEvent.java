/*
 * Event announcing a change in the user's study courses, tagged with an int code.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：我的学习课程发生变化事件</p>
 */

public class MyStudyEvent extends InfoChangeEvent {
    public int code;

    public MyStudyEvent(int code) {
        this.code = code;
    }
}
