/*
 * Feeds a ViewPager from a fixed list of fragments, taking page titles from the same positions in
 * a parallel array. FragmentPagerAdapter finds existing fragments by a tag built from the
 * container id and item id. A new adapter on the same pager would therefore reattach the previous
 * set's fragment, so instantiateItem removes any such leftover first.
 */
package com.weltanex.edu.college.stu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.weltanex.edu.college.stu.base.BaseFragment;

import java.util.List;

/**
 * 描述：ViewPager 的 Fragment 适配器，页标题取 titles 中同位置的字符串
 */
public class ViewPagerFMAdapter extends FragmentPagerAdapter {

    private final FragmentManager mFm;
    private final String[] mTitles;
    private final List<BaseFragment> mFragments;

    public ViewPagerFMAdapter(FragmentManager fm, String[] titles, List<BaseFragment> fragments) {
        super(fm);
        this.mFm = fm;
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    /** A page an earlier adapter left under this position's tag is removed, so this set's own page shows. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // This is the same "android:switcher:" tag that FragmentPagerAdapter builds, and getItemId
        // defaults to the position.
        Fragment old = mFm.findFragmentByTag("android:switcher:" + container.getId() + ":" + getItemId(position));
        // commitNow removes it at once, so super no longer finds it. Allowing state loss lets this
        // run even after onSaveInstanceState.
        if (old != null && old != getItem(position)) mFm.beginTransaction().remove(old).commitNowAllowingStateLoss();
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the titles array gives a null title instead of throwing.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
