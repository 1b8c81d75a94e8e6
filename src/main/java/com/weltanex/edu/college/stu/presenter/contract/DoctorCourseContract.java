/*
 * Declares a contract for one doctor's courses. A doctor id goes in, and the view gets an unpaged
 * BeanCourse list, with closeRefresh but no load-more failure callback.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;

import java.util.List;

public interface DoctorCourseContract {

    interface View extends BaseView {
        void setDoctorCourseData(List<BeanCourse> listData);

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        void getDoctorCourse(int doctorId);
    }

}
