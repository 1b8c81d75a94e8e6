/*
 * Phone-and-code login tab. The login button is enabled only while the phone has 11 characters and
 * the code has 6. Both buttons pass the request to FirstLaPresenter. The fragment implements
 * FirstLaContract.View, which exposes the typed phone and code and provides callbacks that start
 * the cooldown, re-enable buttons or move to the main screen. A 60-second resend cooldown is
 * stored as the request time under "AuthCodeTime", so reopening the screen resumes it. After
 * login, moveToMain broadcasts refresh events and then chains addLog into getMyInfoFromNet, which
 * either finishes the activity or posts FirstGoToReset(1). The phone number is kept in
 * "TempMobile" while the page is hidden.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.DataMyInfo;
import com.weltanex.edu.college.stu.model.event.DoCatalogRefresh;
import com.weltanex.edu.college.stu.model.event.DoCosDescRefresh;
import com.weltanex.edu.college.stu.model.event.DoEvaluateRefresh;
import com.weltanex.edu.college.stu.model.event.DoHomeProfileRefresh;
import com.weltanex.edu.college.stu.model.event.DoLiveRefresh;
import com.weltanex.edu.college.stu.model.event.DoMyCollegeRefresh;
import com.weltanex.edu.college.stu.model.event.DoMyCosRefresh;
import com.weltanex.edu.college.stu.model.event.FirstGoToReset;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.FirstLaPresenter;
import com.weltanex.edu.college.stu.presenter.contract.FirstLaContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.KeyBoardUtils;
import com.weltanex.edu.college.stu.utils.display.SnackbarUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.widget.ClearEditText;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FirstLoginAuthcode extends BaseFragment<FirstLaPresenter> implements FirstLaContract.View {


    @BindView(R.id.login_phone_et)
    ClearEditText mFirstLoginAuthcodeMobileEt;
    @BindView(R.id.login_get_authcode_btn)
    Button mGetauthcodeLogin;
    @BindView(R.id.login_authcode_et)
    EditText mFirstLoginAuthcodeEt;
    @BindView(R.id.login_last_btn)
    Button mFirstBtnAuthcodeLogin;

    /**
     * Cooldown length in seconds; the literal 60 in initView, startTimer and startACTimer repeats
     * this value, so all of them change together.
     */
    private final int DELAY_SECONDS = 60;
    private Subscription mSubscribe;
    /**
     * timer is the seconds left shown on the button, and repeat is how many one-second ticks the
     * countdown Observable emits.
     */
    private int timer, repeat;
    private long mCurrentTimeMillis;
    private int mTimeDiff;
    /**
     * Wall-clock time of the last code request, read back from "AuthCodeTime" to resume the
     * cooldown.
     */
    private long mAuthCodeTimeMillis;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 软件盘回车键监听
        mFirstLoginAuthcodeEt.setOnEditorActionListener((v, actionId, event) -> {
            boolean isGoto = false;
            // Done or Enter closes the keyboard and tries to log in, returning true to consume the
            // action; any other action returns false and keeps the default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                KeyBoardUtils.closeKeybord(mFirstLoginAuthcodeEt);
                doLoginAuth();
                isGoto = true;
            }
            return isGoto;
        });
        // 手机号输入情况监听 和 验证码输入监听
        Observable<CharSequence> observablePhone = RxTextView.textChanges(mFirstLoginAuthcodeMobileEt);
        Observable<CharSequence> observableAuthCode = RxTextView.textChanges(mFirstLoginAuthcodeEt);
        // Each text change re-evaluates both lengths, e.g. an 11-character phone with a
        // 5-character code leaves login disabled, and typing the sixth digit enables it.
        Observable.combineLatest(observablePhone, observableAuthCode, (phone, authcode) -> phone.length() == 11 && authcode.length() == 6).subscribe(enable ->
                RxView.enabled(mFirstBtnAuthcodeLogin).call(enable)
        );
        // The 0L default makes the difference huge on first use, so neither branch runs and no
        // countdown starts.
        mAuthCodeTimeMillis = (Long) SPUtil.get(mActivity, "AuthCodeTime", 0L);
        mCurrentTimeMillis = System.currentTimeMillis();// 获取当前时间的毫秒数
        mTimeDiff = (int) ((mCurrentTimeMillis - mAuthCodeTimeMillis) / 1000);
        // A request 20 seconds ago gives mTimeDiff 20, so repeat and timer become 40 and the
        // button stays disabled for the remaining 40 ticks.
        if (mTimeDiff >= 0 && mTimeDiff < 60) {
            mGetauthcodeLogin.setEnabled(false);
            repeat = DELAY_SECONDS - mTimeDiff;
            timer = repeat;
            startTimer();
        } else if (mTimeDiff < 0) {
            ToastUtil.warning("what?？哥们你是不是改系统时间了？？");
            mGetauthcodeLogin.setEnabled(false);
            repeat = 60;
            timer = 60;
            startTimer();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_first_login_authcode;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @OnClick({R.id.login_last_btn, R.id.login_get_authcode_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_last_btn:
                doLoginAuth();
                break;
            case R.id.login_get_authcode_btn:
                if (StringUtil.isPhone(mFirstLoginAuthcodeMobileEt.getText().toString().trim())) {
                    // The button is disabled before the request and re-enabled only by the
                    // countdown ending or by setACEnable.
                    mGetauthcodeLogin.setEnabled(false);
                    presenter.getAuthCode();
                } else {
                    ToastUtil.warning(getString(R.string.first_tips_phone_wrong));
                }
                break;
        }
    }

    /**
     * The keyboard's Done path reaches here without the length-based enable check, so the phone is
     * checked again with isPhone before the presenter is asked to log in.
     */
    private void doLoginAuth() {
        String mobile = mFirstLoginAuthcodeMobileEt.getText().toString().trim();
        String authCode = mFirstLoginAuthcodeEt.getText().toString().trim();
        if (!StringUtil.isPhone(mobile)) {
            SnackbarUtil.show(mFirstBtnAuthcodeLogin, getString(R.string.first_tips_phone_wrong), 0);
        } else {
            // Disabled so a second tap cannot send another login while one is pending; setEnable
            // turns it back on.
            mFirstBtnAuthcodeLogin.setEnabled(false);
            presenter.loginAuth();
        }
    }

    public void startTimer() {
        // 先停掉仍在运行的倒计时
        if (mSubscribe != null) {
            if (!mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
            }
        }
        // timer(1s).repeat(repeat) emits one tick per second, repeat times. With repeat and timer
        // at 3, the button shows 2, then 1, and on the third tick timer hits 0, the button is
        // re-enabled and timer is reset to 60.
        mSubscribe = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeat(repeat).subscribe(aLong -> {
                    timer--;
                    // The button field is nulled on unbind, so ticks that arrive after the view is
                    // gone change nothing.
                    if (mGetauthcodeLogin != null) {
                        if (timer > 0) {
                            mGetauthcodeLogin.setText(timer + "秒后重发");
                        } else {
                            timer = 60;
                            mGetauthcodeLogin.setEnabled(true);
                            mGetauthcodeLogin.setText("获取验证码");
                        }
                    }

                });
        addSubscrebe(mSubscribe);
    }

    @Override
    public void moveToMain() {
        IntentUtil.openWithVerticalAnim(mActivity, MainActivity.class);
        EventBus.getDefault().post(new DoMyCosRefresh(2));
        EventBus.getDefault().post(new DoMyCollegeRefresh(0));
        EventBus.getDefault().post(new DoHomeProfileRefresh(0));
        EventBus.getDefault().post(new DoLiveRefresh(0));
        EventBus.getDefault().post(new DoEvaluateRefresh(0));
        EventBus.getDefault().post(new DoCatalogRefresh(0));
        EventBus.getDefault().post(new DoCosDescRefresh(0));
        mActivity.setResult(Activity.RESULT_OK);
        // If no userId has been stored, "0" is sent to addLog.
        String userId = (String) SPUtil.get(mActivity, "userId", "0");
        addLog(userId);
    }

    /**
     * 添加日志
     *
     * @param userId
     */
    public void addLog(String userId) {
        HttpHelper.setHttpEmpty();
        Subscription subscribe = HttpHelper
                .getHttpService()
                .addLog(userId, "2")
                .compose(new RxHelper<BaseBean>().io_main())
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // A successful log call chains into the profile fetch, while an error
                        // finishes the activity and skips the profile check.
                        getMyInfoFromNet();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mActivity.finish();
                    }
                });
        addSubscrebe(subscribe);
    }

    /**
     * 登录后重新获取我的信息
     */
    private void getMyInfoFromNet() {
        Subscription subscribe = HttpHelper
                .getHttpService()
                .getMine()
                .compose(new RxHelper<BaseBean<DataMyInfo>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyInfo> baseBean) {
                        // Only status 0 is acted on; any other status leaves the activity open and
                        // does nothing.
                        if (baseBean.status == 0) {
                            if (!baseBean.data.infoComplete) {
                                LogUtil.i("====infoCompleteauth:" + baseBean.data.infoComplete);
                                // FirstLogin handles this non-zero code by starting
                                // FirstRegComInfo so the user can complete the profile.
                                EventBus.getDefault().post(new FirstGoToReset(1));
                            } else {
                                mActivity.finish();
                            }
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mActivity.finish();
                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public String getMobile() {
        return mFirstLoginAuthcodeMobileEt.getText().toString().trim();
    }

    @Override
    public String getAuthCode() {
        return mFirstLoginAuthcodeEt.getText().toString().trim();
    }

    @Override
    public void startACTimer() {
        mGetauthcodeLogin.setEnabled(false);
        mCurrentTimeMillis = System.currentTimeMillis();
        repeat = 60;
        timer = DELAY_SECONDS;
        startTimer();
        SPUtil.put(mActivity, "AuthCodeTime", mCurrentTimeMillis);
    }

    @Override
    public void setEnable() {
        mFirstBtnAuthcodeLogin.setEnabled(true);
    }

    @Override
    public void setACEnable() {
        mGetauthcodeLogin.setEnabled(true);
    }

    @Override
    public void onSupportVisible() {
        String mobile = (String) SPUtil.get(mActivity, "TempMobile", "");
        if (mFirstLoginAuthcodeMobileEt != null) {
            mFirstLoginAuthcodeMobileEt.setText(mobile);
            if (!mobile.equals("")) {
                mFirstLoginAuthcodeMobileEt.setSelection(mobile.length());
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        // Saves the trimmed phone number so it reappears when this page is shown again.
        SPUtil.put(mActivity, "TempMobile", mFirstLoginAuthcodeMobileEt.getText().toString().trim());
    }


}
