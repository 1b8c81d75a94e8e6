/*
 * Binds SkillCourse's view fields to views found by id under the given root view, and nulls them
 * again on unbind. Each lookup is required: the Utils calls fail when the id is not found, or when
 * the typed calls find a view that is not of the expected class, and the string passed names the
 * field in that failure. A binding can be cleared once; the second unbind throws. rvSkill set here
 * is later replaced by SkillCourse.initView with the RecyclerView ViewUtil returns.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

public class SkillCourse_ViewBinding implements Unbinder {
    private SkillCourse target;

    @UiThread
    public SkillCourse_ViewBinding(SkillCourse target, View source) {
        this.target = target;

        // mStatusBarBg is declared as plain View, so it uses the untyped lookup; the other fields
        // are checked against their declared classes.
        target.mStatusBarBg = Utils.findRequiredView(source, R.id.status_bar_bg, "field 'mStatusBarBg'");
        target.mTbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'mTbBack'", ImageButton.class);
        target.mTbSearch = Utils.findRequiredViewAsType(source, R.id.tb_search, "field 'mTbSearch'", ImageButton.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.rvSkill = Utils.findRequiredViewAsType(source, R.id.rv_skill, "field 'rvSkill'", RecyclerView.class);
        target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.skill_refresh, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillCourse target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the IllegalStateException
        // above instead of nulling fields twice.
        this.target = null;

        target.mStatusBarBg = null;
        target.mTbBack = null;
        target.mTbSearch = null;
        target.mToolbarTitle = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.rvSkill = null;
        target.SwipeRefreshLayout = null;
        target.mLoading = null;
    }
}
