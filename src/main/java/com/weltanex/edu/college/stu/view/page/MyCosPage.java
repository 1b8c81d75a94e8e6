/*
 * Fragment listing the user's courses page by page, with pull-to-refresh and load-more. Refresh,
 * the initial load and a DoMyCosRefresh event all ask the presenter for page 1. Scrolling to the
 * end asks for the next page, or ends loading once past the total. The presenter reports back
 * through setMyCourseData, which keeps mLoadingMorePage and mTotalPage current for the next
 * load-more check. The empty view's button posts a HomeRootEvent carrying a new AllCourse
 * fragment.
 */
package com.weltanex.edu.college.stu.view.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.AllianceCourseAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.event.DoMyCosRefresh;
import com.weltanex.edu.college.stu.model.event.HomeRootEvent;
import com.weltanex.edu.college.stu.presenter.MyCosPresenter;
import com.weltanex.edu.college.stu.presenter.contract.MyCosContract;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.view.fragment.AllCourse;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCosPage extends BaseFragment<MyCosPresenter> implements MyCosContract.View,
                                                                       BaseQuickAdapter.RequestLoadMoreListener {

    @Inject
    AllianceCourseAdapter         myCourseAdapter;
    @BindView(R.id.recyclerview)
    RecyclerView                  mRecyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout            mSwiperefresh;
    /**
     * Next page to request on load-more. It starts at 2 because the first load always fetches page
     * 1.
     */
    private   int                 mLoadingMorePage = 2;
    /**
     * Total page count from the latest response, compared against mLoadingMorePage before each
     * load-more request.
     */
    private   int                 mTotalPage;
    private   View                mEmptyNoCourse;
    private   List<BeanCourse>    mProductsList;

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
     * Runs on the main thread and reloads from page 1, which resets paging in setMyCourseData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoMyCosRefresh doMyCosRefresh) {
        presenter.getMineCosListFromNet(1);
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        view.setBackgroundColor(DisplayUtils.getColorRes(R.color.main_f3f6fc));

        //设置刷新颜色
        mSwiperefresh.setColorSchemeResources(Constant.refreshColorArray);
        //设置刷新监听
        mSwiperefresh.setOnRefreshListener(() -> this.presenter.getMineCosListFromNet(1));
        //设置列表内容
        mRecyclerview = ViewUtil.getFLRecyclerView(view, R.id.recyclerview, mContext);
        // The recycler view is reassigned from ViewUtil above, so the animator, load-more binding
        // and adapter below all go to that returned view.
        mRecyclerview.setItemAnimator(new MyItemAnimator());

        //加载更多相关操作
        myCourseAdapter.setLoadMoreView(new CustomLoadMoreView());
        myCourseAdapter.setEnableLoadMore(true);
        // Load-more is tied to this recycler view, so reaching the end of the list calls
        // onLoadMoreRequested.
        myCourseAdapter.setOnLoadMoreListener(this, mRecyclerview);

        //设置无课程显示
        mEmptyNoCourse = ViewUtil.getItemView(mRecyclerview, R.layout.view_empty_mycourse);
        Button noCourseBtn = ((Button) mEmptyNoCourse.findViewById(R.id.mine_no_course_btn));
        noCourseBtn.setOnClickListener(v -> EventBus.getDefault().post(new HomeRootEvent(
                new AllCourse())));
        myCourseAdapter.setEmptyView(mEmptyNoCourse);
        // Kept hidden until a page-1 response arrives with no courses.
        mEmptyNoCourse.setVisibility(View.GONE);
        //设置适配器
        mRecyclerview.setAdapter(myCourseAdapter);

        //初始化数据
        mSwiperefresh.setRefreshing(true);
        // Shows the spinner first; closeRefresh hides it once the presenter is done.
        presenter.getMineCosListFromNet(1);
    }

    @Override
    public AllianceCourseAdapter getAdapter() {
        return myCourseAdapter;
    }

    @Override
    public void closeRefresh() {
        mSwiperefresh.setRefreshing(false);
    }

    @Override
    public void setMyCourseData(int page, int totalPage,List<BeanCourse> courseLists) {
        // Clears the adapter's loading state before new data arrives, so later load-more requests
        // can fire again.
        myCourseAdapter.loadMoreComplete();
        mTotalPage=totalPage;
        // Page 1 replaces the list and resets the counter, and other pages append and advance it.
        // For example, with 3 total pages the counter goes 2 → 3 → 4, and at 4 load-more ends.
        if (page == 1) {
            mProductsList = courseLists;
            myCourseAdapter.setNewData(mProductsList);
            // courseLists must not be null. An empty first page reveals the no-course view.
            if (mProductsList.size()==0){
               mEmptyNoCourse.setVisibility(View.VISIBLE);
            }
            mLoadingMorePage = 2;
        } else {
            //向原先数据集添加数据
            myCourseAdapter.addData(courseLists);
            mProductsList = myCourseAdapter.getData();
            mLoadingMorePage++;
        }
    }

    @Override
    public void loadMoreFailure() {
        // The counter is not advanced on failure, so a retry asks for the same page again.
        myCourseAdapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page check and request are posted to the recycler view's queue and run on a later
        // main-thread pass, not inside the adapter callback.
        mRecyclerview.post(() -> {
            // Past the last page the adapter is told loading has ended, so no further requests are
            // made.
            if (mLoadingMorePage > mTotalPage) {
                myCourseAdapter.loadMoreEnd();
            } else {
                this.presenter.getMineCosListFromNet(mLoadingMorePage);
            }
        });
    }

}
