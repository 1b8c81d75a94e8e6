/*
 * Hosts a four-tab home screen where a bottom navigation bar shows one of four child root
 * fragments and hides the one shown before. initView builds the bar, and onActivityCreated fills
 * mFragments, either by creating and loading the children or by finding ones already attached. The
 * tab listener reads mFragments and prePosition, so both must match the tab order. An event
 * handler on the main thread starts whatever fragment a HomeRootEvent carries.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragmentRoot;
import com.weltanex.edu.college.stu.model.event.HomeRootEvent;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeRoot extends BaseFragmentRoot {

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_home_root;
    }

    /**
     * Index of the tab whose fragment is visible now. It starts at 0 because the first fragment is
     * loaded as the visible one and the bar opens on tab 0.
     */
    private int prePosition = 0;

    AHBottomNavigation mBottomBar;

    /**
     * Holds one fragment per tab, in the same order the tabs are added, indexed by FIRST to
     * FOURTH.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];

    @Override
    protected void initInject() {

    }

    public static HomeRoot newInstance() {

        Bundle args = new Bundle();
        HomeRoot fragment = new HomeRoot();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initBottomNavigationBar(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null result means the children were already attached, for example after state
        // restore, so loading them again would add duplicates.
        SupportFragment firstFragment = findChildFragment(HomeMainRoot.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeMainRoot.newInstance();
            mFragments[SECOND] = HomeMyStudyRoot.newInstance();
            mFragments[THIRD] = HomeMyCollegeRoot.newInstance();
            mFragments[FOURTH] = HomeProfileRoot.newInstance();
            // All four children are added to home_content_fl, and only the FIRST one is shown.
            loadMultipleRootFragment(R.id.home_content_fl, FIRST
                    , mFragments[FIRST], mFragments[SECOND], mFragments[THIRD], mFragments[FOURTH]);
        } else {
            // 子Fragment已恢复,这里只需要拿到mFragments的引用
            mFragments[FIRST] = firstFragment;
            mFragments[SECOND] = findChildFragment(HomeMyStudyRoot.class);
            mFragments[THIRD] = findChildFragment(HomeMyCollegeRoot.class);
            mFragments[FOURTH] = findChildFragment(HomeProfileRoot.class);
        }
    }

    private void initBottomNavigationBar(View view) {

        mBottomBar = (AHBottomNavigation) ButterKnife.findById(view, R.id.home_bottom_navbar);
        AHBottomNavigationItem firstTab = new AHBottomNavigationItem("\u9996\u9875", R.mipmap.ic_tab_home_main);
        AHBottomNavigationItem tab2 = new AHBottomNavigationItem("\u6211\u7684\u8bfe\u7a0b", R.mipmap.ic_tab_home_course);
        AHBottomNavigationItem tab3 = new AHBottomNavigationItem("\u6211\u7684\u5b66\u9662", R.mipmap.ic_tab_home_college);
        AHBottomNavigationItem tab4 = new AHBottomNavigationItem("\u4e2a\u4eba\u4e2d\u5fc3", R.mipmap.ic_tab_home_mine);
        mBottomBar.addItem(firstTab);
        mBottomBar.addItem(tab2);
        mBottomBar.addItem(tab3);
        mBottomBar.addItem(tab4);

        mBottomBar.setDefaultBackgroundColor(DisplayUtils.getColorRes(R.color.main_white));
        mBottomBar.setAccentColor(DisplayUtils.getColorRes(R.color.main_tab_select));
        mBottomBar.setInactiveColor(DisplayUtils.getColorRes(R.color.main_tab_normal));
        mBottomBar.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // This runs before the listener is attached, so it cannot call showHideFragment.
        mBottomBar.setCurrentItem(0);

        mBottomBar.setOnTabSelectedListener((position, wasSelected) -> {

            // For example, tapping tab 2 while tab 0 is showing calls
            // showHideFragment(mFragments[2], mFragments[0]) and sets prePosition to 2.
            // wasSelected is ignored.
            showHideFragment(mFragments[position], mFragments[prePosition]);
            prePosition = position;
            return true;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTargetFragment(HomeRootEvent homeRootEvent){
        // Starts the fragment carried by the event on top of this one.
        start(homeRootEvent.mSupportFragment);
    }

    /**
     * These values are both tab positions and indexes into mFragments.
     */
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;

    @Override
    public void onDestroy() {
        // Removes this fragment as a subscriber, so getTargetFragment no longer receives events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
