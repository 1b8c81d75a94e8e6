/*
 * Declares a contract for a course detail screen. The presenter exposes doApply for a course id,
 * and the view gets the BeanCourse with an int category, plus a setAlreadyAdd callback.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;

public interface CosDtContract {

    interface View extends BaseView {

        void getCourseDetailSuccess(BeanCourse result, int category);

        void setAlreadyAdd();
    }

    interface Presenter extends BasePresenter<View> {

        void doApply(int courseId);
    }
}
