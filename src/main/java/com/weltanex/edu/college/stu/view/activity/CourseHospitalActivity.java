/*
 * Shows one course's header and, below it, a two-tab pager. The header holds the name, a status
 * tag, a progress ring, the section count and the start-to-end dates. initData copies every header
 * value from intent extras into fields, and initViews then draws the header from those fields and
 * builds the pager. So initViews depends on initData having run first. The first tab is a catalog
 * page that receives the course id, and the second is an evaluation page.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.ViewPagerFMAdapter;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.utils.display.StatusBarUtil;
import com.weltanex.edu.college.stu.view.fragment.CosDetailEvaluate;
import com.weltanex.edu.college.stu.view.page.MyHospitalCosPage;
import com.weltanex.edu.college.stu.widget.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

public class CourseHospitalActivity extends BaseActivity {

    private ViewPagerFMAdapter mDetailFMViewPagerAdapter;
    private String[] mTitles;
    private List<BaseFragment> listFragments;
    private String name;
    private String startDate;
    private String endDate;
    /**
     * 1, 2 and 3 select the not-started, in-progress and ended tag images; -1 means the extra was
     * absent.
     */
    private int displayStatus;
    /**
     * -1 means the extra was absent; initViews raises any negative value to 0 before showing it.
     */
    private int progress;
    private int cid;
    private int sectionCount;
    @BindView(R.id.cos_detail_tablayout)
    TabLayout mCosDetailTablayout;
    @BindView(R.id.cos_detail_viewpager)
    ViewPager mCosDetailViewpager;
    @BindView(R.id.cos_detail_collapsing_toolbar)
    CollapsingToolbarLayout mCosDetailCollapsingToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.schedule_pb)
    RoundProgressBar mProgressBar;
    @BindView(R.id.tv_course_name)
    TextView mCourseName;
    @BindView(R.id.iv_tag)
    ImageView mTag;
    @BindView(R.id.tv_calendar)
    TextView mCalendar;
    @BindView(R.id.tv_section_count)
    TextView mSectionCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_hospital;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initData() {
        // Missing extras fall back to 0 for cid and sectionCount and to -1 for progress and
        // displayStatus; missing strings come back as null.
        cid = getIntent().getIntExtra("cid", 0);
        progress = getIntent().getIntExtra("progress", -1);
        displayStatus = getIntent().getIntExtra("displayStatus", -1);
        sectionCount = getIntent().getIntExtra("sectionCount", 0);
        name = getIntent().getStringExtra("name");
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initMyToolbarBack(mToolbarButton, mToolbarTitle, name, mAppBarLayout);
        StatusBarUtil.setDrawable(this, R.drawable.bar_states, 0);
        // A missing progress extra (-1) is shown as an empty ring, 0, instead of a negative value.
        if (progress < 0) {
            progress = 0;
        }
        mProgressBar.setProgress(progress);
        // Builds the count label, e.g. sectionCount 12 gives "共12节".
        mSectionCount.setText("共" + String.valueOf(sectionCount) + "节");
        // Any other value, including the -1 default, sets no background, so the tag keeps whatever
        // the layout gave it.
        if (displayStatus == 1) {
            mTag.setBackgroundResource(R.mipmap.icon_course_unstart);
        } else if (displayStatus == 2) {
            mTag.setBackgroundResource(R.mipmap.icon_course_ing);
        } else if (displayStatus == 3) {
            mTag.setBackgroundResource(R.mipmap.icon_course_end);
        }
        mCourseName.setText(name);
        // Both dates are rewritten into the year-month-day pattern and joined with " - " after the
        // label.
        mCalendar.setText("起止时间：" + TimeUtils.changeFormater(startDate, "yyyy年MM月dd日") + " - "
                + TimeUtils.changeFormater(endDate, "yyyy年MM月dd日"));
        // Title order must match the fragment order added below: index 0 is the catalog, index 1
        // the evaluation.
        mTitles = new String[]{getString(R.string.cosdetail_title_tab_catalog), getString(R.string.cosdetail_title_tab_evaluate)};
        // The fragments and pager are built only while the list is still null, so a later call on
        // the same instance does not add duplicate pages.
        if (listFragments == null) {
            listFragments = new ArrayList<>();
            MyHospitalCosPage myHospitalCosPage = new MyHospitalCosPage();
            CosDetailEvaluate cosDetailEvaluate = new CosDetailEvaluate();
            Bundle args = new Bundle();
            // Only the catalog page gets arguments, with the course id under "TAG_CID"; the
            // evaluation fragment is created without any.
            args.putInt("TAG_CID", cid);
            myHospitalCosPage.setArguments(args);
            listFragments.add(myHospitalCosPage);
            listFragments.add(cosDetailEvaluate);
            // Called only after both fragments are in the list and mTitles is set, since the
            // adapter is built from both.
            initViewPager();
        }
    }

    private void initViewPager() {
        mDetailFMViewPagerAdapter = new ViewPagerFMAdapter(getSupportFragmentManager(), mTitles, listFragments);
        mCosDetailViewpager.setAdapter(mDetailFMViewPagerAdapter);
        // With a limit of 2 and only two pages, both fragments stay alive once created, so
        // switching tabs does not rebuild either one.
        mCosDetailViewpager.setOffscreenPageLimit(2);
        mCosDetailTablayout.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are created from the adapter's pages, so the adapter must be set on the pager
        // before this call.
        mCosDetailTablayout.setupWithViewPager(mCosDetailViewpager);
        mCosDetailViewpager.setCurrentItem(0);
    }
}
