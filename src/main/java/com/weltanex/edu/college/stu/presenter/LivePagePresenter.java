/*
 * Loads pages of live sessions for two lists, the general one and the user's own, and maps each
 * response or failure onto view calls. Both methods follow the same path: a service call for the
 * page, the io_main transform, a NetSubscriber whose callbacks close the refresh first, and
 * registration through addSubscrebe. The captured page number decides whether a failure counts as
 * a first load or as a load-more.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.CCPresenter;
import com.weltanex.edu.college.stu.model.bean.DataLive;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.LivePageContract;
import com.weltanex.edu.college.stu.utils.NetUtils;

import javax.inject.Inject;

import rx.Subscription;

public class LivePagePresenter extends CCPresenter<LivePageContract.View> implements LivePageContract.Presenter {

    @Inject
    public LivePagePresenter(Activity activity) {
        super(activity);
    }

    /**
     * Drives the full loading state. A page of 1 or less can end in the empty, success, error or
     * no-network state, while pages above 1 end in success or loadMoreFailure.
     */
    @Override
    public void getLive(int page) {
        Subscription rxSubscription = HttpHelper.getHttpService()
                .getLive(page)
                .compose(new RxHelper<BaseBean<DataLive>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataLive>>() {
                    @Override
                    public void _onNext(BaseBean<DataLive> beanVersion) {
                        mView.closeRefresh();
                        // Status 0 is success. An empty list on page 1 shows the empty state and
                        // setLiveData is then skipped; on a later page it is passed on.
                        if(beanVersion.status == 0){
                            // Example: page 1 with 0 items goes to setLoadingEmpty; page 3 with 0
                            // items still calls setLoadingSuccess and then setLiveData(3,
                            // totalPage, emptyList).
                            if(beanVersion.data.list.size() == 0 && page <= 1){
                                mView.setLoadingEmpty();
                            }else {
                                mView.setLoadingSuccess();
                                mView.setLiveData(page, beanVersion.data.totalPage, beanVersion.data.list);
                            }
                        }else {
                            if(page > 1){
                                mView.loadMoreFailure();
                            }else{
                                mView.setLoadingError();
                            }
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                        // A later page reports only a load-more failure. Page 1 gets only the
                        // state set below.
                        if(page > 1){
                            mView.loadMoreFailure();
                            return;
                        }
                        // Connectivity is checked only after the failure, to choose between the
                        // generic error state and the no-network state.
                        if(NetUtils.isNetworkConnected()){
                            mView.setLoadingError();
                        }else {
                            mView.setLoadingNoNet();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    /**
     * Lighter variant that never sets a loading, empty or error state. Any status-0 response,
     * including an empty page 1, goes straight to setLiveData; a failed page 1, whether by status
     * or by error, only closes the refresh.
     */
    @Override
    public void getMyLive(int page) {
        Subscription rxSubscription = HttpHelper.getHttpService()
                .getMyLive(page)
                .compose(new RxHelper<BaseBean<DataLive>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataLive>>() {
                    @Override
                    public void _onNext(BaseBean<DataLive> beanVersion) {
                        mView.closeRefresh();
                        if(beanVersion.status == 0){
                            mView.setLiveData(page, beanVersion.data.totalPage, beanVersion.data.list);
                        }else {
                            // Example: page 2 with a non-zero status calls loadMoreFailure; the
                            // same status on page 1 makes no further view call.
                            if(page > 1){
                                mView.loadMoreFailure();
                            }
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                        if(page > 1){
                            mView.loadMoreFailure();
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
