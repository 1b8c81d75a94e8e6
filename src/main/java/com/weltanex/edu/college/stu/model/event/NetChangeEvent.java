/*
 * Network change event whose int states value is passed through without checks.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * <p>作用：网络发生变化事件</p>
 */

public class NetChangeEvent extends InfoChangeEvent {
    public int states;

    public NetChangeEvent(int states) {
        this.states = states;
    }
}
