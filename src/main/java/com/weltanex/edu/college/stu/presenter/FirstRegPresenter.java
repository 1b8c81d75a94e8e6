/*
 * Drives the registration screen: requesting an SMS code, registering the account, and checking
 * the hospital name the user enters. getAuthCode sends a signed code request, and register posts
 * the credentials and stores the returned cookie and user id in preferences. getHospitalList asks
 * dataUpgrade whether the cached hospital-list link is current, then hands a link to parseJson.
 * parseJson downloads and parses the list on a background thread into hospList, which
 * isHospitalRight reads. Until that download finishes, every hospital name is rejected.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.model.bean.BeanUpdate;
import com.weltanex.edu.college.stu.model.bean.DataLogin;
import com.weltanex.edu.college.stu.model.bean.HospData;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.FirstRegContract;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.Md5;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscription;

public class FirstRegPresenter extends RxPresenter<FirstRegContract.View> implements FirstRegContract.Presenter {

    /**
     * Written by the download thread in parseJson and read by isHospitalRight on the caller's
     * thread; volatile makes the new list reference visible across threads. It stays null until a
     * download parses successfully.
     */
    private volatile List<HospData> hospList;
    private Context mContext;
    /**
     * Holds the hospital-list link from the last status 2 response, the same value that is saved
     * under "HospList".
     */
    private String content;
    /**
     * Holds the cached link read from preferences at the start of getHospitalList; it is the empty
     * string when nothing has been stored.
     */
    private String hospLink;
    @Inject
    public FirstRegPresenter(Activity activity) {
        mContext = activity;
    }

    @Override
    public void register(String phone, String authcode, final String password, final String inviteHosp) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username",phone);
        jsonObject.addProperty("captcha",authcode);
        jsonObject.addProperty("password",password);
        jsonObject.addProperty("source","cinyi");
        // The stored cookie is removed before the request, so a failed registration leaves no
        // earlier session cookie in preferences.
        SPUtil.remove(mContext,"cookie");
        HttpHelper.setHttpEmpty();
        Subscription subscribe = HttpHelper.getHttpService().register( jsonObject)
                .compose(new RxHelper<BaseBean<DataLogin>>().doNet(mContext))
                .subscribe(new NetSubscriber<BaseBean<DataLogin>>() {
                    @Override
                    public void _onNext(BaseBean<DataLogin> baseBean) {
                        // Re-enables the button before the status check, so this happens on every
                        // response, accepted or not.
                        mView.setEnable();
                        if ((int) baseBean.status == 0) {
                            SPUtil.put(mContext, "cookie", baseBean.data.cookie);
                            // The id is stored as a String, e.g. id 42 becomes "42", so readers of
                            // "userId" must expect a String.
                            SPUtil.put(mContext, "userId", String.valueOf(baseBean.data.id));
                            HttpHelper.setHttpEmpty();
                            LogUtil.i("====注册");
                            mView.moveToComInfo();
                            ToastUtil.ok(mContext.getString(R.string.first_tips_authcode_check_success));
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
    public boolean isHospitalRight(String hospital) {
        if (hospList != null && hospList.size() > 0) {
            for (int i = 0; i < hospList.size(); i++) {
                if (hospital.equals(hospList.get(i).name)){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reports to dataUpgrade which hospital-list version this device holds, then downloads either
     * the newer link from the response or the cached one.
     */
    public void getHospitalList(){
        hospLink = (String)SPUtil.get(mContext, "HospList", "");
        final String dataverson = (String)SPUtil.get(mContext,"DataVersion","0");

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("source","cinyi");
        jsonObject.addProperty("appName","android");
        // The stored DataVersion is sent only when a cached link exists; otherwise "0" goes out,
        // so a version is never reported without a link to go with it.
        if (hospLink!=null && !(hospLink.equals(""))) {
            jsonObject.addProperty("version",dataverson);
        }else{
            jsonObject.addProperty("version","0");
        }
        Subscription subscribe = HttpHelper.getHttpService().dataUpgrade(jsonObject)
                .compose(new RxHelper<BaseBean<BeanUpdate>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<BeanUpdate>>() {
                    @Override
                    public void _onNext(BaseBean<BeanUpdate> baseBean) {
                        // Status 2 carries a new link: the link and the envelope's version are
                        // saved before the download starts. Status 0 reuses the cached link. Any
                        // other status, or an error, leaves hospList unchanged.
                        if ((int) baseBean.status == 2) {
                            if (baseBean.data.hospitalList != null) {
                                content = baseBean.data.hospitalList;
                                SPUtil.put(mContext, "HospList", content);
                                SPUtil.put(mContext, "DataVersion",baseBean.version);
                                parseJson(content);
                            }
                        } else if ((int) baseBean.status == 0) {
                            LogUtil.d("====" + hospLink);
                            // If hospLink is empty here, new URL("") throws MalformedURLException,
                            // an IOException, which parseJson catches; hospList keeps its old
                            // value.
                            parseJson(hospLink);
                        }
                    }
                    @Override
                    public void _onError(Throwable e) {
                    }
                });
        addSubscrebe(subscribe);
    }

    // Downloads the hospital list from the given link on a background thread and parses it
    public void parseJson(final String content) {
        // The blocking HttpURLConnection calls run on a new plain thread, because Android throws
        // NetworkOnMainThreadException for network I/O on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                BufferedReader reader = null;
                try {
                    URL url = new URL(content);
                    conn = (HttpURLConnection) url.openConnection();
                    // Only the connect timeout is set to 3000 ms; no read timeout is set, so
                    // reading the body can wait indefinitely.
                    conn.setConnectTimeout(3000);
                    conn.setRequestMethod("GET");
                    InputStream inputstream = conn.getInputStream();
                    StringBuilder data = new StringBuilder();
                    reader = new BufferedReader(new InputStreamReader(inputstream));
                    String line;
                    // readLine drops line breaks, so lines are joined with no separator; JSON
                    // still parses because line breaks outside strings are only whitespace.
                    while ((line = reader.readLine())!=null){
                        data.append(line);
                    }
                    String jsonData = data.toString();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic List<HospData> type for
                    // Gson. hospList is assigned only after the whole parse succeeds, so readers
                    // see either the old list or the complete new one.
                    hospList = gson.fromJson(jsonData, new TypeToken<List<HospData>>(){}.getType());

                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JsonParseException e) {
                    e.printStackTrace();
                } finally {
                    // Closes the reader first and then disconnects, whether the download succeeded
                    // or failed.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Requests a registration SMS code (type "1"). The sign is computed over the same four fields
     * that go into the body, and the sign itself is left out. The map and the body must therefore
     * carry identical values. Status 0 starts the view's countdown; any other status or an error
     * re-enables the code button.
     */
    public void getAuthCode(String phone) {
        Map<String, String> loginGetAuthPar = new HashMap<>();
        loginGetAuthPar.put("phone", phone);
        loginGetAuthPar.put("type", "1");
        loginGetAuthPar.put("noncestr", UrlMatch.Noncestr);
        loginGetAuthPar.put("source", "cinyi");
        String sign = Md5.sign(loginGetAuthPar);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("phone",phone);
        jsonObject.addProperty("type","1");
        jsonObject.addProperty("noncestr",UrlMatch.Noncestr);
        jsonObject.addProperty("sign",sign);
        jsonObject.addProperty("source","cinyi");

        Subscription subscribe = HttpHelper.getHttpService().getAuthCode(phone,jsonObject)
                .compose(new RxHelper<BaseBean>().doNet(mContext))
                .subscribe(new NetSubscriber<BaseBean>() {
            @Override
            public void _onNext(BaseBean o) {
                if ((int)o.status == 0) {
                    mView.startACTimer();
                    ToastUtil.ok(mContext.getString(R.string.first_tips_getauthcode_success));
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
