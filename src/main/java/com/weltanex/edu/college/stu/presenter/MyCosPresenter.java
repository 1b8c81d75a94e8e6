/*
 * Fetches pages of the user's courses and hands them to the view. getMineCosListFromNet runs the
 * getMyCourses request through io_main, registers it with addSubscrebe and closes the refresh when
 * either a response or an error arrives.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataCourses;
import com.weltanex.edu.college.stu.model.event.MyStudyEvent;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.MyCosContract;
import com.weltanex.edu.college.stu.utils.SPUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 我的课程列表
 */

public class MyCosPresenter extends RxPresenter<MyCosContract.View> implements MyCosContract.Presenter {

    /**
     * Used only as the Context for removing the cookie preference.
     */
    private Activity mActivity;

    @Inject
    public MyCosPresenter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void getMineCosListFromNet(int page) {
        Subscription rxSubscription = HttpHelper.getHttpService()
                .getMyCourses(page)
                .compose(new RxHelper<BaseBean<DataCourses>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataCourses>>() {
                    @Override
                    public void _onNext(BaseBean<DataCourses> beanMyCos) {
                        mView.closeRefresh();
                        // Status 0 passes page, totalPage and the course list on. Status 1005
                        // instead posts MyStudyEvent(0) on the default EventBus, removes the
                        // "cookie" preference and calls HttpHelper.setHttpEmpty, without updating
                        // the list. Other statuses only close the refresh.
                        if(beanMyCos.status == 0){
                            mView.setMyCourseData(page, beanMyCos.data.totalPage, beanMyCos.data.courses);
                        }else if(beanMyCos.status == 1005){
                            EventBus.getDefault().post(new MyStudyEvent(0));
                            SPUtil.remove(mActivity, "cookie");
                            HttpHelper.setHttpEmpty();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                    }
                });
        addSubscrebe(rxSubscription);
    }

}
