/*
 * Shows one tab's paged list of interaction sections and runs a one-second counter over the loaded
 * list. Page 1 is requested through the presenter on lazy init, on pull-to-refresh and on a
 * DoMyCosRefresh event, with the tab position in mFlag as the filter. getMyInteractSuccess
 * replaces the list for page 1 or appends later pages, and onLoadMoreRequested asks for the next
 * page until it passes the total page count. Each successful load restarts the timer, which hands
 * the elapsed seconds and the current list to the presenter only while the page is visible.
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.InteractAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.bean.DataInteract;
import com.weltanex.edu.college.stu.model.event.DoMyCosRefresh;
import com.weltanex.edu.college.stu.model.http.TimeSubscriber;
import com.weltanex.edu.college.stu.presenter.MyInteractPresenter;
import com.weltanex.edu.college.stu.presenter.contract.MyInteractContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyInteractPage extends BaseFragment<MyInteractPresenter> implements MyInteractContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the tab position that onCreate reads back into
     * mFlag.
     */
    public static final String My_Interact_TAG = "My_Interact_Tag";
    @BindView(R.id.recyclerview)
    RecyclerView                   mRecyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout             mSwiperefresh;
    private   LinearLayoutManager  mManager;
    private View                   mEmptyView;
    @Inject
    InteractAdapter          mInteractAdapter;
    private int                    mFlag;//Tab 位置, 作为拉取数据的筛选条件
    /**
     * Total page count from the latest response; load more stops once mLoadingMorePage is past it.
     */
    private int                    mTotalPage;
    /**
     * Next page to request on load more. It starts at 2 because page 1 comes from the refresh
     * path, is reset to 2 on every page-1 result and is incremented after each appended page.
     */
    private int                    mLoadingMorePage = 2;
    /**
     * Sections shown by the adapter: the response list after page 1, the adapter's own data after
     * later pages, so click positions index the same items on screen.
     */
    private List<BeanSection> mList;
    /**
     * Current timer; startTimer cancels it before creating a new one, so only one timer ticks at a
     * time.
     */
    Subscription mSubscription;
    /**
     * Set by onSupportVisible and onSupportInvisible and read on every timer tick.
     */
    private boolean isVisiable;//Page是否可见
    /**
     * Seconds since the last startTimer call: reset to 0 there and incremented on each tick.
     */
    private           int  tempTime    = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_anormal_page;
    }

    /**
     * Stores the tab position in the arguments so that onCreate can read it back as this page's
     * filter.
     */
    public static MyInteractPage newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(My_Interact_TAG, position);
        MyInteractPage fragment = new MyInteractPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the position stored by newInstance; a page created without arguments fails here
        // with a NullPointerException.
        mFlag = getArguments().getInt(My_Interact_TAG);
    }

    /**
     * Reloads page 1 for this tab on the main thread whenever a DoMyCosRefresh event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoMyCosRefresh someEvent) {
        presenter.getMyInteract(1,mFlag);
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        mSwiperefresh.setColorSchemeResources(Constant.refreshColorArray);
        // Pull-to-refresh always asks for page 1, which makes getMyInteractSuccess reset the
        // paging.
        mSwiperefresh.setOnRefreshListener(()-> presenter.getMyInteract(1,mFlag));

        mRecyclerView.setHasFixedSize(true);
        mManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mManager);

        mInteractAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The empty view is inflated against the RecyclerView and handed to the adapter, which
        // shows it when there is no data.
        mEmptyView = ViewUtil.getItemView(mRecyclerView, R.layout.widget_empty_page);
        mInteractAdapter.setEmptyView(mEmptyView);
        mInteractAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mInteractAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Child clicks are dispatched by view id: the course link opens course detail, the college
        // link opens college detail, and the enter button is passed to the presenter.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BeanSection beanSection = mList.get(position);
                if(view.getId() == R.id.item_interact_course){//跳转至课程详情页
                    Intent intent = IntentUtil.getIntent(mActivity, CourseDetailActivity.class);
                    intent.putExtra("cid",beanSection.tCourseCharpterTCourseId);
                    // With NEW_TASK and CLEAR_TOP, an existing CourseDetailActivity in the task is
                    // brought forward and the activities above it are cleared.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mActivity.startActivity(intent);
                }else if(view.getId() == R.id.item_interact_college){//跳转至校园详情页
                    Intent intent = new Intent(mActivity, CollegeDetailActivity.class);
                    intent.putExtra("collegeId",beanSection.collegeId);
                    mActivity.startActivity(intent);
                }else if(view.getId() == R.id.include_section_enter_tv){//进入研讨室
                    // The presenter handles entering the discussion room, given the section and
                    // its course id.
                    presenter.doItemClickLogic(beanSection,beanSection.tCourseCharpterTCourseId);
                }
            }
        });
        mRecyclerView.setAdapter(mInteractAdapter);

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mSwiperefresh.setRefreshing(true);
        presenter.getMyInteract(1,mFlag);
    }

    @Override
    public void closeRefresh() {
        mSwiperefresh.setRefreshing(false);
    }

    @Override
    public void getMyInteractSuccess(DataInteract dataInteract, int page) {
        // Clears the adapter's loading-more state so that the next scroll to the end can trigger
        // another load.
        mInteractAdapter.loadMoreComplete();
        mTotalPage = dataInteract.totalPage;
        if (page == 1) {
            mList = dataInteract.sections;
            // An empty first page makes the empty view visible.
            if(mList.size() == 0){
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mInteractAdapter.setNewData(mList);
            mLoadingMorePage = 2;
        } else {
            mInteractAdapter.addData(dataInteract.sections);
            mList = mInteractAdapter.getData();
            mLoadingMorePage++;
        }
        // Restarts the counter from zero against the list that was just loaded.
        startTimer(mRecyclerView, mManager,mList);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page check and the request are posted to the RecyclerView's queue instead of running
        // inside the adapter's callback.
        mRecyclerView.post(() -> {
            if (mLoadingMorePage > mTotalPage) {
                mInteractAdapter.loadMoreEnd();
            } else {
                presenter.getMyInteract(mLoadingMorePage,mFlag);
            }
        });
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        isVisiable = true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        isVisiable = false;
    }

    /**
     * Observable.timer emits once after one second and then completes; repeat subscribes again
     * each time, which gives one tick per second, delivered on the main thread. Any earlier
     * subscription is cancelled first and tempTime is reset, so the count always starts at zero.
     * The new subscription is passed to addSubscrebe.
     */
    public void startTimer(final RecyclerView mRecyclerView, final LinearLayoutManager manager, final List<BeanSection> sectionsList) {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        tempTime = 0;
        mSubscription = Observable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .repeat(Integer.MAX_VALUE)
                .subscribe(new TimeSubscriber<Long>() {

                    @Override
                    public void _onNext(Long realTime) {
                        tempTime++;
                        if (isVisiable) {
                            // The count advances even while the page is hidden; only the presenter
                            // call is skipped.
                            presenter.timeCountLogin(manager, mRecyclerView, tempTime,sectionsList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the Rx stream, so the counter stops until the next
                        // successful load calls startTimer again.
                        e.printStackTrace();
                    }
                });
        addSubscrebe(mSubscription);
    }

}
