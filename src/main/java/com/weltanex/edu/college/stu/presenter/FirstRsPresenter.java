/*
 * Drives the password-reset screen. getAuthCode requests a reset SMS code signed the same way as
 * in registration but with type "3". reset posts the phone number, code and new password. Both
 * methods read their inputs from the view at call time, not from stored state. A status of 0
 * advances the flow: the countdown starts, or the screen moves to login with a toast. Any other
 * status or an error re-enables the matching button.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.content.Context;

import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.FirstResetContract;
import com.weltanex.edu.college.stu.utils.Md5;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class FirstRsPresenter extends RxPresenter<FirstResetContract.View> implements FirstResetContract.Presenter {

    private Context mContext;
    @Inject
    public FirstRsPresenter(Activity context) {
        mContext = context;
    }

    @Override
    public void reset() {
        // The values are read from the view when reset runs, so the request carries whatever the
        // fields hold at that moment.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username",mView.getMobile());
        jsonObject.addProperty("captcha",mView.getAuthCode());
        jsonObject.addProperty("password",mView.getPassword());
        jsonObject.addProperty("source","cinyi");
        Subscription subscribe = HttpHelper.getHttpService().reset( jsonObject)
                .compose(new RxHelper<BaseBean>().doNet(mContext))
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // Only status 0 leaves the screen; any other status re-enables the button
                        // so the user can retry.
                        if ((int) baseBean.status == 0) {
                            mView.moveToLogin();
                            ToastUtil.ok(mContext.getString(R.string.first_tips_reset_success));
                        }else{
                            mView.setEnable();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.setEnable();
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void getAuthCode() {
        Map<String, String> loginGetAuthPar = new HashMap<>();
        // getMobile is called separately for the signed map, the body and the path argument. The
        // sign matches only if the view returns the same number each time.
        loginGetAuthPar.put("phone", mView.getMobile());
        loginGetAuthPar.put("type", "3");
        loginGetAuthPar.put("noncestr", UrlMatch.Noncestr);
        loginGetAuthPar.put("source", "cinyi");
        String sign = Md5.sign(loginGetAuthPar);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone",mView.getMobile());
        jsonObject.addProperty("type","3");
        jsonObject.addProperty("noncestr",UrlMatch.Noncestr);
        jsonObject.addProperty("sign",sign);
        jsonObject.addProperty("source","cinyi");
        Subscription subscribe = HttpHelper.getHttpService().getAuthCode(mView.getMobile(),jsonObject)
                .compose(new RxHelper<BaseBean>().doNet(mContext))
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean o) {
                        // Status 0 starts the countdown and keeps the code button disabled; any
                        // other status or an error re-enables it right away.
                        if ((int)o.status == 0) {
                            mView.startACTimer();
                            ToastUtil.ok(mContext.getString(R.string.first_tips_get_reset_code_success));
                        }else{
                            mView.setACEnable();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.setACEnable();
                    }
                });
        addSubscrebe(subscribe);
    }
}
