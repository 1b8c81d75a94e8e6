/*
 * Declares a contract for a root screen. The presenter's showUpdateDialog takes nothing, while the
 * view's showUpdateProgressDialog takes a URL string.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;

public interface HomeRootContract {

    interface View extends BaseView {
        void showUpdateProgressDialog(String url);
    }

    interface Presenter extends BasePresenter<View> {
        void showUpdateDialog();
    }
}
