/*
 * Holds one page of BeanCourse items under products, with the total page count.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

public class DataProducts {
    public List<BeanCourse> products;
    public int totalPage;
}
