/*
 * A selectable filter option with an id, a label and a selected flag.
 */
package com.weltanex.edu.college.stu.model.bean;

public class DataAllFilter {

    public int id;
    public String name;
    public boolean isSelected;
}
