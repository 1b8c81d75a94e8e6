/*
 * Event carrying an item position and the section list it indexes, so a receiver can update the
 * catalog item at that position.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;
import com.weltanex.edu.college.stu.model.bean.BeanSection;

import java.util.List;

/**
 * <p>作用：刷新目录item的状态的事件</p>
 */

public class DoCatalogItemRefresh extends InfoChangeEvent {

    private List<BeanSection> mSectionList;

    /**
     * Stores the list reference as given, without copying, so later changes made by the poster
     * show through to receivers.
     */
    public DoCatalogItemRefresh(int position, List<BeanSection> sectionList) {
        this.position = position;
        mSectionList = sectionList;
    }

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<BeanSection> getSectionList() {
        return mSectionList;
    }

    public void setSectionList(List<BeanSection> sectionList) {
        mSectionList = sectionList;
    }
}
