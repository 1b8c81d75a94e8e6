package com.weltanex.edu.college.stu.presenter.empty;

import com.weltanex.edu.college.stu.base.RxPresenter;

import javax.inject.Inject;

/**
 * Sends no requests; only the inherited RxPresenter behaviour applies.
 */
public class EmptyPresenter extends RxPresenter<EmptyContract.View>
        implements EmptyContract.Presenter {
    @Inject
    public EmptyPresenter() {
    }
}
