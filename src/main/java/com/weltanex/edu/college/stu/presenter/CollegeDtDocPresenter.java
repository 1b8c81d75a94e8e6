/*
 * Fetches one page of a college's teachers and passes it to the view. getDocList sends collegeId
 * and page to the HTTP service and hands the subscription to addSubscrebe. A success delivers the
 * page number, totalPage and the teacher list. Errors and non-zero statuses report loadMoreFailure
 * only for pages after the first, and the refresh indicator is closed after every response or
 * error.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataCollegeDoc;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.CollegeDtDocContract;

import javax.inject.Inject;

import rx.Subscription;

public class CollegeDtDocPresenter extends RxPresenter<CollegeDtDocContract.View> implements CollegeDtDocContract.Presenter {

    /**
     * Stored from injection; the shown method never reads it.
     */
    private Activity mContext;

    @Inject
    public CollegeDtDocPresenter(Activity mContext) {
        this.mContext = mContext;
    }


    @Override
    public void getDocList(final int collegeId, final int page) {

        Subscription subscribe = HttpHelper.getHttpService().getCollegeDocList(collegeId, page)
                .compose(new RxHelper<BaseBean<DataCollegeDoc>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataCollegeDoc>>() {


                    @Override
                    public void _onNext(BaseBean<DataCollegeDoc> dataCollegeDocBaseBean) {
                        // Only status 0 counts as success. A failed page 1 does nothing beyond
                        // closing the refresh, whereas a failed page 2 also calls loadMoreFailure.
                        if (dataCollegeDocBaseBean.status == 0){
                            if (page == 1) {
                                mView.setData(page ,dataCollegeDocBaseBean.data.totalPage ,dataCollegeDocBaseBean.data.teachers);
                            } else {
                                mView.setData(page ,dataCollegeDocBaseBean.data.totalPage ,dataCollegeDocBaseBean.data.teachers);
                            }

                        } else {
                            if (page > 1)
                                mView.loadMoreFailure();
                        }
                        mView.closeRefresh();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Errors follow the same page rule as a non-zero status: loadMoreFailure
                        // comes before closeRefresh, and only from page 2 onward.
                        if (page > 1){
                            mView.loadMoreFailure();
                        }
                        mView.closeRefresh();
                    }
                });

        addSubscrebe(subscribe);

    }





}
