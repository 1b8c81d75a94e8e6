/*
 * Fragment showing one course's chapters as expandable groups of sections, loaded by the course id
 * passed in its arguments. Pull-to-refresh and the first load both ask the presenter for that
 * course. setMyHospitalCourseData rebuilds the adapter's parent/child items and the flat
 * mSectionsList from the response. A DoMyHospitalCosRefresh event hands its section to the
 * presenter's item-click logic.
 */
package com.weltanex.edu.college.stu.view.page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.MyHospitalCourseAdapter;
import com.weltanex.edu.college.stu.adapter.SkillCourseAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanMyHospital;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.event.DoMyHospitalCosRefresh;
import com.weltanex.edu.college.stu.presenter.MyHospitalCosPresenter;
import com.weltanex.edu.college.stu.presenter.contract.MyHospitalCosContract;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHospitalCosPage extends BaseFragment<MyHospitalCosPresenter> implements
                                                                            MyHospitalCosContract.View {

    /**
     * Argument key under which the creator stores the course id read in initView.
     */
    public static final String TAG_CID = "TAG_CID";
    @Inject
    MyHospitalCourseAdapter myCourseAdapter;
    /**
     * Every section of every chapter in response order, rebuilt from scratch on each data load.
     */
    public List<BeanSection> mSectionsList;
    @BindView(R.id.recyclerview)
    RecyclerView                  mRecyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout            mSwiperefresh;
    private LinearLayoutManager   mManager;
    private View                  mEmptyNoCourse;
    private int                   courseId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_anormal_page;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoMyHospitalCosRefresh doMyHospitalCosRefresh) {
        BeanSection sectionsBean = doMyHospitalCosRefresh.getBeanSection();
        // The section from the event goes to the presenter with a fixed second argument of 0.
        presenter.doItemClickLogic(sectionsBean, 0);
    }

    @Override
    protected void initView(View view, @Nullable Bundle savedInstanceState) {
        view.setBackgroundColor(DisplayUtils.getColorRes(R.color.main_f3f6fc));
        //获取之前的courseId
        courseId = getArguments().getInt(TAG_CID);
        //设置刷新颜色
        mSwiperefresh.setColorSchemeResources(Constant.refreshColorArray);
        //设置刷新监听
        mSwiperefresh.setOnRefreshListener(() -> this.presenter.getHospitalCosListFromNet(courseId));
        //设置课表recyclerview默认内容
        mManager = new LinearLayoutManager(mActivity);
        mRecyclerview.setLayoutManager(mManager);
        mRecyclerview.setHasFixedSize(true);
        // The empty-page view stays hidden until setMyHospitalCourseData sees an empty response.
        mEmptyNoCourse = ViewUtil.getItemView(mRecyclerview, R.layout.widget_empty_page);
        myCourseAdapter.setEmptyView(mEmptyNoCourse);
        mEmptyNoCourse.setVisibility(View.GONE);
        //设置适配器
        mRecyclerview.setAdapter(myCourseAdapter);
        //初始化数据
        mSwiperefresh.setRefreshing(true);
        // Shows the spinner, then loads this course's chapters.
        presenter.getHospitalCosListFromNet(courseId);
    }

    @Override
    public MyHospitalCourseAdapter getAdapter() {
        return myCourseAdapter;
    }

    @Override
    public SkillCourseAdapter getSkillCourseAdapter() {
        return null;
    }

    @Override
    public void closeRefresh() {
        mSwiperefresh.setRefreshing(false);
    }

    @Override
    public void setMyHospitalCourseData(List<BeanMyHospital> courseLists) {
        // The empty view is switched both ways, so it hides again once a later load returns
        // chapters.
        if (courseLists.size() == 0) {
            mEmptyNoCourse.setVisibility(View.VISIBLE);
        } else {
            mEmptyNoCourse.setVisibility(View.GONE);
        }
        BeanMyHospital lv0;
        BeanMyHospital item0;
        BeanSection lv1;
        int lv0Count = courseLists.size();
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        List<BeanSection> sectionList = new ArrayList<>();
        for (int i = 0; i < lv0Count; i++) {
            item0 = courseLists.get(i);
            // A fresh parent holding only the chapter name, so it starts without children and gets
            // only the copies added below.
            lv0 = new BeanMyHospital(item0.name);
            for (int j = 0; j < courseLists.get(i).sections.size(); j++) {
                // The first argument is the section's index within its chapter, so numbering
                // restarts at 0 for each chapter. Two chapters with 2 and 3 sections give indices
                // 0,1,0,1,2 and five entries in sectionList.
                lv1 = new BeanSection(j,
                                      courseLists.get(i).sections.get(j).endTime,
                                      courseLists.get(i).sections.get(j).startTime,
                                      courseLists.get(i).sections.get(j).status,
                                      courseLists.get(i).sections.get(j).type,
                                      courseLists.get(i).sections.get(j).canReplay,
                                      courseLists.get(i).sections.get(j).name,
                                      courseLists.get(i).sections.get(j).openStatus,
                                      courseLists.get(i).sections.get(j).id,
                                      courseLists.get(i).sections.get(j).duration,
                                      courseLists.get(i).sections.get(j).scenarioName,
                                      courseLists.get(i).sections.get(j).teacherName);
                //下面这一句添加子项（单元）
                lv0.addSubItem(lv1);

                //解析出所有的课时填充数据
                sectionList.add(lv1);
            }
            //下面这一句添加父项（大章）
            list.add(lv0);
        }
        // Published only after the loop, so the field holds either the old list or the complete
        // new one.
        mSectionsList = sectionList;
        // Resets the adapter's load-more state before new items replace the old ones.
        myCourseAdapter.loadMoreComplete();
        //把返回的数据全部设置给adapter
        myCourseAdapter.setNewData(list);
        // Opens the first chapter only when at least one chapter exists, since position 0 exists
        // only then.
        if (list.size() != 0) {
            myCourseAdapter.expand(0);
        }
    }

    @Override
    public void setSkillCourseData(List<BeanMyHospital> courseLists) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
