/*
 * Declares a contract for a paged BeanCourse list requested by page number and page size. The view
 * receives the page, the total and the list, plus closeRefresh and loadMoreFailure callbacks.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;

import java.util.List;

public interface CollegeDtCatalogContract {

    interface View extends BaseView {
        void setData(int pageNum, int totalPage, List<BeanCourse> listData);

        void closeRefresh();

        void loadMoreFailure();
    }

    interface Presenter extends BasePresenter<View> {
        void getProducts(int pageNum, int pageSize);
    }

}
