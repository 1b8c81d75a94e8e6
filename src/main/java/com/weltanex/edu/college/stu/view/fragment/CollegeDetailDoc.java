/*
 * Lists the teachers of one college, with pull-to-refresh and paged load-more. The college id
 * comes from the intent. Page 1 is requested on lazy init and on pull, and later pages are
 * requested on load-more. The presenter reports back through setData, closeRefresh and
 * loadMoreFailure. setData stores the total page count and advances mLoadingMorePage, and
 * onLoadMoreRequested compares the two to either request the next page or end load-more.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.CollegeDoctorAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanTeacher;
import com.weltanex.edu.college.stu.presenter.CollegeDtDocPresenter;
import com.weltanex.edu.college.stu.presenter.contract.CollegeDtDocContract;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;

import java.util.List;

import javax.inject.Inject;

/**
 * 学院详情教师
 */
public class CollegeDetailDoc extends BaseFragment<CollegeDtDocPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, CollegeDtDocContract.View {

    @Inject
    CollegeDoctorAdapter mCollegeDoctorAdapter;
    @BindView(R.id.college_dt_other_refresh)
    SwipeRefreshLayout mCollegeDtOtherRefresh;
    /**
     * This field is not bound by annotation; initView fills it through ViewUtil, so it is null
     * before initView runs.
     */
    RecyclerView mRecyclerView;

    private int mCollegeId;
    private int mTotalPage; // 总页码
    /**
     * Starts at 2 because page 1 always comes from the initial load or a refresh.
     */
    private int mLoadingMorePage = 2; // 当前加载更多页码
    private List<BeanTeacher> mTeachersBeanList;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_college_dt_other;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mCollegeId = mActivity.getIntent().getIntExtra("collegeId", 0);

        mCollegeDtOtherRefresh.setColorSchemeResources(Constant.refreshColorArray);
        // A pull always restarts from page 1, and setData then resets the load-more counter.
        mCollegeDtOtherRefresh.setOnRefreshListener(() -> presenter.getDocList(mCollegeId, 1));

        mRecyclerView = ViewUtil.getFLRecyclerView(view, R.id.college_dt_other_rv, mActivity);
        mCollegeDoctorAdapter.setLoadMoreView(new CustomLoadMoreView());
        mCollegeDoctorAdapter.setEnableLoadMore(true);
        // Load-more is tied to this RecyclerView, so it must be set before the adapter is attached
        // below.
        mCollegeDoctorAdapter.setOnLoadMoreListener(this, mRecyclerView);

        mRecyclerView.setItemAnimator(new MyItemAnimator());
        mRecyclerView.setAdapter(mCollegeDoctorAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mCollegeDtOtherRefresh.setRefreshing(true);
        // The spinner is shown here and is turned off only when the presenter calls closeRefresh.
        presenter.getDocList(mCollegeId, 1);
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting to the RecyclerView defers the check until the current callback has returned on
        // the UI thread.
        mRecyclerView.post(() -> {
            // Example with totalPage 3: after page 2 the counter is 3, so page 3 is fetched; after
            // that it is 4, which is greater than 3, so load-more ends. Before any setData,
            // mTotalPage is 0, so load-more ends at once.
            if (mLoadingMorePage > mTotalPage) {
                // 数据全部加载完毕
                mCollegeDoctorAdapter.loadMoreEnd();
            } else {
                presenter.getDocList(mCollegeId, mLoadingMorePage);
            }
        });
    }

    @Override
    public void closeRefresh() {
        mCollegeDtOtherRefresh.setRefreshing(false);
    }

    @Override
    public void loadMoreFailure() {
        mCollegeDoctorAdapter.loadMoreFail();
    }

    @Override
    public void setData(int page, int totalPage, List<BeanTeacher> teachersBeanList) {
        mTotalPage = totalPage;
        // Called for every result, including page 1, so a pending load-more state is always
        // cleared.
        mCollegeDoctorAdapter.loadMoreComplete();
        // Page 1 replaces the list and resets paging, so a refresh in the middle of paging starts
        // over.
        if (page == 1) {
            mTeachersBeanList = teachersBeanList;
            mCollegeDoctorAdapter.setNewData(mTeachersBeanList);
            mLoadingMorePage = 2;
        } else {
            mCollegeDoctorAdapter.addData(teachersBeanList);
            // Re-reading the adapter's data keeps this field pointing at the list the adapter
            // shows.
            mTeachersBeanList = mCollegeDoctorAdapter.getData();
            mLoadingMorePage++;
        }
    }
}
