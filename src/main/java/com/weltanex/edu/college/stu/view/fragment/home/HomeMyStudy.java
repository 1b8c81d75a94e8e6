/*
 * Presents the user's learning area as six tabbed pages in a ViewPager, under a toolbar with an
 * app bar and a loading overlay. initView sets up the toolbar and tab titles. The page fragments
 * and pager are built once in onEnterAnimationEnd, which relies on mTitles already being filled.
 * Each time the fragment becomes visible, onSupportVisible checks the stored cookie and either
 * hides the app bar behind the not-logged-in overlay or shows it. A MyStudyEvent also forces that
 * overlay.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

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

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.adapter.ViewPagerFMAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.event.MyStudyEvent;
import com.weltanex.edu.college.stu.presenter.empty.EmptyContract;
import com.weltanex.edu.college.stu.presenter.empty.EmptyPresenter;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.page.AllianceCourse;
import com.weltanex.edu.college.stu.view.page.HospitalCourse;
import com.weltanex.edu.college.stu.view.page.MyCosPage;
import com.weltanex.edu.college.stu.view.page.MyInteractRoot;
import com.weltanex.edu.college.stu.view.page.MyLivePage;
import com.weltanex.edu.college.stu.view.page.SkillMyCourse;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的学习
 */

public class HomeMyStudy extends BaseFragment<EmptyPresenter> implements EmptyContract.View {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_tablayout)
    TabLayout mToolbarTablayout;
    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.tb_search)
    ImageButton tbSearch;
    @BindView(R.id.tb_back)
    ImageButton tbBack;

    @BindView(R.id.loading)
    LoadingLayout mLoading;

    /**
     * Page fragments in tab order; null until the first onEnterAnimationEnd, so its null state
     * also marks whether the pager was built.
     */
    private List<BaseFragment> listFragments;


    private ViewPagerFMAdapter mViewPagerFMAdapter;
    /**
     * Tab titles. Index i labels listFragments.get(i), so both must keep the same length and
     * order.
     */
    String[] mTitles;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static HomeMyStudy newInstance() {
        Bundle args = new Bundle();
        HomeMyStudy fragment = new HomeMyStudy();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        // The null check keeps the pages and adapter from being rebuilt if this callback fires
        // again.
        if (listFragments == null) {
            listFragments = new ArrayList<>();
            MyCosPage myCosPage = new MyCosPage();
            MyLivePage livePage = new MyLivePage();
            MyInteractRoot myInteractRoot = new MyInteractRoot();
            AllianceCourse allianceCourse = new AllianceCourse();
            HospitalCourse hospitalCourse = new HospitalCourse();
            SkillMyCourse skillMyCourse = new SkillMyCourse();
            // Insertion order fixes the tab order and must stay aligned with mTitles; for example,
            // MyInteractRoot, added third, is labelled by mTitles[2].
            listFragments.add(myCosPage);
            listFragments.add(livePage);
            listFragments.add(myInteractRoot);
            listFragments.add(allianceCourse);
            listFragments.add(hospitalCourse);
            listFragments.add(skillMyCourse);
            initViewPager();
        }
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_home_mystudy;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MyStudyEvent myStudyEvent) {
        // Sets status 5, the code HomeMyCollege uses for not logged in. The app bar is left as it
        // is until the next onSupportVisible.
        mLoading.setStatus(5);
    }

    @Override
    public void onSupportVisible() {
        // The cookie is read with an empty default, so a missing value and an empty one are
        // treated alike: both hide the app bar behind status 5, while any other cookie shows
        // status 0 and the bar. The cast assumes the stored value is a String.
        if (((String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "")).equals("")) {
            mLoading.setStatus(5);
            mBarLayout.setVisibility(View.GONE);

        } else {
            mLoading.setStatus(0);
            mBarLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarBg(mStatusBarBg);
        mLoading.setOnUnloginListener((v) -> IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class));
        // Back becomes invisible but keeps its space, while search is removed from the layout.
        tbBack.setVisibility(View.INVISIBLE);
        tbSearch.setVisibility(View.GONE);
        mToolbarTitle.setText("我的课程");
        mTitles = new String[]{"自选课程", "我的直播", "我的互动", "医联体课程", "医院专属课程包","实用技能"};
    }

    private void initViewPager() {
        // The child fragment manager makes this fragment, not the activity, the owner of the
        // pages.
        mViewPagerFMAdapter = new ViewPagerFMAdapter(getChildFragmentManager(), mTitles, listFragments);
        mViewPager.setAdapter(mViewPagerFMAdapter);
        // Keeps up to three pages on each side of the current one. On tab 0, pages 0 to 3 are
        // retained; on tab 2 or tab 3, all six pages (0 to 5) are.
        mViewPager.setOffscreenPageLimit(3);
        mToolbarTablayout.setTabMode(TabLayout.MODE_FIXED);
        // The mode that takes effect is scrollable, so the six tabs scroll sideways instead of
        // being squeezed into the toolbar width.
        mToolbarTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Builds the tabs from the adapter's page titles, so it must run after setAdapter.
        mToolbarTablayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
