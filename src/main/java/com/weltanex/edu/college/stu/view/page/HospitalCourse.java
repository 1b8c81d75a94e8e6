/*
 * Shows one unpaged list of courses from AllianceCoursePresenter.getHospitalCourseList in a
 * swipe-to-refresh RecyclerView. The presenter answers through setHospitalCourseData, which
 * replaces the whole list, and through closeRefresh, which stops the spinner; the contract's paged
 * callbacks are left empty here. A fetch starts on the first lazy display, on pull-to-refresh and
 * on a DoMyCosRefresh event.
 */
package com.weltanex.edu.college.stu.view.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.HospitalCourseAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.event.DoMyCosRefresh;
import com.weltanex.edu.college.stu.presenter.AllianceCoursePresenter;
import com.weltanex.edu.college.stu.presenter.contract.AllianceCourseContract;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HospitalCourse extends BaseFragment<AllianceCoursePresenter> implements AllianceCourseContract.View {
    @Inject
    HospitalCourseAdapter mCourseAdapter;
    private View mEmptyView;
    private RecyclerView mRecyclerView;
    private List<BeanCourse> mProductsList;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout SwipeRefreshLayout;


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
     * Refetches on the main thread but, unlike onLazyInitView, does not turn the spinner on; the
     * spinner only stops when the presenter calls closeRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoMyCosRefresh doMyCosRefresh) {
        getCourseList();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        this.SwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        SwipeRefreshLayout.setOnRefreshListener(() -> {
            getCourseList();
        });
        // Unlike CourseListPage, no load-more view or listener is set up here, which matches a
        // fetch that takes no page.
        this.mRecyclerView = ViewUtil.getFLRecyclerView(view, R.id.recyclerview,mContext);
        this.mRecyclerView.setItemAnimator(new MyItemAnimator());
        this.mEmptyView = View.inflate(mActivity, R.layout.widget_empty_page, null);
        this.mCourseAdapter.setEmptyView(this.mEmptyView);
        this.mRecyclerView.setAdapter(mCourseAdapter);
    }
    /**
     * Takes no page or filter, so every fetch asks the presenter for the complete list.
     */
    private void getCourseList() {
        presenter.getHospitalCourseList();
    }

    @Override
    public void closeRefresh() {
        SwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setCourseData(int page, int totalPage, List<BeanCourse> courseLists) {
        //不需要
    }

    @Override
    public void setSkillCourseData(int page, int totalPage, List<BeanCourse> courseLists) {
        //不需要
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getCourseList();
        SwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void setHospitalCourseData(List<BeanCourse> courseLists) {
        // Each answer replaces the previous list outright, so repeated refreshes never duplicate
        // items.
        mCourseAdapter.loadMoreComplete();
        mProductsList = courseLists;
        mCourseAdapter.setNewData(mProductsList);
        // An empty answer makes the empty view visible; a non-empty answer leaves the empty view's
        // visibility unchanged.
        if (mProductsList.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing, because this page keeps no paging state that would need rolling back.
     */
    @Override
    public void loadMoreFailure() {

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
