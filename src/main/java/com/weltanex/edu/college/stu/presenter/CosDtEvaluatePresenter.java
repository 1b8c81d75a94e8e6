/*
 * Fetches one page of a course's evaluations and reports the outcome to the attached view.
 * getCosEvaluateFromNet sends the request for the given course id and page. In both its success
 * and error callbacks, the subscriber closes the view's refresh indicator first. It then either
 * delivers the data together with its page number or, for pages after the first, reports a
 * load-more failure. The subscription is registered with the base presenter through addSubscrebe.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.content.Context;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.CosDtEvaluateContract;

import javax.inject.Inject;

import rx.Subscription;

public class CosDtEvaluatePresenter extends RxPresenter<CosDtEvaluateContract.View> implements
		CosDtEvaluateContract.Presenter {

    private Context mContext;

	@Inject
	public CosDtEvaluatePresenter(Activity _context){
        this.mContext = _context;
    }

	@Override
	public void getCosEvaluateFromNet(int cid , final int page) {
		Subscription rxSubscription = HttpHelper.getHttpService()
				.getCourseEvaluate(cid , page)
				.compose(new RxHelper<BaseBean<BeanCourse>>().io_main())
				.subscribe(new NetSubscriber<BaseBean<BeanCourse>>() {
					@Override
					public void _onNext(BaseBean<BeanCourse> data) {
                        mView.closeRefresh();
						// Status 0 is the only success case. Any other status on page 1 does
						// nothing beyond closing the refresh. For example, a nonzero status with
						// page 2 calls loadMoreFailed.
						if (data.status == 0) {
							mView.getCosEvaFromNetSuccess(data, page);
						}else {
                            if(page > 1){
                                mView.loadMoreFailed();
                            }
                        }
					}
					@Override
					public void _onError(Throwable e) {
                        mView.closeRefresh();
                        if(page > 1){
                            mView.loadMoreFailed();
                        }
					}
				});
		addSubscrebe(rxSubscription);
	}
}
