/*
 * Shows one course's catalogue as an expandable two-level list of groups and their sections. The
 * course id comes from the host activity's intent, and the catalogue is requested from the
 * presenter in initView and on each swipe refresh. The presenter returns it through
 * setSkillCourseData, which rebuilds every row. Each group becomes a new header holding fresh
 * BeanSection copies of its sections, and all sections are also kept in the flat mSectionsList. A
 * DoSkillCosRefresh event hands its section to the presenter's doItemClickLogic, and the presenter
 * reaches the list through getSkillCourseAdapter.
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
import com.weltanex.edu.college.stu.model.event.DoSkillCosRefresh;
import com.weltanex.edu.college.stu.presenter.MyHospitalCosPresenter;
import com.weltanex.edu.college.stu.presenter.contract.MyHospitalCosContract;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CosSkillCatalog extends BaseFragment<MyHospitalCosPresenter> implements MyHospitalCosContract.View{

    public static final String TAG_CID = "TAG_CID";
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwiperefresh;
    private int courseId;
    private LinearLayoutManager mManager;
    @Inject
    SkillCourseAdapter myCourseAdapter;
    private View mEmptyNoCourse;
    /**
     * Every section from the latest setSkillCourseData, ordered by group and then by section. It
     * holds the same objects as the adapter's sub items.
     */
    public List<BeanSection> mSectionsList;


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


    /**
     * Runs on the main thread and passes the event's section, with 0, to the presenter's
     * doItemClickLogic.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoSkillCosRefresh doSkillCosRefresh) {
        BeanSection sectionsBean = doSkillCosRefresh.getBeanSection();
        presenter.doItemClickLogic(sectionsBean, 0);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        view.setBackgroundColor(DisplayUtils.getColorRes(R.color.main_f3f6fc));
        // The id is read from the activity's intent extra "cid", not from fragment arguments. A
        // missing extra gives 0.
        courseId = mActivity.getIntent().getIntExtra("cid", 0);
        mSwiperefresh.setColorSchemeResources(Constant.refreshColorArray);
        mSwiperefresh.setOnRefreshListener(() -> presenter.getCosSkillCatalogFromNet(courseId));
        mManager = new LinearLayoutManager(mActivity);
        mRecyclerview.setLayoutManager(mManager);
        mRecyclerview.setHasFixedSize(true);
        //没课程内容
        mEmptyNoCourse = ViewUtil.getItemView(mRecyclerview,R.layout.widget_empty_page);
        myCourseAdapter.setEmptyView(mEmptyNoCourse);
        // The placeholder starts hidden, so it does not show while the first request runs.
        // setSkillCourseData toggles it by result size.
        mEmptyNoCourse.setVisibility(View.GONE);
        mRecyclerview.setAdapter(myCourseAdapter);
        // The spinner is turned on before the request and is cleared by closeRefresh.
        mSwiperefresh.setRefreshing(true);
        presenter.getCosSkillCatalogFromNet(courseId);
    }




    /**
     * Returns null, so on this page the adapter is reachable only through getSkillCourseAdapter.
     */
    @Override
    public MyHospitalCourseAdapter getAdapter() {
        return null;
    }

    @Override
    public SkillCourseAdapter getSkillCourseAdapter() {
        return myCourseAdapter;
    }

    @Override
    public void closeRefresh() {
        mSwiperefresh.setRefreshing(false);
    }


    @Override
    public void setMyHospitalCourseData(List<BeanMyHospital> courseLists) {

    }

    @Override
    public void setSkillCourseData(List<BeanMyHospital> courseLists) {
        // An empty result shows the placeholder, and any other result hides it again. A refresh
        // that brings sections back therefore removes it.
        if (courseLists.size() == 0) {
            mEmptyNoCourse.setVisibility(View.VISIBLE);
        } else {
            mEmptyNoCourse.setVisibility(View.GONE);
        }
        int lv0Count = courseLists.size();
        List<MultiItemEntity> list = new ArrayList<>();
        List<BeanSection> sectionList = new ArrayList<>();

        for (int i = 0; i < lv0Count; i++) {
            BeanMyHospital item0 = courseLists.get(i);
            // A new header carrying only item0's name is built, so its children are exactly the
            // copies added below, not whatever item0 already holds.
            BeanMyHospital lv0 = new BeanMyHospital(item0.name);
            for (int j = 0; j < courseLists.get(i).sections.size(); j++) {

                // Each section is copied field by field into a new BeanSection. The same object
                // becomes the header's child and the entry in sectionList.
                BeanSection lv1 = new BeanSection(courseLists.get(i).sections.get(j).endTime,
                        courseLists.get(i).sections.get(j).startTime,
                        courseLists.get(i).sections.get(j).status,
                        courseLists.get(i).sections.get(j).type,
                        courseLists.get(i).sections.get(j).canReplay,
                        courseLists.get(i).sections.get(j).name,
                        courseLists.get(i).sections.get(j).openStatus,
                        courseLists.get(i).sections.get(j).id,
                        courseLists.get(i).sections.get(j).duration,
                        courseLists.get(i).sections.get(j).scenarioName,
                        courseLists.get(i).sections.get(j).teacherName,
                        courseLists.get(i).sections.get(j).publicStartTime,
                        courseLists.get(i).sections.get(j).publicEndTime,
                        courseLists.get(i).sections.get(j).roomLiveStatus,
                        courseLists.get(i).sections.get(j).publicOpen
                );
                lv0.addSubItem(lv1);
                sectionList.add(lv1);
            }
            list.add(lv0);
        }
        // Assigned after the loop, so until then mSectionsList still holds the previous complete
        // list.
        mSectionsList = sectionList;
        myCourseAdapter.loadMoreComplete();
        myCourseAdapter.setNewData(list);
        // The first group is expanded only when there is one, since expand(0) needs an item at
        // position 0. Example: groups with 3 and 2 sections give 2 headers, the first opened to
        // show its 3 sections, and a 5-entry mSectionsList.
        if(list.size()!= 0){
            myCourseAdapter.expand(0);
        }

    }

    /**
     * Unregisters from the default EventBus, so DoSkillCosRefresh events no longer reach this
     * fragment after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
