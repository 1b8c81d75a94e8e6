/*
 * Hosts four MyInteractPage tabs in a ViewPager linked to a TabLayout. initView sets the tab
 * titles. The first lazy init creates one page for each position from 0 to 3, passing the position
 * as that tab's filter, and then builds the pager. The null check on listFragments keeps a later
 * lazy init from creating the pages again.
 */
package com.weltanex.edu.college.stu.view.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.ViewPagerFMAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.presenter.empty.EmptyPresenter;

import java.util.ArrayList;
import java.util.List;

public class MyInteractRoot extends BaseFragment<EmptyPresenter> {

    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    String[]                   mTitles;
    private ViewPagerFMAdapter mViewPagerFMAdapter;

    private List<BaseFragment> listFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_mystudy_interact;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Title order matches positions 0 to 3 given to newInstance: all, not started, in
        // progress, ended.
        mTitles = new String[]{"全部", "未开始", "进行中", "已结束"};
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        if (listFragments == null) {
            listFragments = new ArrayList<>();
            for (int i = 0;i<4;i++){
                MyInteractPage myInteractPage = MyInteractPage.newInstance(i);
                listFragments.add(myInteractPage);
            }
            initViewPager();
        }
    }


    private void initViewPager() {
        // Uses the child fragment manager because the tab pages are nested inside this fragment.
        mViewPagerFMAdapter = new ViewPagerFMAdapter(getChildFragmentManager(), mTitles, listFragments);
        mViewPager.setAdapter(mViewPagerFMAdapter);
        // With four pages, a limit of 4 keeps every tab's page alive, so switching tabs does not
        // reload them.
        mViewPager.setOffscreenPageLimit(4);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        mTablayout.setupWithViewPager(mViewPager);
    }
}
