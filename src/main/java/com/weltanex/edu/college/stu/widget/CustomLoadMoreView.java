/*
 * Names the footer layout and the ids of its three child views (loading, failed, no more data) to
 * the adapter library's LoadMoreView, which shows one of them at a time.
 */
package com.weltanex.edu.college.stu.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.weltanex.edu.college.stu.R;

/**
 * 描述：列表底部的加载更多：加载中、加载失败（点击重试）、没有更多数据
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.widget_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.widget_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.widget_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.widget_load_more_end;
    }
}
