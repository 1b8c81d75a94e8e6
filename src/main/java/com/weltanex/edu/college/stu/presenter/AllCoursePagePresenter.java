/*
 * Loads one page of the course list with the caller's query map and hands page number, total pages
 * and courses to the view on status 0. On success the refresh indicator closes after the view
 * update. On failure it closes before load-more handling.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataCourses;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.AllCoursePageContract;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class AllCoursePagePresenter extends RxPresenter<AllCoursePageContract.View> implements AllCoursePageContract.Presenter{

	@Inject public AllCoursePagePresenter(Activity activity) {}

    /**
     * map must carry an Integer under "page". A non-zero status or failure on page 3 calls
     * loadMoreFailure, while on page 1 only the refresh indicator closes.
     */
    @Override public void getCourseList(Map<String,Object> map) {
		Subscription subscribe = HttpHelper.getHttpService()
				.getCoursesList(map)
			    .compose(new RxHelper<BaseBean<DataCourses>>().io_main())
				.subscribe(new NetSubscriber<BaseBean<DataCourses>>() {
					@Override public void _onNext(BaseBean<DataCourses> t) {
						if (t.status == 0) {
							mView.setCourseData((Integer)map.get("page"), t.data.totalPage,t.data.courses);
						} else {
							if((Integer)map.get("page") > 1) mView.loadMoreFailure();
						}
						mView.closeRefresh();
					}
					
					@Override public void _onError(Throwable e) {
						mView.closeRefresh();
						if((Integer)map.get("page") > 1) mView.loadMoreFailure();
					}
				});
		addSubscrebe(subscribe);
	}

	
	
}
