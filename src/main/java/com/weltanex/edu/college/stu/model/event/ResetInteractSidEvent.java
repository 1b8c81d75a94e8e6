/*
 * Event carrying the section id to reset to, kept in a public int field.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * 重置课件sid
 */

public class ResetInteractSidEvent extends InfoChangeEvent {
    public int sid;

    public ResetInteractSidEvent(int sid) {
        this.sid = sid;
    }
}
