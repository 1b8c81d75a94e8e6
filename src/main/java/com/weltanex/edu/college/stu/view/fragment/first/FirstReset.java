/*
 * Drives a password-reset screen: three text fields feed a combined check that enables the submit
 * button, and the auth-code button is locked by a countdown that continues after the screen is
 * left. The send time of the last code is stored under "AuthCodeTime" by startACTimer and read
 * back by initView to resume any unfinished countdown. The countdown shares repeat and timer
 * between startTimer and its tick handler, so both must be set before startTimer runs. The getters
 * expose the field values through the contract, and the typed mobile number is saved under
 * "TempMobile" when the screen is hidden and restored when it is shown again.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.os.Bundle;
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
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.presenter.FirstRsPresenter;
import com.weltanex.edu.college.stu.presenter.contract.FirstResetContract;
import com.weltanex.edu.college.stu.utils.LogUtil;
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

public class FirstReset extends BaseSwipeFragment<FirstRsPresenter> implements FirstResetContract.View {

    @BindView(R.id.login_phone_et)
    ClearEditText mFirstResetMobileEt;
    @BindView(R.id.login_authcode_et)
    EditText mFirstResetAuthcodeEt;
    @BindView(R.id.login_get_authcode_btn)
    Button mGetauthcodeReset;
    @BindView(R.id.login_password_et)
    ClearEditText mFirstResetPasswordEt;
    @BindView(R.id.login_password_eye)
    ImageView mFirstResetIbEye;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.login_last_btn)
    Button mLoginLastBtn;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;

    /**
     * Tracks whether the password is currently shown in plain text.
     */
    private boolean isSelected = false;
    private Subscription mSubscribe;
    /**
     * Number of one-second ticks the next countdown will emit; set together with timer before each
     * startTimer call.
     */
    private int repeat;
    /**
     * Seconds left shown on the code button; decremented on each tick and reset to 60 when it
     * reaches zero.
     */
    private int timer;
    /**
     * Length of the lockout after a code is sent, in seconds; initView subtracts the elapsed time
     * from it to resume a countdown.
     */
    private final int DELAY_SECONDS = 60;
    private long mAuthCodeTimeMillis;
    private long mCurrentTimeMillis;
    private int mTimeDiff;
    private String mTempMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_first_reset;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mToolbarTitle.setText("忘记密码");
        initToolbarBack(mToolbarButton, mStatusBarBg);

        // Treats the keyboard Done action or an Enter key event as a submit; event can be null for
        // IME actions, hence the check.
        mFirstResetPasswordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                KeyBoardUtils.closeKeybord(mFirstResetPasswordEt);
                doReset();
                return true;
            }
            return false;
        });

        Observable<CharSequence> observablePhone = RxTextView.textChanges(mFirstResetMobileEt);
        Observable<CharSequence> observableAuthCode = RxTextView.textChanges(mFirstResetAuthcodeEt);
        Observable<CharSequence> observablePassword = RxTextView.textChanges(mFirstResetPasswordEt);

        // Re-evaluates on every change to any of the three fields and enables the submit button
        // only when the phone has exactly 11 characters, the code exactly 6 and the password at
        // least 6; a 10-character phone keeps it disabled whatever the others hold. This is only a
        // length gate, and doReset still checks the content.
        Observable.combineLatest(observablePhone, observableAuthCode, observablePassword, (phone, authcode, password) -> {
            return phone.length() == 11 && authcode.length() == 6 && (password.length() >= 6);
        }).subscribe(aBoolean -> {
            RxView.enabled(mLoginLastBtn).call(aBoolean);
        });

        //是否在时间间隔内，若是继续倒计时
        mAuthCodeTimeMillis = (long) SPUtil.get(mActivity, "AuthCodeTime", 0L);
        mCurrentTimeMillis = System.currentTimeMillis();
        // Whole seconds since the last code was sent, truncated: a gap of 15,400 ms gives 15.
        mTimeDiff = (int) ((mCurrentTimeMillis - mAuthCodeTimeMillis) / 1000);

        // A negative gap means the clock now reads earlier than the stored send time, so the full
        // 60-second lockout is applied.
        if (mTimeDiff < 0) {
            ToastUtil.warning("what?？哥们你是不是改系统时间了？？");
            mGetauthcodeReset.setEnabled(false);
            repeat = 60;
            timer = 60;
            startTimer();
        } else if (mTimeDiff >= 0 && mTimeDiff < 60) {
            mGetauthcodeReset.setEnabled(false);
            repeat = DELAY_SECONDS - mTimeDiff;
            timer = repeat;
            startTimer();
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @OnClick({R.id.login_get_authcode_btn, R.id.login_password_eye, R.id.login_last_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_get_authcode_btn:
                // The button is disabled before asking the presenter for a code; setACEnable is
                // the contract call that turns it back on.
                if (StringUtil.isPhone(mFirstResetMobileEt.getText().toString().trim())) {
                    mGetauthcodeReset.setEnabled(false);
                    presenter.getAuthCode();
                } else {
                    ToastUtil.warning(getString(R.string.first_tips_phone_wrong));
                }
                break;

            case R.id.login_password_eye:
                // Flips between visible and masked password text and marks the eye icon selected
                // while the text is visible.
                isSelected = !isSelected;
                mFirstResetIbEye.setSelected(isSelected);
                if (isSelected) mFirstResetPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                else mFirstResetPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                mFirstResetPasswordEt.setSelection(mFirstResetPasswordEt.getText().length());
                break;

            case R.id.login_last_btn:
                doReset();
                break;
        }
    }

    /**
     * Validates mobile, then code, then password, stopping at the first failure with a snackbar;
     * only when all pass is the submit button disabled and the reset requested, and setEnable
     * re-enables it.
     */
    private void doReset() {
        String mobile = mFirstResetMobileEt.getText().toString().trim();
        String authcode = mFirstResetAuthcodeEt.getText().toString().trim();
        String password = mFirstResetPasswordEt.getText().toString();
        if (!StringUtil.isPhone(mobile)) {
            SnackbarUtil.show(mLoginLastBtn, getString(R.string.first_tips_phone_wrong), 0);
        } else if (authcode.length() < 6) {
            SnackbarUtil.show(mLoginLastBtn, getString(R.string.first_tips_authcode_wrong), 0);
        } else if (!StringUtil.checkPassword(password)) {
            SnackbarUtil.show(mLoginLastBtn, getString(R.string.first_tips_password_wrong), 0);
        } else {
            mLoginLastBtn.setEnabled(false);
            presenter.reset();
        }
    }

    /**
     * Runs a one-second timer repeat times; each tick decrements timer and updates the button
     * text, so with repeat equal to timer the last tick brings timer to 0 and unlocks the button.
     */
    public void startTimer() {
        // Cancels any running countdown first so two subscriptions never decrement timer together.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }

        // Timing runs on the io scheduler while ticks are delivered on the main thread, because
        // the handler touches views.
        mSubscribe = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeat(repeat)
                .subscribe(aLong -> {
                    timer--;
                    // The view fields become null after unbinding, and a tick may still arrive
                    // then.
                    if (mGetauthcodeReset != null) {
                        if (timer > 0) {
                            mGetauthcodeReset.setText(timer + "秒后重发");
                        } else {
                            // Once the countdown ends, timer goes back to 60 and the button is
                            // restored for a new request.
                            timer = 60;
                            mGetauthcodeReset.setEnabled(true);
                            mGetauthcodeReset.setEnabled(true);
                            mGetauthcodeReset.setText("获取验证码");
                        }
                    }
                });
        addSubscrebe(mSubscribe);
    }

    @Override
    public void moveToLogin() {
        pop();
    }

    @Override
    public String getMobile() {
        return mFirstResetMobileEt.getText().toString().trim();
    }

    @Override
    public String getAuthCode() {
        return mFirstResetAuthcodeEt.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mFirstResetPasswordEt.getText().toString().trim();
    }

    @Override
    public void startACTimer() {
        mGetauthcodeReset.setEnabled(false);
        mCurrentTimeMillis = System.currentTimeMillis();
        repeat = 60;
        timer = 60;
        startTimer();
        SPUtil.put(mActivity, "AuthCodeTime", mCurrentTimeMillis);
    }

    @Override
    public void setACEnable() {
        mGetauthcodeReset.setEnabled(true);
    }

    @Override
    public void setEnable() {
        mLoginLastBtn.setEnabled(true);
    }

    @Override
    public void onSupportInvisible() {
        // Saves the trimmed mobile number when the screen is hidden so onSupportVisible can refill
        // it.
        mTempMobile = mFirstResetMobileEt.getText().toString().trim();
        LogUtil.e("mTempMobile = " + mTempMobile);
        SPUtil.put(mActivity, "TempMobile", mTempMobile);
    }

    @Override
    public void onSupportVisible() {
        // Concatenating with an empty string turns the stored value into a String; the null check
        // covers a call after the views are unbound.
        mTempMobile = "" + SPUtil.get(mActivity, "TempMobile", "");
        if (mFirstResetMobileEt != null) mFirstResetMobileEt.setText(mTempMobile);
    }
}
