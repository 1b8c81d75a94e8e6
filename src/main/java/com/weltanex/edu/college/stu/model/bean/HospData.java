/*
 * Plain holder pairing a display name with an integer id.
 */
package com.weltanex.edu.college.stu.model.bean;

public class HospData {
    public String name;
    public int id;
}
