/*
 * Declares a contract for a paged BeanDoctor list. Unlike the map-driven page contracts, paging is
 * requested with explicit pageNum and pageSize ints, and the view extends BaseLoadView rather than
 * BaseView.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseLoadView;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.model.bean.BeanDoctor;

import java.util.List;

public interface AllDoctorContract {

    interface View extends BaseLoadView {
        void setDoctorData(int pageNum, int totalPage, List<BeanDoctor> listData);

        void loadMoreFailure();

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        void getDoctorList(int pageNum, int pageSize);
    }

}
