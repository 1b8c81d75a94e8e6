/*
 * Hosts a tabbed pager of live pages. initView builds the tab titles, and once the enter animation
 * ends, one LivePage is created per title and placed in a ViewPager linked to a TabLayout. The
 * page list is built only once, so later calls to onEnterAnimationEnd keep the existing pages and
 * adapter. initView must run before onEnterAnimationEnd, because the page count comes from
 * mTitles.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.ViewPagerFMAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.view.page.LivePage;

import java.util.ArrayList;
import java.util.List;

public class LiveFrgmt extends BaseSwipeFragment{
    /**
     * Holds a single entry, so the pager has one page and one tab.
     */
    String[] mTitles;
    @BindView(R.id.tb_back)
    ImageButton tbBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.live_viewpager)
    ViewPager liveViewpager;
    @BindView(R.id.live_tablayout)
    TabLayout liveTablayout;

    private List<BaseFragment> listFragments;
    private ViewPagerFMAdapter mDetailFMViewPagerAdapter;

    /**
     * The arguments bundle is empty, and nothing in this class reads from it.
     */
    public static LiveFrgmt newInstance() {
        Bundle args = new Bundle();
        LiveFrgmt fragment = new LiveFrgmt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_home_live;
    }

    @Override
    protected void initInject() {
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        // The null check stops a repeated call from creating a second set of pages and a new
        // adapter.
        if (listFragments == null) {
            listFragments = new ArrayList<>();
            for (int i = 0; i < mTitles.length; i++) {
                LivePage liveListFragment = new LivePage();
                listFragments.add(liveListFragment);
            }

            initViewPager();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBack(tbBack, mStatusBarBg);
        // 构建标题
        mTitles = new String[]{getString(R.string.main_home_live_all)};
    }


    private void initViewPager() {
        // Using the child fragment manager makes the pages owned by this fragment rather than by
        // the activity.
        mDetailFMViewPagerAdapter = new ViewPagerFMAdapter(getChildFragmentManager(), mTitles, listFragments);
        liveViewpager.setAdapter(mDetailFMViewPagerAdapter);
        // Keeps one page on each side of the current one alive; with a single page this has no
        // visible effect.
        liveViewpager.setOffscreenPageLimit(1);
        liveTablayout.setupWithViewPager(liveViewpager);
        liveViewpager.setCurrentItem(0);
    }
}
