/*
 * Hosts HomeMain as its single child inside a bare container layout. On lazy initialisation it
 * loads a new HomeMain into R.id.root only if none is already among its children, so running that
 * step again keeps the existing page and its state.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragmentRoot;

public class HomeMainRoot extends BaseFragmentRoot
{

    @Override protected int getLayoutId()
    {
        return R.layout.root;
    }

    public static HomeMainRoot newInstance()
    {
        Bundle args = new Bundle();

        HomeMainRoot fragment = new HomeMainRoot();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initInject()
    {

    }

    @Override protected void initView(View view, Bundle savedInstanceState)
    {
    }

    @Override public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        if(findChildFragment(HomeMain.class) == null)
        {
            loadRootFragment(R.id.root, HomeMain.newInstance());
        }
    }

}
