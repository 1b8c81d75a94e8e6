/*
 * Loads the current user's colleges and maps each outcome to a view state. getMyCollege delays the
 * response by 200 ms, then shows the data when status 0 comes with a non-empty list, and the empty
 * state for an empty one. Status 1005 removes the saved cookie, calls HttpHelper.setHttpEmpty and
 * shows the unlogged state. Errors show either no-network or a generic error, depending on
 * connectivity.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataMyCollege;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.ProfileCollegeContract;
import com.weltanex.edu.college.stu.utils.NetUtils;
import com.weltanex.edu.college.stu.utils.SPUtil;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;

public class ProfileCollegePresenter extends RxPresenter<ProfileCollegeContract.View> implements ProfileCollegeContract.Presenter {
    /**
     * The constructor casts the injected Activity, so it must be a BaseActivity or construction
     * throws ClassCastException.
     */
    BaseActivity mContext;
    BaseFragment mFragment;

    @Inject
    public ProfileCollegePresenter(Activity activity, BaseFragment fragment) {
        mContext = (BaseActivity) activity;
        mFragment = fragment;
    }

    @Override
    public void getMyCollege() {

        Subscription rxSubscription = HttpHelper.getHttpService().getMyCollege()
                .delay(200, TimeUnit.MILLISECONDS)
                .compose(new RxHelper<BaseBean<DataMyCollege>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataMyCollege>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyCollege> dataMyCollegeBaseBean) {
                        if (dataMyCollegeBaseBean.status == 0) {
                            if (dataMyCollegeBaseBean.data.colleges.size() > 0) {
                                mView.setLoadingSuccess();
                                mView.setCollegeData(dataMyCollegeBaseBean.data.colleges);
                            } else {
                                mView.setLoadingEmpty();
                            }
                        } else if (dataMyCollegeBaseBean.status == 1005) {
                            // Both the stored cookie and the HttpHelper state are cleared before
                            // the view switches to the unlogged state.
                            SPUtil.remove(mContext, "cookie");
                            HttpHelper.setHttpEmpty();
                            mView.setLoadingUnlogin();
                        } else {
                            mView.setLoadingError();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Connectivity is checked at error time to choose the no-network state
                        // over the generic error.
                        if (NetUtils.isNetworkConnected()) {
                            mView.setLoadingError();
                        } else {
                            mView.setLoadingNoNet();
                        }
                    }

                    @Override
                    public void _onCompleted() {
                        // The refresh indicator is closed on completion only; the error path
                        // changes just the loading state.
                        mView.closeRefresh();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
