/*
 * Shows a paged list of courses filtered by a code from the fragment arguments and by filters read
 * from static fields of AllCourse. Every fetch goes through getCourseList, which builds a query
 * map and hands it to the presenter; the presenter answers through setCourseData, closeRefresh or
 * loadMoreFailure. mLoadingMorePage and mTotalPage are the paging state that onLoadMoreRequested
 * and setCourseData share: a page-1 answer replaces the list, and later answers are appended to
 * it. Pull-to-refresh, the first lazy display and a DoAllRefresh event all restart from page 1.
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
import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.event.DoAllRefresh;
import com.weltanex.edu.college.stu.presenter.AllCoursePagePresenter;
import com.weltanex.edu.college.stu.presenter.contract.AllCoursePageContract;
import com.weltanex.edu.college.stu.view.fragment.AllCourse;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseListPage extends BaseFragment<AllCoursePagePresenter> implements AllCoursePageContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    public static final String TAG_CODE = "tag_code";
    @Inject
    HomeCourseAdapter mCourseAdapter;
    private View mEmptyView;
    private RecyclerView mRecyclerView;
    /**
     * Next page to request on load-more; page 1 only comes from the refresh paths, so this starts
     * at 2.
     */
    private int mLoadingMorePage = 2;
    private List<BeanCourse> mProductsList;
    private int mTotalPage;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout SwipeRefreshLayout;
    private int mCode;

    public static CourseListPage newInstance() {
        Bundle args = new Bundle();
        CourseListPage fragment = new CourseListPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs on the main thread so it can turn the spinner on; it reloads page 1 with the current
     * AllCourse filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoAllRefresh doAllRefresh) {
        getCourseList(1);
        SwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_anormal_page;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initView(final View view, Bundle savedInstanceState) {
        Bundle data = getArguments();
        // Bundle.getInt returns 0 when TAG_CODE was never put, as with an instance built by
        // newInstance, whose Bundle is empty.
        this.mCode = data.getInt(CourseListPage.TAG_CODE);
        this.SwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        SwipeRefreshLayout.setOnRefreshListener(() -> {
            getCourseList(1);
        });
        this.mRecyclerView = ViewUtil.getFLRecyclerView(view, R.id.recyclerview,mContext);
        this.mRecyclerView.setItemAnimator(new MyItemAnimator());
        this.mCourseAdapter.setLoadMoreView(new CustomLoadMoreView());
        this.mCourseAdapter.setEnableLoadMore(true);
        this.mCourseAdapter.setOnLoadMoreListener(this, this.mRecyclerView);
        this.mEmptyView = View.inflate(mActivity, R.layout.widget_empty_page, null);
        this.mCourseAdapter.setEmptyView(this.mEmptyView);
        this.mRecyclerView.setAdapter(mCourseAdapter);
    }

    private void getCourseList(int loadingMorePage) {
        Map<String, Object> map = new HashMap<>();
        map.put("room", this.mCode);//科室id
        map.put("pagesize", 10);
        int loadPage = loadingMorePage;
        map.put("page", loadPage);
        map.put("orderBy", AllCourse.mOrderBy);
        // The optional filters are sent only when they are non-empty, so an empty value leaves its
        // key out of the query entirely.
        if (!AllCourse.mCourseIds.equals("")) {
            map.put("collegeIds", AllCourse.mCourseIds);
        }
        if (!AllCourse.mSort.equals("")) {
            map.put("sort", AllCourse.mSort);
        }

        presenter.getCourseList(map);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getCourseList(1);
        SwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onLoadMoreRequested() {//上拉加载
        // Posting defers the check until after the current RecyclerView pass. Example: with
        // mTotalPage 3, pages 2 and 3 are fetched, mLoadingMorePage then reaches 4, and because 4
        // > 3 load-more is ended instead of requesting again.
        mRecyclerView.post(() -> {
            if (mLoadingMorePage > mTotalPage) {
                mCourseAdapter.loadMoreEnd();
            } else {
                getCourseList(mLoadingMorePage);
            }
        });
    }

    @Override
    public void closeRefresh() {
        SwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setCourseData(int page, int totalPage, List<BeanCourse> courseLists) {
        // Clears the adapter's load-more state first, so the next scroll to the end can trigger
        // another request.
        mCourseAdapter.loadMoreComplete();
        mTotalPage = totalPage;
        // Page 1 replaces the list and rewinds paging to 2; any other page is appended and moves
        // the counter up by one, whatever page number came back.
        if (page == 1) {
            mProductsList = courseLists;
            mCourseAdapter.setNewData(mProductsList);
            if (mProductsList.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mLoadingMorePage = 2;
        } else {
            mCourseAdapter.addData(courseLists);
            // Keeps mProductsList pointing at the adapter's full merged data rather than at the
            // last page alone.
            mProductsList = mCourseAdapter.getData();
            mLoadingMorePage++;
        }
    }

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
