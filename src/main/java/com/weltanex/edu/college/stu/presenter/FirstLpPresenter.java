/*
 * Handles login by user name and password. loginPapa reads both fields from the view, drops the
 * stored cookie, resets the HTTP helper and sends the request. A success status with a non-empty
 * cookie stores the cookie and user id in preferences, sets the push alias, resets the helper
 * again and moves to the main screen. Each failure path (rejected status, empty cookie or network
 * error) re-enables the login control.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.DataLogin;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.FirstLpContract;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.utils.system.DeviceUtils;

import javax.inject.Inject;

import rx.Subscription;

public class FirstLpPresenter extends RxPresenter<FirstLpContract.View> implements FirstLpContract.Presenter {

    private Context mContext;

    @Inject
    public FirstLpPresenter(Activity _context){
        this.mContext = _context;
    }

    @Override
    public void loginPapa() {

        // The body has the same source and version fields as the code login, with password in
        // place of captcha.
        JsonObject data = new JsonObject();
        data.addProperty("username", mView.getUserName());
        data.addProperty("password", mView.getPassword());
        data.addProperty("source", "cinyi");
        data.addProperty("version", "s2.0.3");

        // The cookie is removed before the request whatever its outcome, so a failed login leaves
        // no cookie from the previous session.
        SPUtil.remove(mContext, "cookie");
        HttpHelper.setHttpEmpty();
        Subscription rxSubscription = HttpHelper.getHttpService()
                .loginPapa(data)
                .compose(new RxHelper<BaseBean<DataLogin>>().doNet(mContext))
                .subscribe(new NetSubscriber<BaseBean<DataLogin>>() {
                    @Override
                    public void _onNext(BaseBean<DataLogin> data) {
                        if(data.status == 0){
                            // A success status with a null or empty cookie shows an error
                            // toast and re-enables the login control.
                            if(data.data.cookie == null || data.data.cookie.equals("")){
                                ToastUtil.error(mContext.getString(R.string.tips_cookie_null));
                                mView.setEnable();
                            }else{
                                SPUtil.put(mContext, "cookie", data.data.cookie);
                                // The user id is stored as text, so id 42 becomes "42".
                                SPUtil.put(mContext, "userId", String.valueOf(data.data.id));
                                LogUtil.e("UserId = "+ data.data.id);

                                // Here the alias is set before the helper reset, the reverse of
                                // the order in the code login; both steps still come before
                                // moveToMain.
                                JPushInterface.setAlias(mContext ,
                                        StringUtil.deleteCharString(DeviceUtils.getDeviceId(WeltanexApplication.getContext()),'-')+data.data.id ,
                                        StringUtil.tagAlias);
                                //删除之前登录的httpservice，并重新登录
                                HttpHelper.setHttpEmpty();
                                mView.moveToMain();
                                ToastUtil.ok(mContext.getString(R.string.first_tips_login_success));
                            }

                        }else{
                            mView.setEnable();
                        }

                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.setEnable();
                    }
                });
        addSubscrebe(rxSubscription);

    }
}
