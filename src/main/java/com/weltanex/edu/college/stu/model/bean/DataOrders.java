/*
 * Holds one page of BeanOrder records with the total page count.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

public class DataOrders {
    public List<BeanOrder> orders;
    public int totalPage;
}
