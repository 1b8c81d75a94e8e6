/*
 * Declares an empty View and Presenter pair, so the screen gets only what BaseView and
 * BasePresenter declare.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;

public interface CosDtDescContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
