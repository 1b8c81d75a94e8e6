/*
 * Shows the page where a newly registered user completes profile details, prefilled from the
 * server. initView loads the current profile through getMyInfoFromNet and wires the department and
 * job-title rows to open chooser pages. onFragmentResult stores the chooser results in mDepCode
 * and mJobCode. On the submit button, onClick trims the four text fields, validates them, builds a
 * JsonObject, disables the button and hands the object to the presenter, which can answer through
 * onEnable or moveToMain. refreshOther posts refresh events to other screens and then finishes or
 * restarts the host activity.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.model.bean.DataMyInfo;
import com.weltanex.edu.college.stu.model.event.DoCatalogRefresh;
import com.weltanex.edu.college.stu.model.event.DoCosDescRefresh;
import com.weltanex.edu.college.stu.model.event.DoEvaluateRefresh;
import com.weltanex.edu.college.stu.model.event.DoHomeProfileRefresh;
import com.weltanex.edu.college.stu.model.event.DoLiveRefresh;
import com.weltanex.edu.college.stu.model.event.DoMyCollegeRefresh;
import com.weltanex.edu.college.stu.model.event.DoMyCosRefresh;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.FirstRegComPresenter;
import com.weltanex.edu.college.stu.presenter.contract.FirstRegInfoContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.utils.display.SnackbarUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.widget.ClearEditText;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Describe:（完善信息页面）
 */

