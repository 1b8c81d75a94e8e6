package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataDoctor;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.AllDoctorContract;
import com.weltanex.edu.college.stu.utils.NetUtils;

import javax.inject.Inject;

import rx.Subscription;

public class AllDoctorPresenter extends RxPresenter<AllDoctorContract.View> implements AllDoctorContract.Presenter{

	@Inject public AllDoctorPresenter(Activity activity) {}

	@Override public void getDoctorList(int page,int pagesize) {
		Subscription subscribe = HttpHelper.getHttpService()
				.getDoctor(page,pagesize)
				.compose(new RxHelper<BaseBean<DataDoctor>>().io_main())
				.subscribe(new NetSubscriber<BaseBean<DataDoctor>>() {
					// An empty teachers list on page 1 shows the empty state and skips setDoctorData;
					// otherwise page is passed to the view unchanged.
					@Override public void _onNext(BaseBean<DataDoctor> t) {
						if(t.status==0){
							if(t.data.teachers.size()==0 && page <= 1){
								mView.setLoadingEmpty();
							}else{
								mView.setLoadingSuccess();
								mView.setDoctorData(page,t.data.totalPage,t.data.teachers);
							}
						}else{
							mView.setLoadingError();
						}
					}

					// A later page reports only a load-more failure. On page 1 an offline failure
					// shows the no-network state; any other failure shows the generic error.
					@Override public void _onError(Throwable e) {
						mView.closeRefresh();
						if(page > 1){ mView.loadMoreFailure(); return; }
						if(NetUtils.isNetworkConnected()){
							mView.setLoadingError();
						}else{
							mView.setLoadingNoNet();
						}
					}
					
					// Runs only when the stream ends without error, after _onNext.
					@Override public void _onCompleted(){
						mView.closeRefresh();
					}
				});
		addSubscrebe(subscribe);
	}
	
}
