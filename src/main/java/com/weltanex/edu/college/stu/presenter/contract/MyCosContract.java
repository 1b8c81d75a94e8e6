/*
 * Declares a contract for the user's own paged course list, requested by page number. The view
 * also hands out its AllianceCourseAdapter, which ties the contract to that adapter class.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.adapter.AllianceCourseAdapter;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;

import java.util.List;

public interface MyCosContract {

    interface View extends BaseView {
        /**
         * Exposing the adapter here gives the presenter side direct access to the view's list
         * adapter instance.
         */
        AllianceCourseAdapter getAdapter();

        void setMyCourseData(int pageNum, int totalPage, List<BeanCourse> listData);

        void closeRefresh();

        void loadMoreFailure();
    }

    interface Presenter extends BasePresenter<View> {
        void getMineCosListFromNet(int page);
    }
}
