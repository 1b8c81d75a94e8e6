/*
 * Serves as a container that loads a HomeMyStudy into the root layout on its first lazy
 * initialisation, unless one is already present as a child.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragmentRoot;

public class HomeMyStudyRoot extends BaseFragmentRoot {

    public HomeMyStudyRoot() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.root;
    }

    public static HomeMyStudyRoot newInstance() {
        Bundle args = new Bundle();
        HomeMyStudyRoot fragment = new HomeMyStudyRoot();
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
        // The presence check keeps a restored container from getting a duplicate HomeMyStudy.
        if (findChildFragment(HomeMyStudy.class) == null) {
            loadRootFragment(R.id.root, HomeMyStudy.newInstance());
        }
    }
}
