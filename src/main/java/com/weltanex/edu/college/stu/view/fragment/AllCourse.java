/*
 * Shows a course catalogue split into tabs, with one CourseListPage per category, a sort popup and
 * an end-side drawer of college filters. After the enter animation ends, the presenter is asked
 * for data: it fills the tabs through setTabCategoryData and the filter list through
 * getCourseFilterSuccess. The chosen filter ids and sort order are kept in the public static
 * fields mCourseIds, mOrderBy and mSort, which initView resets. Whenever the sort or the filter
 * selection changes, a DoAllRefresh(0) event is posted on EventBus. The tab order is saved in
 * shared preferences under "MyItemCourse" and can be rearranged in ChannelActivity, whose result
 * may rebuild the pager.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.AllFilterAdapter;
import com.weltanex.edu.college.stu.adapter.ViewPagerFMAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;
import com.weltanex.edu.college.stu.model.bean.DataCommon;
import com.weltanex.edu.college.stu.model.event.DoAllRefresh;
import com.weltanex.edu.college.stu.model.event.HomeRootEvent;
import com.weltanex.edu.college.stu.presenter.AllCoursePresenter;
import com.weltanex.edu.college.stu.presenter.contract.AllCourseContract;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.view.page.CourseListPage;
import com.weltanex.edu.college.stu.view.page.SearchPage;
import com.weltanex.edu.college.stu.widget.LoadingLayout;
import com.weltanex.edu.college.stu.widget.channel.ChannelActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AllCourse extends BaseSwipeFragment<AllCoursePresenter> implements AllCourseContract.View {

    @BindView(R.id.tb_back)
    ImageButton mTbBack;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tb_search)
    ImageButton mTbSearch;
    @BindView(R.id.loading)
    LoadingLayout mLoading;
    @BindView(R.id.iv_channel)
    ImageView mChannel;
    @BindView(R.id.all_tablayout)
    TabLayout mAllTablayout;
    @BindView(R.id.all_viewpager)
    ViewPager mAllViewpager;

    /**
     * Not bound by ButterKnife; initView creates it through ViewUtil.getFLRecyclerView and then
     * attaches the adapter.
     */
    RecyclerView mAllFilterRv;

    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.all_iv_pull)
    ImageView mAllIvPull;
    @BindView(R.id.all_tv_pull)
    TextView mAllTvPull;
    @BindView(R.id.all_choice_rl)
    RelativeLayout mAllChoiceRl;
    @BindView(R.id.all_filter_title)
    TextView mAllFilterTitle;
    @BindView(R.id.all_filter_tv_reset)
    TextView mAllFilterTvReset;
    @BindView(R.id.all_filter_tv_confirm)
    TextView mAllFilterTvConfirm;

    @BindView(R.id.all_filter_ll)
    LinearLayout mRlFilter;
    @BindView(R.id.all_drawerlayout)
    DrawerLayout mAllDrawerlayout;

    // 筛选
    @Inject
    AllFilterAdapter mAllFilterAdapter;
    /**
     * Replaced wholesale by getCourseFilterSuccess. Taps flip each item's isSelected in place, and
     * the drawer-close listener reads those flags to build mCourseIds.
     */
    private ArrayList<DataAllFilter> mFiltersList = new ArrayList<>();

    // viewpager
    private String[] mTitles;
    private ViewPagerFMAdapter mDetailFMViewPagerAdapter;
    /**
     * Created once and then cleared and refilled on every initPage, so the pager adapter is always
     * built from the current category list.
     */
    private List<BaseFragment> listFragments;

    private PopupWindow mPopupWindow;

    /**
     * Comma-separated ids of the selected filters. For example, selected ids 3 and 7 give "3,7",
     * and an empty string means no filter is selected.
     */
    public static String mCourseIds = "";
    public static String mOrderBy = "page_count";
    public static String mSort = "";

    /**
     * mDataCommonList holds the shown tabs in display order. mOtherCommonList holds the categories
     * left out of the saved channel list. myItems is parsed from the saved preference.
     */
    List<DataCommon> mDataCommonList, mOtherCommonList = new ArrayList<>(), myItems = new ArrayList<>();
    Gson gson = new Gson();
    /**
     * Matched in onActivityResult, so only the ChannelActivity result is handled.
     */
    private static final int CODE_REQUEST_CHANNEL = 0x176;
    /**
     * mPosition follows the selected page so initPage can reselect it. mNewPosition is the
     * position returned by ChannelActivity, or -1 when none was returned.
     */
    private int mPosition, mNewPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_all;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 清空状态
        mCourseIds = "";
        mOrderBy = "page_count";
        mSort = "";

        mToolbarTitle.setText("全部课程");

        initToolbarBack(mTbBack, mStatusBarBg);

        mAllIvPull.setImageResource(R.drawable.vc_college_arrow_down);
        // 筛选
        mAllFilterTitle.setText("按学院筛选");
        // Locked closed so the drawer cannot be swiped open. The tv_filter click unlocks it while
        // it is open, and onDrawerClosed locks it again.
        mAllDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
        // 设置筛选回调事件
        mAllDrawerlayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            //当抽屉完全关闭的时候调用。
            @Override
            public void onDrawerClosed(View drawerView) {
                mAllDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.END);
                // Joins the ids of the selected filters in list order. For example, [id 3
                // selected, id 5 not, id 7 selected] gives "3,7".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mFiltersList.size(); i++) {
                    if (mFiltersList.get(i).isSelected){
                            if (stringBuffer.length() > 0) {
                                stringBuffer.append(",");
                            }
                            stringBuffer.append(String.valueOf(mFiltersList.get(i).id));
                    }
                }
                // Only a real change posts a refresh, so closing the drawer without changing
                // anything reloads nothing.
                if (!stringBuffer.toString().equals(mCourseIds)) {
                    mCourseIds = stringBuffer.toString();
                    EventBus.getDefault().post(new DoAllRefresh(0));
                }
            }
        });

        // loading
        mLoading.setOnReloadListener(v -> {
            // A reload retries only the tab categories; the filter list is not requested again.
            presenter.getTabCategory();
        });

        mAllViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Remembered so that a pager rebuilt in initPage returns to this page instead of
                // the first one.
                mPosition = position;
            }
        });

        mAllFilterRv = ViewUtil.getFLRecyclerView(view, R.id.all_filter_rv, mActivity, true);

        mAllFilterRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This only toggles the flag; the selection takes effect when the drawer closes.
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
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        // Both requests start here rather than in initView, once the enter animation has finished.
        presenter.getTabCategory();
        presenter.getAllCourseFilter();
    }

    /**
     * Needs mDataCommonList to be set. Each category becomes one CourseListPage whose argument
     * "tag_code" carries that category's code, and its name becomes the tab title at the same
     * index.
     */
    private void initPage() {
        if (null == listFragments) {
            listFragments = new ArrayList<>();
        } else {
            listFragments.clear();
        }

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mDataCommonList.size(); i++) {
            list.add(mDataCommonList.get(i).name);
            CourseListPage courseListFragment = new CourseListPage();
            Bundle bundle = new Bundle();
            bundle.putInt("tag_code", mDataCommonList.get(i).code);
            courseListFragment.setArguments(bundle);
            listFragments.add(courseListFragment);
        }
        int size = list.size();
        mTitles = list.toArray(new String[size]);
        mDetailFMViewPagerAdapter = new ViewPagerFMAdapter(getChildFragmentManager(), mTitles, listFragments);
        mAllViewpager.setAdapter(mDetailFMViewPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not recreate them.
        mAllViewpager.setOffscreenPageLimit(3);
        mAllTablayout.setTabMode(TabLayout.MODE_FIXED);
        mAllTablayout.setupWithViewPager(mAllViewpager);
        mAllTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Restores the tab the user last chose: the page last shown, or the one a channel result
        // supplies.
        mAllViewpager.setCurrentItem(mPosition);
    }

    @Override
    public void setTabCategoryData(List<DataCommon> mList) {
        mDataCommonList = mList;
        // Reads the channel order saved by onActivityResult as JSON. If nothing usable is parsed
        // (myItems is null), the server order is used as is and mOtherCommonList keeps its
        // previous value.
        String myItemsStr = (String) SPUtil.get(mContext, "MyItemCourse", "");

        myItems = gson.fromJson(myItemsStr, new TypeToken<List<DataCommon>>() {
        }.getType());
        // Splits the server list by the saved order. For example, server [A,B,C] and saved [C,A,D]
        // give tabs [C,A] and others [B]; D is dropped because the server no longer lists it.
        // Membership depends on DataCommon.equals.
        if (myItems != null) {
            // 取交集： 我的频道已经定了的我的频道数据
            List<DataCommon> temp = new ArrayList<>();
            for (DataCommon dataCommon : myItems) {
                if (mDataCommonList.contains(dataCommon)) {
                    temp.add(dataCommon);
                }
            }
            // 其他频道
            List<DataCommon> tempOther = new ArrayList<>();
            for (DataCommon dataCommon : mDataCommonList) {
                if (!temp.contains(dataCommon)){
                    tempOther.add(dataCommon);
                }
            }

            mDataCommonList = temp;
            mOtherCommonList = tempOther;
        }
        initPage();
    }

    @Override
    public void getCourseFilterSuccess(List<DataAllFilter> data) {
        // The cast expects the presenter to hand over an ArrayList; any other List type throws
        // ClassCastException here.
        mFiltersList = (ArrayList<DataAllFilter>) data;
        mAllFilterAdapter.setNewData(mFiltersList);
    }

    @OnClick({R.id.iv_channel, R.id.all_choice_rl, R.id.all_tv_pull, R.id.all_iv_pull, R.id.tv_filter, R.id.tb_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_channel:
                // 频道设置
                Intent it = new Intent(mContext, ChannelActivity.class);
                Bundle mBundle = new Bundle();
                // Sends the current tabs and the remaining categories to ChannelActivity; the
                // casts require both lists to be Serializable.
                mBundle.putSerializable("myItems", (Serializable) mDataCommonList);
                mBundle.putSerializable("otherItems", (Serializable) mOtherCommonList);
                it.putExtras(mBundle);
                startActivityForResult(it, CODE_REQUEST_CHANNEL);
                break;
            case R.id.all_choice_rl:
            case R.id.all_tv_pull:
            case R.id.all_iv_pull:
                // The arrow points up while the popup is open; the popup's dismiss listener turns
                // it back down.
                mAllIvPull.setImageResource(R.drawable.vc_college_arrow_up);
                showPopWindow();
                break;
            case R.id.tv_filter:
                mAllDrawerlayout.openDrawer(GravityCompat.END);
                // Unlocked while the drawer is open so it can be swiped shut; onDrawerClosed locks
                // it again.
                mAllDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.END);
                break;
            case R.id.tb_search:
                EventBus.getDefault().post(new HomeRootEvent(new SearchPage()));
                break;
        }
    }

    @OnClick(R.id.all_filter_tv_reset)
    public void onMAllFilterTvResetClicked() {
        // This only clears the flags; mCourseIds and the refresh are updated when the drawer
        // closes.
        for (DataAllFilter dataAllFilter : mFiltersList) {
            dataAllFilter.isSelected = false;
        }
        mAllFilterAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.all_filter_tv_confirm)
    public void onMAllFilterTvConfirmClicked() {
        // 关闭
        mAllDrawerlayout.closeDrawer(GravityCompat.END);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests other than CODE_REQUEST_CHANNEL, a null intent and non-OK results are ignored.
        if (CODE_REQUEST_CHANNEL == requestCode) {
            if (data != null) {
                if (resultCode == Activity.RESULT_OK) {
                    mDataCommonList = (List<DataCommon>) data.getExtras().getSerializable("myItems");
                    mOtherCommonList = (List<DataCommon>) data.getExtras().getSerializable("otherItems");
                    mNewPosition = data.getExtras().getInt("position", -1);

                    // If the returned tab list differs from the saved JSON, it is saved and the
                    // pager is rebuilt, adopting any returned position. If the list is unchanged,
                    // the pager is rebuilt only when a different valid position is returned. For
                    // example, with an unchanged list, mPosition 2 and a returned position 4,
                    // mPosition becomes 4 and initPage opens tab 4.
                    String curCommons = gson.toJson(mDataCommonList);
                    String oldCommons = (String) SPUtil.get(mContext, "MyItemCourse", "");
                    if (!curCommons.equals(oldCommons)) {
                        SPUtil.put(mContext, "MyItemCourse", gson.toJson(mDataCommonList));
                        // 以新为准
                        if (mNewPosition != mPosition) {
                            if (mNewPosition!=-1){
                                mPosition = mNewPosition;
                            }
                        }
                        initPage();
                    } else {
                        if (mNewPosition != mPosition) {
                            if (mNewPosition!=-1){
                                mPosition = mNewPosition;
                                initPage();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh popup on every call and highlights the option that matches the current
     * mOrderBy and mSort.
     */
    public void showPopWindow() {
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

        // The "price" order is highlighted only when mSort is "desc" or "asc"; any other
        // combination highlights no option.
        if (mOrderBy.equals("page_count")) {
            popHot.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if (mOrderBy.equals("create_time")) {
            popNew.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if (mOrderBy.equals("score")) {
            popScore.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if (mOrderBy.equals("price") && mSort.equals("desc")) {
            popPriceHight.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else if (mOrderBy.equals("price") && mSort.equals("asc")) {
            popPriceLow.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        }

        mPopupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // Each sort option posts a refresh only when the order actually changes. The label is
        // updated and the popup dismissed even when the user picks the current option again.
        popHot.setOnClickListener(v -> {
            if (!mOrderBy.equals("page_count")) {
                mOrderBy = "page_count";
                mSort = "";
                EventBus.getDefault().post(new DoAllRefresh(0));
            }
            mAllTvPull.setText("最热");
            mPopupWindow.dismiss();
        });
        popNew.setOnClickListener(v -> {
            if (!mOrderBy.equals("create_time")) {
                mOrderBy = "create_time";
                mSort = "";
                EventBus.getDefault().post(new DoAllRefresh(0));
            }
            mAllTvPull.setText("最新");
            mPopupWindow.dismiss();
        });
        popScore.setOnClickListener(v -> {
            if (!mOrderBy.equals("score")) {
                mOrderBy = "score";
                mSort = "";
                EventBus.getDefault().post(new DoAllRefresh(0));
            }
            mAllTvPull.setText("评分");
            mPopupWindow.dismiss();
        });
        popPriceHight.setOnClickListener(v -> {
            // Checks only mSort, because "desc" and "asc" are set only here together with "price".
            // Every other option resets mSort to an empty string.
            if (!mSort.equals("desc")) {
                mOrderBy = "price";
                mSort = "desc";
                EventBus.getDefault().post(new DoAllRefresh(0));
            }
            mAllTvPull.setText("价格从高到低");
            mPopupWindow.dismiss();
        });
        popPriceLow.setOnClickListener(v -> {
            if (!mSort.equals("asc")) {
                mOrderBy = "price";
                mSort = "asc";
                EventBus.getDefault().post(new DoAllRefresh(0));
            }
            mAllTvPull.setText("价格从低到高");
            mPopupWindow.dismiss();
        });
        // Tapping the area outside the options closes the popup.
        other.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });
        mPopupWindow.setOnDismissListener(() -> mAllIvPull.setImageResource(R.drawable.vc_college_arrow_down));
        mPopupWindow.setTouchable(true);

        // On API level 24 exactly, the popup is placed at x 0 and at the anchor's on-screen top
        // plus its height. For example, an anchor at y 300 with height 120 puts the popup at y
        // 420. Other levels use a drop-down anchored to the same view.
        if (Build.VERSION.SDK_INT == 24) {
            int[] location = new int[2];
            mAllChoiceRl.getLocationOnScreen(location);
            int i1 = location[0];
            int y = location[1];
            mPopupWindow.showAtLocation(mAllChoiceRl, Gravity.NO_GRAVITY, 0, y + mAllChoiceRl.getHeight());
        } else {
            mPopupWindow.showAsDropDown(mAllChoiceRl);
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first closes an open filter drawer and consumes the event. Otherwise it goes to the
        // default handling.
        if (mAllDrawerlayout.isDrawerOpen(mRlFilter)) {
            mAllDrawerlayout.closeDrawer(GravityCompat.END);
        } else {
            return super.onBackPressedSupport();
        }
        return true;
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
