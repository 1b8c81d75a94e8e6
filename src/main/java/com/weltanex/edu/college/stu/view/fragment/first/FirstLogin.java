/*
 * Login screen that shows two tabs, password login and code login, in a ViewPager linked to a
 * TabLayout. The toolbar's right text pushes the registration screen, and a blue span opens the
 * privacy page in X5WebActivity. A main-thread FirstGoToReset subscriber picks the next screen
 * after login. Back presses are consumed and show an exit dialog; confirming it finishes the
 * activity and posts DoSplash. The fragment unregisters from the default EventBus when it is
 * destroyed.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.ViewPagerFMAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.model.event.DoSplash;
import com.weltanex.edu.college.stu.model.event.FirstGoToReset;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.view.activity.X5WebActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstLogin extends BaseFragment {

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_tv_right)
    TextView mToolbarTvRight;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.first_login_tablayout)
    TabLayout mFirstLoginTablayout;
    @BindView(R.id.first_login_viewpager)
    ViewPager mFirstLoginViewpager;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * Tab titles, matched by index to the fragments in listFragments, so the two must keep the
     * same order.
     */
    private String[] mTitles;
    private List<BaseFragment> listFragments;
    /**
     * The most recent exit dialog; a new one is built on every back press.
     */
    private MaterialDialog mMaterialDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_first_login;
    }

    /**
     * Left empty, so nothing is injected into this fragment here.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBack(mToolbarButton, mStatusBarBg);
        mToolbarTitle.setText("登录");
        mToolbarTvRight.setText("注册");
        // The click handler strips the book-title brackets for the web page title, so "《隐私政策》"
        // becomes "隐私政策".
        String privacyText = "《隐私政策》";
        StringUtil.setClickBlueSpan(tvPrivacy, privacyText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, X5WebActivity.class);
                intent.putExtra("url", UrlMatch.BASE_PRIVACY_URL_WELTANEX);
                intent.putExtra("title", privacyText.replace("《", "").replace("》", ""));
                // CLEAR_TOP drops any activities above an existing X5WebActivity in the task
                // instead of stacking another one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
                // Zero enter and exit animations make the web page appear without a transition.
                mActivity.overridePendingTransition(0, 0);
            }
        });
        initViewPager();
    }

    private void initViewPager() {
        listFragments = new ArrayList<>();
        // Index 0 is the password tab and index 1 the code tab, matching the add order below.
        mTitles = new String[]{"账号密码登录", "验证码快速登录"};

        FirstLoginPassword firstLoginPassword = new FirstLoginPassword();
        FirstLoginAuthcode firstLoginAuthcode = new FirstLoginAuthcode();
        listFragments.add(firstLoginPassword);
        listFragments.add(firstLoginAuthcode);
        ViewPagerFMAdapter detailFMViewPagerAdapter = new ViewPagerFMAdapter(getChildFragmentManager(), mTitles, listFragments);
        mFirstLoginViewpager.setAdapter(detailFMViewPagerAdapter);
        // Creates one tab per adapter page and keeps the selected tab in step with swipes.
        mFirstLoginTablayout.setupWithViewPager(mFirstLoginViewpager);
    }

    @OnClick(R.id.toolbar_tv_right)
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the right toolbar text is bound here, and it pushes FirstReg onto the fragment
            // stack.
            case R.id.toolbar_tv_right:
                start(new FirstReg());
                break;

        }
    }

    /**
     * 获取是否是新用户
     *
     * @param firstGoToReset
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getJobTitle(FirstGoToReset firstGoToReset) {
        // Code 0 opens FirstReset and any other code opens FirstRegComInfo; FirstLoginAuthcode
        // posts code 1 when the profile is incomplete, so that case lands on FirstRegComInfo.
        if (firstGoToReset.getCode() == 0) {
            start(new FirstReset());
        } else {
            start(new FirstRegComInfo());
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so the fragment stack is not popped and only the
        // dialog decides whether to leave.
        exitDialog();
        return true;
    }

    private void exitDialog() {
        // Only the old reference is cleared here; the earlier dialog itself is not dismissed by
        // this code.
        if (mMaterialDialog != null) {
            mMaterialDialog = null;
            System.gc();
        }
        mMaterialDialog = new MaterialDialog.Builder(mActivity)
                .content(R.string.base_activity_exit_app_tips)
                .positiveText(R.string.base_activity_exit_app_sure)
                .negativeText(R.string.base_activity_exit_app_cancel)
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .onPositive((dialog, which) -> {
                    // The activity is finished first, then DoSplash(0) is posted to any
                    // subscribers.
                    mActivity.finish(true);
                    EventBus.getDefault().post(new DoSplash(0));
                })
                .onNegative((dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after the base teardown, so no FirstGoToReset events reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
