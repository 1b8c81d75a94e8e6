/*
 * List entry for recommended courses that is either a header carrying a title and week text, or a
 * row wrapping one BeanSection.
 */
package com.weltanex.edu.college.stu.model.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 推荐课程需要显示时间，数据结构改为下面的对象
 */

public class ItemRecSection extends SectionEntity<BeanSection> {
    public String week;
    public boolean isHeader;

    public ItemRecSection(boolean isHeader, String header, String week) {
        super(isHeader, header);
        this.week = week;
        this.isHeader = isHeader;
    }

    /**
     * Leaves week null and this class's own isHeader false.
     */
    public ItemRecSection(BeanSection section) {
        super(section);
    }
}
