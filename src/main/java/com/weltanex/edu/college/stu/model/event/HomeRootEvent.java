/*
 * Event carrying a SupportFragment instance in a public field for the home screen to act on.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 携带目标Fragment的首页事件
 */

public class HomeRootEvent extends InfoChangeEvent {
    public SupportFragment mSupportFragment;

    public HomeRootEvent(SupportFragment supportFragment) {
        mSupportFragment = supportFragment;
    }
}
