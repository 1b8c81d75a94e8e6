/*
 * Holds the total page count and one page of BeanSection items under list.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

public class DataLive {


    public int totalPage;
    public List<BeanSection> list;



}
