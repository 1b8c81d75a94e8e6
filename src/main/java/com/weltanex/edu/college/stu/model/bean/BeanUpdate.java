package com.weltanex.edu.college.stu.model.bean;

/**
 * Reply of version/data/upgrade: the address of the current hospital list.
 */
public class BeanUpdate {
    public String hospitalList;
}
