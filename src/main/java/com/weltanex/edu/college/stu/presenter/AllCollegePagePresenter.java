/*
 * Loads one page of the college list with the caller's query map and passes page number, total
 * pages and colleges to the view on status 0. The refresh indicator is closed on every response or
 * failure. Only pages after the first report a load-more failure, and the first page just stops
 * refreshing, leaving any message to NetSubscriber.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataMyCollege;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.AllCollegePageContract;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class AllCollegePagePresenter extends RxPresenter<AllCollegePageContract.View> implements AllCollegePageContract.Presenter{

	@Inject public AllCollegePagePresenter(Activity activity) {}

    /**
     * map must hold an Integer under "page", since it is cast and unboxed in both callbacks. For
     * example, page 2 with a non-zero status calls loadMoreFailure, but page 1 with the same
     * status does not.
     */
    @Override public void getCollegeList(Map<String,Object> map) {
		Subscription subscribe = HttpHelper.getHttpService()
				.getCollegesList(map)
			    .compose(new RxHelper<BaseBean<DataMyCollege>>().io_main())
				.subscribe(new NetSubscriber<BaseBean<DataMyCollege>>() {
					@Override public void _onNext(BaseBean<DataMyCollege> t) {
						mView.closeRefresh();
						if (t.status == 0) {
							mView.setCollegeData((Integer)map.get("page"), t.data.totalPage,t.data.colleges);
						} else {
							if((Integer)map.get("page") > 1) mView.loadMoreFailure();
						}
					}
					
					@Override public void _onError(Throwable e) {
						mView.closeRefresh();
						if((Integer)map.get("page") > 1) mView.loadMoreFailure();
					}
					
				});
		addSubscrebe(subscribe);
	}
	
}
