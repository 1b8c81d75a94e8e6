/*
 * Declares a contract for a course's evaluations, paged by course id and page number. Results
 * arrive as the raw BaseBean wrapper with an int category.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;

public interface CosDtEvaluateContract {

    interface View extends BaseView {
        void getCosEvaFromNetSuccess(BaseBean<BeanCourse> result, int category);

        /**
         * This callback is named loadMoreFailed, not loadMoreFailure as in the other paged
         * contracts, so implementations must match this spelling.
         */
        void loadMoreFailed();

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        void getCosEvaluateFromNet(int courseId, int page);
    }
}
