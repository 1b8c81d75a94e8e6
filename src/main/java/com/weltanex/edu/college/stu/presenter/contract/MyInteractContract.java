/*
 * Declares a contract for paged interaction data keyed by a page and a userTestId. The view
 * receives one DataInteract object together with the page number, not a list.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;
import com.weltanex.edu.college.stu.model.bean.DataInteract;

public interface MyInteractContract {

    interface View extends BaseView {
        void getMyInteractSuccess(DataInteract interactData, int pageNum);

        void closeRefresh();
    }

    interface Presenter extends BasePresenter<View> {
        void getMyInteract(int page, int userTestId);
    }
}
