/*
 * Builds a page view. The constructor stores the context and then calls initView, which runs
 * before any subclass field initializers. initData is an optional hook.
 */
package com.weltanex.edu.college.stu.base;

import android.content.Context;
import android.view.View;

public abstract class BasePager {
    protected Context mContext;
    public View rootView;

    public BasePager(Context context) {
        this.mContext = context;
        rootView = initView();
    }

    protected abstract View initView();

    /**
     * 初始化数据
     */
    public void initData() {

    }

}
