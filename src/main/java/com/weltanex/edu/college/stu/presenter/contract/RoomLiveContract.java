/*
 * Declares a contract for a live room. Both doApply and showApplyDialog take a live id, and the
 * view's single setIsApply callback has no parameters.
 */
package com.weltanex.edu.college.stu.presenter.contract;

import com.weltanex.edu.college.stu.base.BasePresenter;
import com.weltanex.edu.college.stu.base.BaseView;

public interface RoomLiveContract {

    interface View extends BaseView {
        void setIsApply();
    }

    interface Presenter extends BasePresenter<View> {
        void doApply(int liveId);

        void showApplyDialog(int liveId);

        void showUnloginDialog();
    }
}
