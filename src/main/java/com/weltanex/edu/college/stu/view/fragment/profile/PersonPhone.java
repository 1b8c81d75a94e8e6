/*
 * Validates the phone number for both buttons, then asks the presenter either to send an SMS code
 * or to submit the change. getMobile() and getAuthCode() expose the trimmed inputs through the
 * contract. Each button is disabled before its presenter call, and the contract methods below
 * re-enable buttons, start the countdown or close the screen. The countdown keeps the code button
 * disabled for sixty one-second ticks.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.presenter.PersonPhonePresenter;
import com.weltanex.edu.college.stu.presenter.contract.PersonPhoneContract;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.SnackbarUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.widget.ClearEditText;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Screen for changing the account phone number with an SMS code. On success it passes the new
 * number back to the fragment that opened it under the key "phone".
 */
public class PersonPhone extends BaseSwipeFragment<PersonPhonePresenter> implements PersonPhoneContract.View {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.login_phone_et)
    ClearEditText mPhoneEt;
    @BindView(R.id.login_authcode_et)
    EditText mAuthCodeEt;
    @BindView(R.id.login_get_authcode_btn)
    Button mGetAuthCodeBtn;
    @BindView(R.id.login_last_btn)
    Button mLoginLastBtn;

    /**
     * The running countdown, kept so that a new countdown can cancel it.
     */
    private Subscription mSubscribe;
    /**
     * Seconds left on the countdown; it starts at 60 and drops by one on each tick.
     */
    private int timer;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBack(mToolbarButton, mStatusBarBg);
        mToolbarTitle.setText("修改手机号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_perphone;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @OnClick({R.id.login_get_authcode_btn, R.id.login_last_btn})
    public void onClick(View view) {
        // The phone check runs before the switch, so a bad number blocks both sending a code and
        // submitting.
        if (!StringUtil.isPhone(getMobile())) {
            SnackbarUtil.show(mPhoneEt, getString(R.string.first_tips_phone_wrong), 0);
            return;
        }
        switch (view.getId()) {
            case R.id.login_get_authcode_btn:
                mGetAuthCodeBtn.setEnabled(false);
                presenter.getAuthCode();
                break;
            case R.id.login_last_btn:
                // The code must be exactly six characters after trimming; the phone number was
                // already checked above.
                if (getAuthCode().length() != 6) {
                    SnackbarUtil.show(mAuthCodeEt, getString(R.string.first_tips_authcode_wrong), 0);
                    return;
                }
                mLoginLastBtn.setEnabled(false);
                presenter.doPhoneChange();
                break;
        }
    }

    @Override
    public void startACTimer() {
        mGetAuthCodeBtn.setEnabled(false);
        timer = 60;
        // Cancelling an older countdown first keeps two intervals from decrementing the same
        // timer, which would make the label drop two seconds every second.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
        // Sixty ticks one second apart. The first tick, after one second, sets timer to 59 and
        // shows it; the sixtieth, at 60 seconds, brings it to 0 and restores the button's label
        // and enabled state.
        mSubscribe = Observable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    timer--;
                    // The button field becomes null once the views are unbound, so ticks arriving
                    // after that only count down.
                    if (mGetAuthCodeBtn == null) return;
                    if (timer > 0) {
                        mGetAuthCodeBtn.setText(timer + "秒后重发");
                    } else {
                        mGetAuthCodeBtn.setEnabled(true);
                        mGetAuthCodeBtn.setText("获取验证码");
                    }
                });
        addSubscrebe(mSubscribe);
    }

    @Override
    public void setACEnable() {
        mGetAuthCodeBtn.setEnabled(true);
    }

    @Override
    public void setEnable() {
        mLoginLastBtn.setEnabled(true);
    }

    @Override
    public void finishSelf() {
        ToastUtil.ok(getString(R.string.person_modify_phone_success));
        Bundle bundle = new Bundle();
        bundle.putString("phone", getMobile());
        setFragmentResult(-1, bundle);
        pop();
    }

    @Override
    public String getMobile() {
        return mPhoneEt.getText().toString().trim();
    }

    @Override
    public String getAuthCode() {
        return mAuthCodeEt.getText().toString().trim();
    }
}
