/*
 * Fetches the college tab list and the college filter options and reports loading, error or
 * no-network states to the view. The tab list is the server's list with a fixed 全部学院 entry put at
 * its front. The filter result reaches the view only on status 0.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;
import com.weltanex.edu.college.stu.model.bean.DataCommon;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.AllCollegeContract;
import com.weltanex.edu.college.stu.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class AllCollegePresenter extends RxPresenter<AllCollegeContract.View> implements AllCollegeContract.Presenter{

	/**
	 * Starts empty on each tab request; after a success it is the response's own list object with
	 * the extra entry included.
	 */
	private List<DataCommon> mList;

	@Inject public AllCollegePresenter(Activity activity) {}

	@Override public void getTabCategory() {
		mList = new ArrayList<>(); 
		Subscription subscribe = HttpHelper.getHttpService()
				.getMyColleges()
			    .compose(new RxHelper<BaseBean>().io_main())
				.subscribe(new NetSubscriber<BaseBean>() {
					@Override public void _onNext(BaseBean t) {
						if (t.status == 0) {
							mView.setLoadingSuccess();
							mList = (List) t.data;
							// The insert at index 0 shifts the server entries by one, so [A, B]
							// becomes [全部学院, A, B]. The cast assumes the data list holds
							// DataCommon items.
							mList.add(0,new DataCommon("全部学院",0,0));
							mView.setTabCategoryData(mList);
						} else {
							mView.setLoadingError();
						}
					}
					
					@Override public void _onError(Throwable e) {
						// Connectivity is checked at failure time to choose between the generic
						// error state and the no-network state.
						if (NetUtils.isNetworkConnected()) mView.setLoadingError();
						else mView.setLoadingNoNet();
					}
				});
		addSubscrebe(subscribe);
	}

	@Override public void getAllCollegeFilter() {
		// There is no _onError override here, so a failure gets only NetSubscriber's offline toast
		// and dialog stop.
		Subscription subscribe = HttpHelper.getHttpService()
				.getCollegeFilter()
			    .compose(new RxHelper<BaseBean<List<DataAllFilter>>>().io_main())
				.subscribe(new NetSubscriber<BaseBean<List<DataAllFilter>>>() {
					@Override public void _onNext(BaseBean<List<DataAllFilter>> t) {
						if (t.status == 0) {
							mView.getCollegeFilterSuccess(t.data);
						}
					}
				});
		addSubscrebe(subscribe);
	}



	
}
