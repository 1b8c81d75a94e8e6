/*
 * Empty marker type that bounds the view parameter of presenters.
 */
package com.weltanex.edu.college.stu.base;

public interface BaseView {
}
