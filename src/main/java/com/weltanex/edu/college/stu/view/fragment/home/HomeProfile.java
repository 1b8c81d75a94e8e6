/*
 * Profile tab fragment that shows the user's name and avatar and opens profile-related pages.
 * Login state comes from a stored cookie. Without it, the header shows a login prompt and every
 * entry except settings opens the login activity. With it, the profile is fetched from the server
 * and the avatar is drawn with Glide. Pages open by posting a HomeRootEvent that carries a new
 * fragment on EventBus, and a DoHomeProfileRefresh event repeats the fetch.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.DataMyInfo;
import com.weltanex.edu.college.stu.model.event.DoHomeProfileRefresh;
import com.weltanex.edu.college.stu.model.event.HomeRootEvent;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.fragment.MyInfo;
import com.weltanex.edu.college.stu.view.fragment.MyOrder;
import com.weltanex.edu.college.stu.view.fragment.profile.PersonHome;
import com.weltanex.edu.college.stu.view.fragment.profile.ProfileSetting;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * The fourth tab: the user's avatar and name, with the entries to the profile, orders, messages
 * and settings. Without a login cookie the header and the entries open the login screen.
 */
public class HomeProfile extends BaseFragment {
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.home_profile_image)
    ImageView mProfileImage;
    @BindView(R.id.home_profile_name)
    TextView mProfileName;

    /**
     * The arguments Bundle is empty; the fragment reads nothing from it.
     */
    public static HomeProfile newInstance() {
        Bundle args = new Bundle();
        HomeProfile fragment = new HomeProfile();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_home_profile;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarBg(mStatusBarBg);
        // Fetching when the view is built makes the header match the login state at that moment.
        getMyInfoFromNet();
    }

    private boolean isLogin() {
        // A user counts as logged in when the "cookie" preference holds any non-empty value; a
        // missing key falls back to the empty default and counts as logged out.
        return !"".equals(SPUtil.get(mActivity, "cookie", ""));
    }

    private void getMyInfoFromNet() {
        // When logged out, the header is reset to the prompt text and default image, and no
        // request is made.
        if (!isLogin()) {
            mProfileName.setText("登录/注册");
            mProfileImage.setImageResource(R.mipmap.default_header);
            return;
        }
        Subscription subscription = HttpHelper.getHttpService()
                .getMine()
                .compose(new RxHelper<BaseBean<DataMyInfo>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyInfo> baseBean) {
                        // Only status 0 with data is treated as success; if the reply arrives
                        // after unbinding, mProfileName is null and the reply is dropped.
                        if (baseBean.status == 0 && baseBean.data != null && mProfileName != null) {
                            mProfileName.setText(baseBean.data.name);
                            // Glide is tied to this fragment's lifecycle. The default header shows
                            // until the image loads, and dontAnimate with centerCrop draws the
                            // image directly, cropped to fill the view.
                            Glide.with(HomeProfile.this)
                                    .load(baseBean.data.headImage)
                                    .placeholder(R.mipmap.default_header)
                                    .dontAnimate()
                                    .centerCrop()
                                    .into(mProfileImage);
                        }
                    }
                });
        // The subscription is handed to the base fragment through addSubscrebe, so it is kept with
        // the fragment's other subscriptions.
        addSubscrebe(subscription);
    }

    @OnClick({R.id.home_profile_head_ll, R.id.home_profile_order_ll, R.id.home_profile_info_ll, R.id.home_profile_setting_ll})
    public void onClick(View view) {
        // Settings is checked before the login test, so it opens for logged-out users too.
        if (view.getId() == R.id.home_profile_setting_ll) {
            EventBus.getDefault().post(new HomeRootEvent(ProfileSetting.newInstance()));
            return;
        }
        // Every other entry needs a login; without one, the tap opens FirstActivity with a
        // vertical animation instead.
        if (!isLogin()) {
            IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.home_profile_head_ll:
                EventBus.getDefault().post(new HomeRootEvent(new PersonHome()));
                break;
            case R.id.home_profile_order_ll:
                EventBus.getDefault().post(new HomeRootEvent(new MyOrder()));
                break;
            case R.id.home_profile_info_ll:
                EventBus.getDefault().post(new HomeRootEvent(new MyInfo()));
                break;
        }
    }

    /**
     * Runs on the main thread, so the logged-out branch of getMyInfoFromNet can set the views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoHomeProfileRefresh doHomeProfileRefresh) {
        getMyInfoFromNet();
    }
}
