/*
 * Shows a teacher's courses in a pull-to-refresh list. The teacher id comes from the hosting
 * activity's intent, and the presenter fetches courses for that id. The presenter then calls
 * closeRefresh to stop the spinner and setDoctorCourseData to replace the adapter's items. The
 * first load runs on lazy init only when there is no saved state; after that, loads come only from
 * the swipe gesture.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.presenter.DoctorCoursePresenter;
import com.weltanex.edu.college.stu.presenter.contract.DoctorCourseContract;

import java.util.List;

import javax.inject.Inject;

/**
 * 功能：《导师主页》--课程
 */
public class DoctorCourse extends BaseFragment<DoctorCoursePresenter> implements DoctorCourseContract.View {
    @BindView(R.id.doctor_course_refresh)
    SwipeRefreshLayout mDoctorCoursefresh;
    @Inject
    HomeCourseAdapter mCourseAdapter;
    /**
     * Found through ViewUtil rather than a binding annotation, so it is set only after initView
     * has run.
     */
    RecyclerView mRecyclerView;
    /**
     * Read from the teacherId intent extra in initView; it is 0 when the extra is absent, and that
     * 0 is still sent to the presenter.
     */
    private int mTeacherId;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_doctor_course;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTeacherId = mActivity.getIntent().getIntExtra("teacherId", 0);
        mDoctorCoursefresh.setColorSchemeResources(Constant.refreshColorArray);
        // The presenter must already be injected by the time the user swipes, since the listener
        // calls it directly.
        mDoctorCoursefresh.setOnRefreshListener(() -> presenter.getDoctorCourse(mTeacherId));

        mRecyclerView = ViewUtil.getFLRecyclerView(view, R.id.doctor_course, mActivity);
        mRecyclerView.setAdapter(mCourseAdapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // A restored instance fetches nothing here, so its list stays empty until the user swipes.
        if (savedInstanceState == null) {
            mDoctorCoursefresh.setRefreshing(true);
            presenter.getDoctorCourse(mTeacherId);
        }
    }

    @Override
    public void closeRefresh() {
        mDoctorCoursefresh.setRefreshing(false);
    }

    @Override
    public void setDoctorCourseData(List<BeanCourse> courseLists) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mCourseAdapter.loadMoreComplete();
        // Replaces the whole list instead of appending, so each refresh shows exactly the latest
        // response.
        mCourseAdapter.setNewData(courseLists);
    }
}
