/*
 * Shows a paged course list with pull-to-refresh and load-more. Every request goes through
 * getCourseList, which hands the presenter a map holding only the page number. The presenter
 * answers through the SkillContract.View callbacks, mainly setCourseData, which replaces the list
 * for page 1 and appends for any other page. mLoadingMorePage and mTotalPage hold the paging state
 * that onLoadMoreRequested and setCourseData share. The first fetch runs when the enter animation
 * ends, and the pull-to-refresh and reload hooks set up in initView fetch page 1 again.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.presenter.SkillPresenter;
import com.weltanex.edu.college.stu.presenter.contract.SkillContract;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.LoadingLayout;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SkillCourse extends BaseSwipeFragment<SkillPresenter> implements SkillContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.tb_back)
    ImageButton mTbBack;
    @BindView(R.id.tb_search)
    ImageButton mTbSearch;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Next page to ask for on load-more. It starts at 2 because page 1 comes from the first fetch
     * or a refresh, and it is set back to 2 on every page-1 response.
     */
    private int mLoadingMorePage = 2;
    /**
     * Total page count from the latest response. It stays 0 until one arrives, so an earlier
     * load-more request sees 2 > 0 and ends loading at once.
     */
    private int mTotalPage;
    @Inject
    HomeCourseAdapter mCourseAdapter;
    private List<BeanCourse> mProductsList;
    private View mEmptyView;
    @BindView(R.id.rv_skill)
    RecyclerView rvSkill;
    @BindView(R.id.skill_refresh)
    SwipeRefreshLayout SwipeRefreshLayout;
    @BindView(R.id.loading)
    LoadingLayout mLoading;

    public static SkillCourse newInstance() {
        Bundle args = new Bundle();
        SkillCourse fragment = new SkillCourse();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The check runs in a Runnable posted to the RecyclerView, so it happens on a later pass of
     * the main thread rather than inside the adapter's callback. With totalPage 3, pages 2 and 3
     * are fetched, the counter reaches 4, and the next request calls loadMoreEnd.
     */
    @Override
    public void onLoadMoreRequested() {
        rvSkill.post(() -> {
            if (mLoadingMorePage > mTotalPage) mCourseAdapter.loadMoreEnd();
            else getCourseList(mLoadingMorePage);
        });
    }

    private void getCourseList(int loadingMorePage) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", loadingMorePage);
        presenter.getCourseList(map);
    }

    @Override
    public void closeRefresh() {
        SwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setCourseData(int page, int totalPage, List<BeanCourse> courseLists) {
        // Called on every response, including page 1, so any load-more footer that is still
        // pending is settled before the data changes.
        mCourseAdapter.loadMoreComplete();
        mTotalPage = totalPage;
        if (page == 1) {  // 首页
            // A page-1 response replaces the list entirely; this covers both the first load and a
            // pull-to-refresh.
            mProductsList = courseLists;
            mCourseAdapter.setNewData(mProductsList);
            if (mProductsList.size() == 0) {
                // The empty view is only shown here when page 1 has no items; this method has no
                // branch that hides it.
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mLoadingMorePage = 2;
        } else {
            mCourseAdapter.addData(courseLists);
            // Re-reads the adapter's own backing list after appending, so mProductsList keeps
            // pointing at what the adapter shows.
            mProductsList = mCourseAdapter.getData();
            // The counter advances only after a page arrives. After loadMoreFailure it does not
            // move, so the next load-more asks for the same page again.
            mLoadingMorePage++;
        }
    }

    @Override
    public void loadMoreFailure() {
        mCourseAdapter.loadMoreFail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_skill;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBack(mTbBack, mStatusBarBg);
        mTbSearch.setVisibility(View.INVISIBLE);
        mToolbarTitle.setText("技能邦");
        mLoading.setOnReloadListener(v -> {
            // Before refetching page 1, the reload listener sets status 4, a code no callback in
            // this class uses.
            mLoading.setStatus(4);
            getCourseList(1);
        });
        SwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        SwipeRefreshLayout.setOnRefreshListener(() -> getCourseList(1));
        // Replaces the reference bound to rv_skill with whatever ViewUtil returns for the same id;
        // every later call in this class uses the returned instance.
        rvSkill = ViewUtil.getFLRecyclerView(view, R.id.rv_skill, mContext);
        rvSkill.setItemAnimator(new MyItemAnimator());
        mCourseAdapter.setLoadMoreView(new CustomLoadMoreView());
        mCourseAdapter.setEnableLoadMore(true);
        // Ties the adapter's load-more trigger to this fragment's onLoadMoreRequested for this
        // RecyclerView.
        mCourseAdapter.setOnLoadMoreListener(this, rvSkill);
        mEmptyView = View.inflate(mActivity, R.layout.widget_empty_page, null);
        mCourseAdapter.setEmptyView(mEmptyView);
        rvSkill.setAdapter(mCourseAdapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        getCourseList(1);
    }

    /**
     * Each loading-state callback passes LoadingLayout one fixed status code: 0 here, then 2, 3
     * and 1 below.
     */
    @Override
    public void setLoadingSuccess() {
        mLoading.setStatus(0);
    }

    @Override
    public void setLoadingError() {
        mLoading.setStatus(2);
    }

    @Override
    public void setLoadingNoNet() {
        mLoading.setStatus(3);
    }

    @Override
    public void setLoadingEmpty() {
        mLoading.setStatus(1);
    }

    @Override
    public void setLoadingUnlogin() {

    }
}
