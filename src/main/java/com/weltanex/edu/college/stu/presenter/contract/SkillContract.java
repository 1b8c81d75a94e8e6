/*
 * Declares a contract for a paged BeanCourse list driven by a parameter map. The view extends
 * BaseLoadView and has setCourseData, loadMoreFailure and closeRefresh.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseLoadView;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;

import java.util.List;
import java.util.Map;

public interface SkillContract {

    interface View extends BaseLoadView {
        void setCourseData(int pageNum, int totalPage, List<BeanCourse> listData);

        void loadMoreFailure();

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Keys and value types in the map are not checked at compile time.
         */
        void getCourseList(Map<String, Object> params);
    }

}
