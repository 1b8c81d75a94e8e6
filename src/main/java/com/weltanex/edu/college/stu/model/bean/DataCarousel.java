/*
 * Wraps a list of BeanBanner entries under the carousels field.
 */
package com.weltanex.edu.college.stu.model.bean;

import java.util.List;

public class DataCarousel {
    public List<BeanBanner> carousels;
}
