/*
 * Event that carries a single BeanSection, stored by reference at construction and replaceable
 * later, so a receiver can act on that section.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;
import com.weltanex.edu.college.stu.model.bean.BeanSection;

/**
 * <p>作用：点击医院关节专属backpress到上一页的事件</p>
 */

public class DoMyHospitalCosRefresh extends InfoChangeEvent {
    private BeanSection beanSection;

    public DoMyHospitalCosRefresh(BeanSection beanSection) {
        this.beanSection = beanSection;
    }

    public BeanSection getBeanSection() {
        return beanSection;
    }

    public void setBeanSection(BeanSection beanSection) {
        this.beanSection = beanSection;
    }
}
