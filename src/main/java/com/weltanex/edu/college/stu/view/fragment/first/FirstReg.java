/*
 * Registration screen that collects a phone number, an SMS code and a password. The register
 * button is enabled only when the field lengths fit, each value is checked again on submit, and
 * the request then goes to the presenter. A code request also goes through the presenter; on
 * success, startACTimer runs a 60-second countdown on the code button and stores its start time
 * under "AuthCodeTime", so initView can resume the countdown when the screen is rebuilt. After
 * registration, moveToComInfo reports a log and then opens FirstRegComInfo whether the report
 * succeeds or fails. The phone text is shared with the login screen through "TempMobile".
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.FirstRegPresenter;
import com.weltanex.edu.college.stu.presenter.contract.FirstRegContract;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.KeyBoardUtils;
import com.weltanex.edu.college.stu.utils.display.SnackbarUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.widget.ClearEditText;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 注册界面
 */
public class FirstReg extends BaseSwipeFragment<FirstRegPresenter> implements FirstRegContract.View {

    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.login_phone_et)
    ClearEditText mFirstRegisterMobileEt;
    @BindView(R.id.login_hospital_et)
    ClearEditText mFirstHospitalEt;
    @BindView(R.id.login_authcode_et)
    EditText mFirstRegisterAuthcodeEt;
    @BindView(R.id.login_get_authcode_btn)
    Button mGetauthcodeRegister;
    @BindView(R.id.login_password_et)
    ClearEditText mLoginPasswordEt;
    @BindView(R.id.login_password_eye)
    ImageView mLoginPasswordEye;
    @BindView(R.id.login_last_btn)
    Button mFirstBtnRegister;
    @BindView(R.id.first_reg_login)
    TextView mFirstRegLogin;
    /**
     * Last values read from the fields, refreshed on every submit or code request before they are
     * used.
     */
    private String mMobile;
    private String mHospital;
    private String mAuthcode;
    private String mPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_first_reg;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBack(mToolbarButton, mStatusBarBg);
        mToolbarTitle.setText("注册");
        // Link-styled text; tapping it returns to the login page through onClick.
        mFirstRegLogin.setText(Html.fromHtml("已经有账户了，<font color = '#157082'>登录</font>"));
        // Done or Enter on the code field submits the form the same way the register button does.
        mFirstRegisterAuthcodeEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                KeyBoardUtils.closeKeybord(mFirstRegisterAuthcodeEt);
                doRegCheck();
                return true;
            }
            return false;
        });

        Observable<CharSequence> observablePhone = RxTextView.textChanges(mFirstRegisterMobileEt);
        Observable<CharSequence> observableAuthCode = RxTextView.textChanges(mFirstRegisterAuthcodeEt);
        Observable<CharSequence> observablePassWord = RxTextView.textChanges(mLoginPasswordEt);

        // The register button needs exactly 11 phone characters, exactly 6 code characters and at
        // least 6 password characters. Example: a 10-digit phone keeps it disabled, whatever the
        // other fields contain.
        Observable.combineLatest(observablePhone, observableAuthCode, observablePassWord,
                (phone, authcode, password) ->
                        (phone.length() == 11) && (authcode.length() == 6) && (password.length() >= 6))
                .subscribe(enable -> RxView.enabled(mFirstBtnRegister).call(enable));

        // 恢复上次获取验证码后未结束的倒计时
        mAuthCodeTimeMillis = (long) SPUtil.get(mActivity, "AuthCodeTime", 0L);
        // Resumes the countdown from the stored start time. A stored default of 0 gives a very
        // large difference, so nothing is resumed.
        mCurrentTimeMillis = System.currentTimeMillis();
        // Elapsed whole seconds. Example: a code requested 40 seconds ago gives mTimeDiff 40, so
        // the countdown resumes with 60 − 40 = 20 ticks.
        mTimeDiff = (int) ((mCurrentTimeMillis - mAuthCodeTimeMillis) / 1000);
        if ((mTimeDiff >= 0) && (mTimeDiff < DELAY_SECONDS)) {
            mGetauthcodeRegister.setEnabled(false);
            // timer and repeat start equal, so the final tick brings timer to 0 and re-enables the
            // button.
            timer = repeat = (DELAY_SECONDS - mTimeDiff);
            startTimer();
        } else if (mTimeDiff < 0) {
            ToastUtil.warning("what?？哥们你是不是改系统时间了？？");
            mGetauthcodeRegister.setEnabled(false);
            timer = repeat = DELAY_SECONDS;
            startTimer();
        }

    }

    private long mCurrentTimeMillis;
    private long mAuthCodeTimeMillis;
    private int mTimeDiff;

    @OnClick({R.id.login_last_btn, R.id.first_reg_login, R.id.login_get_authcode_btn, R.id.login_password_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_last_btn:
                doRegCheck();
                break;
            case R.id.first_reg_login:
                //返回登录页
                _mActivity.onBackPressed();
                break;
            case R.id.login_get_authcode_btn:
                mMobile = mFirstRegisterMobileEt.getText().toString().trim();
                // The code button is disabled before the request, and only startACTimer or
                // setACEnable changes it afterwards.
                if (StringUtil.isPhone(mMobile)) {
                    mGetauthcodeRegister.setEnabled(false);
                    presenter.getAuthCode(mMobile);
                } else {
                    ToastUtil.warning(getString(R.string.first_tips_phone_wrong));
                }
                break;
            case R.id.login_password_eye:
                isSelected = !isSelected;
                mLoginPasswordEye.setSelected(isSelected);
                if (isSelected) {
                    mLoginPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mLoginPasswordEt.setInputType(129);
                }
                mLoginPasswordEt.setSelection(mLoginPasswordEt.getText().length());
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order, and only the first failure is shown. All three must pass before the
     * button is disabled and the presenter is called.
     */
    private void doRegCheck() {
        mMobile = mFirstRegisterMobileEt.getText().toString().trim();
        mAuthcode = mFirstRegisterAuthcodeEt.getText().toString().trim();
        mPassword = mLoginPasswordEt.getText().toString().trim();

        if (!StringUtil.isPhone(mMobile)) {
            SnackbarUtil.show(mFirstBtnRegister, getString(R.string.first_tips_phone_wrong), 0);
        } else if (mAuthcode.length() < 6) {
            SnackbarUtil.show(mFirstBtnRegister, getString(R.string.first_tips_authcode_wrong), 0);
        } else if (!StringUtil.checkPassword(mPassword)) {
            SnackbarUtil.show(mFirstBtnRegister, getString(R.string.first_tips_password_wrong), 0);
        } else {
            // 禁用注册按钮,避免重复点击
            mFirstBtnRegister.setEnabled(false);
            presenter.register(mMobile, mAuthcode, mPassword, mHospital);
        }
    }

    /**
     * repeat is the number of one-second ticks to run; timer is the number of seconds shown on the
     * button, counted down once per tick.
     */
    private int repeat;
    private int timer;
    private Subscription mSubscribe;
    /**
     * Length of the code-resend countdown, in seconds.
     */
    private final int DELAY_SECONDS = 60;

    public void startTimer() {
        // A countdown still running is stopped before the new one replaces mSubscribe.
        if ((mSubscribe != null) && (!mSubscribe.isUnsubscribed())) {
            mSubscribe.unsubscribe();
        }

        // Observable.timer emits once after one second, and RxJava's repeat(n) runs it n times in
        // total. Example: with repeat 60, the ticks show 59 down to 1 seconds, and the 60th tick
        // takes timer to 0, which re-enables the button.
        mSubscribe = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeat(repeat)
                .subscribe(aLong -> {
                    timer--;
                    // Ticks can arrive after the views are unbound, so updates are skipped when
                    // the button is gone.
                    if (mGetauthcodeRegister != null) {
                        if (timer > 0) {
                            mGetauthcodeRegister.setText(timer + "秒后重发");
                        } else {
                            // Resets the counter once the countdown ends.
                            timer = 60;
                            mGetauthcodeRegister.setEnabled(true);
                            mGetauthcodeRegister.setText("获取验证码");
                        }
                    }
                });
        addSubscrebe(mSubscribe);
    }

    @Override
    public void moveToComInfo() {
        //上报日志
        String userId = (String) SPUtil.get(mActivity, "userId", "0");
        // Reports the stored userId, defaulting to "0", before the screen moves on.
        addLog(userId);
    }

    /**
     * 上报登录日志，完成后进入完善信息页
     */
    public void addLog(String userId) {
        // Both success and failure open FirstRegComInfo, so a failed log report never blocks
        // registration.
        HttpHelper.setHttpEmpty();
        Subscription mSubscribe = HttpHelper.getHttpService().addLog(userId, "2")
                .compose(new RxHelper<BaseBean>().io_main())
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        start(FirstRegComInfo.newInstance());
                    }

                    @Override
                    public void _onError(Throwable e) {
                        start(FirstRegComInfo.newInstance());
                    }
                });
        addSubscrebe(mSubscribe);
    }

    @Override
    public void startACTimer() {
        // Starts a full countdown and persists its start time, which lets initView work out the
        // remaining seconds later.
        mGetauthcodeRegister.setEnabled(false);
        mCurrentTimeMillis = System.currentTimeMillis();
        timer = repeat = DELAY_SECONDS;
        startTimer();
        SPUtil.put(mActivity, "AuthCodeTime", mCurrentTimeMillis);
    }

    /**
     * 恢复获取验证码按钮可用
     */
    @Override
    public void setACEnable() {
        // Contract callback that unlocks the code button after onClick locked it.
        mGetauthcodeRegister.setEnabled(true);
    }

    @Override
    public void setEnable() {
        // Re-enables the register button that doRegCheck disabled.
        mFirstBtnRegister.setEnabled(true);
    }

    private boolean isSelected = false;

    @Override
    public void onSupportVisible() {
        if (mFirstRegisterMobileEt != null) {
            // Concatenating with "" turns the stored preference value into a String; unlike the
            // login screen, the cursor position is left unchanged.
            mFirstRegisterMobileEt.setText("" + SPUtil.get(mActivity, "TempMobile", ""));
        }
    }

    @Override
    public void onSupportInvisible() {
        // Saves the phone text so the login screen shows the same number when it becomes visible.
        SPUtil.put(mActivity, "TempMobile", mFirstRegisterMobileEt.getText().toString().trim());
    }

}
