/*
 * Searches courses by name and shows the results in a paged list, with pull-to-refresh, load-more,
 * a sort popup and a right-side drawer of college filters. Every query goes through getCourseList,
 * which builds a request map from the shared fields mCourseName, mCourseIds, mOrderBy and mSort
 * and hands it to the presenter. The presenter answers through setCourseData, loadMoreFailure and
 * the setLoading callbacks. The filter list is asked for in onEnterAnimationEnd and arrives in
 * getCourseFilterSuccess, and closing the drawer turns the selected filters into mCourseIds.
 * mLoadingMorePage and mTotalPage drive paging: page 1 replaces the list and later pages append to
 * it.
 */
package com.weltanex.edu.college.stu.view.page;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.AllFilterAdapter;
import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;
import com.weltanex.edu.college.stu.presenter.SearchPagePresenter;
import com.weltanex.edu.college.stu.presenter.contract.SearchPageContract;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.widget.ClearEditText;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.LoadingLayout;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SearchPage extends BaseFragment<SearchPagePresenter> implements SearchPageContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.search_edit)
    ClearEditText mSearchEdit;
    @BindView(R.id.search_tv_btn)
    TextView mSearchTvBtn;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.all_iv_pull)
    ImageView mAllIvPull;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.all_choice_rl)
    RelativeLayout mAllChoiceRl;
    @BindView(R.id.all_filter_tv_reset)
    TextView mAllFilterTvReset;
    @BindView(R.id.all_filter_tv_confirm)
    TextView mAllFilterTvConfirm;
    @BindView(R.id.all_drawerlayout)
    DrawerLayout mAllDrawerlayout;
    @BindView(R.id.all_filter_ll)
    LinearLayout mAllFilterLl;
    @BindView(R.id.search_swiperefresh)
    SwipeRefreshLayout mSearchSwiperefresh;
    @BindView(R.id.loading)
    LoadingLayout mLoading;
    /**
     * Not bound by ButterKnife; initView assigns it from ViewUtil before the adapter is attached.
     */
    RecyclerView mAllFilterRv;
    @Inject
    AllFilterAdapter mAllFilterAdapter;
    @BindView(R.id.search_rv)
    RecyclerView mSearchRv;
    @Inject
    HomeCourseAdapter mCourseAdapter;
    @BindView(R.id.all_tv_pull)
    TextView mAllTvPull;

    @BindView(R.id.all_filter_title)
    TextView mAllFilterTitle;
    private PopupWindow mPopupWindow;
    /**
     * Replaced as a whole by getCourseFilterSuccess. Taps and reset flip each item's isSelected in
     * place, and onDrawerClosed reads those flags.
     */
    private ArrayList<DataAllFilter> mFiltersList = new ArrayList<>();
    private List<BeanCourse> mProductsList;
    /**
     * Total page count from the last setCourseData, starting at 0. If load-more fires before any
     * data has arrived, 2 > 0 makes onLoadMoreRequested end loading at once.
     */
    private int mTotalPage;

    /**
     * Comma-joined ids of the selected filters, e.g. "4,9". An empty value means collegeIds is
     * left out of the request.
     */
    public String mCourseIds = "";
    /**
     * orderBy is always sent. mSort is only set to "asc" or "desc" together with "price", and
     * every other sort choice clears it.
     */
    public String mOrderBy = "page_count";
    public String mSort = "";
    public String mCourseName = "";
    /**
     * Next page that load-more asks for. It resets to 2 when page 1 arrives and goes up by one
     * after each appended page.
     */
    private int mLoadingMorePage = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_search;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView( final View view, Bundle savedInstanceState) {
        //设置状态栏背景色
        setStatusBarBg(mStatusBarBg);

        // The drawer layout stays hidden until showContent makes it visible, and an empty search
        // hides it again.
        mAllDrawerlayout.setVisibility(View.GONE);
        mAllIvPull.setImageResource(R.drawable.vc_college_arrow_down);
        mAllFilterTitle.setText("按学院筛选");

        mSearchSwiperefresh.setColorSchemeResources(Constant.refreshColorArray);
        // Reloads page 1 with the current criteria; with an empty mCourseName, getCourseList sends
        // nothing.
        mSearchSwiperefresh.setOnRefreshListener(() -> getCourseList(1));

        // Locked closed so the filter drawer can't be swiped open; only the tv_filter click
        // unlocks and opens it.
        mAllDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END); //右侧滑动关闭
        mAllDrawerlayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerClosed(View drawerView) {
                mAllDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
                // Joins the ids of the selected filters in list order, with a comma before each
                // one after the first: selected ids 4 and 9 give "4,9".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mFiltersList.size(); i++) {
                    if (mFiltersList.get(i).isSelected) {
                        if(stringBuffer.length() > 0){
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(String.valueOf(mFiltersList.get(i).id));
                    }
                }
                // Reloads page 1 only when the joined ids differ from the current ones, so closing
                // the drawer with no changes sends no request.
                if(! stringBuffer.toString().equals(mCourseIds)){
                    mCourseIds = stringBuffer.toString();
                    getCourseList(1);
                }
            }
        });

        //输入框监听
        mSearchEdit.setOnFocusChangeListenerOther((v, hasFocus) -> {
            // The button label doubles as the mode flag that searchCourse reads: "搜索" while the
            // field has focus, "取消" otherwise.
            if (hasFocus) {
                mSearchTvBtn.setText("搜索");
            } else {
                mSearchTvBtn.setText("取消");
            }
        });

        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            boolean b = false;
            // Either the Done IME action or an Enter key event runs the search; returning true
            // consumes the event, and any other action is passed on.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                searchCourse();
                b = true;
            }
            return b;
        });

        mLoading.setOnReloadListener(v -> {
            mLoading.setStatus(4);
            getCourseList(1);
        });

        mAllFilterRv = ViewUtil.getFLRecyclerView(view, R.id.all_filter_rv, mActivity, true);
        mAllFilterRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the selection only in the model and redraws that row; the query changes
                // only when the drawer closes.
                DataAllFilter dataAllFilter = mFiltersList.get(position);
                if (dataAllFilter.isSelected) {
                    dataAllFilter.isSelected = false;
                } else {
                    dataAllFilter.isSelected = true;
                }
                mAllFilterAdapter.notifyItemChanged(position);
            }
        });

        mAllFilterRv.setAdapter(mAllFilterAdapter);
        mSearchRv = ViewUtil.getFLRecyclerView(view, R.id.search_rv, mContext);
        mSearchRv.setItemAnimator(new MyItemAnimator());
        mCourseAdapter.setLoadMoreView(new CustomLoadMoreView());
        mCourseAdapter.setEnableLoadMore(true);
        // Load-more requests from mSearchRv come back to this fragment's onLoadMoreRequested.
        mCourseAdapter.setOnLoadMoreListener(this, mSearchRv);
        mSearchRv.setAdapter(mCourseAdapter);
    }

    private void searchCourse() {
        hideSoftInput();
        // The label set by focus changes picks the branch. While it reads "搜索", the trimmed text
        // becomes the query; otherwise the button closes an open drawer or goes back.
        if (mSearchTvBtn.getText().toString().equals("搜索")) {
            mCourseName = mSearchEdit.getText().toString().trim();
            // An empty query hides the drawer layout. getCourseList is still called, but it sends
            // nothing because mCourseName is empty.
            if(mCourseName.equals("")){
                mAllDrawerlayout.setVisibility(View.GONE);
            } else {
                mLoading.setStatus(4);
            }
            getCourseList(1);
        } else {
            if (mAllDrawerlayout.isDrawerOpen(mAllFilterLl)) {
                mAllDrawerlayout.closeDrawer(Gravity.END);
            } else {
                mActivity.onBackPressedSupport();
            }
        }
        // Clearing focus makes the focus listener set the label back to "取消".
        mSearchEdit.clearFocus();

    }

    @OnClick({R.id.all_choice_rl, R.id.all_tv_pull, R.id.all_iv_pull, R.id.tv_filter, R.id.search_tv_btn,R.id.all_filter_tv_reset, R.id.all_filter_tv_confirm})
    public void onViewClicked(View view) {
        // Reset and confirm clicks match no case here and do nothing in this switch; their own
        // handlers below do the work.
        switch (view.getId()) {
            case R.id.all_choice_rl:
            case R.id.all_tv_pull:
            case R.id.all_iv_pull:
                // The arrow points up while the popup is open; the popup's dismiss listener points
                // it down again.
                mAllIvPull.setImageResource(R.drawable.vc_college_arrow_up);
                showPopWindow();
                break;
            case R.id.tv_filter:
                mAllDrawerlayout.openDrawer(Gravity.END);
                // Unlocking lets the open drawer also be swiped closed; onDrawerClosed locks it
                // again.
                mAllDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,Gravity.END);
                break;
            case R.id.search_tv_btn:
                searchCourse();
                break;
        }
    }

    @OnClick(R.id.all_filter_tv_reset)
    public void onMAllFilterTvResetClicked() {
        // Clears every selection but leaves the drawer open; the query is only updated when the
        // drawer closes.
        for (DataAllFilter dataAllFilter : mFiltersList) {
            dataAllFilter.isSelected = false;
        }
        mAllFilterAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.all_filter_tv_confirm)
    public void onMAllFilterTvConfirmClicked() {
        // Closing triggers onDrawerClosed, which applies the current selection.
        mAllDrawerlayout.closeDrawer(Gravity.END);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        // The filter list is requested only after the enter animation ends. Until then
        // mFiltersList is empty.
        presenter.getAllCourseFilter();
    }

    @Override
    public void closeRefresh() {
        mSearchSwiperefresh.setRefreshing(false);
    }

    @Override
    public void getCourseFilterSuccess( List<DataAllFilter> data) {
        // The cast throws if the presenter passes a List that is not an ArrayList. The same list
        // object goes to the adapter, so in-place isSelected changes appear after notify calls.
        mFiltersList = (ArrayList<DataAllFilter>) data;
        mAllFilterAdapter.setNewData(mFiltersList);
    }

    /**
     * Page size is 10. Nothing is sent unless mCourseName is non-empty, and only then is the
     * refresh spinner turned on. collegeIds and sort are added only when set.
     */
    private void getCourseList(int loadingMorePage) {
        // Example: a search for "java" sorted by price high to low with colleges "4,9" sends
        // pagesize 10, page 1, orderBy "price", courseName "java", collegeIds "4,9" and sort
        // "desc".
        Map<String, Object> map = new HashMap<>();
        map.put("pagesize", 10);
        map.put("page", loadingMorePage);
        map.put("orderBy", mOrderBy);
        if(!mCourseName.equals("")){
            mSearchSwiperefresh.setRefreshing(true);
            map.put("courseName", mCourseName);
            if (!mCourseIds.equals("")) {
                map.put("collegeIds", mCourseIds);
            }
            if (!mSort.equals("")) {
                map.put("sort", mSort);
            }
            presenter.getCourseList(map);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Posted to the RecyclerView's queue, so the check and the request run later on the UI
        // thread rather than inside the adapter's callback.
        mSearchRv.post(() -> {
            // With mTotalPage 3, pages 2 and 3 load, mLoadingMorePage becomes 4, and the next
            // request ends loading.
            if (mLoadingMorePage > mTotalPage) {
                mCourseAdapter.loadMoreEnd();//数据全部加载完毕
            } else {
                getCourseList(mLoadingMorePage);
            }
        });
    }


    @Override
    public void setCourseData(int page, int totalPage, List<BeanCourse> courseLists) {


        // The load-more state is cleared first, whether the page replaces the list or appends to
        // it.
        mCourseAdapter.loadMoreComplete();
        mTotalPage = totalPage;
        // Page 1 comes from a search, refresh, sort change or filter change; it replaces the list
        // and restarts paging at 2. Any other page is appended.
        if (page == 1) {
            mProductsList = courseLists;
            mCourseAdapter.setNewData(mProductsList);
            mLoadingMorePage = 2;
        } else {
            mCourseAdapter.addData(courseLists);
            mProductsList = mCourseAdapter.getData();
            mLoadingMorePage++;
        }
    }

    @Override
    public void loadMoreFailure() {
        mCourseAdapter.loadMoreFail();
    }

    @Override
    public void showContent() {
        // The only place that makes the drawer layout visible.
        mAllDrawerlayout.setVisibility(View.VISIBLE);
    }


    public void showPopWindow() {
        // A new popup is inflated each time, so its highlight always matches the current mOrderBy
        // and mSort.
        if (mPopupWindow != null) {
            mPopupWindow = null;
            System.gc();
        }
        View contentView = View.inflate(mActivity, R.layout.view_pop_all_course, null);
        TextView popHot = ButterKnife.findById(contentView, R.id.pop_all_hot);
        TextView popNew = ButterKnife.findById(contentView, R.id.pop_all_new);
        TextView popScore = ButterKnife.findById(contentView, R.id.pop_all_score);
        TextView popPriceHight = ButterKnife.findById(contentView, R.id.pop_all_price_hight);
        TextView popPriceLow = ButterKnife.findById(contentView, R.id.pop_all_price_low);
        View other = ButterKnife.findById(contentView, R.id.pop_all_view_other);

        // Highlights the entry for the current sort; the two price entries are told apart by
        // mSort.
        if(mOrderBy.equals("page_count")){
            popHot.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if(mOrderBy.equals("create_time")){
            popNew.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if(mOrderBy.equals("score")){
            popScore.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if(mOrderBy.equals("price") && mSort.equals("desc")){
            popPriceHight.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if(mOrderBy.equals("price") && mSort.equals("asc")){
            popPriceLow.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        }

        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popHot.setOnClickListener(v -> {
            // Reloads page 1 only when the sort actually changes, while the label update and
            // dismissal happen either way. Non-price entries also clear mSort.
            if(!mOrderBy.equals("page_count")) {
                mOrderBy = "page_count";
                mSort = "";
                getCourseList(1);
            }
            mAllTvPull.setText("最热");
            mPopupWindow.dismiss();
        });
        popNew.setOnClickListener(v -> {
            if(!mOrderBy.equals("create_time")) {
                mOrderBy = "create_time";
                mSort = "";
                getCourseList(1);
            }
            mAllTvPull.setText("最新");
            mPopupWindow.dismiss();
        });
        popScore.setOnClickListener(v -> {
            if(!mOrderBy.equals("score")) {
                mOrderBy = "score";
                mSort = "";
                getCourseList(1);
            }
            mAllTvPull.setText("评分");
            mPopupWindow.dismiss();
        });
        popPriceHight.setOnClickListener(v -> {

            // The price entries compare only mSort, because mSort is "desc" or "asc" only while
            // ordering by price.
            if(!mSort.equals("desc")) {
                mOrderBy = "price";
                mSort = "desc";
                getCourseList(1);
            }

            mAllTvPull.setText("价格从高到低");
            mPopupWindow.dismiss();
        });
        popPriceLow.setOnClickListener(v -> {
            if(!mSort.equals("asc")) {
                mOrderBy = "price";
                mSort = "asc";
                getCourseList(1);
            }

            mAllTvPull.setText("价格从低到高");
            mPopupWindow.dismiss();
        });
        // Tapping this area only dismisses the popup and leaves the sort unchanged.
        other.setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow.setOnDismissListener(() -> mAllIvPull.setImageResource(R.drawable.vc_college_arrow_down));
        mPopupWindow.setTouchable(true);
        // On API 24 showAsDropDown misplaces the popup, so position it explicitly below the anchor
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            mAllChoiceRl.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            // Uses only the anchor's screen y plus its height; the x offset is fixed at 0.
            mPopupWindow.showAtLocation(mAllChoiceRl, Gravity.NO_GRAVITY, 0, y + mAllChoiceRl.getHeight());
        } else {
            mPopupWindow.showAsDropDown(mAllChoiceRl);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open filter drawer, which applies its selection through
        // onDrawerClosed, before normal handling.
        if (mAllDrawerlayout.isDrawerOpen(mAllFilterLl)) {
            mAllDrawerlayout.closeDrawer(Gravity.END);
            return true;
        }
        return super.onBackPressedSupport();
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
        mLoading.setStatus(5);
    }
}
