package com.weltanex.edu.college.stu.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A chapter of a hospital or skill course: its name and sections, as the server sends them
 * (DataHospitalCourse.charpters). In the expandable lists its sub items are the sections.
 */
public class BeanMyHospital extends AbstractExpandableItem<BeanSection> implements MultiItemEntity {
    public String name;
    public List<BeanSection> sections;

    public BeanMyHospital(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
