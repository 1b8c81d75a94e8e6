/*
 * Declares a contract for a paged BeanCourse list. A parameter map drives the request, and the
 * view gets the page number, the total page count and the list, plus refresh and load-more failure
 * callbacks.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;

import java.util.List;
import java.util.Map;

public interface AllCoursePageContract {

    interface View extends BaseView {
        void setCourseData(int pageNum, int totalPage, List<BeanCourse> listData);

        void loadMoreFailure();

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The map is Object-valued, so key names and value types are unchecked at compile time.
         */
        void getCourseList(Map<String, Object> params);
    }

}
