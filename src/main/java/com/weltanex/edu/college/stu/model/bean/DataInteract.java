/*
 * Holds one page of BeanSection items with the total page count.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

public class DataInteract {
    public List<BeanSection> sections;
    public int totalPage;
}
