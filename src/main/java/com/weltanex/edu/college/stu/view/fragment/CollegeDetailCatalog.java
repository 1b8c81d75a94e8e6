/*
 * Lists the courses of one college, whose id comes from the hosting activity's intent, with
 * pull-to-refresh and paged loading through CollegeDtCatalogPresenter. initView wires the refresh
 * layout, the list and an empty-page view into the adapter, and the first page is fetched lazily
 * when the fragment is first shown. The presenter answers through setData, closeRefresh and
 * loadMoreFailure. mLoadingMorePage and mTotalPage decide in onLoadMoreRequested whether another
 * page is requested or paging ends.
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
import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.presenter.CollegeDtCatalogPresenter;
import com.weltanex.edu.college.stu.presenter.contract.CollegeDtCatalogContract;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

public class CollegeDetailCatalog extends BaseFragment<CollegeDtCatalogPresenter> implements
    BaseQuickAdapter.RequestLoadMoreListener,CollegeDtCatalogContract.View{

  /**
   * Not bound by annotation; initView fills it through ViewUtil, so it is null until initView
   * runs.
   */
  RecyclerView mRecyclerView;

  @BindView(R.id.college_dt_other_refresh)
  SwipeRefreshLayout mCollegeDtOtherRefresh;

  private int mCollegeId;
  private int mLoadingMorePage = 2;
  private int mTotalPage;

  @Inject
  HomeCourseAdapter mCourseAdapter;
  private List<BeanCourse> mProductsList;

  private View mEmptyView;

  @Override
  protected int getLayoutId() {
    return  R.layout.frgmt_college_dt_other;
  }

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected void initView(View view,Bundle savedInstanceState) {
    // Defaults to 0 when the intent has no "collegeId" extra, and that value is then sent with
    // every request.
    mCollegeId = mActivity.getIntent().getIntExtra("collegeId",0);
    //刷新数据
    mCollegeDtOtherRefresh.setColorSchemeResources(Constant.refreshColorArray);
    mCollegeDtOtherRefresh.setOnRefreshListener(() -> presenter.getProducts(mCollegeId,1));
    //初始化RecyclerView
    mRecyclerView = ViewUtil.getFLRecyclerView(view,R.id.college_dt_other_rv,mActivity);
    mEmptyView = ViewUtil.getItemView(mRecyclerView,R.layout.widget_empty_page);
    mCourseAdapter.setEmptyView(mEmptyView);
    mCourseAdapter.setLoadMoreView(new CustomLoadMoreView());
    mCourseAdapter.setEnableLoadMore(true);
    mCourseAdapter.setOnLoadMoreListener(this,mRecyclerView);
    mRecyclerView.setAdapter(mCourseAdapter);
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    // Only a fresh start shows the spinner and loads page 1; when the fragment is restored from
    // saved state, nothing is fetched here.
    if (savedInstanceState == null) {
      mCollegeDtOtherRefresh.setRefreshing(true);
      presenter.getProducts(mCollegeId,1);
    }
  }

  @Override
  public void onLoadMoreRequested() {
    // Posted so the decision runs outside the adapter's callback. Before the first response
    // mTotalPage is 0, so any request ends paging.
    mRecyclerView.post(()->{
      if (mLoadingMorePage > mTotalPage) {
        mCourseAdapter.loadMoreEnd();
      } else {
        presenter.getProducts(mCollegeId,mLoadingMorePage);
      }
    });
  }
  @Override
  public void closeRefresh() {
    mCollegeDtOtherRefresh.setRefreshing(false);
  }

  @Override
  public void loadMoreFailure() {
    mCourseAdapter.loadMoreFail();
  }

  @Override
  public void setData(int page, int totalPage, List<BeanCourse> courseLists) {
    // With totalPage 2: page 1 replaces the list and sets the next page to 2. A load-more then
    // requests page 2, whose arrival appends and moves the counter to 3, so the next request ends
    // paging. An empty first page also makes the empty view visible. For later pages,
    // mProductsList is pointed at the adapter's current data.
    mTotalPage = totalPage;
    mCourseAdapter.loadMoreComplete();
    if(page == 1){
      mProductsList = courseLists;
      if(mProductsList.size() == 0){
        mEmptyView.setVisibility(View.VISIBLE);
      }
      mCourseAdapter.setNewData(mProductsList);
      mLoadingMorePage = 2;
    }else {
      mCourseAdapter.addData(courseLists);
      mProductsList = mCourseAdapter.getData();
      mLoadingMorePage++;
    }
  }
}
