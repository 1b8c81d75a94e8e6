/*
 * Two plain strings, name and fullName, with no behavior.
 */
package com.weltanex.edu.college.stu.model.bean;

public class DataImageUpload {

    public String name;
    public String fullName;
}
