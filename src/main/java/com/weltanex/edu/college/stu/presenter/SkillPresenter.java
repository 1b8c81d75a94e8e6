/*
 * Presenter that loads pages of skill courses for a query map and passes the results to the view.
 * The "page" entry must be an Integer, because it is unboxed as an int in both callbacks. A reply
 * with any status marks loading as successful and closes refresh. A non-zero status is reported
 * only after page 1, while a transport error on page 1 shows the error state.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.content.Context;

import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataCourses;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.SkillContract;

import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class SkillPresenter extends RxPresenter<SkillContract.View> implements SkillContract.Presenter {

    private Context mContext;

    @Inject
    public SkillPresenter(Activity activity){
        mContext = activity;
    }

    @Override
    public void getCourseList(final Map<String, Object> map) {
        Subscription subscribe = HttpHelper.getHttpService().getSkillList(map)
                .compose(new RxHelper<BaseBean<DataCourses>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataCourses>>() {
                    @Override
                    public void _onNext(BaseBean<DataCourses> baseBean) {
                        // Called before the status check, so a non-zero status on page 1 still
                        // leaves the view in its success state.
                        mView.setLoadingSuccess();
                        // On success the view gets the requested page, the total page count and
                        // that page's courses.
                        if(baseBean.status == 0)
                            mView.setCourseData((int)map.get("page"), baseBean.data.totalPage, baseBean.data.courses);
                        else{
                            // A failed status on page 1 has no branch, so nothing but closeRefresh
                            // follows.
                            if((int)map.get("page") > 1)
                                mView.loadMoreFailure();
                        }
                        // Refresh closes after the data or failure is applied, for every reply.
                        mView.closeRefresh();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // Refresh closes first, so the indicator stops before an error or
                        // load-more failure is shown.
                        mView.closeRefresh();
                        // A transport error on page 1 shows the error state. Page 2 and later
                        // report only a load-more failure.
                        if((int) map.get("page") > 1)
                            mView.loadMoreFailure();
                        else
                            mView.setLoadingError();
                    }
                });
        addSubscrebe(subscribe);
    }

}
