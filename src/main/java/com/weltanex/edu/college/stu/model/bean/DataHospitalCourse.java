/*
 * A course summary with dates, progress, applyCount and canComment, plus its BeanMyHospital
 * entries in charpters.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

public class DataHospitalCourse {

    public String endDate;
    public String hospitalName;
    public String name;

    public int id;
    public int progress;
    public boolean canComment;
    public String startDate;
    public int applyCount;

    public List<BeanMyHospital> charpters;
}
