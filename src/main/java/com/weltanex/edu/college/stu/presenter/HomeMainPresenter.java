/*
 * Loads the sections of the home screen: teachers, recommended live courses, courses, colleges and
 * banner carousels. Each public method fires one independent request, scheduled with RxHelper's
 * io_main, and hands the data to a matching view setter when the status is 0. Every response and
 * every error calls closeRefresh. So if the view starts several loads together, the first one to
 * finish closes the refresh indicator. Subscriptions are registered through the base presenter's
 * addSubscrebe.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.CCPresenter;
import com.weltanex.edu.college.stu.model.bean.DataCarousel;
import com.weltanex.edu.college.stu.model.bean.DataCourses;
import com.weltanex.edu.college.stu.model.bean.DataDoctor;
import com.weltanex.edu.college.stu.model.bean.DataLive;
import com.weltanex.edu.college.stu.model.bean.DataMyCollege;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.HomeMainContract;

import javax.inject.Inject;

import rx.Subscription;

public class HomeMainPresenter extends CCPresenter<HomeMainContract.View> implements HomeMainContract.Presenter {
    /**
     * The Activity passed to the constructor, cast to BaseActivity; construction throws
     * ClassCastException if the Activity is not a BaseActivity.
     */
    public BaseActivity mActivity;
    @Inject
    public HomeMainPresenter(Activity activity) {
        super(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    public void getMainHome() {
        // Calls getDoctor with the arguments 1 and 6. On status 0 the view receives 1, the
        // response's totalPage and the teachers list.
        Subscription subscribe = HttpHelper.getHttpService().getDoctor(1, 6)
                .compose(new RxHelper<BaseBean<DataDoctor>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataDoctor>>() {
                    @Override
                    public void _onNext(BaseBean<DataDoctor> baseBean) {
                        // closeRefresh runs before the status check, so the indicator closes even
                        // when the data is rejected.
                        mView.closeRefresh();
                        if ((int) baseBean.status == 0) {
                            mView.setDoctorData(1, baseBean.data.totalPage, baseBean.data.teachers);
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void getCourseRecHome() {
        // Takes no arguments; on status 0 only the response's list reaches the view, with no page
        // values.
        Subscription subscribe = HttpHelper.getHttpService().getCourseRecHome()
                .compose(new RxHelper<BaseBean<DataLive>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataLive>>() {
                    @Override
                    public void _onNext(BaseBean<DataLive> baseBean) {
                        mView.closeRefresh();
                        if ((int) baseBean.status == 0) {
                            mView.setLiveData(baseBean.data.list);
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void getCourseList() {
        // Like getCollegeList, this passes a fixed 1 plus the response's totalPage to the view,
        // because the index call itself takes no page argument.
        Subscription subscribe = HttpHelper.getHttpService().getCoursesIndex()
                .compose(new RxHelper<BaseBean<DataCourses>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataCourses>>() {
                    @Override
                    public void _onNext(BaseBean<DataCourses> baseBean) {
                        mView.closeRefresh();
                        if ((int) baseBean.status == 0) {
                            mView.setCourseData(1, baseBean.data.totalPage, baseBean.data.courses);
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void getCollegeList() {
        // On status 0 the view receives 1, the response's totalPage and the colleges list; any
        // other status only closes the refresh.
        Subscription subscribe = HttpHelper.getHttpService().getCollegesIndex()
                .compose(new RxHelper<BaseBean<DataMyCollege>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataMyCollege>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyCollege> baseBean) {
                        mView.closeRefresh();
                        if ((int) baseBean.status == 0) {
                            mView.setCollegeData(1, baseBean.data.totalPage, baseBean.data.colleges);
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void getBannerImage() {
        // Calls getCarousels with 1 and 10. On status 0 only the carousels list goes to the view;
        // any other status or an error just closes the refresh.
        Subscription subscribe = HttpHelper.getHttpService().getCarousels( 1, 10)
                .compose(new RxHelper<BaseBean<DataCarousel>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataCarousel>>() {
                    @Override
                    public void _onNext(BaseBean<DataCarousel> baseBean) {
                        mView.closeRefresh();
                        if ((int)baseBean.status == 0) {
                            mView.setBannerData(baseBean.data.carousels);
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                    }
                });
        addSubscrebe(subscribe);
    }
}
