/*
 * Shows all doctors as a two-column grid with pull-to-refresh and paged loading through
 * AllDoctorPresenter, always asking for pages of 10. Page 1 is requested when the enter animation
 * ends, on swipe refresh and on reload from the loading layout; later pages are requested when the
 * adapter reaches its end. The presenter answers through setDoctorData, the refresh and load-more
 * callbacks, and the setLoading methods, which map each outcome to a LoadingLayout status number.
 * mLoadingMorePage and mTotalPage, shared by setDoctorData and onLoadMoreRequested, decide when
 * paging stops.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.HomeDoctorAdapter;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanDoctor;
import com.weltanex.edu.college.stu.presenter.AllDoctorPresenter;
import com.weltanex.edu.college.stu.presenter.contract.AllDoctorContract;
import com.weltanex.edu.college.stu.utils.GridSpacingItemDecorationUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.LoadingLayout;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;

import java.util.List;

import javax.inject.Inject;

public class AllDoctor extends BaseSwipeFragment<AllDoctorPresenter>
    implements AllDoctorContract.View, BaseQuickAdapter.RequestLoadMoreListener{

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
  @BindView(R.id.app_bar_layout)
  AppBarLayout appBarLayout;
  @BindView(R.id.rv_doctor)
  RecyclerView rvDoctor;
  @BindView(R.id.doctor_refresh)
  SwipeRefreshLayout SwipeRefreshLayout;
  @BindView(R.id.loading)
  LoadingLayout mLoading;

  @Inject
  HomeDoctorAdapter mHomeDoctorAdapter;
  /**
   * Next page to request. It starts at 2 because page 1 comes from the initial load or a refresh.
   * mTotalPage stays 0 until the first response, so a load-more request before then ends paging at
   * once (2 > 0).
   */
  private int mLoadingMorePage = 2;
  private int mTotalPage;

  public static AllDoctor newInstance() {
    Bundle args = new Bundle();
    AllDoctor fragment = new AllDoctor();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frgmt_doctor;
  }

  @Override
  protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected void initView(View view, Bundle savedInstanceState) {
    initToolbarBack(mTbBack,mStatusBarBg);
    mTbSearch.setVisibility(View.INVISIBLE);
    mToolbarTitle.setText(getString(R.string.main_doctor_all));
    // Reload sets the loading layout to status 4 and requests the first page of 10 again.
    mLoading.setOnReloadListener(v -> {
      mLoading.setStatus(4);
      presenter.getDoctorList(1,10);
    });
    //初始化刷新
    SwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
    SwipeRefreshLayout.setOnRefreshListener(() -> presenter.getDoctorList(1,10));
    //初始化RecyclerView
    initRecyclerGrid(rvDoctor);
    mHomeDoctorAdapter.setLoadMoreView(new CustomLoadMoreView());
    mHomeDoctorAdapter.setEnableLoadMore(true);
    mHomeDoctorAdapter.setOnLoadMoreListener(this,rvDoctor);
    rvDoctor.setAdapter(mHomeDoctorAdapter);
  }

  @Override
  public void onEnterAnimationEnd(Bundle savedInstanceState) {
    presenter.getDoctorList(1,10);
  }
  /**
   * Two columns with 5 dp spacing. Nested scrolling is turned off so the list does not hand its
   * scroll to a parent.
   */
  private void initRecyclerGrid(RecyclerView recyclerView) {
    GridLayoutManager glm = new GridLayoutManager(mActivity, 2);
    recyclerView.addItemDecoration(new GridSpacingItemDecorationUtil
        (2, DisplayUtils.dip2px(5), true));
    recyclerView.setLayoutManager(glm);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.setItemAnimator(new MyItemAnimator());
  }
  @Override
  public void closeRefresh() {
    SwipeRefreshLayout.setRefreshing(false);
  }
  @Override
  public void setDoctorData(int page, int totalPage, List<BeanDoctor> doctorLists) {
    // loadMoreComplete is called before the data changes, so the adapter leaves its loading state
    // whichever branch runs. Page 1 replaces the list and resets the counter; any other page
    // appends and advances it. With totalPage 3: page 1 leaves the counter at 2, page 2 makes it
    // 3, and page 3 makes it 4.
    mHomeDoctorAdapter.loadMoreComplete();
    mTotalPage = totalPage;
    if(page == 1){
      mHomeDoctorAdapter.setNewData(doctorLists);
      mLoadingMorePage = 2;
    }else {
      mHomeDoctorAdapter.addData(doctorLists);
      mLoadingMorePage++;
    }
  }

  @Override
  public void loadMoreFailure() {
    mHomeDoctorAdapter.loadMoreFail();
  }

  @Override
  public void onLoadMoreRequested() {
    // Posted to the RecyclerView so the check runs after the adapter's callback returns. With
    // totalPage 3, the counter is 4 after page 3 arrives; since 4 > 3, loadMoreEnd is shown
    // instead of another request.
    rvDoctor.post(() -> {
      if (mLoadingMorePage > mTotalPage) {
        mHomeDoctorAdapter.loadMoreEnd();
      } else {
        presenter.getDoctorList(mLoadingMorePage, 10);
      }
    });
  }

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
