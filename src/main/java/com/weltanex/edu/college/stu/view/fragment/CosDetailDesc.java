/*
 * Shows a course's description tab from the BeanCourse passed in the fragment arguments under
 * TAG_CDD, without any network call. initView builds, once, a header with the college name and
 * logo, a footer WebView for the HTML description, and the teacher list rows that sit between them
 * in one RecyclerView. getCosDesc renders everything again from that same stored bean. It runs on
 * lazy first display, on pull-to-refresh and on a DoCosDescRefresh event. stopWebView detaches and
 * destroys the WebView.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.CollegeDoctorAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanTeacher;
import com.weltanex.edu.college.stu.model.event.DoCosDescRefresh;
import com.weltanex.edu.college.stu.presenter.CosDtDescPresenter;
import com.weltanex.edu.college.stu.presenter.contract.CosDtDescContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CosDetailDesc extends BaseFragment<CosDtDescPresenter> implements CosDtDescContract.View {
    @Inject
    CollegeDoctorAdapter mCollegeDoctorAdapter;
    /**
     * The tab's only data source. getCosDesc returns early while it is null.
     */
    private BeanCourse mDataCourse;
    private View mHeaderView;
    private View mFooterView;
    private ImageView mMCourseDescImage;
    private TextView mMCourseDescCollege;
    private WebView mWebView;
    @BindView(R.id.cos_desc_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mCourseDescSpecialistRv;
    private List<BeanTeacher> mSpecialists;
    private int id;
    private WebSettings mSettings;
    /**
     * Argument key under which the caller must store a Parcelable BeanCourse.
     */
    public static final String TAG_CDD = "TAG_CDD";

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_cos_detail_desc;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // getArguments() must be non-null here. A missing course only leaves mDataCourse null,
        // which getCosDesc tolerates.
        mDataCourse = arguments.getParcelable(TAG_CDD);
        mCourseDescSpecialistRv = ViewUtil.getFLRecyclerView(parentView, R.id.course_desc_specialist_rv, mActivity, true);

        mSwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A course id of 0 counts as missing. This branch stops the spinner itself because
            // getCosDesc, which would stop it, is not called.
            if (!(mDataCourse.id == 0)) {
                getCosDesc();
            } else {
                ToastUtil.error(getString(R.string.tips_cos_dt_id_null));
                mSwipeRefreshLayout.setRefreshing(false);
            }

        });

        // Inflated with no parent, so the view gets attached only when the adapter adds it as a
        // header.
        mHeaderView = View.inflate(mActivity, R.layout.view_header_cos_desc, null);
        mMCourseDescCollege = (TextView) ButterKnife.findById(mHeaderView, R.id.course_desc_college);
        mMCourseDescImage = (ImageView) ButterKnife.findById(mHeaderView, R.id.iv_college);

        mMCourseDescCollege.setOnClickListener(v -> {
            int i = (int) (Math.random() * 3);
            Intent intent2 = new Intent(mActivity, CollegeDetailActivity.class);
            // The detail activity is opened with the course's collegeId under the "collegeId"
            // extra.
            intent2.putExtra("collegeId", mDataCourse.collegeId);
            IntentUtil.openClearTop(intent2, mActivity);
        });


        mFooterView = View.inflate(mActivity, R.layout.view_footer_cos_desc, null);
        mWebView = (WebView) mFooterView.findViewById(R.id.course_desc_introduce_wv);

        // The header goes above the teacher rows and the footer below them, so the description
        // WebView scrolls with the list.
        mCollegeDoctorAdapter.addHeaderView(mHeaderView);
        mCollegeDoctorAdapter.addFooterView(mFooterView);
        //设置adapter
        mCourseDescSpecialistRv.setAdapter(mCollegeDoctorAdapter);

        //webview
        mWebView.setScrollContainer(false);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        mSettings = mWebView.getSettings();
        mSettings.setSupportZoom(false);
        // Fixes text zoom at 100 percent so the 14px sizes injected in initDescInfo render as
        // written.
        mSettings.setTextZoom(100);
        mSettings.setBuiltInZoomControls(false);
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript is turned off again in stopWebView before the WebView is destroyed.
        mSettings.setJavaScriptEnabled(true);

        id = mActivity.getIntent().getIntExtra("cid", 0);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        getCosDesc();
    }


    private void getCosDesc() {
        // The spinner is stopped first because the rendering below is synchronous; this also
        // covers the null-course return.
        mSwipeRefreshLayout.setRefreshing(false);
        if (mDataCourse == null) return;

        mCourseDescSpecialistRv.setVisibility(View.VISIBLE);

        initDescInfo(mDataCourse);
    }

    /**
     * Fills the header, footer and rows from one bean; setNewData replaces any rows shown before.
     */
    private void initDescInfo(BeanCourse beanProduct) {
        mMCourseDescCollege.setText(beanProduct.collegeName);

        // The placeholder stays until the logo loads; dontAnimate avoids a crossfade into the
        // ImageView.
        Glide.with(this).load(beanProduct.hspLogo).placeholder(R.mipmap.default_college)
                .dontAnimate().centerCrop().into(mMCourseDescImage);

        String introduce = beanProduct.description;
        // The description must be non-null. Inline sizes such as "font-size:16px" become
        // "font-size:14px" to match the style block below.
        introduce = introduce.replace("16px", "14px");

        // The prepended style sets every element to 14px text with 21px line height, greys
        // paragraphs, and shrinks images to the view width while keeping their aspect ratio. The
        // null base URL means relative links in the HTML are not resolved against any site.
        mWebView.loadDataWithBaseURL(null, "<style>* {font-size:14px;line-height:21px;} p{color:#999999;} img{ max-width:100%; height:auto} </style>"
                + introduce, "text/html", "utf-8", null);

        mSpecialists = beanProduct.displayTeachers;
        mCollegeDoctorAdapter.setNewData(mSpecialists);
    }

    /**
     * Runs on the main thread because getCosDesc touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoCosDescRefresh event) {
        getCosDesc();
    }

    @Override
    protected void stopWebView() {
        if (mWebView != null) {
            // The WebView is removed from its parent first, since WebView.destroy is meant to be
            // called only after the view has left the view hierarchy.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            // Any exception is swallowed. mWebView is nulled only if every step succeeds, and the
            // null check above then skips later calls.
            try {
                LogUtil.e("cosdetail----mWebView----try destory webview");
                mWebView.stopLoading();
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearHistory();
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            } catch (Exception e) {

            }
        }
    }
}
