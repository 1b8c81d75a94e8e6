/*
 * Declares a contract for a paged BeanInfo list requested by page number alone. The view extends
 * BaseLoadView and has setInfoData, loadMoreFailure and closeRefresh.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseLoadView;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.model.bean.BeanInfo;

import java.util.List;

public interface MyInfoContract {

    interface View extends BaseLoadView {
        void setInfoData(int pageNum, int totalPage, List<BeanInfo> listData);

        void loadMoreFailure();

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        void getInfoList(int pageNum);
    }

}
