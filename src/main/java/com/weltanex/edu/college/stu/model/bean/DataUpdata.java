/*
 * Wraps a list of BeanUpdate entries under the data field.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

/**
 * 版本更新
 */

public class DataUpdata {

    public List<BeanUpdate> data;

}
