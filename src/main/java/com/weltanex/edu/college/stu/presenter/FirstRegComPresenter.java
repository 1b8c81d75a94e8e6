/*
 * Sends the user's completed profile to the server and steers the view by the answer. comInfo
 * posts the JSON through putMine and wraps the call with RxHelper's doNet transformer, which takes
 * the activity context. The NetSubscriber callbacks then report back to the view. A status of 0
 * moves to the main screen, while any other status or an error only re-enables the form. The
 * subscription is registered with the base presenter alongside its others.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataMyInfo;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.FirstRegInfoContract;

import javax.inject.Inject;

import rx.Subscription;

public class FirstRegComPresenter extends RxPresenter<FirstRegInfoContract.View> implements FirstRegInfoContract.Presenter {

    private Context mContext;

    @Inject
    public FirstRegComPresenter(Activity activity) {
            mContext = activity;
    }

    @Override
    public void comInfo(JsonObject jsonObject) {
        Subscription subscribe = HttpHelper.getHttpService().putMine(jsonObject)
                .compose(new RxHelper<BaseBean<DataMyInfo>>().doNet(mContext))
                .subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyInfo> baseBean) {
                        if ((int) baseBean.status == 0) {
                            mView.moveToMain();
                        }
                        // onEnable also runs after moveToMain, so the form is re-enabled whatever
                        // status comes back.
                        mView.onEnable();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.onEnable();
                    }
                });
        addSubscrebe(subscribe);
    }
}
