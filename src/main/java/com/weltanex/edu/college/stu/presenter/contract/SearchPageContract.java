/*
 * Declares a contract for a search screen over BeanCourse results. It combines a filter fetch with
 * a paged list driven by a parameter map, and the view has a showContent hook on top of the usual
 * refresh and load-more callbacks.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseLoadView;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;

import java.util.List;
import java.util.Map;

public interface SearchPageContract {

    interface View extends BaseLoadView {
        void setCourseData(int pageNum, int totalPage, List<BeanCourse> listCourse);

        void getCourseFilterSuccess(List<DataAllFilter> datas);

        void showContent();

        void closeRefresh();

        void loadMoreFailure();
    }

    interface Presenter extends BasePresenter<View> {
        void getAllCourseFilter();

        /**
         * The map is Object-valued, so search keys and their types are unchecked at compile time.
         */
        void getCourseList(Map<String, Object> params);
    }

}
