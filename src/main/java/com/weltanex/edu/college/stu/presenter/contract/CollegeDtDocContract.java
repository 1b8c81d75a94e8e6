/*
 * Declares a contract for a paged BeanTeacher list requested by page number and page size. Apart
 * from the item type, it has the same shape as the college catalog contract, including
 * closeRefresh and loadMoreFailure.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.BeanTeacher;

import java.util.List;

public interface CollegeDtDocContract {

    interface View extends BaseView {
        void setData(int pageNum, int totalPage, List<BeanTeacher> listData);

        void closeRefresh();

        void loadMoreFailure();
    }

    interface Presenter extends BasePresenter<View> {
        void getDocList(int pageNum, int pageSize);
    }

}
