/*
 * Declares a contract for submitting extra registration details as a Gson JsonObject. The object's
 * fields are not checked at compile time, and the view offers onEnable and moveToMain.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;

public interface FirstRegInfoContract {

    interface View extends BaseView {
        void onEnable();

        void moveToMain();
    }

    interface Presenter extends BasePresenter<View> {
        void comInfo(JsonObject requestClient);
    }
}
