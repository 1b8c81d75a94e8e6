/*
 * Shows the user's colleges in a two-column grid with pull-to-refresh and a loading overlay,
 * driven by a ProfileCollegePresenter. initView wires the widgets and sends the first getMyCollege
 * request. The presenter answers through setCollegeData, closeRefresh and the setLoading methods,
 * which map each outcome to a status code on mLoading. A new fetch can also come from a pull
 * gesture, the overlay's reload action or a DoMyCollegeRefresh event handled on the main thread.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.HomeCollegeAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;
import com.weltanex.edu.college.stu.model.event.DoMyCollegeRefresh;
import com.weltanex.edu.college.stu.presenter.ProfileCollegePresenter;
import com.weltanex.edu.college.stu.presenter.contract.ProfileCollegeContract;
import com.weltanex.edu.college.stu.utils.GridSpacingItemDecorationUtil;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.widget.LoadingLayout;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeMyCollege extends BaseFragment<ProfileCollegePresenter> implements ProfileCollegeContract.View {

    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_button)
    ImageButton toolbarButton;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.rv_collgeg)
    RecyclerView rvCollgeg;
    @BindView(R.id.college_refresh)
    SwipeRefreshLayout collegeRefresh;
    @BindView(R.id.loading)
    LoadingLayout mLoading;
    /**
     * Supplied through initInject rather than built here; initView attaches it to the list.
     */
    @Inject
    HomeCollegeAdapter mCollegeAdapter;
    private String mCookie;

    public HomeMyCollege() {
    }

    /**
     * The Bundle is empty, and this class never reads its arguments.
     */
    public static HomeMyCollege newInstance() {
        Bundle args = new Bundle();
        HomeMyCollege fragment = new HomeMyCollege();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_profile_college;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBack(toolbarButton, mStatusBarBg);
        toolbarTitle.setText(getString(R.string.account_college));
        // The overlay's not-logged-in action opens FirstActivity with a vertical animation.
        mLoading.setOnUnloginListener((v) -> IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class));
        // Reload first sets status 4, a code none of the setLoading methods below use, then
        // repeats the same request as the initial load.
        mLoading.setOnReloadListener((v) -> {
            mLoading.setStatus(4);
            presenter.getMyCollege();
        });
        collegeRefresh.setColorSchemeResources(Constant.refreshColorArray);
        collegeRefresh.setOnRefreshListener(() -> presenter.getMyCollege());
        // Two columns. The spacing decoration is built with the same 2 and a 5 dp gap, which
        // DisplayUtils converts to pixels.
        GridLayoutManager glm = new GridLayoutManager(mActivity, 2);
        rvCollgeg.addItemDecoration(new GridSpacingItemDecorationUtil(2, DisplayUtils.dip2px(5.0F), true));
        rvCollgeg.setLayoutManager(glm);
        rvCollgeg.setAdapter(mCollegeAdapter);
        // Initial load; results arrive through the View callbacks below.
        presenter.getMyCollege();
    }


    @Override
    public void closeRefresh() {
        collegeRefresh.setRefreshing(false);
    }

    @Override
    public void setCollegeData(List<BeanCollege> colleges) {
        // Ends any pending load-more state on the adapter, then replaces its whole data set with
        // the given list.
        mCollegeAdapter.loadMoreComplete();
        mCollegeAdapter.setNewData(colleges);
    }

    /**
     * Each posted DoMyCollegeRefresh triggers a fresh fetch. Delivery on the main thread keeps
     * presenter and view calls on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoMyCollegeRefresh doMyCollegeRefresh){
        presenter.getMyCollege();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Status codes written by these callbacks: 0 success, 1 empty, 2 error, 3 no network and 5 not
     * logged in.
     */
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
        mLoading.setStatus(5);
    }
}
