/*
 * Holder page for the profile tab: its layout supplies the R.id.root container, and on its first
 * lazy init it loads HomeProfile into that container.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragmentRoot;

public class HomeProfileRoot extends BaseFragmentRoot {
    public HomeProfileRoot() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.root;
    }

    public static HomeProfileRoot newInstance() {
        Bundle args = new Bundle();
        HomeProfileRoot fragment = new HomeProfileRoot();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // After the activity is recreated, the child fragment manager may already hold a
        // HomeProfile, so loading only when none is found keeps a second copy from stacking over
        // it.
        if (findChildFragment(HomeProfile.class) == null) {
            loadRootFragment(R.id.root, HomeProfile.newInstance());
        }
    }
}
