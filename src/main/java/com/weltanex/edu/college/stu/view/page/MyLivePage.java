/*
 * Shows the user's live-session list in pages and leaves item actions to the presenter. Page 1 is
 * requested on lazy init, on pull-to-refresh and on a DoMyCosRefresh event. setLiveData replaces
 * the list for page 1 or appends later pages, and onLoadMoreRequested asks for the next page until
 * it passes the total. loadMoreFailure marks the adapter's load-more as failed. The setLoading
 * callbacks have empty bodies, and onDestroy unregisters the page from EventBus.
 */
package com.weltanex.edu.college.stu.view.page;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.HomeLiveAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.event.DoMyCosRefresh;
import com.weltanex.edu.college.stu.presenter.LivePagePresenter;
import com.weltanex.edu.college.stu.presenter.contract.LivePageContract;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyLivePage extends BaseFragment<LivePagePresenter> implements LivePageContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private View mRecEmpty;
    @Inject
    HomeLiveAdapter mHomeLiveAdapter;
    /**
     * Next page for load more: reset to 2 after each page-1 result and incremented after each
     * appended page.
     */
    private int mLoadingMorePage = 2;
    /**
     * Total page count from the latest setLiveData; load more ends once mLoadingMorePage is past
     * it.
     */
    private int mTotalPage;
    /**
     * List backing the adapter, and the source that click positions are looked up in.
     */
    private List<BeanSection> mLiveList;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_anormal_page;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * No arguments are stored; the bundle stays empty.
     */
    public static MyLivePage newInstance() {
        Bundle bundle = new Bundle();
        MyLivePage fragment = new MyLivePage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads the first page whenever a DoMyCosRefresh event is posted.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(DoMyCosRefresh someEvent) {
        presenter.getMyLive(1);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mSwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        // Refresh always asks for page 1, which makes setLiveData reset the paging.
        mSwipeRefreshLayout.setOnRefreshListener(()->presenter.getMyLive(1));
        initRecyclerView(mRecyclerView);
        // The empty view is inflated without a parent and shown by the adapter when the list is
        // empty.
        mRecEmpty = View.inflate(mActivity, R.layout.widget_empty_page, null);
        mHomeLiveAdapter.setEmptyView(mRecEmpty);
        mHomeLiveAdapter.setLoadMoreView(new CustomLoadMoreView());
        mHomeLiveAdapter.setEnableLoadMore(true);
        mHomeLiveAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // A click on the course label opens course detail with the section's courseId; every other
        // child click goes to the presenter.
        mHomeLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BeanSection beanSection = mLiveList.get(position);
                if(view.getId() == R.id.tv_course_belong){
                    Intent intent = new Intent(mContext, CourseDetailActivity.class);
                    intent.putExtra("cid",beanSection.courseId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else{
                    presenter.doItemClickLogic(beanSection,beanSection.courseId);
                }
            }
        });
        mRecyclerView.setAdapter(mHomeLiveAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.getMyLive(1);
    }

    /**
     * Auto-measure sizes the list to its content, and turning off nested scrolling keeps it out of
     * nested scrolling with its parent.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void closeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreFailure() {
        mHomeLiveAdapter.loadMoreFail();
    }

    @Override
    public void setLiveData(int page, int totalPage, List<BeanSection> list) {
        // Clears the loading-more state before the data changes so that a later scroll can trigger
        // another load.
        mHomeLiveAdapter.loadMoreComplete();
        mTotalPage = totalPage;
        if (page == 1) {
            mLiveList = list;
            mHomeLiveAdapter.setNewData(mLiveList);
            // An empty first page makes the empty view visible.
            if (mLiveList.size() == 0) {
                mRecEmpty.setVisibility(View.VISIBLE);
            }
            mLoadingMorePage = 2;
        } else {
            mHomeLiveAdapter.addData(list);
            mLiveList = mHomeLiveAdapter.getData();
            mLoadingMorePage++;
        }
    }

    /**
     * These loading-state callbacks do nothing here; this page shows its state through the spinner
     * and the empty view.
     */
    @Override
    public void setLoadingSuccess() {

    }

    @Override
    public void setLoadingError() {

    }

    @Override
    public void setLoadingNoNet() {

    }

    @Override
    public void setLoadingEmpty() {

    }

    @Override
    public void setLoadingUnlogin() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of DoMyCosRefresh events once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The check against mTotalPage and the request are posted to the RecyclerView's queue
        // instead of running inside the adapter's callback.
        mRecyclerView.post(() -> {
            if (mLoadingMorePage > mTotalPage) {
                mHomeLiveAdapter.loadMoreEnd();
            } else {
                presenter.getMyLive(mLoadingMorePage);
            }
        });
    }
}