public class FirstRegComInfo extends BaseSwipeFragment<FirstRegComPresenter> implements FirstRegInfoContract.View {
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_tv_right)
    TextView mToolbarTvRight;
    @BindView(R.id.cominfo_ivcode_et)
    ClearEditText mCominfoIvcodeEt;
    @BindView(R.id.cominfo_hosp_et)
    ClearEditText mCominfoHospEt;
    @BindView(R.id.cominfo_mail_et)
    ClearEditText mCominfoMailEt;
    @BindView(R.id.login_last_btn)
    Button mLoginLastBtn;
    @BindView(R.id.cominfo_realname_et)
    ClearEditText mCominfoRealnameEt;
    @BindView(R.id.cominfo_fourth)
    LinearLayout mCominfoFourth;
    @BindView(R.id.cominfo_department_hint)
    TextView mCominfoDepHint;
    @BindView(R.id.cominfo_jobTitle_hint)
    TextView mCominfoJobHint;
    @BindView(R.id.cominfo_third)
    LinearLayout mCominfoThird;
    /**
     * Trimmed copies of the four text fields, read afresh on each submit click; an empty string
     * means the user left that field blank.
     */
    private String mInviteCode;//邀请码
    private String mHosp;//工作医院
    private String mMail;//邮箱
    private String mRealName;//真实姓名
    //科室code
    private int mDepCode = -1;
    //职称code
    private int mJobCode = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_first_reg_cominfo;
    }

    /**
     * Builds the fragment with an empty arguments Bundle; the shown code reads nothing from it.
     */
    public static FirstRegComInfo newInstance() {
        Bundle args = new Bundle();
        FirstRegComInfo fragment = new FirstRegComInfo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarBg(mStatusBarBg);
        //初始化标题名称
        mToolbarTitle.setText("完善信息");
        mToolbarTvRight.setText("");
        mToolbarButton.setVisibility(View.GONE);
        mToolbarTvRight.setVisibility(View.GONE);

        // The profile prefill runs asynchronously, so the fields show their layout defaults until
        // the response arrives. In the department row below, throttleFirst lets only the first tap
        // in each two-second window through, so a double tap cannot open two choosers; request
        // code 166 is the one onFragmentResult matches to the department result.
        getMyInfoFromNet();
        //防抖动
        RxView.clicks(mCominfoThird)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> startForResult(new FirstChooseDep(), 166));
        // Same two-second throttle for the job-title row; request code 167 is matched in
        // onFragmentResult to store mJobCode and the job name.
        RxView.clicks(mCominfoFourth)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> startForResult(new FirstChooseJob(), 167));
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * 从服务器拿个人数据
     */
    private void getMyInfoFromNet() {
        // Fetches the current profile and, when status is 0, copies each non-null field into its
        // view; a null field leaves that view as laid out, and any other status changes nothing.
        // Only display text is set: the subject and job-title names go into the hint TextViews
        // while mDepCode and mJobCode stay -1, so those codes are sent on submit only after a
        // chooser returns a value.
        Subscription subscribe = HttpHelper.getHttpService()
                .getMine()
                .compose(new RxHelper<BaseBean<DataMyInfo>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyInfo> baseBean) {
                        if (baseBean.status == 0) {
                            if (baseBean.data.invitationCode != null) {
                                mCominfoIvcodeEt.setText(baseBean.data.invitationCode);
                            }
                            if (baseBean.data.name != null) {
                                mCominfoRealnameEt.setText(baseBean.data.name);
                            }
                            if (baseBean.data.email != null) {
                                mCominfoMailEt.setText(baseBean.data.email);
                            }
                            if (baseBean.data.hospitalName != null) {
                                mCominfoHospEt.setText(baseBean.data.hospitalName);
                            }
                            if (baseBean.data.subjectName != null) {
                                mCominfoDepHint.setText(baseBean.data.subjectName);
                            }
                            if (baseBean.data.jobTitleName != null) {
                                mCominfoJobHint.setText(baseBean.data.jobTitleName);
                            }
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    @OnClick({R.id.toolbar_button, R.id.toolbar_tv_right, R.id.login_last_btn})
    public void onClick(View view) {
        // The two toolbar cases do nothing, and initView hides both toolbar views, so only the
        // submit button reaches the code below.
        switch (view.getId()) {
            case R.id.toolbar_button:
                break;
            case R.id.toolbar_tv_right:
                break;
            case R.id.login_last_btn:
                JsonObject jsonObject;//服务器传递数据集
                mInviteCode = mCominfoIvcodeEt.getText().toString().trim();
                mHosp = mCominfoHospEt.getText().toString().trim();
                mMail = mCominfoMailEt.getText().toString().trim();
                mRealName = mCominfoRealnameEt.getText().toString().trim();
                jsonObject = new JsonObject();
                // A submit is rejected only when every input is untouched: four empty strings and
                // both codes still at -1, meaning not chosen. Any single filled input passes. For
                // example, with only a job chosen with code 5, the object holds invitationCode and
                // hospitalName as JSON null plus jobTitleCode 5, and no email, name or
                // subjectCode.
                if (mInviteCode.equals("") && mHosp.equals("") && mMail.equals("") && mRealName.equals("") && (mDepCode == -1) && (mJobCode == -1)) {
                    SnackbarUtil.show(view, getString(R.string.tips_cominfo_empty), 0);
                } else {
                    //非必填项
                    if (!mInviteCode.equals("")) {
                        jsonObject.addProperty("invitationCode", mInviteCode);
                    } else {
                        // A blank invitation code is still added, as an explicit JSON null; the
                        // hospital name below is handled the same way. A blank email or name, by
                        // contrast, is left out of the object.
                        jsonObject.addProperty("invitationCode", (String) null);
                    }
                    //非必填项
                    if (!mHosp.equals("")) {
                        jsonObject.addProperty("hospitalName", mHosp);
                    } else {
                        jsonObject.addProperty("hospitalName", (String) null);
                    }
                    //非必填项
                    if (!mMail.equals("")) {
                        // A non-blank email must pass StringUtil.isEmail. Otherwise the snackbar
                        // is anchored on the email field and the method returns before the button
                        // is disabled, so nothing is sent and the user can retry.
                        if (StringUtil.isEmail(mMail)) {
                            jsonObject.addProperty("email", mMail);
                        } else {
                            SnackbarUtil.show(mCominfoMailEt, getString(R.string.first_tips_email_wrong), 0);
                            return;
                        }
                    }

                    //当真实姓名格式正确，或者输入值大于等于两个字符时，认为输入正确
                    if (!mRealName.equals("")) {
                        // The name passes if isRealName accepts it or it has at least two
                        // characters after trimming. So "ab" passes whatever isRealName returns,
                        // and only a one-character name can fail, and only when isRealName rejects
                        // it.
                        if (StringUtil.isRealName(mRealName) || mRealName.length() >= 2) {
                            jsonObject.addProperty("name", mRealName);
                        } else {
                            SnackbarUtil.show(view, getString(R.string.first_tips_name_wrong), 0);
                            return;
                        }
                    }
                    //非必填项
                    if (mDepCode != -1) {
                        // Department and job-title codes are added as JSON numbers, and only once
                        // a chooser has set them.
                        jsonObject.addProperty("subjectCode", mDepCode);
                    }
                    if (mJobCode != -1) {
                        jsonObject.addProperty("jobTitleCode", mJobCode);
                    }
                    // The button is disabled only after every check passes, so a failed check
                    // leaves it usable; while the request is pending, a second tap cannot send the
                    // same data again.
                    mLoginLastBtn.setEnabled(false);
                    LogUtil.i("===" + jsonObject.toString());
                    // Hands the JsonObject to the presenter; onEnable and moveToMain are the
                    // contract callbacks through which it can report back.
                    presenter.comInfo(jsonObject);
                    break;
                }
                break;
        }
    }

    /**
     * Shows the success toast first, then calls refreshOther, which ends this page.
     */
    @Override
    public void moveToMain() {
        ToastUtil.ok(mContext.getString(R.string.first_tips_cominfo_success));
        //移动到主页面
        refreshOther();
    }

    /**
     * Turns the submit button back on after onClick disabled it before sending.
     */
    @Override
    public void onEnable() {
        mLoginLastBtn.setEnabled(true);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Cancelled results and null data are ignored. For example, a result for request 166 with
        // depcode 12 sets mDepCode to 12, shows depname in the hint and recolours the hint
        // main_black so it reads as a chosen value.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 166) {
                mDepCode = data.getInt("depcode");
                mCominfoDepHint.setText(data.getString("depname"));
                mCominfoDepHint.setTextColor(DisplayUtils.getColorRes(R.color.main_black));
            } else if (requestCode == 167) {
                mJobCode = data.getInt("jobcode");
                mCominfoJobHint.setText(data.getString("jobname"));
                mCominfoJobHint.setTextColor(DisplayUtils.getColorRes(R.color.main_black));

            }
        }
    }

    /**
     * Every back press is reported as handled, so the back key alone does not leave this page; the
     * code paths that leave it all go through refreshOther.
     */
    @Override
    public boolean onBackPressedSupport() {
        return true;
    }

    /**
     * 跳过信息完善前，弹窗确认
     */
    private void showEnsureDialog() {
        // Asks before skipping the form. The positive button runs refreshOther exactly as a
        // successful submit does, while the negative button, a cancel or a tap outside only closes
        // the dialog.
        new MaterialDialog.Builder(mActivity)
                .content("确定要跳过信息完善么？")
                .positiveText(R.string.base_activity_exit_app_sure)
                .negativeText(R.string.base_activity_exit_app_cancel)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .onPositive((dialog, which) -> {
                    refreshOther();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * 刷新其它界面
     */
    public void refreshOther() {
        // Posts seven refresh events on the default EventBus before the activity is touched, so
        // subscribed screens are asked to reload while they still exist.
        EventBus.getDefault().post(new DoMyCosRefresh(2));
        EventBus.getDefault().post(new DoMyCollegeRefresh(0));
        EventBus.getDefault().post(new DoHomeProfileRefresh(0));
        EventBus.getDefault().post(new DoLiveRefresh(0));
        EventBus.getDefault().post(new DoEvaluateRefresh(0));
        EventBus.getDefault().post(new DoCatalogRefresh(0));
        EventBus.getDefault().post(new DoCosDescRefresh(0));
        // When the host is MainActivity, a fresh MainActivity is opened before the current one
        // finishes, so the user lands on the main screen; any other host is simply finished, which
        // returns to whatever lies beneath it.
        if (mActivity instanceof MainActivity) {
            LogUtil.i("=====是MainActivity");
            //结束当前Act，并进入新的act
            IntentUtil.open(mContext, MainActivity.class);
            mActivity.finish();
        } else {
            LogUtil.i("=====不是mainactivity，关闭当前activity");
            mActivity.finish();
        }
    }
}
