package com.weltanex.edu.college.stu.presenter.empty;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;

/**
 * Contract of the screens that need no presenter logic of their own.
 */
public interface EmptyContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
