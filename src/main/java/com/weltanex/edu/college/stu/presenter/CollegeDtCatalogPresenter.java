/*
 * Fetches one page of a college's products and hands it to the view as course data. getProducts
 * sends collegeId and page to the HTTP service and passes the subscription to addSubscrebe. Every
 * outcome ends by closing the view's refresh, and for page numbers above 1 a failed request is
 * also marked as a failed load-more.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataCourses;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.CollegeDtCatalogContract;

import javax.inject.Inject;

import rx.Subscription;

public class CollegeDtCatalogPresenter extends RxPresenter<CollegeDtCatalogContract.View> implements CollegeDtCatalogContract.Presenter {

    /**
     * Kept from injection but not read by the shown method.
     */
    private Activity mContext;
    @Inject
    public CollegeDtCatalogPresenter(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public void getProducts(final int collegeId, final int page) {
        Subscription subscribe = HttpHelper.getHttpService().getCollegeProductsList(collegeId, page)
                .compose(new RxHelper<BaseBean<DataCourses>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataCourses>>() {

                    @Override
                    public void _onNext(BaseBean<DataCourses> coursesBaseBean) {
                        // Status 0 passes the requested page along with the server's totalPage and
                        // courses. A non-zero status on page 2 calls loadMoreFailure, while on
                        // page 1 it only closes the refresh.
                        if (coursesBaseBean.status == 0){
                            mView.setData(page ,coursesBaseBean.data.totalPage ,coursesBaseBean.data.courses);
                        } else {
                            if (page > 1)
                                mView.loadMoreFailure();
                        }
                        mView.closeRefresh();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        if (page > 1){
                            mView.loadMoreFailure();
                        }
                        mView.closeRefresh();
                    }
                });

        addSubscrebe(subscribe);
    }
}
