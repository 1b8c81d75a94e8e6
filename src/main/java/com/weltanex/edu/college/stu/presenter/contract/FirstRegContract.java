/*
 * Declares a contract for a registration screen. Unlike the login contracts, the view has no input
 * getters, so register receives the hospital name, name, phone and password as arguments.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;

public interface FirstRegContract {

    interface View extends BaseView {
        void setEnable();

        void setACEnable();

        void startACTimer();

        void moveToComInfo();
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * This is the only presenter method in these contracts that returns a value, so the
         * hospital name check yields its answer immediately rather than through a view callback.
         */
        boolean isHospitalRight(String hosName);

        void register(String hosName, String name, String phone, String password);
    }
}
