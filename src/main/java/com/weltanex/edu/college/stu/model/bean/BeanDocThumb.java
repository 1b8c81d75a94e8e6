/*
 * Pairs thumbnail and full-size image URLs with a selection flag; the constructor takes the flag
 * first.
 */
package com.weltanex.edu.college.stu.model.bean;

public class BeanDocThumb {
    public String imageThumbUrl;
    public String imageNormalUrl;
    public boolean isSelected;

    public BeanDocThumb(boolean selectStatus, String imageThumbUrl, String imageNormalUrl) {
        this.isSelected = selectStatus;
        this.imageThumbUrl = imageThumbUrl;
        this.imageNormalUrl = imageNormalUrl;
    }
}
