/*
 * Holds one page of BeanMyCollege items with the total page count.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

/**
 * 学院model
 */

public class DataCollege {
    public List<BeanMyCollege> colleges;
    public int totalPage;
}
