/*
 * Changes the user's phone number in two steps. getAuthCode asks the server to send a code to the
 * number the view holds, and doPhoneChange submits that number with the code the user typed. Both
 * read their inputs from the view at call time and re-enable its controls on any failure. The code
 * request is signed: the same fields go into a map, Md5.sign computes a signature over them, and
 * the fields plus the signature form the JSON body.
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
import com.weltanex.edu.college.stu.presenter.contract.PersonPhoneContract;
import com.weltanex.edu.college.stu.utils.Md5;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class PersonPhonePresenter extends RxPresenter<PersonPhoneContract.View>
        implements PersonPhoneContract.Presenter {
    private Context mContext;

    @Inject
    public PersonPhonePresenter(Activity activity) {
        mContext = activity;
    }

    @Override
    public void getAuthCode() {
        // The map must carry the same values sent in the body, since the signature covers these
        // four fields; the sign field itself is not part of the map.
        Map<String, String> loginGetAuthPar = new HashMap<>();
        // getMobile is read three times in this method, and each read takes the view's current
        // value.
        loginGetAuthPar.put("phone", mView.getMobile());
        loginGetAuthPar.put("type", "4");
        loginGetAuthPar.put("noncestr", UrlMatch.Noncestr);
        loginGetAuthPar.put("source", "cinyi");
        String sign = Md5.sign(loginGetAuthPar);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", mView.getMobile());
        jsonObject.addProperty("type", "4");
        jsonObject.addProperty("noncestr", UrlMatch.Noncestr);
        jsonObject.addProperty("sign", sign);
        jsonObject.addProperty("source", "cinyi");
        // The phone number is also passed as a separate call argument next to the body.
        Subscription rxSubscription = HttpHelper.getHttpService().getAuthCode(mView.getMobile(), jsonObject)
                .compose(new RxHelper<BaseBean>().doNet(mContext))
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean o) {
                        // On success the view starts its resend timer and a toast confirms;
                        // otherwise the button is re-enabled so the user can ask again.
                        if (o.status == 0) {
                            mView.startACTimer();
                            ToastUtil.ok(mContext.getString(R.string.person_get_modify_phone_authcode_success));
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

    @Override
    public void doPhoneChange() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone", mView.getMobile());
        jsonObject.addProperty("captcha", mView.getAuthCode());
        jsonObject.addProperty("source", "cinyi");
        Subscription rxSubscription = HttpHelper.getHttpService().changePhone(jsonObject)
                .compose(new RxHelper<BaseBean>().doNet(mContext))
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean o) {
                        // Only status 0 closes the screen; any other status, or an error in
                        // _onError, re-enables the form for another try.
                        if (o.status == 0) {
                            mView.finishSelf();
                        } else {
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
