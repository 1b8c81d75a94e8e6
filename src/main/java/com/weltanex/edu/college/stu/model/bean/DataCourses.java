/*
 * Holds one page of BeanCourse items with the total page count.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

public class DataCourses {

    public List<BeanCourse> courses;
    public int totalPage;
}
