/*
 * Connects MyOrder's annotated fields to views found by id under a root view, and wires the three
 * filter-bar views to MyOrder.onClick. unbind reverses both steps. The three view fields keep
 * those views so unbind can detach their listeners after the target's own fields are nulled.
 * target is non-null from construction until the first unbind.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

public class MyOrder_ViewBinding implements Unbinder {
    private MyOrder target;

    private View view2131755888;
    private View view2131755889;
    private View view2131755890;

    @UiThread
    public MyOrder_ViewBinding(final MyOrder target, View source) {
        this.target = target;

        // view is reused as a scratch reference for each of the clickable views in turn.
        View view;
        target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
        target.mTbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'mTbBack'", ImageButton.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mRight = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mRight'", ImageButton.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);

        // Each clickable view is first found untyped, then cast for its field, stored and given a
        // listener. The description names both the field and the method, so a missing id reports
        // both.
        view = Utils.findRequiredView(source, R.id.all_choice_rl, "field 'mAllChoiceRl' and method 'onClick'");
        target.mAllChoiceRl = Utils.castView(view, R.id.all_choice_rl, "field 'mAllChoiceRl'", RelativeLayout.class);
        view2131755888 = view;
        // The debouncing listener forwards to target.onClick, which switches on the clicked view's
        // id. It captures the final target parameter, not this.target, so it keeps working until
        // unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.all_tv_pull, "field 'mAllTvPull' and method 'onClick'");
        target.mAllTvPull = Utils.castView(view, R.id.all_tv_pull, "field 'mAllTvPull'", TextView.class);
        view2131755889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.all_iv_pull, "field 'mAllIvPull' and method 'onClick'");
        target.mAllIvPull = Utils.castView(view, R.id.all_iv_pull, "field 'mAllIvPull'", ImageView.class);
        view2131755890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Inside MyOrder, the field named SwipeRefreshLayout obscures the class of the same name.
        // Calls such as SwipeRefreshLayout.setRefreshing there therefore go to this bound
        // instance.
        target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrder target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStatusBarBg = null;
        target.mTbBack = null;
        target.mToolbarTitle = null;
        target.mRight = null;
        target.mLoading = null;
        target.mAllChoiceRl = null;
        target.mAllTvPull = null;
        target.mAllIvPull = null;
        target.SwipeRefreshLayout = null;

        // Detaching the listeners removes the references that lead from these views back to the
        // fragment through the anonymous listeners.
        view2131755888.setOnClickListener(null);
        view2131755888 = null;
        view2131755889.setOnClickListener(null);
        view2131755889 = null;
        view2131755890.setOnClickListener(null);
        view2131755890 = null;
    }
}
