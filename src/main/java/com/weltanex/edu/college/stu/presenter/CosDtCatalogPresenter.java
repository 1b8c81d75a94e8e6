/*
 * Loads a course's plan list for the view and, through CCPresenter's docTypeLogic hook, opens a
 * video room with a section's documents. getCosCatalogFromNet reports status-0 results through
 * onSuccess and closes the refresh on both success and error. getDocument first checks for a
 * stored cookie. It sends the user to FirstActivity when no cookie is stored, or when the server
 * answers 1005, in which case the stored cookie is also removed. mActivity, mCourseId and
 * mSectionId are inherited from CCPresenter.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.CCPresenter;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.DataDocument;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.CosDtCatalogContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;

import javax.inject.Inject;

import rx.Subscription;

public class CosDtCatalogPresenter extends CCPresenter<CosDtCatalogContract.View> implements CosDtCatalogContract.Presenter {

    @Inject
    public CosDtCatalogPresenter(Activity mActivity) {
        super(mActivity);
    }



    /**
     * Overrides a CCPresenter hook to fetch the documents for the current mSectionId.
     */
    @Override
    protected void docTypeLogic() {
        getDocument(mSectionId);
    }

    /**
     * 获取文档数据
     * @param sid
     */
    public void getDocument(int sid) {
        // This request is composed with doNet(mActivity) rather than io_main, unlike the catalog
        // request below.
        Subscription subscribe = HttpHelper.getHttpService().getDocument(sid ,"2")
                .compose(new RxHelper<BaseBean<DataDocument>>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean<DataDocument>>() {


                    @Override
                    public void _onNext(BaseBean<DataDocument> documentBaseBean) {

                        String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
                        LogUtil.i("====cookie:" + cookie);
                        // The cookie check runs before the status check, so a missing cookie opens
                        // FirstActivity whatever the server returned. Any status other than 0 or
                        // 1005 does nothing.
                        if (cookie.equals("")){
                            IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class);
                        } else if (documentBaseBean.status == 0){
                            IntentUtil.openVideoRoom(mActivity ,mCourseId ,mSectionId, 40 ,documentBaseBean.data.documents);
                        } else if (documentBaseBean.status == 1005){
                            // Because the cookie is removed before FirstActivity opens, later
                            // getDocument calls take the missing-cookie branch until a new cookie
                            // is saved.
                            SPUtil.remove(mActivity ,"cookie");
                            IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class);
                        }
                    }


                });

        addSubscrebe(subscribe);
    }


    /**
     * 抓取课程列表
     */
    @Override
    public void getCosCatalogFromNet(int cid) {


        Subscription subscribe = HttpHelper.getHttpService().getCoursePlans(cid)
                .compose(new RxHelper<BaseBean<BeanCourse>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<BeanCourse>>() {


                    @Override
                    public void _onNext(BaseBean<BeanCourse> courseBaseBean) {
                        // A non-zero status leaves the view untouched apart from closing the
                        // refresh.
                        if (courseBaseBean.status == 0) {
                            mView.onSuccess(courseBaseBean);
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
