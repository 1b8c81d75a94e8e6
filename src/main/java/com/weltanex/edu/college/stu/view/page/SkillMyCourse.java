/*
 * Fragment that lists skill courses in a RecyclerView, with pull-to-refresh and page-by-page
 * loading. onLazyInitView requests page 1 and shows the spinner. The swipe gesture and a
 * DoMyCosRefresh event also reload page 1. The presenter's setSkillCourseData replaces the list
 * for page 1 and appends any other page, updating mLoadingMorePage and mTotalPage.
 * onLoadMoreRequested compares those two values to either fetch the next page or end paging.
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

public class SkillMyCourse extends BaseFragment<AllianceCoursePresenter>
        implements AllianceCourseContract.View,BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * After page 1 this is the list handed to the adapter; after later pages it is reassigned to
     * the adapter's own data.
     */
    private List<BeanCourse> mProductsList;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    /**
     * The field shares its type's name, so inside this class SwipeRefreshLayout.setRefreshing and
     * similar calls resolve to this field, not to the class.
     */
    @BindView(R.id.swiperefresh) SwipeRefreshLayout SwipeRefreshLayout;
    @Inject AllianceCourseAdapter mCourseAdapter;
    /**
     * Next page to request; starts at 2 because page 1 is always loaded first, is reset to 2 on
     * every page-1 result, and goes up by one per appended page.
     */
    private int mLoadingMorePage=2;
    /**
     * Zero until the first response, so a load-more request before then gives 2 > 0 and ends
     * paging.
     */
    private int mTotalPage;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_anormal_page;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }
    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    //课程列表刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoMyCosRefresh evnet) {
        // Runs on the main thread and always restarts from page 1.
        getCourseList(1);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //刷新
        SwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);

        SwipeRefreshLayout.setOnRefreshListener(() -> getCourseList(1));

        mRecyclerView = ViewUtil.getFLRecyclerView(view, R.id.recyclerview, mContext);
        mRecyclerView.setItemAnimator(new MyItemAnimator());

        mCourseAdapter.setLoadMoreView(new CustomLoadMoreView());
        mCourseAdapter.setEnableLoadMore(true);
        // The adapter watches mRecyclerView's scrolling and calls onLoadMoreRequested on this
        // fragment.
        mCourseAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Inflated without a parent; the adapter shows it when its data is empty.
        mEmptyView = View.inflate(mActivity, R.layout.widget_empty_page, null);
        mCourseAdapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mCourseAdapter);
    }

    private void getCourseList(int loadingMorePage) {
        Map<String, Object> map = new HashMap<>();
        // The map carries only the page number; the presenter supplies any other request
        // parameters.
        map.put("page", loadingMorePage);

        presenter.getSkillCourseList(map);
    }

    @Override
    public void closeRefresh() {
        SwipeRefreshLayout.setRefreshing(false);
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getCourseList(1);
        // The spinner is turned on by hand for the first load, because no swipe started it;
        // closeRefresh turns it off.
        SwipeRefreshLayout.setRefreshing(true);

    }
    /**
     * Left empty: this page shows only skill courses, so general and hospital course results never
     * change its list.
     */
    @Override
    public void setCourseData(int page, int totalPage, List<BeanCourse> courseLists) {

    }

    @Override
    public void setSkillCourseData(int page, int totalPage, List<BeanCourse> courseLists) {
        // Called before the branch, so the load-more footer is reset for page 1 and for appended
        // pages alike.
        mCourseAdapter.loadMoreComplete();
        mTotalPage = totalPage;

        if (page == 1) {
            mProductsList = courseLists;
            mCourseAdapter.setNewData(mProductsList);
            // An empty first page, for example totalPage 0 and no items, makes the empty view
            // visible.
            if (mProductsList.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }

            // Worked example with totalPage 3: after page 1 this is 2, so pages 2 and 3 are
            // requested in turn; after page 3 it becomes 4 > 3, and the next request ends paging.
            mLoadingMorePage = 2;
        } else {
            mCourseAdapter.addData(courseLists);
            mProductsList = mCourseAdapter.getData();
            mLoadingMorePage++;
        }
    }

    @Override
    public void setHospitalCourseData(List<BeanCourse> courseLists) {

    }

    @Override
    public void loadMoreFailure() {
        mCourseAdapter.loadMoreFail();
    }


    @Override
    public void onLoadMoreRequested() {
        // The check is posted so it runs after the adapter's current callback, when the latest
        // mTotalPage and page counter are in place.
        mRecyclerView.post(() -> {
            if (mLoadingMorePage > mTotalPage) {
                mCourseAdapter.loadMoreEnd();
            } else {
                getCourseList(mLoadingMorePage);
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops DoMyCosRefresh events from reaching a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
