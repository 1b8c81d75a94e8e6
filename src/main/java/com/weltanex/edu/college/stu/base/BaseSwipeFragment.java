/*
 * Creates a fragment view that can be swiped back, using the same setup steps as a plain fragment.
 */
package com.weltanex.edu.college.stu.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 封装后的 SwipeBackFragment,对项目中进行引用
 */
public abstract class BaseSwipeFragment<T extends BasePresenter> extends BaseFragment<T> {
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        // Injection runs before attachView so the presenter exists. Binding runs before initView
        // so the bound views are ready. Only the wrapped view from attachToSwipeBack is returned.
        initInject();
        if (presenter != null) presenter.attachView(this);
        mUnBinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return attachToSwipeBack(view);
    }

}
