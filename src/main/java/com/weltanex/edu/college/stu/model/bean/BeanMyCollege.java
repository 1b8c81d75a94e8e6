package com.weltanex.edu.college.stu.model.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A college group of the expandable "my courses" list; its sub items are its courses.
 */
public class BeanMyCollege extends AbstractExpandableItem<CoursesEntity> implements MultiItemEntity {
    public String name;

    @Override
    public int getItemType() {
        return 0;
    }
}
