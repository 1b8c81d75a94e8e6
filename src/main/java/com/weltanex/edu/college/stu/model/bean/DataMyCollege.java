/*
 * Holds one page of BeanCollege items with the total page count.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

/**
 * 我的学院model
 */

public class DataMyCollege {
    public List<BeanCollege> colleges;
    public int totalPage;

}
