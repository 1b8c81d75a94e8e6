/*
 * Declares a contract for login by mobile number and auth code. Both presenter methods take no
 * arguments, so the inputs can only come from the view's getMobile and getAuthCode getters.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;

public interface FirstLaContract {

    interface View extends BaseView {
        String getMobile();

        String getAuthCode();

        void setEnable();

        void setACEnable();

        void startACTimer();

        void moveToMain();
    }

    interface Presenter extends BasePresenter<View> {
        void getAuthCode();

        void loginAuth();
    }
}
