/*
 * Shows the section catalog of one course, identified by the intent extra "cid", and decides
 * whether a tap on a section's enter button reaches the presenter. When a load succeeds, onSuccess
 * stores the course and its sections, fills the SectionAdapter, passes the list to the host's
 * timer and reports the course to the host. This casts the host, so it must be a
 * CourseDetailActivity. Two main-thread events keep the list current: DoCatalogItemRefresh swaps
 * the list and redraws one row, and DoCatalogRefresh reloads from the network and sets mIsInit so
 * that a later lazy init skips its own load.
 */
package com.weltanex.edu.college.stu.view.fragment;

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
import com.weltanex.edu.college.stu.adapter.SectionAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.event.DoCatalogItemRefresh;
import com.weltanex.edu.college.stu.model.event.DoCatalogRefresh;
import com.weltanex.edu.college.stu.presenter.CosDtCatalogPresenter;
import com.weltanex.edu.college.stu.presenter.contract.CosDtCatalogContract;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 课程详情目录
 */
public class CosDetailCatalog extends BaseFragment<CosDtCatalogPresenter>implements CosDtCatalogContract.View{

    @BindView(R.id.cos_catalog_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.course_catalog_rv)
    RecyclerView mRecyclerView;

    /**
     * The click handler indexes this list by row position; onSuccess and DoCatalogItemRefresh
     * replace it.
     */
    public List<BeanSection> mSectionsList;

    @Inject
    public SectionAdapter mSectionAdapter;

    private LinearLayoutManager mManager;
    /**
     * This stays null until the first onSuccess, and the click handler reads its status fields.
     */
    public BeanCourse mBeanCourse;
    public int cid;
    /**
     * This becomes true only after a DoCatalogRefresh event, which then stops onLazyInitView from
     * loading.
     */
    private boolean mIsInit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mRecyclerView.setHasFixedSize(true);
        mManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mManager);
        /*底部的footview*/
        View footerView = ViewUtil.getItemView(mRecyclerView, R.layout.view_loading_end);
        // The footer is added once here at setup, and every load only replaces the adapter data
        // under it.
        mSectionAdapter.addFooterView(footerView);
        /*目录子项的点击事件*/
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.include_section_enter_tv:
                        // The position is used directly as an index into mSectionsList, so that
                        // list must match the rows the adapter shows.
                        BeanSection sectionsBean = mSectionsList.get(position);

                        // Both dates are formatted before the status checks and are used only in
                        // the toast texts.
                        String validStartTime = TimeUtils.changeFormater(mBeanCourse.validStartTime, "yyyy年MM月dd");
                        String validEndTime = TimeUtils.changeFormater(mBeanCourse.validEndTime, "yyyy年MM月dd");

                        // Only displayStatus 2 can reach the presenter, and only when validStatus
                        // is 0 or 2. validStatus 1 or 3 shows the start or end date, displayStatus
                        // 1 or 3 shows its own toast, and any other value does nothing.
                        if (mBeanCourse.displayStatus == 2) {

                            if (mBeanCourse.validStatus == 0 || mBeanCourse.validStatus == 2) { //在有效期内

                                presenter.doItemClickLogic(sectionsBean, 0);

                            } else if (mBeanCourse.validStatus == 1) { //有效期还没开启

                                ToastUtil.show("有效期将于"+validStartTime+"开始");

                            } else if (mBeanCourse.validStatus == 3) { //超过有效期

                                ToastUtil.show("有效期已于"+validEndTime+"结束");

                            }
                        }else if (mBeanCourse.displayStatus == 1) { //课程未开始

                            ToastUtil.show("课程暂未开始，请等待！");

                        } else if (mBeanCourse.displayStatus == 3 ) { //课程已经结束

                            ToastUtil.show("此课程已结束！");

                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mRecyclerView.setAdapter(mSectionAdapter);
        mSwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        // The listener reads cid each time a refresh happens, so it sees the value that is
        // assigned at the end of initView. With cid 0 no request is made, so the spinner is
        // stopped here because closeRefresh would never come.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (cid != 0) {
                presenter.getCosCatalogFromNet(cid);
            } else {
                ToastUtil.error(getString(R.string.tips_cos_dt_id_null));
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        //Intent传入的课程id
        cid = mActivity.getIntent().getIntExtra("cid", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_cos_detail_catalog;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first lazy init loads the catalog unless a DoCatalogRefresh event has already
        // started a load.
        if (!mIsInit){
            mSwipeRefreshLayout.setRefreshing(true);
            presenter.getCosCatalogFromNet(cid);
        }
    }

    @Override
    public void onSuccess(BaseBean<BeanCourse> baseBean) {
        // The list is made visible on every success, even when it has no sections.
        mRecyclerView.setVisibility(View.VISIBLE);

        mBeanCourse = baseBean.data;
        mSectionsList = mBeanCourse.sections;
        // With no sections, the adapter is cleared. The timer and activity calls
        // below still run.
        if (mSectionsList != null) {
            mSectionAdapter.setCoursePay(mBeanCourse.price);
            mSectionAdapter.setNewData(mSectionsList);
        } else {
            mSectionAdapter.setNewData(null);
        }

        //计时器
        CourseDetailActivity cosDetailActivity = (CourseDetailActivity) mActivity;
        // The timer receives the section list even when it is null.
        cosDetailActivity.startTimer(mRecyclerView, mManager, mSectionsList);

        cosDetailActivity.getCourseDetailSuccess(mBeanCourse, 0);
    }

    @Override
    public void closeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 更新目录列表数据并刷新对应子项
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoCatalogItemRefresh doCatalogItemRefresh) {
        // The new list is not passed to the adapter; only the row at the given position is
        // redrawn.
        mSectionsList = doCatalogItemRefresh.getSectionList();
        mSectionAdapter.notifyItemChanged(doCatalogItemRefresh.getPosition());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoCatalogRefresh DoCatalogRefresh) {
        // Setting the flag here keeps a lazy init that comes later from starting a second load.
        mIsInit = true;
        mSwipeRefreshLayout.setRefreshing(true);
        presenter.getCosCatalogFromNet(cid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base teardown, and the bus unregistration follows.
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
