/*
 * Declares a matched View and Presenter pair for one screen. Presenter is bound to this View
 * through BasePresenter, and its two methods take no arguments and return nothing, so results can
 * reach the screen only through the two list setters.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseLoadView;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;
import com.weltanex.edu.college.stu.model.bean.DataCommon;

import java.util.List;

public interface AllCollegeContract {

    interface View extends BaseLoadView {
        void setTabCategoryData(List<DataCommon> listData);

        void getCollegeFilterSuccess(List<DataAllFilter> datas);
    }

    /**
     * Neither request takes a category or filter argument, so any selection state must live in the
     * implementation.
     */
    interface Presenter extends BasePresenter<View> {
        void getTabCategory();

        void getAllCollegeFilter();
    }

}
