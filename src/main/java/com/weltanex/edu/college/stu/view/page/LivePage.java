/*
 * Lists live sessions page by page in a swipe-to-refresh RecyclerView wrapped in a LoadingLayout
 * status view. Every fetch is presenter.getLive(page), started on the first lazy display, on
 * pull-to-refresh, on a DoLiveRefresh event and on a reload tap. The presenter replies with
 * setLiveData for the rows and with the setLoading callbacks to switch the LoadingLayout status.
 * mLoadingMorePage and mTotalPage are shared by onLoadMoreRequested and setLiveData to decide when
 * paging stops, and item clicks read their rows from mLiveList.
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
import com.weltanex.edu.college.stu.model.event.DoLiveRefresh;
import com.weltanex.edu.college.stu.presenter.LivePagePresenter;
import com.weltanex.edu.college.stu.presenter.contract.LivePageContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivePage extends BaseFragment<LivePagePresenter> implements LivePageContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Next page for load-more; page 1 only comes from the refresh paths, so this starts at 2 and
     * is reset to 2 after every page-1 answer.
     */
    private int mLoadingMorePage = 2;
    private int mTotalPage;
    @Inject
    HomeLiveAdapter mHomeLiveAdapter;
    @BindView(R.id.home_course_rec_swrefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.home_live_listpre)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading)
    LoadingLayout mLoading;
    /**
     * Must match the adapter's rows position by position, because child clicks index into it.
     */
    private List<BeanSection> mLiveList;
    private View mRecEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_home_live_page;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    public static LivePage newInstance() {
        Bundle args = new Bundle();
        LivePage fragment = new LivePage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(DoLiveRefresh doLiveRefresh) {
        presenter.getLive(1);
    }

    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        // Shows the loading status before asking for page 1 again.
        mLoading.setOnReloadListener(v12 -> {
            // 4: loading
            mLoading.setStatus(4);
            presenter.getLive(1);
        });
        // A tap on the not-logged-in state opens FirstActivity with a vertical transition.
        mLoading.setOnUnloginListener(v1 -> {
            IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class);
        });
        this.mSwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        this.mSwipeRefreshLayout.setOnRefreshListener(() -> presenter.getLive(1));
        this.initRecyclerView(this.mRecyclerView);
        this.mRecEmpty = View.inflate(this.mActivity, R.layout.view_empty_home_live, null);
        this.mHomeLiveAdapter.setEmptyView(this.mRecEmpty);
        this.mHomeLiveAdapter.setLoadMoreView(new CustomLoadMoreView());
        this.mHomeLiveAdapter.setEnableLoadMore(true);
        this.mHomeLiveAdapter.setOnLoadMoreListener(this, this.mRecyclerView);
        //item中的点击事件
        this.mHomeLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so this relies on mLiveList holding the
                // same rows the adapter shows.
                BeanSection lives = mLiveList.get(position);
                switch (view.getId()) {
                    case R.id.tv_course_belong:
                        // The course label opens the detail screen for the session's courseId;
                        // CLEAR_TOP brings a running instance of that screen forward and closes
                        // the activities above it.
                        Intent intent = new Intent(mContext, CourseDetailActivity.class);
                        intent.putExtra("cid", lives.courseId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        break;
                    // Every other clickable child view is passed to the presenter together with
                    // the session and its courseId.
                    default:
                        presenter.doItemClickLogic(lives,lives.courseId);
                        break;
                }
            }
        });
        this.mRecyclerView.setAdapter(mHomeLiveAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        presenter.getLive(1);
    }

    private void initRecyclerView(RecyclerView recyclerView) {
        // Nested scrolling is turned off so the list does not hand its scroll events to an
        // enclosing scrolling parent.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mActivity);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void closeRefresh() {
        this.mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreFailure() {
        this.mHomeLiveAdapter.loadMoreFail();
    }

    @Override
    public void setLiveData(int page, int totalPage, List<BeanSection> list) {
        this.mHomeLiveAdapter.loadMoreComplete();
        this.mTotalPage = totalPage;
        // Page 1 replaces the rows and rewinds paging; any other page is appended and moves the
        // counter up by one. Example: with totalPage 2, page 1 and then page 2 arrive,
        // mLoadingMorePage becomes 3, and the next load-more request ends paging.
        if (page == 1) {
            this.mLiveList = list;
            this.mHomeLiveAdapter.setNewData(list);
            this.mLoadingMorePage = 2;
        } else {
            this.mHomeLiveAdapter.addData(list);
            // Re-reads the adapter's merged data so that item clicks see every appended row.
            this.mLiveList = this.mHomeLiveAdapter.getData();
            this.mLoadingMorePage++;
        }
    }

    @Override
    public void setLoadingSuccess() {
        // Each setLoading callback maps to one LoadingLayout status code; code 4 is set only by
        // the reload listener.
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
        mLoading.setStatus(5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // Posted so that the check and the request run after the current RecyclerView layout pass;
        // once mLoadingMorePage passes mTotalPage, the adapter is told there is nothing more to
        // load.
        mRecyclerView.post(() -> {
            if (mLoadingMorePage > mTotalPage) {
                mHomeLiveAdapter.loadMoreEnd();
            } else {
                presenter.getLive(mLoadingMorePage);
            }
        });
    }
}
