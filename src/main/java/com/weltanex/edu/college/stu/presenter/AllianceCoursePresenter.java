/*
 * Loads three course lists for one screen and reports each result to the attached view.
 * getCourseList and getSkillCourseList share the same paging flow: the caller's map is sent as the
 * request parameters, and its "page" entry decides whether a failure counts as a load-more
 * failure. getHospitalCourseList takes no parameters and has no paging. Each request's
 * subscription is handed to addSubscrebe from RxPresenter, and every success and error path ends
 * with closeRefresh on mView.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.DataCourses;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.AllianceCourseContract;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class AllianceCoursePresenter extends RxPresenter<AllianceCourseContract.View> implements AllianceCourseContract.Presenter {

    @Inject
    public AllianceCoursePresenter(Activity mContext) {}

    /**
     * 获取数据用于联盟上课
     */
    @Override
    public void getCourseList(final Map<String,Object> map) {

        // The map must hold "page" as an Integer, because the callbacks unbox it: a missing key
        // throws NullPointerException and any other type throws ClassCastException.
        Subscription subscribe = HttpHelper.getHttpService().getAllianceCoursesList(map)
                .compose(new RxHelper<BaseBean<DataCourses>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataCourses>>() {


                    @Override
                    public void _onNext(BaseBean<DataCourses> dataCoursesBaseBean) {
                        // Only status 0 counts as success. Any other status on page 1 just closes
                        // the refresh, while page 2 or later also reports loadMoreFailure. For
                        // example, page 3 with status 1 calls loadMoreFailure and then
                        // closeRefresh.
                        if (dataCoursesBaseBean.status == 0){
                            mView.setCourseData((Integer)(map.get("page")) ,dataCoursesBaseBean.data.totalPage ,dataCoursesBaseBean.data.courses);
                        } else {
                            if ((Integer)(map.get("page")) > 1)
                                mView.loadMoreFailure();
                        }
                        mView.closeRefresh();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // On a network error the refresh is closed first, and then only pages
                        // above 1 report a load-more failure.
                        mView.closeRefresh();
                        if ((Integer )(map.get("page")) > 1){
                            mView.loadMoreFailure();
                        }
                    }


                });

        addSubscrebe(subscribe);
    }




    @Override
    public void getSkillCourseList(final Map<String, Object> map) {
        // Follows the same flow as getCourseList, but the results go to setSkillCourseData.
        Subscription subscribe = HttpHelper.getHttpService().getSkillCoursesList(map)
                .compose(new RxHelper<BaseBean<DataCourses>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataCourses>>() {


                    @Override
                    public void _onNext(BaseBean<DataCourses> dataCoursesBaseBean) {
                        if (dataCoursesBaseBean.status == 0){
                            mView.setSkillCourseData((Integer)(map.get("page")) ,dataCoursesBaseBean.data.totalPage ,dataCoursesBaseBean.data.courses);
                        } else {
                            if ((Integer)(map.get("page")) > 1)
                                mView.loadMoreFailure();
                        }
                        mView.closeRefresh();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                        if ((Integer )(map.get("page")) > 1){
                            mView.loadMoreFailure();
                        }
                    }


                });

        addSubscrebe(subscribe);
    }

    @Override
    public void getHospitalCourseList() {
        // With no page there is nothing to load more, so failures only close the refresh, and a
        // non-zero status leaves the view's data as it was.
        Subscription subscribe = HttpHelper.getHttpService().getHospitalCourses()
                .compose(new RxHelper<BaseBean<List<BeanCourse>>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<List<BeanCourse>>>() {

                    @Override
                    public void _onNext(BaseBean<List<BeanCourse>> listBaseBean) {
                        if (listBaseBean.status == 0){
                            mView.setHospitalCourseData(listBaseBean.data);
                        }
                        mView.closeRefresh();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                    }
                });
        addSubscrebe(subscribe);
    }
}
