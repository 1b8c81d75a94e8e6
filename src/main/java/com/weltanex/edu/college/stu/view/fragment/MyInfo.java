/*
 * Shows the user's messages as a paged list with pull-to-refresh, load-more and a full-screen
 * loading state. Page 1 is requested when the enter animation ends, on a swipe, and on reload from
 * the loading layout. The presenter answers through setInfoData, closeRefresh, loadMoreFailure and
 * the setLoading callbacks. mLoadingMorePage holds the next page to ask for and mTotalPage the
 * last page reported, and onLoadMoreRequested compares them to decide whether to fetch or end
 * loading.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.InfoAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanInfo;
import com.weltanex.edu.college.stu.presenter.MyInfoPresenter;
import com.weltanex.edu.college.stu.presenter.contract.MyInfoContract;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.LoadingLayout;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;

import java.util.List;

import javax.inject.Inject;

public class MyInfo extends BaseSwipeFragment<MyInfoPresenter> implements MyInfoContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.loading)
    LoadingLayout mLoading;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout SwipeRefreshLayout;
    @BindView(R.id.tb_back)
    ImageButton mTbBack;
    @BindView(R.id.tb_search)
    ImageButton mRight;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @Inject
    InfoAdapter mInfoAdapter;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    /**
     * Set from every response and 0 until the first one arrives, so a load-more before then ends
     * loading at once, because 2 is greater than 0.
     */
    private int mTotalPage;
    /**
     * The next page to request; it starts at 2 because page 1 is the initial load.
     */
    private int mLoadingMorePage = 2;
    private MaterialDialog mMaterialDialog;
    /**
     * On page 1 this holds the presenter's list; later pages replace it with the adapter's
     * combined data.
     */
    private List<BeanInfo> mInfoList;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_info;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mToolbarTitle.setText("我的消息");
        mRight.setVisibility(View.GONE);
        initToolbarBack(mTbBack, mStatusBarBg);

        mLoading.setOnReloadListener(v -> {
            // Shows the loading state and restarts from page 1, not from the page that failed.
            mLoading.setStatus(4);//加载中
            getInfoList(1);
        });
        SwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        SwipeRefreshLayout.setOnRefreshListener(() -> getInfoList(1));

        mRecyclerView = ViewUtil.getFLRecyclerView(view, R.id.recyclerview, mContext);
        mRecyclerView.setItemAnimator(new MyItemAnimator());
        mInfoAdapter.setLoadMoreView(new CustomLoadMoreView());
        mInfoAdapter.setEnableLoadMore(true);
        // Binding load-more to this recycler view makes scrolling near the end call
        // onLoadMoreRequested.
        mInfoAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mEmptyView = View.inflate(mActivity, R.layout.widget_empty_page, null);
        mInfoAdapter.setEmptyView(mEmptyView);
        mRecyclerView.setAdapter(mInfoAdapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        getInfoList(1);
    }

    private void getInfoList(int loadingMorePage) {
        presenter.getInfoList(loadingMorePage);
    }

    @Override
    public void closeRefresh() {
        SwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setInfoData(int page, int totalPage, List<BeanInfo> orderLists) {
        // Resets the adapter's load-more footer before the data changes, on first pages and later
        // pages alike.
        mInfoAdapter.loadMoreComplete();
        mTotalPage = totalPage;
        if (page == 1) {
            mInfoList = orderLists;
            mInfoAdapter.setNewData(mInfoList);
            // size() is called on the list, so page 1 must arrive non-null; this is the only place
            // the empty view's visibility is set, and only to visible.
            if (mInfoList.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            // Reset so that paging after a refresh starts over. With totalPage 3: page 1 gives
            // next 2, page 2 gives next 3, page 3 gives next 4, and the following request ends
            // loading.
            mLoadingMorePage = 2;
        } else {
            mInfoAdapter.addData(orderLists);
            mInfoList = mInfoAdapter.getData();
            // Advanced only after a page arrives, so when a load-more fails, the next attempt asks
            // for the same page.
            mLoadingMorePage++;
        }
    }

    @Override
    public void loadMoreFailure() {
        mInfoAdapter.loadMoreFail();
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs in a posted runnable on a later pass of the UI thread, not inside the
        // adapter's callback.
        mRecyclerView.post(() -> {
            // The comparison is strictly greater: with totalPage 3, page 3 is still fetched and
            // only 4 ends loading.
            if (mLoadingMorePage > mTotalPage) {
                mInfoAdapter.loadMoreEnd();
            } else {
                getInfoList(mLoadingMorePage);
            }
        });
    }

    @Override
    public void setLoadingSuccess() {//加载成功
        mLoading.setStatus(0);

    }

    @Override
    public void setLoadingError() {//加载失败
        mLoading.setStatus(2);
    }

    @Override
    public void setLoadingNoNet() {//没有网络
        mLoading.setStatus(3);
    }

    @Override
    public void setLoadingEmpty() {//没有数据
        mLoading.setStatus(1);
    }

    @Override
    public void setLoadingUnlogin() {//未登录
        mLoading.setStatus(5);
    }
}
