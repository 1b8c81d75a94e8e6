/*
 * Loads pages of the user's message reminders into the view. getInfoList sends the page to
 * getMyInfo through io_main and registers the subscription with addSubscrebe. It then turns the
 * response or error into list data, loading-state and refresh calls.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataInfo;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.MyInfoContract;

import javax.inject.Inject;

import rx.Subscription;

public class MyInfoPresenter extends RxPresenter<MyInfoContract.View> implements MyInfoContract.Presenter {

    private Activity mActivity;

    @Inject
    public MyInfoPresenter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getInfoList(int page) {
        Subscription rxSubscription = HttpHelper.getHttpService()
                .getMyInfo(page)
                .compose(new RxHelper<BaseBean<DataInfo>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataInfo>>() {
                    @Override
                    public void _onNext(BaseBean<DataInfo> beanInfo) {
                        // Status 0 passes page, totalPage and msgRemindList to the view; a
                        // non-zero status on a later page reports loadMoreFailure.
                        if (beanInfo.status == 0){
                            mView.setInfoData(page, beanInfo.data.totalPage, beanInfo.data.msgRemindList);
                        }else if(page > 1){
                            mView.loadMoreFailure();
                        }
                        // setLoadingSuccess and closeRefresh run after every response, whatever
                        // the status, so a page-1 response with a non-zero status still ends in
                        // the success state with no new data.
                        mView.setLoadingSuccess();
                        mView.closeRefresh();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Errors close the refresh. Page 1 shows the error state; later pages
                        // report a failed load-more.
                        mView.closeRefresh();
                        if(page > 1){
                            mView.loadMoreFailure();
                        }else{
                            mView.setLoadingError();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
