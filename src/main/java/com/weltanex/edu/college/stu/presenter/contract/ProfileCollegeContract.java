/*
 * Declares a contract for the user's colleges. getMyCollege takes no arguments, and the view gets
 * an unpaged BeanCollege list with closeRefresh but no load-more failure callback.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseLoadView;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;

import java.util.List;

public interface ProfileCollegeContract {

    interface View extends BaseLoadView {
        void setCollegeData(List<BeanCollege> listData);

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        void getMyCollege();
    }

}
