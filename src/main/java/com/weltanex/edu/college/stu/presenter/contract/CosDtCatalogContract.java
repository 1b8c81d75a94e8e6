/*
 * Declares a contract for loading a course catalog by course id. The view receives the whole
 * BaseBean wrapper around BeanCourse, not an unwrapped list, so unpacking the response falls to
 * the view.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;

public interface CosDtCatalogContract {

    interface View extends BaseView {

        void closeRefresh();

        /**
         * This callback carries no page data, so the catalog is delivered in one piece.
         */
        void onSuccess(BaseBean<BeanCourse> result);
    }

    interface Presenter extends BasePresenter<View> {

        void getCosCatalogFromNet(int courseId);
    }
}
