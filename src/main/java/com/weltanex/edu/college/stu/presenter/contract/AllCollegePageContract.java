/*
 * Declares a contract for a paged BeanCollege list. The presenter takes a parameter map, and the
 * view receives the current page number and the total page count together with the list.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;

import java.util.List;
import java.util.Map;

public interface AllCollegePageContract {

    interface View extends BaseView {
        void setCollegeData(int pageNum, int totalPage, List<BeanCollege> listData);

        void loadMoreFailure();

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Values are typed Object, so the compiler checks neither the keys nor the value types;
         * callers and the implementation must agree on them.
         */
        void getCollegeList(Map<String, Object> params);
    }

}
