/*
 * Settings screen where the user toggles playback over all networks, picks a video definition,
 * reopens the guide or privacy page, checks for updates, logs out and redirects HTTP traffic to
 * another server. initView reads the stored "openAllNet" and "Definition" values into fields, and
 * the click handlers keep those fields and SPUtil in step. Logout and each server switch both drop
 * the stored cookie and call HttpHelper.setHttpEmpty. A server switch also rewrites the static
 * UrlMatch.BASE_URL_weltanex and persists it under "Environment".
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.model.event.DoHomeProfileRefresh;
import com.weltanex.edu.college.stu.model.event.DoLiveRefresh;
import com.weltanex.edu.college.stu.model.event.DoMyCollegeRefresh;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.utils.system.SystemInfoUtils;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.GuideActivity;
import com.weltanex.edu.college.stu.view.activity.X5WebActivity;
import com.tencent.bugly.beta.Beta;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：设置
 */
public class ProfileSetting extends BaseSwipeFragment {
    @BindView(R.id.toolbar_button)
    ImageButton toolbarButton;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.ll_welcome)
    LinearLayout llWelcome;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_definition)
    LinearLayout llDefinition;
    @BindView(R.id.ll_version)
    LinearLayout llVersion;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_definition)
    TextView tvDefinition;
    @BindView(R.id.rl_signout)
    TextView rlSignout;
    @BindView(R.id.switch_wifi)
    SwitchCompat switch_wifi;
    @BindView(R.id.environment_change)
    TextView environmentChange;
    @BindView(R.id.environment_hand_tv)
    TextView environmentHandTv;
    @BindView(R.id.environment_et)
    EditText mEnvironmentEt;
    @BindView(R.id.environment_et_fl)
    FrameLayout mEnvironmentEtFl;
    @BindView(R.id.environment_et_ll)
    LinearLayout mEnvironmentEtLl;
    @BindView(R.id.environment_now_tv)
    TextView mEnvironmentNowTv;
    @BindView(R.id.environment_btn)
    Button mEnvironmentBtn;

    /**
     * Shared by the logout and definition dialogs. Each opening replaces the reference, so it only
     * ever points to the latest of the two.
     */
    private MaterialDialog mMaterialDialog;
    private MaterialDialog mEnvironmentDialog;
    /**
     * Position of the chosen definition. It is loaded in initView, updated by the chooser, and
     * used to preselect the chooser's list.
     */
    private int index;
    private String[] mDefinitions = {"蓝光1080P", " 超清", "高清", "流畅"};
    /**
     * Held copy of the stored "openAllNet" flag. It is the value the switch is reset to after
     * every click or dialog answer.
     */
    private boolean mOpenAllNet;

    /**
     * Runs each time the fragment becomes visible, so the sign-out row follows a login or logout
     * made elsewhere. The row shows only when a non-empty cookie is stored.
     */
    @Override
    public void onSupportVisible() {
        if (!"".equals(SPUtil.get(mContext, "cookie", ""))) {
            rlSignout.setVisibility(View.VISIBLE);
        } else {
            rlSignout.setVisibility(View.GONE);
        }
    }

    public static ProfileSetting newInstance() {
        Bundle args = new Bundle();
        ProfileSetting fragment = new ProfileSetting();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_profile_setting;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarBg(mStatusBarBg);
        toolbar_title.setText(getString(R.string.account_setting));
        tvVersion.setText(getString(R.string.profile_version_now) + SystemInfoUtils.getVersionName());
        tvClear.setText("3.1M");
        // The default is false, so the switch starts off until the user confirms the warning
        // dialog once.
        mOpenAllNet = (boolean) SPUtil.get(mContext, "openAllNet", false);
        switch_wifi.setChecked(mOpenAllNet);

        // The stored value indexes mDefinitions directly, so it must lie in 0..3 or this lookup
        // throws. For example, a stored 2 shows "高清".
        index = (int) SPUtil.get(mContext, "Definition", 0);
        tvDefinition.setText(mDefinitions[index]);
    }

    @OnClick({R.id.toolbar_button, R.id.switch_wifi, R.id.ll_definition, R.id.ll_welcome, R.id.ll_setting_privacy, R.id.ll_version, R.id.rl_signout, R.id.environment_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_button:
                pop();
                break;
            // A SwitchCompat has already toggled itself by the time this click arrives. Both
            // branches therefore set it back from mOpenAllNet. Turning the setting off happens at
            // once; turning it on waits for the dialog.
            case R.id.switch_wifi:
                if (mOpenAllNet) {
                    mOpenAllNet = !mOpenAllNet;
                    SPUtil.put(mContext, "openAllNet", mOpenAllNet);
                    switch_wifi.setChecked(mOpenAllNet);
                } else {
                    showSwitchDialog();
                }
                break;
            case R.id.ll_definition:
                chooseDefinition();
                break;
            case R.id.ll_welcome:
                Intent intent = IntentUtil.getIntent(mActivity, GuideActivity.class);
                intent.putExtra("Guide_Enter", 1);
                startActivity(intent);
                break;
            case R.id.ll_setting_privacy:
                String privacyText = "《隐私政策》";
                intent = new Intent(mActivity, X5WebActivity.class);
                intent.putExtra("url", UrlMatch.BASE_PRIVACY_URL_WELTANEX);
                // Strips the book-title brackets, so the web page title becomes "隐私政策".
                intent.putExtra("title", privacyText.replace("《", "").replace("》", ""));
                // The flags launch the page in a new task and clear activities above it; the zero
                // transition that follows suppresses the animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mActivity.startActivity(intent);
                mActivity.overridePendingTransition(0, 0);
                break;
            case R.id.ll_version:
                // android用户使用以下这段代码来检查更新:
                Beta.checkUpgrade();
                break;
            case R.id.rl_signout:
                showLogoutDialog();
                break;
            case R.id.environment_change:
                switchToManualEnvironment(getResources().getString(R.string.environment_now), view);
                break;
            default:
                break;
        }
    }

    /**
     * Confirmation for enabling playback over all networks. The dialog cannot be dismissed by
     * touch or back, so exactly one of the two callbacks decides the outcome.
     */
    private void showSwitchDialog() {
        new MaterialDialog.Builder(mContext)
                .backgroundColorRes(R.color.main_white)
                .title(getString(R.string.title_net_warning))
                .content(getString(R.string.choose_all_open))
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    // mOpenAllNet is false whenever this dialog is shown, so this flip always
                    // stores true.
                    mOpenAllNet = !mOpenAllNet;
                    SPUtil.put(mContext, "openAllNet", mOpenAllNet);
                    switch_wifi.setChecked(mOpenAllNet);
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                    // Undoes the self-toggle the switch made on the original click, returning it
                    // to off.
                    switch_wifi.setChecked(mOpenAllNet);
                })
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();
    }

    /**
     * Asks before logging out. On confirm it removes the stored cookie and nickname and calls
     * HttpHelper.setHttpEmpty. It then posts three refresh events so other screens redraw for the
     * logged-out state, passes an empty alias to JPush, and opens FirstActivity before leaving
     * this screen.
     */
    private void showLogoutDialog() {
        if (mMaterialDialog != null) {
            mMaterialDialog = null;
            System.gc();
        }
        mMaterialDialog = new MaterialDialog.Builder(mContext)
                .backgroundColorRes(R.color.main_white)
                .content(R.string.setting_logout)
                .positiveText(R.string.base_activity_exit_app_sure)
                .negativeText(R.string.base_activity_exit_app_cancel)
                .onPositive((dialog, which) -> {
                    SPUtil.remove(mContext, "cookie");
                    SPUtil.remove(mContext, "NickName");
                    HttpHelper.setHttpEmpty();
                    EventBus.getDefault().post(new DoLiveRefresh(0));
                    EventBus.getDefault().post(new DoHomeProfileRefresh(0));
                    EventBus.getDefault().post(new DoMyCollegeRefresh(0));
                    JPushInterface.setAlias(mContext, "", StringUtil.tagAlias);
                    ToastUtil.ok("退出登录成功");
                    // Hidden here directly as well, because onSupportVisible only runs when the
                    // fragment becomes visible again.
                    rlSignout.setVisibility(View.GONE);
                    IntentUtil.open(mContext, FirstActivity.class);
                    mActivity.onBackPressedSupport();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .show();
    }

    /**
     * The list is built with no preselection (-1). The current index is applied through
     * setSelectedIndex after show.
     */
    private void chooseDefinition() {
        if (mMaterialDialog != null) {
            mMaterialDialog = null;
            System.gc();
        }
        mMaterialDialog = new MaterialDialog.Builder(mContext)
                .title(R.string.choose_definition)
                .items(R.array.items)
                .itemsCallbackSingleChoice(-1, (dialog, view, which, text) -> {
                    // Returning true accepts the pick. The position is stored under "Definition",
                    // the same key initView reads, so it survives restarts.
                    tvDefinition.setText(text);
                    SPUtil.put(mContext, "Definition", which);
                    index = which;
                    return true;
                })
                .positiveText(R.string.setting_choose)
                .show();
        mMaterialDialog.setSelectedIndex(index);
    }

    /**
     * Opens the server chooser. The list positions 0..5 map to the UrlMatch constants in the
     * switch below, and the preselection chain after show uses the same order. Both must match the
     * order of R.array.environment_items.
     */
    @OnClick(R.id.environment_btn)
    public void onViewClicked() {
        if (mEnvironmentDialog != null) {
            mEnvironmentDialog = null;
            System.gc();
        }
        mEnvironmentDialog = new MaterialDialog.Builder(mActivity)
                .items(R.array.environment_items)
                .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                    String format = getResources().getString(R.string.environment_now);
                    switch (which) {
                        case 0:
                            UrlMatch.BASE_URL_weltanex = UrlMatch.TEST_URL;
                            ToastUtil.ok("切换测试环境成功，请重新刷新其他界面");
                            mEnvironmentNowTv.setText(String.format(format, "测试环境"));
                            break;
                        case 1:
                            UrlMatch.BASE_URL_weltanex = UrlMatch.YUFA_URL;
                            ToastUtil.ok("切换招投标环境成功，请重新刷新其他界面");
                            mEnvironmentNowTv.setText(String.format(format, "招投标环境"));
                            break;
                        case 2:
                            UrlMatch.BASE_URL_weltanex = UrlMatch.DEMO_BJ_URL;
                            ToastUtil.ok("切换北京演示环境成功，请重新刷新其他界面");
                            mEnvironmentNowTv.setText(String.format(format, "北京演示环境"));
                            break;
                        case 3:
                            UrlMatch.BASE_URL_weltanex = UrlMatch.DEMO_DL_URL;
                            ToastUtil.ok("切换大连演示环境成功，请重新刷新其他界面");
                            mEnvironmentNowTv.setText(String.format(format, "大连演示环境"));
                            break;
                        case 4:
                            UrlMatch.BASE_URL_weltanex = UrlMatch.PRODUCT_URL;
                            ToastUtil.ok("切换正式环境成功，请重新刷新其他界面");
                            mEnvironmentNowTv.setText(String.format(format, "正式环境"));
                            break;
                        case 5:
                            UrlMatch.BASE_URL_weltanex = UrlMatch.debug_url;
                            ToastUtil.ok("切换调试环境成功，请重新刷新其他界面");
                            mEnvironmentNowTv.setText(String.format(format, "调试环境"));
                            break;
                    }
                    // Runs for any position, even one the switch does not handle. In that case the
                    // unchanged URL is persisted again and the session is still cleared.
                    SPUtil.put(mActivity, "Environment", UrlMatch.BASE_URL_weltanex);
                    // A cookie from the previous server is not reused. Removing it and calling
                    // HttpHelper.setHttpEmpty leaves the user logged out on the new server.
                    SPUtil.remove(mActivity, "cookie");
                    HttpHelper.setHttpEmpty();
                    return true;
                })
                .positiveText("确定")
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
        // Marks the entry whose constant equals the current base URL. A URL set through the manual
        // field matches none, so nothing is selected (-1).
        if ((UrlMatch.BASE_URL_weltanex.equals(UrlMatch.TEST_URL))) {
            mEnvironmentDialog.setSelectedIndex(0);
        } else if (UrlMatch.BASE_URL_weltanex.equals(UrlMatch.YUFA_URL)) {
            mEnvironmentDialog.setSelectedIndex(1);
        } else if (UrlMatch.BASE_URL_weltanex.equals(UrlMatch.DEMO_BJ_URL)) {
            mEnvironmentDialog.setSelectedIndex(2);
        } else if (UrlMatch.BASE_URL_weltanex.equals(UrlMatch.DEMO_DL_URL)) {
            mEnvironmentDialog.setSelectedIndex(3);
        } else if (UrlMatch.BASE_URL_weltanex.equals(UrlMatch.PRODUCT_URL)) {
            mEnvironmentDialog.setSelectedIndex(4);
        } else if (UrlMatch.BASE_URL_weltanex.equals(UrlMatch.debug_url)) {
            mEnvironmentDialog.setSelectedIndex(5);
        } else {
            mEnvironmentDialog.setSelectedIndex(-1);
        }
    }

    /**
     * Takes the trimmed text of the manual entry field as the new base URL, with no format check.
     * It then persists the URL and clears the session the same way a list pick does. The format
     * argument is the environment_now string, filled with the label shown in mEnvironmentNowTv.
     */
    private void switchToManualEnvironment(String format, View view) {
        UrlMatch.BASE_URL_weltanex = mEnvironmentEt.getText().toString().trim();
        ToastUtil.ok("切换手动环境成功，请重新刷新界面");
        mEnvironmentNowTv.setText(String.format(format, "手动环境"));
        SPUtil.put(mActivity, "Environment", UrlMatch.BASE_URL_weltanex);
        SPUtil.remove(mActivity, "cookie");
        HttpHelper.setHttpEmpty();
    }
}
