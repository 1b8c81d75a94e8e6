/*
 * Shows a paged course list with pull-to-refresh and load-more, fetching each page through the
 * injected presenter. Page 1 is requested on lazy init, on a swipe refresh and on a DoMyCosRefresh
 * event. Later pages come from the adapter's load-more callback. The presenter answers through
 * setCourseData, closeRefresh and loadMoreFailure. setCourseData keeps mLoadingMorePage and
 * mTotalPage in step, so onLoadMoreRequested can tell when no page is left.
 */
package com.weltanex.edu.college.stu.view.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.AllianceCourseAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.event.DoMyCosRefresh;
import com.weltanex.edu.college.stu.presenter.AllianceCoursePresenter;
import com.weltanex.edu.college.stu.presenter.contract.AllianceCourseContract;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllianceCourse extends BaseFragment<AllianceCoursePresenter> implements AllianceCourseContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout SwipeRefreshLayout;
    private RecyclerView mRecyclerView;

    @Inject
    AllianceCourseAdapter mCourseAdapter;
    /**
     * Next page to request. It starts at 2 because page 1 comes from the initial or refresh load.
     * A page-1 result resets it to 2, and each later page increments it.
     */
    private int mLoadingMorePage = 2;
    private List<BeanCourse> mProductsList;
    /**
     * Total page count from the latest result. It stays 0 until a result arrives, so any load-more
     * before then ends loading at once (2 > 0).
     */
    private int mTotalPage;
    private View mEmptyView;


    @Override
    public void onLoadMoreRequested() {
        // post runs the check later on the UI thread, after the current callback returns. Example:
        // with mTotalPage 3, after pages 1 and 2 the counter is 3, so page 3 is fetched. After
        // page 3 the counter is 4, and the next request ends loading.
        mRecyclerView.post(() -> {
            if (mLoadingMorePage > mTotalPage) {//判断是否在最后一页
                mCourseAdapter.loadMoreEnd();
            } else {
                getCourseList(mLoadingMorePage);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_anormal_page;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * Reloads page 1 on the main thread whenever a DoMyCosRefresh is posted. Unlike
     * onLazyInitView, it does not turn the spinner on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoMyCosRefresh doMyCosRefresh) {
        getCourseList(1);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


        SwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        SwipeRefreshLayout.setOnRefreshListener(() -> {
            getCourseList(1);
        });

        mRecyclerView = ViewUtil.getFLRecyclerView(view,R.id.recyclerview, mContext);
        mRecyclerView.setItemAnimator(new MyItemAnimator());
        mCourseAdapter.setLoadMoreView(new CustomLoadMoreView());

        mCourseAdapter.setEnableLoadMore(true);
        // Attaching the listener to the RecyclerView lets the adapter call onLoadMoreRequested
        // when the list reaches its end.
        mCourseAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mEmptyView = View.inflate(mActivity, R.layout.widget_empty_page, null);
        mCourseAdapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mCourseAdapter);

    }

    /**
     * Every page load in this class goes through here. The request map carries only the page
     * number.
     */
    private void getCourseList(int loadingMorePage) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", loadingMorePage);
        presenter.getCourseList(map);
    }

    @Override
    public void closeRefresh() {
        SwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The spinner started here stays on until the presenter calls closeRefresh.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getCourseList(1);
        SwipeRefreshLayout.setRefreshing(true);
    }


    @Override
    public void setCourseData(int page, int totalPage, List<BeanCourse> courseLists) {
        mCourseAdapter.loadMoreComplete();
        mTotalPage = totalPage;
        if (page == 1) {
            mProductsList = courseLists;
            mCourseAdapter.setNewData(mProductsList);
            if (mProductsList.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mLoadingMorePage = 2;
        } else {
            mCourseAdapter.addData(courseLists);
            mProductsList = mCourseAdapter.getData();
            mLoadingMorePage++;
        }
    }

    @Override
    public void setSkillCourseData(int page, int totalPage, List<BeanCourse> courseLists) {

    }

    @Override
    public void setHospitalCourseData(List<BeanCourse> courseLists) {

    }

    /**
     * The page counters are left unchanged, so the next load-more asks for the same page again.
     */
    @Override
    public void loadMoreFailure() {
        mCourseAdapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
