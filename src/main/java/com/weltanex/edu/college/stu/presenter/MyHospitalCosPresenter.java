/*
 * Serves a course's chapter screens. It loads the chapter list and a skill-course catalog into the
 * view, and through the docTypeLogic hook of its CCPresenter base it fetches a section's documents
 * before opening the video room. The course id, section id and activity it uses come from
 * CCPresenter. Each request is registered with addSubscrebe. The list requests use io_main and
 * close the refresh on every outcome, while the document request uses doNet with the activity
 * instead.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.CCPresenter;
import com.weltanex.edu.college.stu.model.bean.DataDocument;
import com.weltanex.edu.college.stu.model.bean.DataHospitalCourse;
import com.weltanex.edu.college.stu.model.event.MyStudyEvent;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.MyHospitalCosContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class MyHospitalCosPresenter extends CCPresenter<MyHospitalCosContract.View> implements MyHospitalCosContract.Presenter {

    @Inject
    public MyHospitalCosPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Hook from the base class; it takes no argument and always looks up the current mSectionId.
     */
    @Override
    protected void docTypeLogic() {
        getDocument(mSectionId);
    }

    public void getDocument(int sid){
        Subscription rxSubscription = HttpHelper.getHttpService()
                .getDocument(sid, "2")
                .compose(new RxHelper<BaseBean<DataDocument>>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean<DataDocument>>() {
                    @Override
                    public void _onNext(BaseBean<DataDocument> beanDocument) {
                        // The stored cookie is read on each response and checked before the
                        // status. When no cookie is stored, the lookup falls back to its empty
                        // default and FirstActivity opens whatever the server returned.
                        String mCookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
                        LogUtil.i("====cookie:" + mCookie);
                        if(mCookie.equals("")){
                            IntentUtil.open(mActivity, FirstActivity.class);
                        } else if(beanDocument.status == 0){
                            // On status 0 the documents go to the video room together with the
                            // inherited course and section ids and the fixed value 40.
                            IntentUtil.openVideoRoom(mActivity, mCourseId, mSectionId, 40, beanDocument.data.documents);
                        }else if(beanDocument.status == 1005){
                            // Status 1005 drops the cookie and opens FirstActivity with the
                            // vertical animation; unlike the list requests, this branch does not
                            // post MyStudyEvent or call setHttpEmpty.
                            SPUtil.remove(mActivity, "cookie");
                            IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class);
                        }
                    }
                });
        addSubscrebe(rxSubscription);
    }

    @Override
    public void getHospitalCosListFromNet(int courseId) {
        Subscription rxSubscription = HttpHelper.getHttpService()
                .getMyHospitalCourses(courseId)
                .compose(new RxHelper<BaseBean<DataHospitalCourse>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataHospitalCourse>>() {
                    @Override
                    public void _onNext(BaseBean<DataHospitalCourse> beanMyHospitalCourse) {
                        mView.closeRefresh();
                        if(beanMyHospitalCourse.status == 0){
                            mView.setMyHospitalCourseData(beanMyHospitalCourse.data.charpters);
                        }else if(beanMyHospitalCourse.status == 1005){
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

    @Override
    public void getCosSkillCatalogFromNet(int cid) {
        Subscription rxSubscription = HttpHelper.getHttpService()
                .getSkillCoursesCata(cid)
                .compose(new RxHelper<BaseBean<DataHospitalCourse>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataHospitalCourse>>() {
                    @Override
                    public void _onNext(BaseBean<DataHospitalCourse> beanMyHospitalCourse) {
                        // Here closeRefresh runs after the data is set, and only status 0 updates
                        // the skill chapters; any other status just ends the refresh.
                        if(beanMyHospitalCourse.status == 0){
                            mView.setSkillCourseData(beanMyHospitalCourse.data.charpters);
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
