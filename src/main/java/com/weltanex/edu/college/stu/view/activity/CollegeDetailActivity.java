/*
 * Shows one college's header (logo, banner, name and counts) above a tabbed pager; loading is left
 * to the injected CollegeDtPresenter. initData reads the collegeId extra. initViews asks the
 * presenter for the details and for the pager setup only when that id is non-zero, and the
 * presenter answers through setCollegeTopDetail. A DoCollegeDtRefreshEvent requests the details
 * again for the same id.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.bumptech.glide.Glide;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;
import com.weltanex.edu.college.stu.model.event.DoCollegeDtRefreshEvent;
import com.weltanex.edu.college.stu.presenter.CollegeDtPresenter;
import com.weltanex.edu.college.stu.presenter.contract.CollegeDtContract;
import com.weltanex.edu.college.stu.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollegeDetailActivity
        extends BaseActivity<CollegeDtPresenter>
        implements CollegeDtContract.View {

    @BindView(R.id.app_bar_layout)
    AppBarLayout  mAppBarLayout;
    @BindView(R.id.college_detail_collapsing_toolbar)
    CollapsingToolbarLayout mCollegeDetailCollapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar       mToolbar;
    @BindView(R.id.toolbar_title)
    TextView      mToolbarTitle;
    @BindView(R.id.toolbar_button)
    ImageButton   mToolbarButton;
    @BindView(R.id.college_detail_zh_name)
    TextView      mCollegeDetailZhName;
    @BindView(R.id.college_detail_info_student)
    TextView      mCollegeDetailInfoStudent;
    @BindView(R.id.college_detail_info_teacher)
    TextView      mCollegeDetailInfoteacher;
    @BindView(R.id.college_detail_info_score)
    TextView      mCollegeDetailInfoScore;
    @BindView(R.id.college_detail_info_count)
    TextView      mCollegeDetailInfoCount;

    @BindView(R.id.college_detail_hospital_header_iv)
    ImageView     mCollegeDetailHospitalHeaderIv;
    @BindView(R.id.page_hc_iv_top)
    ImageView     mPageHcIvTop;
    @BindView(R.id.college_detail_viewpager)
    ViewPager     mCollegeDetailViewpager;
    @BindView(R.id.college_detail_tablayout)
    TabLayout     mCollegeDetailTablayout;
    /**
     * The pager and the tab bar, in that order, handed to the presenter through getViewList.
     */
    @BindViews({R.id.college_detail_viewpager, R.id.college_detail_tablayout})
    List<View>    mViewList;

    /**
     * Holds the college most recently delivered by the presenter; each refresh replaces it.
     */
    private BeanCollege mCollegesBeen;
    /**
     * 0 means no id was passed, and then no request is made and the placeholders stay.
     */
    private int         mCollegeId;

    @Override
    protected void initInject() {
        // Dagger sets presenter here through the generated members injector.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        try {
            // getIntExtra returns the default 0 when the extra is absent, which initViews treats
            // as "no college".
            mCollegeId = intent.getIntExtra("collegeId", 0);
        } catch (Exception ignored) {
        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initMyToolbarBack(mToolbarButton, mToolbarTitle, "学院详情", mAppBarLayout);
        if (mCollegeId != 0) {
            presenter.getCollegeDetail(mCollegeId);
            presenter.initViewPager();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_college_dt;
    }

    @Override
    public List<View> getViewList() {
        return mViewList;
    }

    @Override
    public void setCollegeTopDetail(BeanCollege collegesBean) {
        mCollegesBeen = collegesBean;
        // The logo is fit-centred with no fade animation, and the banner is centre-cropped. Each
        // shows its own placeholder until its image loads.
        Glide.with(this)
                .load(mCollegesBeen.hospitalImage)
                .dontAnimate()
                .placeholder(R.mipmap.default_college)
                .fitCenter()
                .into(mCollegeDetailHospitalHeaderIv);
        Glide.with(this)
                .load(mCollegesBeen.backgroundMobile)
                .placeholder(R.mipmap.college_placeholder)
                .centerCrop()
                .into(mPageHcIvTop);
        mCollegeDetailZhName.setText(mCollegesBeen.name);
        // Each label is a prefix plus a count; for example, studentCount 120 gives "学员：120".
        mCollegeDetailInfoStudent.setText(String.valueOf("学员：" + mCollegesBeen.studentCount));
        mCollegeDetailInfoteacher.setText(String.valueOf("专家：" + mCollegesBeen.teacherCount));
        mCollegeDetailInfoScore.setText(String.valueOf("评分：" + mCollegesBeen.score));
        mCollegeDetailInfoCount.setText(String.valueOf("小节：" + mCollegesBeen.sectionCount));
    }


    /**
     * Despite its name, this handler runs with ThreadMode.BACKGROUND, so the presenter is called
     * off the main thread. It reloads using the stored mCollegeId.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(DoCollegeDtRefreshEvent doCollegeDtRefreshEvent) {
        LogUtil.e("收到刷新学院详情信息");
        presenter.getCollegeDetail(mCollegeId);
    }

    @Override
    protected void exitRoom() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering from the default EventBus stops refresh events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
