/*
 * Loads the course list for one doctor id and hands it to the view. getDoctorCourse subscribes to
 * the request and registers the subscription with the base presenter. Both the success and error
 * callbacks close the view's refresh indicator.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataCourses;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.DoctorCourseContract;

import javax.inject.Inject;

import rx.Subscription;

public class DoctorCoursePresenter extends RxPresenter<DoctorCourseContract.View> implements DoctorCourseContract.Presenter {

    private Activity mContext;

    @Inject
    public DoctorCoursePresenter(Activity _context){
        this.mContext = _context;
    }


    @Override
    public void getDoctorCourse(int doctorId) {

        Subscription rxSubscription = HttpHelper.getHttpService()
                .getDoctorCourseList(doctorId)
                .compose(new RxHelper<BaseBean<DataCourses>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataCourses>>() {
                    @Override
                    public void _onNext(BaseBean<DataCourses> data) {
                        // Courses are delivered only on status 0; on any other status
                        // setDoctorCourseData is not called. In either case the data step comes
                        // before closeRefresh, which is the reverse of the evaluation presenter's
                        // order.
                        if(data.status == 0){
                            mView.setDoctorCourseData(data.data.courses);
                        }

                        mView.closeRefresh();
                    }
                    @Override
                    public void _onError(Throwable e) {
                            mView.closeRefresh();
                    }
                });
        addSubscrebe(rxSubscription);
    }
}
