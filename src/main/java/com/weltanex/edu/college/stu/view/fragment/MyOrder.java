/*
 * Shows a paged list of orders that can be filtered by status, and routes user actions on them.
 * The presenter fetches pages by filter and page number and calls back through
 * MyOrderContract.View. setOrderData replaces the list for page 1 and appends for later pages,
 * while the setLoading methods switch the LoadingLayout. Swipe-to-refresh, the reload listener, a
 * filter change and refreshOrderList all restart at page 1. The adapter's load-more callback asks
 * for the next page until the total page count is passed.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.OrderAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanOrder;
import com.weltanex.edu.college.stu.presenter.MyOrderPresenter;
import com.weltanex.edu.college.stu.presenter.contract.MyOrderContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.view.activity.BuyCourse;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.LoadingLayout;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 我的订单fragment
 */

public class MyOrder extends BaseSwipeFragment<MyOrderPresenter> implements MyOrderContract.View,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.tb_back)
    ImageButton mTbBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tb_search)
    ImageButton mRight;
    @BindView(R.id.loading)
    LoadingLayout mLoading;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout SwipeRefreshLayout;
    /**
     * Supplied by Dagger through initInject. initView then configures load-more, the empty view
     * and item clicks on it.
     */
    @Inject
    OrderAdapter mOrderAdapter;
    private View mEmptyView;
    private MaterialDialog mMaterialDialog;
    /**
     * Holds the status filter sent with every request: "" for all orders, or "2", "1" or "3" as
     * chosen in the popup. Being static, it is shared by every MyOrder instance and outlives any
     * one of them.
     */
    public static String mOrderBy = "";
    private PopupWindow mPopupWindow;
    @BindView(R.id.all_choice_rl)
    RelativeLayout mAllChoiceRl;
    @BindView(R.id.all_tv_pull)
    TextView mAllTvPull;
    @BindView(R.id.all_iv_pull)
    ImageView mAllIvPull;

    private RecyclerView mRecyclerView;
    //总页数
    private int mTotalPage;
    //加载更多页数
    private int mLoadingMorePage = 2;
    /**
     * Mirrors the adapter's data so item clicks can find the clicked order by adapter position. It
     * is set only in setOrderData.
     */
    private List<BeanOrder> mOrderList;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_order;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Resets the shared filter, so a newly built view starts on all orders and matches the
        // default highlight in the popup.
        mOrderBy = "";
        mToolbarTitle.setText("我的订单");
        mAllIvPull.setImageResource(R.drawable.vc_college_arrow_down);
        mRight.setVisibility(View.GONE);
        initToolbarBack(mTbBack, mStatusBarBg);

        // The reload action sets LoadingLayout status 4 and fetches the first page again.
        mLoading.setOnReloadListener(v -> {
            mLoading.setStatus(4);
            getOrderList(1);
        });

        SwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        SwipeRefreshLayout.setOnRefreshListener(() -> getOrderList(1));

        mRecyclerView = ViewUtil.getFLRecyclerView(view, R.id.recyclerview, mContext);
        mRecyclerView.setItemAnimator(new MyItemAnimator());
        mOrderAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more is tied to mRecyclerView, so the adapter calls onLoadMoreRequested on this
        // fragment as the list reaches its end.
        mOrderAdapter.setEnableLoadMore(true);
        mOrderAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // The adapter shows this page when it has no data. setOrderData also makes it visible when
        // the first page comes back empty.
        mEmptyView = View.inflate(mActivity, R.layout.widget_empty_page, null);
        mOrderAdapter.setEmptyView(mEmptyView);

        // Dispatches child clicks by view id and the order's status string. Pay on "2" opens
        // BuyCourse with the order and comefrom "2", and pay on "3" asks to delete. Cancel on "2"
        // asks to cancel. The order number or name opens the course detail for courseId. Any other
        // button and status pair does nothing.
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BeanOrder beanOrder = mOrderList.get(position);
                if (view.getId() == R.id.btn_pay) {
                    if (beanOrder.status.equals("2")) {
                        Intent intent = new Intent(mActivity, BuyCourse.class);
                        intent.putExtra("comefrom", "2");
                        intent.putExtra("beanOrder", beanOrder);
                        startActivity(intent);
                    } else if (beanOrder.status.equals("3")) {
                        showOrderDeleteDialog(beanOrder.id);
                    }
                } else if (view.getId() == R.id.btn_cancel) {
                    if (beanOrder.status.equals("2")) {
                        showOrderCancelDialog(beanOrder.id);
                    }
                } else if (view.getId() == R.id.tv_order_number || view.getId() == R.id.tv_name) {
                    Intent intent = IntentUtil.getIntent(mContext, CourseDetailActivity.class);
                    intent.putExtra("cid", beanOrder.courseId);
                    mContext.startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mOrderAdapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        // The first load starts only after the enter animation ends, not in initView.
        getOrderList(1);
    }

    /**
     * 获取订单列表
     */
    private void getOrderList(int loadingMorePage) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", mOrderBy);
        map.put("page", loadingMorePage);
        // Pairs the current filter with the page. Callers pass 1 to start over, or
        // mLoadingMorePage for the next page.
        presenter.getOrderList(mOrderBy, loadingMorePage);
    }

    @Override
    public void closeRefresh() {
        SwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setOrderData(int page, int totalPage, List<BeanOrder> orderLists) {
        //这个方法是用来结束加载更多的，不然一直显示加载中
        mOrderAdapter.loadMoreComplete();
        //总页数
        mTotalPage = totalPage;
        // Page 1 replaces the list and resets the next page to 2; any other page appends and
        // advances it by one. For example, with totalPage 3 the next page is 2 after page 1, 3
        // after page 2 and 4 after page 3. onLoadMoreRequested then ends loading.
        if (page == 1) {
            mOrderList = orderLists;
            mOrderAdapter.setNewData(mOrderList);
            // An empty first page leaves the adapter with no items, and the empty view is shown
            // explicitly.
            if (mOrderList.size() == 0) mEmptyView.setVisibility(View.VISIBLE);
            mLoadingMorePage = 2;
        } else {
            mOrderAdapter.addData(orderLists);
            // The adapter's list is read back after appending, so mOrderList and adapter positions
            // stay in step.
            mOrderList = mOrderAdapter.getData();
            mLoadingMorePage++;
        }
    }

    @Override
    public void loadMoreFailure() {
        // mLoadingMorePage is not advanced on failure, so the next load-more asks for the same
        // page again.
        mOrderAdapter.loadMoreFail();
    }

    @Override
    public void refreshOrderList() {
        // Shows the refresh spinner before reloading page 1; closeRefresh hides it again.
        SwipeRefreshLayout.setRefreshing(true);
        getOrderList(1);
    }

    @OnClick({R.id.all_choice_rl, R.id.all_tv_pull, R.id.all_iv_pull})
    public void onClick(View view) {
        // All three parts of the filter bar do the same thing: turn the arrow up and open the
        // popup. The popup's dismiss listener turns it back down.
        switch (view.getId()) {
            case R.id.all_choice_rl:
            case R.id.all_tv_pull:
            case R.id.all_iv_pull:
                mAllIvPull.setImageResource(R.drawable.vc_college_arrow_up);
                showPopWindow();
                break;
        }
    }

    /**
     * 交易状态选项框
     */
    public void showPopWindow() {
        // A new window and content view are built on every open, so the highlight always reflects
        // the current filter. The previous window reference is simply dropped.
        if (mPopupWindow != null) {
            mPopupWindow = null;
            System.gc();
        }

        View contentView = View.inflate(mActivity, R.layout.view_pop_order, null);
        TextView myOrder = ButterKnife.findById(contentView, R.id.pop_my_order);
        TextView waitPayOrder = ButterKnife.findById(contentView, R.id.pop_wait_pay);
        TextView sucOrder = ButterKnife.findById(contentView, R.id.pop_suc_order);
        TextView closeOrder = ButterKnife.findById(contentView, R.id.pop_close_order);
        View other = ButterKnife.findById(contentView, R.id.pop_all_view_other);

        // Highlights the option matching mOrderBy. A value outside these four highlights none.
        if (mOrderBy.equals("")) {
            myOrder.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if (mOrderBy.equals("2")) {
            waitPayOrder.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if (mOrderBy.equals("1")) {
            sucOrder.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if (mOrderBy.equals("3")) {
            closeOrder.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        }

        // The last argument makes the window focusable.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Each option refetches page 1 with the spinner only when it changes the filter. Picking
        // the current option just sets the label and closes the window.
        myOrder.setOnClickListener(v -> {
            if (!mOrderBy.equals("")) {
                mOrderBy = "";
                SwipeRefreshLayout.setRefreshing(true);
                getOrderList(1);
            }
            mAllTvPull.setText("全部订单");
            mPopupWindow.dismiss();
        });
        waitPayOrder.setOnClickListener(v -> {
            if (!mOrderBy.equals("2")) {
                mOrderBy = "2";
                SwipeRefreshLayout.setRefreshing(true);
                getOrderList(1);
            }
            mAllTvPull.setText("待支付");
            mPopupWindow.dismiss();
        });
        sucOrder.setOnClickListener(v -> {
            if (!mOrderBy.equals("1")) {
                mOrderBy = "1";
                SwipeRefreshLayout.setRefreshing(true);
                getOrderList(1);
            }
            mAllTvPull.setText("交易成功");
            mPopupWindow.dismiss();
        });
        closeOrder.setOnClickListener(v -> {
            if (!mOrderBy.equals("3")) {
                mOrderBy = "3";
                SwipeRefreshLayout.setRefreshing(true);
                getOrderList(1);
            }
            mAllTvPull.setText("交易关闭");
            mPopupWindow.dismiss();
        });
        // A tap on the area outside the options only closes the window.
        other.setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow.setOnDismissListener(() -> mAllIvPull.setImageResource(R.drawable.vc_college_arrow_down));
        mPopupWindow.setTouchable(true);
        // On API level 24 only, the window is placed at screen x 0, just below the filter bar: its
        // on-screen top plus its height. Every other level anchors it as a drop-down under the
        // bar.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            mAllChoiceRl.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            mPopupWindow.showAtLocation(mAllChoiceRl, Gravity.NO_GRAVITY, 0, y + mAllChoiceRl.getHeight());
        } else {
            mPopupWindow.showAsDropDown(mAllChoiceRl);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page check runs in a Runnable posted to the list and reads mLoadingMorePage and
        // mTotalPage when it runs. Once the next page exceeds the total, the adapter shows its end
        // state and no request is made.
        mRecyclerView.post(() -> {
            if (mLoadingMorePage > mTotalPage) {
                mOrderAdapter.loadMoreEnd();
            } else {
                getOrderList(mLoadingMorePage);
            }
        });
    }

    /**
     * 订单取消提示
     */
    private void showOrderCancelDialog(int id) {
        // The previous dialog reference is dropped and a new dialog is shown. Confirming asks the
        // presenter to cancel the order with this id; the fragment does not reload the list itself
        // here.
        if (mMaterialDialog != null) {
            mMaterialDialog = null;
            System.gc();
        }

        mMaterialDialog = new MaterialDialog.Builder(mContext)
                .backgroundColorRes(R.color.main_white)
                .content(R.string.order_cancel)
                .positiveText(R.string.base_activity_exit_app_sure)
                .negativeText(R.string.base_activity_exit_app_cancel)
                .onPositive((dialog1, which) -> {
                    ((MyOrderPresenter) presenter).cancelOrder(id);
                })
                .onNegative((dialog1, which) -> {
                    dialog1.dismiss();
                })
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .show();
    }

    /**
     * 订单删除提示
     */
    private void showOrderDeleteDialog(int id) {
        // Works like the cancel dialog, except that confirming asks the presenter to delete the
        // order with this id.
        if (mMaterialDialog != null) {
            mMaterialDialog = null;
            System.gc();
        }

        mMaterialDialog = new MaterialDialog.Builder(mContext)
                .backgroundColorRes(R.color.main_white)
                .content(R.string.order_delete)
                .positiveText(R.string.base_activity_exit_app_sure)
                .negativeText(R.string.base_activity_exit_app_cancel)
                .onPositive((dialog1, which) -> {
                    ((MyOrderPresenter) presenter).deleteOrder(id);
                })
                .onNegative((dialog1, which) -> {
                    dialog1.dismiss();
                })
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .show();
    }

    /**
     * The five setLoading callbacks set LoadingLayout status 0, 2, 3, 1 and 5 in turn. The reload
     * listener uses 4.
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
