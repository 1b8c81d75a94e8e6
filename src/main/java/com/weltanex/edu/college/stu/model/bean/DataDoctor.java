/*
 * Holds one page of BeanDoctor entries with the total page count.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

public class DataDoctor {

    public List<BeanDoctor> teachers;
    public int totalPage;
}
