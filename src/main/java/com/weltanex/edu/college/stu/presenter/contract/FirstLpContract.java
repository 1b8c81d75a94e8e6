/*
 * Declares a contract for login with a user name and password. loginPapa takes no arguments, so
 * the credentials can come only from the view's getUserName and getPassword.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;

public interface FirstLpContract {

    interface View extends BaseView {
        String getUserName();

        String getPassword();

        void setEnable();

        void moveToMain();
    }

    interface Presenter extends BasePresenter<View> {
        void loginPapa();
    }
}
