/*
 * Declares a contract for a paged BeanSection list. getLive and getMyLive both take only a page
 * number and share the single setLiveData, loadMoreFailure and closeRefresh callbacks on the view.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BaseLoadView;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.model.bean.BeanSection;

import java.util.List;

public interface LivePageContract {

    interface View extends BaseLoadView {
        void setLiveData(int pageNum, int totalPage, List<BeanSection> listData);

        void loadMoreFailure();

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        void getLive(int pageNum);

        void getMyLive(int pageNum);
    }

}
