/*
 * Public-field banner record with a course id and separate mobile and PC images and links.
 */
package com.weltanex.edu.college.stu.model.bean;

public class BeanBanner {

    public int id;
    public String title;
    public int courseId;
    public String mobileImg;
    public String pcImg;
    public String mobileLink;
    public String pcLink;
}
