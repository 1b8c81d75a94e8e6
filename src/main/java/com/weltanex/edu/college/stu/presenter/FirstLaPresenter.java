/*
 * Handles login by mobile number and verification code. getAuthCode signs a parameter map with
 * Md5.sign and sends the same fields plus the sign in a JSON body. On success it calls
 * startACTimer; otherwise it re-enables the code control. loginAuth clears the stored cookie and
 * sends the mobile and code. On a success reply carrying a cookie, it stores the cookie and user
 * id in preferences, sets the push alias and moves to the main screen. Each failure path (bad
 * status, empty cookie, error) re-enables the login control.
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
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.model.bean.DataLogin;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.FirstLaContract;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.Md5;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.utils.system.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class FirstLaPresenter extends RxPresenter<FirstLaContract.View> implements FirstLaContract.Presenter {

    private Context mContext;

    @Inject
    public FirstLaPresenter(Activity _context){
        this.mContext = _context;
    }

    @Override
    public void loginAuth() {
        JsonObject data = new JsonObject();
        // The mobile number is sent in the username field, so this request shares the loginPapa
        // endpoint with password login.
        data.addProperty("username" , mView.getMobile());
        data.addProperty("captcha" , mView.getAuthCode());
        data.addProperty("source" , "cinyi");
        data.addProperty("version" , "s2.0.3");
        // The old cookie is dropped and the helper reset before getHttpService is called, so the
        // login request goes through the service obtained after that reset. A failed login
        // therefore also leaves no stored cookie.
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
                            // toast. The login control is re-enabled on this path.
                            if(data.data.cookie == null || data.data.cookie.equals("")){
                                ToastUtil.error(mContext.getString(R.string.tips_cookie_null));
                                mView.setEnable();
                            }else{
                                // Both values go into preferences before the alias is set and the
                                // view moves on. The id is stored as text, so id 42 becomes "42".
                                SPUtil.put(mContext, "cookie", data.data.cookie);
                                SPUtil.put(mContext, "userId", String.valueOf(data.data.id));
                                LogUtil.e("UserId = "+ data.data.id);

                                //删除之前登录的httpservice，并重新登录
                                HttpHelper.setHttpEmpty();
                                // The alias is StringUtil.deleteCharString applied to the device
                                // id with '-' as its argument, with the user id appended. The
                                // device id is read through the application context rather than
                                // mContext.
                                JPushInterface.setAlias(mContext ,
                                        StringUtil.deleteCharString(DeviceUtils.getDeviceId(WeltanexApplication.getContext()),'-')+data.data.id ,
                                        StringUtil.tagAlias);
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

    @Override
    public void getAuthCode() {
        // The signed map and the JSON body carry the same phone, type, noncestr and source values.
        // Changing a field in one but not the other means sign no longer matches the body it is
        // sent with.
        Map<String,String> loginGetAuthPar = new HashMap<>();
        loginGetAuthPar.put("phone", mView.getMobile());
        loginGetAuthPar.put("type", "2");
        loginGetAuthPar.put("noncestr", UrlMatch.Noncestr);
        loginGetAuthPar.put("source", "cinyi");
        String SIGN = Md5.sign(loginGetAuthPar);

        JsonObject data = new JsonObject();
        data.addProperty("phone" , mView.getMobile());
        data.addProperty("type" , "2");
        data.addProperty("noncestr" , UrlMatch.Noncestr);
        data.addProperty("sign" , SIGN);
        data.addProperty("source" , "cinyi");

        Subscription rxSubscription = HttpHelper.getHttpService()
                .getAuthCode(mView.getMobile() , data)
                .compose(new RxHelper<BaseBean>().doNet(mContext))
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean data) {
                        // Only status 0 starts the timer. Any other status or an error calls
                        // setACEnable so another code can be requested.
                        if (data.status == 0) {
                            mView.startACTimer();
                            ToastUtil.ok(mContext.getString(R.string.first_tips_get_authcode_success));
                        } else {
                            mView.setACEnable();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.setACEnable();
                    }
                });

        addSubscrebe(rxSubscription);
    }

}
