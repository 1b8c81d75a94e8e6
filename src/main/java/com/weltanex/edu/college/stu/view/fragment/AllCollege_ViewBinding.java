/*
 * Connects an AllCollege to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and sends clicks on nine views to the fragment's
 * handlers: seven to onClick, one to the reset handler and one to the confirm handler. It also
 * keeps its own reference to each clickable view, so unbind can detach those listeners later.
 * unbind may run once; it nulls every field it set, and a second call throws.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

public class AllCollege_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also marks the binding as used up.
     */
    private AllCollege target;

    /**
     * Clickable views held only so unbind can remove their listeners.
     */
    private View toolbarTitleView;
    private View allFilterTvResetView;
    private View allChoiceRlView;
    private View ivChannelView;
    private View tbSearchView;
    private View allTvPullView;
    private View allIvPullView;
    private View tvFilterView;
    private View allFilterTvConfirmView;

    @UiThread
    public AllCollege_ViewBinding(final AllCollege target, View source) {
        this.target = target;

        View view;
        // A findRequiredView lookup throws IllegalStateException naming the field when the id is
        // missing from the layout, so a layout change fails at bind time, not later on use.
        target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
        target.mTbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'mTbBack'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle' and method 'onClick'");
        // castView checks the found view against the field's type and reports a mismatch with the
        // same description.
        target.mToolbarTitle = Utils.castView(view, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        toolbarTitleView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the next
        // frame, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search button is still wired even though initView hides it, and onClick does nothing
        // for it.
        view = Utils.findRequiredView(source, R.id.tb_search, "field 'mTbSearch' and method 'onClick'");
        target.mTbSearch = Utils.castView(view, R.id.tb_search, "field 'mTbSearch'", ImageButton.class);
        tbSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mAllTablayout = Utils.findRequiredViewAsType(source, R.id.all_tablayout, "field 'mAllTablayout'", TabLayout.class);
        target.mAllViewpager = Utils.findRequiredViewAsType(source, R.id.all_viewpager, "field 'mAllViewpager'", ViewPager.class);
        // The channel icon opens the channel screen through onClick.
        view = Utils.findRequiredView(source, R.id.iv_channel, "field 'mChannel' and method 'onClick'");
        target.mChannel = Utils.castView(view, R.id.iv_channel, "field 'mChannel'", ImageView.class);
        ivChannelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain fields use findRequiredViewAsType, which does the lookup and the type check in one
        // call.
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
        // The choice row and the arrow text and icon next to it all go to onClick, which opens the
        // sort popup for each.
        view = Utils.findRequiredView(source, R.id.all_choice_rl, "field 'mAllChoiceRl' and method 'onClick'");
        target.mAllChoiceRl = Utils.castView(view, R.id.all_choice_rl, "field 'mAllChoiceRl'", RelativeLayout.class);
        allChoiceRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_tv_pull, "field 'mAllTvPull' and method 'onClick'");
        target.mAllTvPull = Utils.castView(view, R.id.all_tv_pull, "field 'mAllTvPull'", TextView.class);
        allTvPullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_iv_pull, "field 'mAllIvPull' and method 'onClick'");
        target.mAllIvPull = Utils.castView(view, R.id.all_iv_pull, "field 'mAllIvPull'", ImageView.class);
        allIvPullView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onClick'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        tvFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The drawer and the panel inside it are bound separately; the back handler checks the
        // panel with isDrawerOpen.
        target.mAllDrawerlayout = Utils.findRequiredViewAsType(source, R.id.all_drawerlayout, "field 'mAllDrawerlayout'", DrawerLayout.class);
        target.mRlFilter = Utils.findRequiredViewAsType(source, R.id.all_filter_ll, "field 'mRlFilter'", LinearLayout.class);
        target.mAllFilterTitle = Utils.findRequiredViewAsType(source, R.id.all_filter_title, "field 'mAllFilterTitle'", TextView.class);
        // Reset and confirm have their own handlers instead of sharing onClick.
        view = Utils.findRequiredView(source, R.id.all_filter_tv_reset, "field 'mAllFilterTvReset' and method 'onMAllFilterTvResetClicked'");
        target.mAllFilterTvReset = Utils.castView(view, R.id.all_filter_tv_reset, "field 'mAllFilterTvReset'", TextView.class);
        allFilterTvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMAllFilterTvResetClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.all_filter_tv_confirm, "field 'mAllFilterTvConfirm' and method 'onMAllFilterTvConfirmClicked'");
        target.mAllFilterTvConfirm = Utils.castView(view, R.id.all_filter_tv_confirm, "field 'mAllFilterTvConfirm'", TextView.class);
        allFilterTvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMAllFilterTvConfirmClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllCollege target = this.target;
        // Throws on a second unbind, since target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields set in the constructor are nulled; mAllFilterRv is assigned in initView, so
        // it is not cleared here.
        target.mStatusBarBg = null;
        target.mTbBack = null;
        target.mToolbarTitle = null;
        target.mTbSearch = null;
        target.mAllTablayout = null;
        target.mAllViewpager = null;
        target.mChannel = null;
        target.mLoading = null;
        target.mAllChoiceRl = null;
        target.mAllTvPull = null;
        target.mAllIvPull = null;
        target.mTvFilter = null;
        target.mAllDrawerlayout = null;
        target.mRlFilter = null;
        target.mAllFilterTitle = null;
        target.mAllFilterTvReset = null;
        target.mAllFilterTvConfirm = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back at the fragment.
        toolbarTitleView.setOnClickListener(null);
        toolbarTitleView = null;
        tbSearchView.setOnClickListener(null);
        tbSearchView = null;
        ivChannelView.setOnClickListener(null);
        ivChannelView = null;
        allChoiceRlView.setOnClickListener(null);
        allChoiceRlView = null;
        allTvPullView.setOnClickListener(null);
        allTvPullView = null;
        allIvPullView.setOnClickListener(null);
        allIvPullView = null;
        tvFilterView.setOnClickListener(null);
        tvFilterView = null;
        allFilterTvResetView.setOnClickListener(null);
        allFilterTvResetView = null;
        allFilterTvConfirmView.setOnClickListener(null);
        allFilterTvConfirmView = null;
    }
}
