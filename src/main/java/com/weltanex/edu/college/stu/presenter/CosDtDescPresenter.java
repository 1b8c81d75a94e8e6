/*
 * Injectable presenter with a no-argument constructor; it declares no members of its own beyond
 * what RxPresenter provides.
 */
package com.weltanex.edu.college.stu.presenter;

import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.presenter.contract.CosDtDescContract;

import javax.inject.Inject;

public class CosDtDescPresenter extends RxPresenter<CosDtDescContract.View> implements CosDtDescContract.Presenter {


    @Inject
    public CosDtDescPresenter() {}
}
