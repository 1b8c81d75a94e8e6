/*
 * Declares a contract for changing a phone number. Both presenter methods take no arguments and
 * read the mobile and the auth code from the view's getters, and the view closes itself with
 * finishSelf.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;

public interface PersonPhoneContract {

    interface View extends BaseView {
        void startACTimer();

        void setACEnable();

        void setEnable();

        void finishSelf();

        String getMobile();

        String getAuthCode();
    }

    interface Presenter extends BasePresenter<View> {
        void getAuthCode();

        void doPhoneChange();
    }
}
