/*
 * Password login screen. The phone and password fields feed a combined length check that turns the
 * login button on or off. A submit checks the password format, disables the button and calls
 * presenter.loginPapa(); the presenter then reads the fields through getUserName/getPassword and
 * answers through setEnable or moveToMain. On success, moveToMain opens the main screen, posts
 * refresh events and reports a login log; the log call then fetches the profile, which either
 * posts FirstGoToReset(1) or finishes the activity. The phone text is shared with the register
 * screen through the "TempMobile" preference, saved on hide and restored on show.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.weltanex.edu.college.stu.presenter.FirstLpPresenter;
import com.weltanex.edu.college.stu.presenter.contract.FirstLpContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.KeyBoardUtils;
import com.weltanex.edu.college.stu.utils.display.SnackbarUtil;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.widget.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

/**
 * 密码登录界面
 */
public class FirstLoginPassword extends BaseFragment<FirstLpPresenter> implements FirstLpContract.View {

    @BindView(R.id.login_phone_et)
    ClearEditText mFirstLoginPasswordMobileEt;
    @BindView(R.id.login_password_et)
    ClearEditText mFirstLoginPasswordEt;
    @BindView(R.id.login_password_eye)
    ImageView mFirstLoginIbEye;
    @BindView(R.id.login_last_btn)
    Button mFirstBtnPasswordLogin;
    @BindView(R.id.login_forget_password)
    TextView mLoginwForgetPassword;
    /**
     * True while the password is shown as plain text; flipped by each tap on the eye icon.
     */
    private boolean isSelected = false;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The keyboard's Done action or an Enter key submits the same way as the button; returning
        // true consumes the event, and any other action falls through to the default handling.
        mFirstLoginPasswordEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                KeyBoardUtils.closeKeybord(mFirstLoginPasswordEt);
                doLoginPapa();
                return true;
            }
            return false;
        });
        Observable<CharSequence> observablePhone = RxTextView.textChanges(mFirstLoginPasswordMobileEt);
        Observable<CharSequence> observablePassword = RxTextView.textChanges(mFirstLoginPasswordEt);

        // combineLatest emits only once both fields have emitted, and RxBinding's textChanges
        // emits the current text on subscribe, so the button state is set at once. Example: phone
        // "138" and password "abc123" give 3 ≥ 3 and 6 ≥ 6, so the button is enabled; a
        // 5-character password disables it.
        Observable.combineLatest(observablePhone, observablePassword,
                (phone, password) -> phone.length() >= 3 && password.length() >= 6)
                .subscribe(enable -> RxView.enabled(mFirstBtnPasswordLogin).call(enable));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_first_login_password;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @OnClick({R.id.login_last_btn, R.id.login_forget_password, R.id.login_password_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_last_btn:
                doLoginPapa();
                break;
            case R.id.login_forget_password:
                // Event value 0 asks whoever listens to switch to the reset-password page.
                EventBus.getDefault().post(new FirstGoToReset(0));
                break;
            case R.id.login_password_eye:
                isSelected = !isSelected;
                mFirstLoginIbEye.setSelected(isSelected);
                if (isSelected) {
                    mFirstLoginPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // Hidden state goes back to the fixed input type 129.
                    mFirstLoginPasswordEt.setInputType(129);
                }
                // Setting the input type can move the cursor, so it is placed after the last
                // character again.
                mFirstLoginPasswordEt.setSelection(mFirstLoginPasswordEt.getText().length());
                break;
            default:
                break;
        }
    }

    /**
     * Only the password format is checked here; the trimmed mobile is read but not used, because
     * the presenter fetches both values itself through getUserName and getPassword.
     */
    private void doLoginPapa() {
        String mobile = mFirstLoginPasswordMobileEt.getText().toString().trim();
        String password = mFirstLoginPasswordEt.getText().toString();
        if (!StringUtil.checkPassword(password)) {
            // The snackbar is anchored on the login button; the button stays enabled so the user
            // can retry.
            SnackbarUtil.show(mFirstBtnPasswordLogin, getString(R.string.first_tips_password_wrong), 0);
        } else {
            // 禁用登录按钮,避免重复点击
            mFirstBtnPasswordLogin.setEnabled(false);
            // The button stays disabled until the presenter calls setEnable, which blocks repeated
            // submits while a request is running.
            presenter.loginPapa();
        }
    }

    @Override
    public void setEnable() {
        // Contract callback that re-enables login after an attempt has ended.
        mFirstBtnPasswordLogin.setEnabled(true);
    }

    @Override
    public void moveToMain() {
        // The main screen is opened first, then each refresh event is posted so that listening
        // screens reload for the new account, then RESULT_OK is set for the caller before the log
        // report starts.
        IntentUtil.openWithVerticalAnim(mActivity, MainActivity.class);
        EventBus.getDefault().post(new DoEvaluateRefresh(0));
        EventBus.getDefault().post(new DoCatalogRefresh(0));
        EventBus.getDefault().post(new DoCosDescRefresh(0));
        // Unlike the other refresh events, this one carries 2 instead of 0.
        EventBus.getDefault().post(new DoMyCosRefresh(2));
        EventBus.getDefault().post(new DoMyCollegeRefresh(0));
        EventBus.getDefault().post(new DoHomeProfileRefresh(0));
        EventBus.getDefault().post(new DoLiveRefresh(0));
        mActivity.setResult(Activity.RESULT_OK);
        //上报日志
        String userId = (String) SPUtil.get(mActivity, "userId", "0");
        // Reports with the stored userId, or "0" when none has been saved.
        addLog(userId);

    }

    @Override
    public String getUserName() {
        // Returns the trimmed phone text for the presenter's login request.
        return mFirstLoginPasswordMobileEt.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // Returns the password text with surrounding whitespace trimmed.
        return mFirstLoginPasswordEt.getText().toString().trim();
    }

    @Override
    public void onSupportVisible() {
        // Restores the phone number last typed on either this screen or the register screen; the
        // null check covers a call before the views are bound.
        String mobile = (String) SPUtil.get(mActivity, "TempMobile", "");
        if (mFirstLoginPasswordMobileEt != null) {
            mFirstLoginPasswordMobileEt.setText(mobile);
            // The cursor is moved to the end only when there is text to follow.
            if (!mobile.equals("")) {
                mFirstLoginPasswordMobileEt.setSelection(mobile.length());
            }
        }
    }

    @Override
    public void onSupportInvisible() {
        // Saves the current phone text so the register screen can show it when it becomes visible.
        SPUtil.put(mActivity, "TempMobile", mFirstLoginPasswordMobileEt.getText().toString().trim());
    }

    /**
     * 登录成功上报日志
     * （登录日志）
     */
    public void addLog(String userId) {
        // Step one of the post-login chain: success goes on to the profile fetch, while a failed
        // report finishes the activity without checking the profile.
        HttpHelper.setHttpEmpty();
        Subscription mSubscribe = HttpHelper.getHttpService().addLog(userId, "2")
                .compose(new RxHelper<BaseBean>().io_main())
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        LogUtil.i("===登录成功");
                        getMyInfoFromNet();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mActivity.finish();
                    }
                });
        addSubscrebe(mSubscribe);
    }

    /**
     * 从网络获取个人信息
     */
    private void getMyInfoFromNet() {
        Subscription mSubscribe = HttpHelper.getHttpService().getMine()
                .compose(new RxHelper<BaseBean<DataMyInfo>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyInfo> dataMyInfoBaseBean) {
                        // Status 0 with an incomplete profile posts FirstGoToReset(1) and keeps
                        // the activity open; a complete profile, a non-zero status or a network
                        // error all finish the activity.
                        if (dataMyInfoBaseBean.status == 0) {
                            boolean infoComplete = dataMyInfoBaseBean.data.infoComplete;
                            if (!infoComplete) {
                                EventBus.getDefault().post(new FirstGoToReset(1));
                            } else {
                                mActivity.finish();
                            }
                        } else {
                            mActivity.finish();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        LogUtil.i("====infoComplete11:");
                        mActivity.finish();
                    }
                });
        addSubscrebe(mSubscribe);
    }
}
