/*
 * Shows colleges in a two-column paged grid with pull-to-refresh and load-more. Each request is
 * built from this page's room code plus the filter state held in AllCollege's static fields. Page
 * 1 is fetched on lazy init, on a swipe and on a DoAllRefresh event, and further pages come from
 * the adapter's load-more callback. The presenter reports back through setCollegeData,
 * closeRefresh and loadMoreFailure. setCollegeData keeps mLoadingMorePage and mTotalPage
 * consistent, so onLoadMoreRequested can tell when the last page is reached.
 */
package com.weltanex.edu.college.stu.view.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.HomeCollegeAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;
import com.weltanex.edu.college.stu.model.event.DoAllRefresh;
import com.weltanex.edu.college.stu.presenter.AllCollegePagePresenter;
import com.weltanex.edu.college.stu.presenter.contract.AllCollegePageContract;
import com.weltanex.edu.college.stu.utils.GridSpacingItemDecorationUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.view.fragment.AllCollege;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollegeListPage extends BaseFragment<AllCollegePagePresenter> implements AllCollegePageContract.View , BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument key for the room code, which is read into mCode and sent as the room request
     * parameter.
     */
    public static final String TAG_CODE = "tag_code_college";
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout SwipeRefreshLayout;
    private int mCode;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerViewCollege;

    @Inject
    HomeCollegeAdapter mCollegeAdapter;



    private int mLoadingMorePage = 2;  //页数,上拉刷新的页数
    private List<BeanCollege> mCollegeList;  //适配器的所有数据
    private int mTotalPage;  //全部数据加起来的总页数
    private View mEmptyView;


    /**
     * The empty Bundle keeps getArguments() non-null in initView. With no TAG_CODE in it, getInt
     * yields 0 for mCode.
     */
    public static CollegeListPage newInstance() {
        Bundle args = new Bundle();
        CollegeListPage fragment = new CollegeListPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs on the main thread and reloads page 1 with the current AllCollege filters. The spinner
     * shows until closeRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoAllRefresh doAllRefresh) {
        getCollegeList(1);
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
    protected void initView(View view, Bundle savedInstanceState) {
        mCode = getArguments().getInt(TAG_CODE);
        SwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        SwipeRefreshLayout.setOnRefreshListener(() -> getCollegeList(1));
        // The decoration gets its own span count, kept equal to the layout manager's 2 columns. It
        // uses 5dp spacing that includes the outer edges.
        GridLayoutManager glm = new GridLayoutManager(mActivity, 2);
        int spanCount = 2;
        int spacing = DisplayUtils.dip2px(5);
        boolean includeEdge = true;
        recyclerViewCollege.addItemDecoration(new GridSpacingItemDecorationUtil(spanCount, spacing, includeEdge));
        recyclerViewCollege.setLayoutManager(glm);
        mCollegeAdapter.setLoadMoreView(new CustomLoadMoreView());
        mCollegeAdapter.setEnableLoadMore(true);
        mCollegeAdapter.setOnLoadMoreListener(this, recyclerViewCollege);
        mEmptyView = View.inflate(mActivity, R.layout.widget_empty_page, null);
        mCollegeAdapter.setEmptyView(mEmptyView);
        recyclerViewCollege.setAdapter(mCollegeAdapter);
    }


    /**
     * Loads page 1 and turns the spinner on until closeRefresh is called.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        getCollegeList(1);
        SwipeRefreshLayout.setRefreshing(true);
        LogUtil.e("CollegeListPage", "走了onLazyInitView");
    }

    @Override
    public void onLoadMoreRequested() {
        // post defers the check to the UI thread after this callback returns. Example: with
        // mTotalPage 2, after page 1 the counter is 2, so page 2 is fetched. After page 2 it is 3,
        // so the next call ends loading.
        recyclerViewCollege.post(() -> {
            if (mLoadingMorePage > mTotalPage) {//判断是否在最后一页
                mCollegeAdapter.loadMoreEnd();
            } else {
                getCollegeList(mLoadingMorePage);
            }
        });
    }

    /**
     * Every request has the room code, a fixed page size of 10, the page number and AllCollege's
     * sort order. hospitalIds and sort are added only when non-empty, so empty filters are left
     * out rather than sent as blanks. Both fields must be non-null, because equals is called on
     * them.
     */
    private void getCollegeList(int loadingMorePage) {
        Map<String, Object> map = new HashMap<>();
        map.put("room", mCode);
        map.put("pagesize", 10);
        map.put("page", loadingMorePage);
        map.put("orderBy", AllCollege.mOrderBy);

        if(!AllCollege.mHospitalIds.equals("")){
            map.put("hospitalIds", AllCollege.mHospitalIds);
        }

        if(!AllCollege.mSort.equals("")){
            map.put("sort", AllCollege.mSort);
        }
        presenter.getCollegeList(map);

    }

    @Override
    public void closeRefresh() {
        SwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The counter is not advanced, so the next load-more retries the same page.
     */
    @Override
    public void loadMoreFailure() {
        mCollegeAdapter.loadMoreFail();
    }


    /**
     * The footer is finished and the total stored first. Page 1 replaces the data and resets the
     * counter to 2, and later pages are appended and increment it. An empty page 1 shows the
     * placeholder.
     */
    @Override
    public void setCollegeData(int page, int totalPage, List<BeanCollege> collegeLists) {
        mCollegeAdapter.loadMoreComplete();
        mTotalPage = totalPage;
        if (page == 1) {
            mCollegeAdapter.setNewData(collegeLists);
            if (collegeLists.size() == 0) {
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mLoadingMorePage = 2;
        } else {
            mCollegeAdapter.addData(collegeLists);
            mCollegeList = mCollegeAdapter.getData();
            mLoadingMorePage++;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
