/*
 * Declares a contract for a college detail screen. The view receives one BeanCollege and also
 * supplies a list of Android views, and the presenter offers getCollegeDetail by id and
 * initViewPager.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;

import java.util.List;

public interface CollegeDtContract {

    interface View extends BaseView {
        void setCollegeTopDetail(BeanCollege college);

        /**
         * This is fully qualified because the simple name View here already means this nested
         * interface.
         */
        List<android.view.View> getViewList();
    }

    interface Presenter extends BasePresenter<View> {
        void getCollegeDetail(int collegeID);

        void initViewPager();
    }

}
