/*
 * Event that carries one BeanSection, stored by reference and swappable through its setter, so the
 * receiving screen can update the matching course item.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;
import com.weltanex.edu.college.stu.model.bean.BeanSection;

/**
 * <p>作用：点击医院临床技能课程之后的event点击进去显示下的界面item的更新</p>
 */

public class DoSkillCosRefresh extends InfoChangeEvent {
    private BeanSection beanSection;

    public DoSkillCosRefresh(BeanSection beanSection) {
        this.beanSection = beanSection;
    }

    public BeanSection getBeanSection() {
        return beanSection;
    }

    public void setBeanSection(BeanSection beanSection) {
        this.beanSection = beanSection;
    }
}
