/*
 * Declares a matched View and Presenter pair mirroring the college version, but for courses. The
 * argument-less, void presenter methods can report back only through setTabCategoryData and
 * getCourseFilterSuccess.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseLoadView;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;
import com.weltanex.edu.college.stu.model.bean.DataCommon;

import java.util.List;

public interface AllCourseContract {

    interface View extends BaseLoadView {
        void setTabCategoryData(List<DataCommon> listData);

        void getCourseFilterSuccess(List<DataAllFilter> datas);
    }

    interface Presenter extends BasePresenter<View> {
        void getTabCategory();

        /**
         * Takes no filter input, so the filter list it produces cannot vary by caller.
         */
        void getAllCourseFilter();
    }

}
