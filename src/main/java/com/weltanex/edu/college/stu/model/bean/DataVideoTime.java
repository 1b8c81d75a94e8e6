/*
 * Holds a single int progress value and has no behavior.
 */
package com.weltanex.edu.college.stu.model.bean;

public class DataVideoTime {
    public int progress;
}
