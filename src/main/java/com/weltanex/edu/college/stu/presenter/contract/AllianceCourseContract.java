/*
 * Declares a contract for a screen fed by three BeanCourse sources, one unpaged and two paged.
 * Each source has its own presenter request and its own view setter, and the screen shares one
 * loadMoreFailure and one closeRefresh.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;

import java.util.List;
import java.util.Map;

public interface AllianceCourseContract {

    interface View extends BaseView {
        /**
         * This setter is unpaged: it carries no page number or total, and getHospitalCourseList
         * takes no parameters either.
         */
        void setHospitalCourseData(List<BeanCourse> listData);

        void setSkillCourseData(int pageNum, int totalPage, List<BeanCourse> listData);

        /**
         * This setter shares its signature with setSkillCourseData, so only the method name
         * separates the two paged lists.
         */
        void setCourseData(int pageNum, int totalPage, List<BeanCourse> listData);

        void loadMoreFailure();

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        void getHospitalCourseList();

        void getSkillCourseList(Map<String, Object> params);

        void getCourseList(Map<String, Object> params);
    }

}
