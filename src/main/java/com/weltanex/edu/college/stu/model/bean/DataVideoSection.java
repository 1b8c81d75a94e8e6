/*
 * Pairs a BeanSection with an isSelected flag and has no behavior.
 */
package com.weltanex.edu.college.stu.model.bean;

public class DataVideoSection {

    public boolean isSelected;
    public BeanSection mBeanSection;
}
