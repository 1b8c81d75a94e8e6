/*
 * Holds one page of BeanTeacher entries plus the total page count.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

/**
 * 学院中的医生列表data
 */

public class DataCollegeDoc {

    public int totalPage;
    public List<BeanTeacher> teachers;

}
