/*
 * Shows the all-colleges screen. The tabs come from the presenter's category list, reordered and
 * trimmed by a saved channel choice, and each tab gets one CollegeListPage in a ViewPager. A popup
 * sets the sort order and a right-hand drawer sets the hospital filter. Sort and filter choices
 * live in public static fields, and each change posts a DoAllRefresh event on the default EventBus
 * instead of calling the pages directly. The call order is fixed: initView wires the views,
 * onEnterAnimationEnd asks the presenter for tabs and filters, then setTabCategoryData and
 * getCollegeFilterSuccess fill them in. Channel edits come back through onActivityResult, which
 * saves the tab list as JSON under "MyItemCollege" and rebuilds the pages.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.weltanex.edu.college.stu.presenter.AllCollegePresenter;
import com.weltanex.edu.college.stu.presenter.contract.AllCollegeContract;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.view.page.CollegeListPage;
import com.weltanex.edu.college.stu.widget.LoadingLayout;
import com.weltanex.edu.college.stu.widget.channel.ChannelActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 全部学院
 */
public class AllCollege extends BaseSwipeFragment<AllCollegePresenter> implements AllCollegeContract.View {
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.tb_back)
    ImageButton mTbBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tb_search)
    ImageButton mTbSearch;
    @BindView(R.id.all_tablayout)
    TabLayout mAllTablayout;
    @BindView(R.id.all_viewpager)
    ViewPager mAllViewpager;
    @BindView(R.id.iv_channel)
    ImageView mChannel;
    /**
     * Tabs currently shown, in display order, so entry i matches page i and mTitles[i].
     */
    List<DataCommon> mDataCommonList;
    /**
     * Server categories left out of the saved channel choice, sent to the channel screen as
     * "otherItems"; it starts empty, so that screen gets a list even before anything is split off.
     */
    List<DataCommon> mOtherCommonList = new ArrayList<>();
    @BindView(R.id.loading)
    LoadingLayout mLoading;
    @BindView(R.id.all_choice_rl)
    RelativeLayout mAllChoiceRl;
    @BindView(R.id.all_tv_pull)
    TextView mAllTvPull;
    @BindView(R.id.all_iv_pull)
    ImageView mAllIvPull;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.all_drawerlayout)
    DrawerLayout mAllDrawerlayout;
    @BindView(R.id.all_filter_ll)
    LinearLayout mRlFilter;
    @BindView(R.id.all_filter_title)
    TextView mAllFilterTitle;
    /**
     * Has no binding annotation; initView creates it through ViewUtil.getFLRecyclerView before the
     * injected adapter is attached.
     */
    RecyclerView mAllFilterRv;
    @Inject
    AllFilterAdapter mAllFilterAdapter;
    @BindView(R.id.all_filter_tv_reset)
    TextView mAllFilterTvReset;
    @BindView(R.id.all_filter_tv_confirm)
    TextView mAllFilterTvConfirm;

    /**
     * Request code that onActivityResult matches to pick out the channel screen's result.
     */
    private static final int CODE_REQUEST_CHANNEL = 375;

    private List<BaseFragment> listFragments;
    private ViewPagerFMAdapter mDetailFMViewPagerAdapter;
    private PopupWindow mPopupWindow;
    private String[] mTitles;
    /**
     * Index of the selected page, updated on every page change and restored by initPage after a
     * rebuild.
     */
    private int mPosition;
    /**
     * Position returned by the channel screen, or -1 when it sends none.
     */
    private int mNewPosition;
    /**
     * Sort and filter state kept in static fields, so it outlives this instance; mHospitalIds
     * holds the selected filter ids joined by commas and is empty when none are selected, and this
     * class only ever resets mSort.
     */
    public static String mHospitalIds = "";
    public static String mOrderBy = "student_count";
    public static String mSort = "";
    /**
     * Filter rows whose isSelected flags are changed in place by item clicks and by reset, and
     * read only when the drawer closes.
     */
    private ArrayList<DataAllFilter> mFiltersList = new ArrayList<>();

    /**
     * Saved channel choice parsed from SPUtil under "MyItemCollege", used in setTabCategoryData to
     * order the tabs.
     */
    List<DataCommon> myItems = new ArrayList<>();
    Gson gson = new Gson();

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
        // Static fields are not cleared with the instance, so they are reset here to stop a
        // previous screen's sort or filter carrying over.
        mHospitalIds = "";
        mOrderBy = "student_count";
        mSort = "";

        // 不显示搜索按钮
        mTbSearch.setVisibility(View.GONE);
        mAllIvPull.setImageResource(R.drawable.vc_college_arrow_down);

        initToolbarBack(mTbBack, mStatusBarBg);
        mToolbarTitle.setText(getString(R.string.main_college_all));

        mAllFilterTitle.setText("按医院筛选");
        // The drawer cannot be swiped open until the filter button unlocks it. Closing it locks
        // it again.
        mAllDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        mAllDrawerlayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                mAllDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
                // Joins the selected ids in list order; e.g. rows with ids 3, 7 and 9, where 3 and
                // 9 are selected, give "3,9".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < mFiltersList.size(); i++) {
                    if (mFiltersList.get(i).isSelected) {
                        if (stringBuffer.length() > 0) {
                            stringBuffer.append(",");
                        }
                        stringBuffer.append(String.valueOf(mFiltersList.get(i).id));
                    }
                }
                // A refresh is posted only when the id string changed, so opening and closing the
                // drawer without edits reloads nothing.
                if (!stringBuffer.toString().equals(mHospitalIds)) {
                    mHospitalIds = stringBuffer.toString();
                    EventBus.getDefault().post(new DoAllRefresh(0));
                }
            }
        });

        // The retry reloads only the tab categories, because page content depends on them.
        mLoading.setOnReloadListener(v -> presenter.getTabCategory());

        mAllViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
            }
        });

        mAllFilterRv = ViewUtil.getFLRecyclerView(view, R.id.all_filter_rv, mActivity, true);
        // A click only flips the row's flag and redraws that row; the filter takes effect when the
        // drawer closes.
        mAllFilterRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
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
        // Both requests are made after the enter animation ends, not in initView.
        presenter.getTabCategory();
        presenter.getAllCollegeFilter();
    }

    /**
     * 初始化页面
     */
    private void initPage() {
        // The fragment list is reused across rebuilds, but each rebuild fills it with new
        // CollegeListPage instances.
        if (listFragments == null) {
            listFragments = new ArrayList<>();
        } else {
            listFragments.clear();
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mDataCommonList.size(); i++) {
            list.add(mDataCommonList.get(i).name);
            CollegeListPage courseListFragment = new CollegeListPage();
            Bundle args = new Bundle();
            // Each page receives its category code under "tag_code_college" as its only argument.
            args.putInt("tag_code_college", mDataCommonList.get(i).code);
            courseListFragment.setArguments(args);
            listFragments.add(courseListFragment);
        }
        int size = list.size();
        mTitles = list.toArray(new String[size]);

        mDetailFMViewPagerAdapter = new ViewPagerFMAdapter(getChildFragmentManager(), mTitles, listFragments);
        mAllViewpager.setAdapter(mDetailFMViewPagerAdapter);

        // Keeps up to three pages on each side of the current one alive while swiping.
        mAllViewpager.setOffscreenPageLimit(3);
        mAllTablayout.setTabMode(TabLayout.MODE_FIXED);
        // Links the tabs to the pager and titles them from mTitles; the final mode is scrollable,
        // so many tabs do not squeeze together.
        mAllTablayout.setupWithViewPager(mAllViewpager);
        mAllTablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Restores the previous selection; ViewPager clamps an index past the last page to the
        // last page.
        mAllViewpager.setCurrentItem(mPosition);
    }

    @Override
    public void setTabCategoryData(List<DataCommon> mList) {
        mDataCommonList = mList;
        // Membership below uses DataCommon's equals, so saved entries match server entries by that
        // test, not by identity.
        String myItemsStr = (String) SPUtil.get(mContext, "MyItemCollege", "");
        myItems = (List) gson.fromJson(myItemsStr, new TypeToken<List<DataCommon>>() {
        }.getType());
        // Example: server tabs A, B, C with saved [C, A] give shown tabs [C, A] in saved order and
        // others [B]; a saved entry the server no longer lists is dropped. When the parse gives
        // null, as for the empty default, the server order is kept and mOtherCommonList is left as
        // it was.
        if (myItems != null) {
            List<DataCommon> temp = new ArrayList<>();
            for (DataCommon dataCommon : myItems) {
                if (mDataCommonList.contains(dataCommon)) {
                    temp.add(dataCommon);
                }
            }
            List<DataCommon> temp1 = new ArrayList<>();
            for (DataCommon dataCommon : mDataCommonList) {
                if (!temp.contains(dataCommon)) {
                    temp1.add(dataCommon);
                }
            }
            mDataCommonList = temp;
            mOtherCommonList = temp1;
        }
        initPage();
    }

    @Override
    public void getCollegeFilterSuccess(List<DataAllFilter> data) {
        // The presenter must pass an ArrayList, or this cast throws ClassCastException.
        mFiltersList = (ArrayList<DataAllFilter>) data;
        mAllFilterAdapter.setNewData(mFiltersList);
    }

    @OnClick({R.id.toolbar_title, R.id.all_choice_rl, R.id.tb_search, R.id.iv_channel, R.id.all_tv_pull,
            R.id.all_iv_pull, R.id.tv_filter})
    public void onClick(View view) {
        // The toolbar title and search button are bound to this handler but do nothing.
        switch (view.getId()) {
            case R.id.toolbar_title:
                break;
            case R.id.all_choice_rl:
            case R.id.all_tv_pull:
            case R.id.all_iv_pull:
                // The arrow points up while the popup shows; the popup's dismiss listener turns it
                // back down.
                mAllIvPull.setImageResource(R.drawable.vc_college_arrow_up);
                showPopWindow();
                break;
            case R.id.tb_search:
                break;
            case R.id.tv_filter:
                // Unlocking lets the open drawer be swiped shut; onDrawerClosed locks it again and
                // applies the filter.
                mAllDrawerlayout.openDrawer(Gravity.END);
                mAllDrawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.END);
                break;
            case R.id.iv_channel:
                Intent intent = new Intent(mContext, ChannelActivity.class);
                Bundle bundle = new Bundle();
                // Both lists go to the channel screen as Serializable, so they must be
                // serializable list types such as ArrayList.
                bundle.putSerializable("myItems", (Serializable) mDataCommonList);
                bundle.putSerializable("otherItems", (Serializable) mOtherCommonList);
                intent.putExtras(bundle);
                startActivityForResult(intent, CODE_REQUEST_CHANNEL);
                break;
            default:

                break;
        }
    }


    @OnClick(R.id.all_filter_tv_reset)
    public void onMAllFilterTvResetClicked() {
        // Clears every selection without closing the drawer; the cleared filter is applied on
        // close.
        for (DataAllFilter dataAllFilter : mFiltersList) {
            dataAllFilter.isSelected = false;
        }
        mAllFilterAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.all_filter_tv_confirm)
    public void onMAllFilterTvConfirmClicked() {
        // Only closes the drawer; onDrawerClosed builds the id string and posts the refresh.
        mAllDrawerlayout.closeDrawer(Gravity.END);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CODE_REQUEST_CHANNEL == requestCode) {
            // 从频道过来的数据操作--某些数据修改的话更新新的频道选择；其余无视
            if (null != data && (resultCode == Activity.RESULT_OK)) {
                // The returned lists replace both fields before the saved JSON is compared, so
                // they change even when nothing is rebuilt.
                mDataCommonList = (List) data.getExtras().getSerializable("myItems");
                mOtherCommonList = (List) data.getExtras().getSerializable("otherItems");
                mNewPosition = data.getExtras().getInt("position", -1);

                String curCommons = gson.toJson(mDataCommonList);

                String oldCommons = (String) SPUtil.get(mContext, "MyItemCollege", "");
                // Compares JSON text: when the tab list changed it is saved and the pages rebuilt,
                // moving to the returned position if one was given. When it is unchanged, the
                // pages rebuild only if a different position was picked. E.g. mPosition 2 and
                // returned -1 on an unchanged list does nothing.
                if (!curCommons.equals(oldCommons)) {
                    SPUtil.put(mContext, "MyItemCollege", gson.toJson(mDataCommonList));
                    if (mNewPosition != mPosition && mNewPosition != -1) {
                        mPosition = mNewPosition;
                    }
                    initPage();
                } else {
                    if (mNewPosition != mPosition && mNewPosition != -1) {
                        mPosition = mNewPosition;
                        initPage();
                    }
                }
            }
        }
    }

    public void showPopWindow() {
        // A new popup is inflated on every call, and its listeners read and change the static
        // mOrderBy.
        View contentView = View.inflate(mActivity, R.layout.view_pop_all_college, null);

        TextView popHot = ButterKnife.findById(contentView, R.id.pop_all_hot);
        TextView popNew = ButterKnife.findById(contentView, R.id.pop_all_new);
        // Highlights the current order; any value other than "student_count" highlights the score
        // item.
        if (mOrderBy.equals("student_count")) {
            popHot.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        } else {
            popNew.setTextColor(DisplayUtils.getColorRes(R.color.all_pull_hight_light));
        }
        View other = ButterKnife.findById(contentView, R.id.pop_all_view_other);

        mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popHot.setOnClickListener(v -> {
            // Picking the current order again only relabels and closes, with no refresh posted.
            if (!mOrderBy.equals("student_count")) {
                mOrderBy = "student_count";
                EventBus.getDefault().post(new DoAllRefresh(0));
            }
            mAllTvPull.setText("最热");
            mPopupWindow.dismiss();
        });
        popNew.setOnClickListener(v -> {
            if (!mOrderBy.equals("score")) {
                mOrderBy = "score";
                EventBus.getDefault().post(new DoAllRefresh(0));
            }
            mAllTvPull.setText("评分");
            mPopupWindow.dismiss();
        });
        other.setOnClickListener(v -> {
            mPopupWindow.dismiss();
        });
        mPopupWindow.setOnDismissListener(() -> {
            mAllIvPull.setImageResource(R.drawable.vc_college_arrow_down);
        });
        mPopupWindow.setTouchable(true);

        // On API level 24 only, the popup is placed by screen coordinates directly below
        // mAllChoiceRl; every other level anchors it with showAsDropDown.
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
    public boolean onBackPressedSupport() {
        // Back first closes an open filter drawer and consumes the press; only with the drawer
        // closed does it reach the base class.
        if (mAllDrawerlayout.isDrawerOpen(mRlFilter)) {
            mAllDrawerlayout.closeDrawer(Gravity.END);
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void setLoadingSuccess() {
        // Each loading callback passes LoadingLayout its own fixed status code.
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
