/*
 * Presenter for the search page: it loads the filter options and then pages of courses matching
 * the caller's query map. getCourseList reads "page" from that map and unboxes it as an int, so
 * the key must hold an Integer. A missing key throws NullPointerException, and another type throws
 * ClassCastException. A non-zero status and a transport error lead to the same view states: a
 * load-more failure after page 1, otherwise an error or no-network state depending on
 * connectivity.
 */
package com.weltanex.edu.college.stu.presenter;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;
import com.weltanex.edu.college.stu.model.bean.DataCourses;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.SearchPageContract;
import com.weltanex.edu.college.stu.utils.NetUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class SearchPagePresenter extends RxPresenter<SearchPageContract.View> implements SearchPageContract.Presenter {

    /**
     * The constructor takes no arguments, so Dagger can build it with no dependencies.
     */
    @Inject
    public SearchPagePresenter(){

    }

    @Override
    public void getAllCourseFilter() {
        Subscription subscribe = HttpHelper.getHttpService().getCourseFilter()
                .compose(new RxHelper<BaseBean<List<DataAllFilter>>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<List<DataAllFilter>>>() {
                    @Override
                    public void _onNext(BaseBean<List<DataAllFilter>> baseBean) {
                        // Filters reach the view only on status 0; other replies are dropped
                        // silently.
                        if( baseBean.status == 0 )
                            mView.getCourseFilterSuccess(baseBean.data);
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void getCourseList(final Map<String, Object> map) {
        // The whole map is passed to getCoursesList as the query, and it is read again in the
        // callbacks, so changing it before the reply arrives changes which branch runs.
        Subscription subscribe = HttpHelper.getHttpService().getCoursesList(map)
                .compose(new RxHelper<BaseBean<DataCourses>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataCourses>>() {
                    @Override
                    public void _onNext(BaseBean<DataCourses> baseBean) {
                        // Content is shown and refresh is closed before the status check, so every
                        // reply ends the loading and refresh state.
                        mView.showContent();
                        mView.closeRefresh();
                        if (baseBean.status == 0) {
                            // An empty course list on page 1 shows the empty state. On a later
                            // page it is passed on so the view can end load-more.
                            if (baseBean.data.courses.size() == 0 && (int) map.get("page") <= 1)
                                mView.setLoadingEmpty();
                            else{
                                // Example: page 2 of a 3-page result passes 2, 3 and that page's
                                // courses, and the view uses these to decide whether more can
                                // load.
                                mView.setLoadingSuccess();
                                mView.setCourseData((int) map.get("page"), baseBean.data.totalPage, baseBean.data.courses);
                            }
                        } else {
                            // A page above 1 keeps the existing list and reports only the failed
                            // load-more.
                            if ((int) map.get("page") > 1)
                                mView.loadMoreFailure();
                            else {
                                // On page 1, the connectivity check decides between a general
                                // error screen and a no-network screen.
                                if (NetUtils.isNetworkConnected())
                                    mView.setLoadingError();
                                else
                                    mView.setLoadingNoNet();
                            }
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Same handling as a non-zero status: end refresh, then choose between
                        // load-more failure and the error or no-network state.
                        mView.showContent();
                        mView.closeRefresh();
                        if ((int) map.get("page") > 1)
                            mView.loadMoreFailure();
                        else {
                            if (NetUtils.isNetworkConnected())
                                mView.setLoadingError();
                            else
                                mView.setLoadingNoNet();
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

}
