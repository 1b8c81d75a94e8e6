/*
 * Declares a contract for a password reset by mobile number and auth code. Both presenter methods
 * take no arguments and read the mobile, the password and the code from the view's three getters.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;

public interface FirstResetContract {

    interface View extends BaseView {
        String getMobile();

        String getPassword();

        String getAuthCode();

        void setACEnable();

        void startACTimer();

        void setEnable();

        /**
         * This screen moves to login rather than main, unlike the login contracts.
         */
        void moveToLogin();
    }

    interface Presenter extends BasePresenter<View> {
        void getAuthCode();

        void reset();
    }
}
