/*
 * Builds the home screen: a banner carousel, four recommendation lists and shortcut tiles inside
 * one scrollable page with pull-to-refresh. initView wires the views and injected adapters, then
 * asks the presenter for each section's data. The presenter reports back through this fragment's
 * HomeMainContract.View methods, which pass the lists to the adapters; closeRefresh ends the
 * spinner. A pull-down and a DoHomeProfileRefresh event repeat the same requests as initView. Most
 * navigation posts a HomeRootEvent carrying a new fragment on EventBus, while course details and
 * banner links start activities directly, and banner clicks also write cids into the static
 * Constant fields CODE_FIRST_CID and CODE_BANNER_CID.
 */
package com.weltanex.edu.college.stu.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.adapter.HomeCollegeAdapter;
import com.weltanex.edu.college.stu.adapter.HomeCourseAdapter;
import com.weltanex.edu.college.stu.adapter.HomeDoctorAdapter;
import com.weltanex.edu.college.stu.adapter.HomeLiveAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanBanner;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanDoctor;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.bean.DataMyInfo;
import com.weltanex.edu.college.stu.model.event.DoHomeProfileRefresh;
import com.weltanex.edu.college.stu.model.event.HomeRootEvent;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.HomeMainPresenter;
import com.weltanex.edu.college.stu.presenter.contract.HomeMainContract;
import com.weltanex.edu.college.stu.utils.GlideImageLoaderutil;
import com.weltanex.edu.college.stu.utils.GridSpacingItemDecorationUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.utils.system.DeviceUtils;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.HomeSkillActivity;
import com.weltanex.edu.college.stu.view.fragment.AllCollege;
import com.weltanex.edu.college.stu.view.fragment.AllCourse;
import com.weltanex.edu.college.stu.view.fragment.AllDoctor;
import com.weltanex.edu.college.stu.view.fragment.LearnFrgmt;
import com.weltanex.edu.college.stu.view.fragment.LiveFrgmt;
import com.weltanex.edu.college.stu.view.fragment.SkillCourse;
import com.weltanex.edu.college.stu.view.fragment.first.FirstRegComInfo;
import com.weltanex.edu.college.stu.view.page.SearchPage;
import com.weltanex.edu.college.stu.widget.MyItemAnimator;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Serves as the presenter's view and as the listener of its own SwipeRefreshLayout, so a pull-down
 * calls onRefresh on this same instance.
 */
public class HomeMain extends BaseFragment<HomeMainPresenter> implements HomeMainContract.View,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * ButterKnife fills these fields from the layout named by getLayoutId, and initView reads them
     * all, so binding has to happen before initView runs.
     */
    @BindView(R.id.home_main_swrefresh)
    SwipeRefreshLayout  mSwipeRefreshLayout;
    @BindView(R.id.status_bar_bg)           View        mStatusBarBg;
    @BindView(R.id.tb_back)                 ImageButton mTbBack;
    @BindView(R.id.tb_search)               ImageButton mTbSearch;
    @BindView(R.id.toolbar_title)           TextView    toolbarTitle;
    @BindView(R.id.main_banner)             Banner      mBanner;
    @BindView(R.id.rv_home_live)            RecyclerView recyclerViewLive;
    @BindView(R.id.rv_home_doctor)          RecyclerView recyclerViewDoctor;
    @BindView(R.id.rv_home_course)          RecyclerView recyclerViewCourse;
    @BindView(R.id.rv_home_college)         RecyclerView recyclerViewCollege;
    @BindView(R.id.home_mine_content)       LinearLayout homeMineContent;
    @BindView(R.id.rl_doctor)               LinearLayout rlDoctor;
    @BindView(R.id.rl_learn)                LinearLayout rlLearn;
    @BindView(R.id.scroll_home)             NestedScrollView mScroll;
    @BindView(R.id.rl_manage)               LinearLayout rlManage;
    @BindView(R.id.rl_live_recommend)       ConstraintLayout mLiveRecommed;
    @BindView(R.id.rl_course_recommend)     ConstraintLayout mCourseRecommed;
    @BindView(R.id.rl_doctor_recommend)     ConstraintLayout mDoctorRecommed;
    @BindView(R.id.rl_college_recommend)    ConstraintLayout mCollegeRecommed;




    /**
     * Holds the same list that setLiveData gives to mHomeLiveAdapter, so a position from a
     * live-list click indexes it directly. It is null until the first setLiveData.
     */
    private List<BeanSection> mLivelist;
    private List<MultiItemEntity> mCourseList;
    /**
     * Placeholder that mHomeLiveAdapter shows while it has no live items.
     */
    private View mLiveEmpty;

    /**
     * HomeMain_MembersInjector fills these fields during initInject. initView attaches them to
     * their RecyclerViews, so injection has to come first.
     */
    @Inject HomeLiveAdapter mHomeLiveAdapter;
    @Inject HomeDoctorAdapter mHomeDoctorAdapter;
    @Inject HomeCollegeAdapter mCollegeAdapter;
    @Inject HomeCourseAdapter mCourseAdapter;

    @Override protected int getLayoutId() {
        return R.layout.frgmt_home_main;
    }

    @Override protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Creates the fragment with an empty argument bundle; HomeMainRoot loads the page through this
     * method.
     */
    public static HomeMain newInstance() {
        Bundle args = new Bundle();
        HomeMain fragment = new HomeMain();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets up the toolbar and refresh colours, gives each list its layout manager and adapter, and
     * registers the click handlers. The data requests are issued last, so the adapters are already
     * attached when results arrive.
     */
    @Override protected void initView(View view, Bundle savedInstanceState) {
        setStatusBarBg(mStatusBarBg);
        // INVISIBLE keeps the back button's space in the toolbar, unlike GONE, so the title stays
        // where it is.
        mTbBack.setVisibility(View.INVISIBLE);
        toolbarTitle.setText(getString(R.string.app_name));
        // Tapping the title scrolls the whole page back to the top.
        toolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mScroll.scrollTo(0,0);
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);
        // A pull-down calls this fragment's onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);

        //college list
        initRecyclerGrid(recyclerViewCollege);
        recyclerViewCollege.setAdapter(mCollegeAdapter);
        //doctor list
        initRecyclerGrid(recyclerViewDoctor);
        recyclerViewDoctor.setAdapter(mHomeDoctorAdapter);
        //course list
        initRecyclerView(recyclerViewCourse);
        recyclerViewCourse.setAdapter(mCourseAdapter);

        //live list
        initRecyclerView(recyclerViewLive);
        // Built from view_empty_home_live and given to the adapter before the adapter is attached
        // to the list.
        mLiveEmpty = ViewUtil.getItemView(recyclerViewLive, R.layout.view_empty_home_live);
        mHomeLiveAdapter.setEmptyView(mLiveEmpty);
        recyclerViewLive.setAdapter(mHomeLiveAdapter);

        // A tap on a whole live row looks up the section by adapter position in mLivelist and
        // leaves the choice of screen to presenter.doItemClickLogic.
        recyclerViewLive.addOnItemTouchListener(new OnItemClickListener() {
            @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BeanSection mBeanSection = mLivelist.get(position);
                presenter.doItemClickLogic(mBeanSection, mBeanSection.courseId);
            }
        });


        // The tv_course_belong label opens the section's course in CourseDetailActivity, passing
        // courseId as "cid"; a tap on any other child view is handled like a row tap.
        mHomeLiveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BeanSection mBeanSection = mLivelist.get(position);

                if (view.getId() == R.id.tv_course_belong) {
                    Intent mIntent = new Intent(mContext, CourseDetailActivity.class);
                    mIntent.putExtra("cid", mBeanSection.courseId);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(mIntent);
                } else {
                    presenter.doItemClickLogic(mBeanSection, mBeanSection.courseId);
                }
            }
        });

        // doctor
        RxView.clicks(rlDoctor)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                            EventBus.getDefault().post(new HomeRootEvent(new AllDoctor()));
                        }
                );
        // manager
        RxView.clicks(rlManage)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                            EventBus.getDefault().post(new HomeRootEvent(new SkillCourse()));
                        }
                );
        // learn
        RxView.clicks(rlLearn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                            EventBus.getDefault().post(new HomeRootEvent(new LearnFrgmt()));
                        }
                );

        // These are the first load of every section, and onRefresh repeats the same calls.
        presenter.getBannerImage();          // 获取Banner
        presenter.getCourseRecHome();        // 获取首页推荐 解读界面
        presenter.getMainHome();             // 获取直播列表数据
        presenter.getCollegeList();          // 获取大学列表数据
        presenter.getCourseList();           // 获取课程列表数据
        // The profile is fetched here directly rather than through the presenter.
        getMyInfoFromNet();

    }

    /**
     * Requests the user's profile using the io_main scheduling from RxHelper, and hands the
     * subscription to addSubscrebe.
     */
    private void getMyInfoFromNet() {
        Subscription mSubscribe = HttpHelper.getHttpService().getMine()
                .compose(new RxHelper<BaseBean<DataMyInfo>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
                    @Override public void _onNext(BaseBean<DataMyInfo> baseBean) {
                        // Only status 0 is acted on; any other status does nothing here. On
                        // success the JPush alias is set, whether or not the profile is complete.
                        // For example, device id "a1-b2" and user id 42 give the alias "a1b242".
                        if (baseBean.status == 0) {
                            // An incomplete profile pushes FirstRegComInfo onto the home stack
                            // through a HomeRootEvent.
                            if (!baseBean.data.infoComplete) {
                                LogUtil.i("====infoCompleteMain:" + baseBean.data.infoComplete);
                                EventBus.getDefault().post(new HomeRootEvent(new FirstRegComInfo()));
                            }

                            // JPush 别名: 设备ID(去掉'-') + 用户ID
                            JPushInterface.setAlias(mContext, StringUtil.deleteCharString(DeviceUtils.getDeviceId(WeltanexApplication.getContext()), '-') + baseBean.data.id, StringUtil.tagAlias);
                        }

                    }

                });
        addSubscrebe(mSubscribe);
    }


    /**
     * Vertical layout for lists placed inside the NestedScrollView. Nested scrolling is switched
     * off so the outer scroll view moves the page, and auto-measure is on so each list is as tall
     * as its content.
     */
    private void initRecyclerView(RecyclerView recyclerView) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new MyItemAnimator());
    }

    /**
     * Sets up a two-column grid. The decoration is also told 2 columns, so both counts must change
     * together, and its spacing is 5 dp converted to pixels.
     */
    private void initRecyclerGrid(RecyclerView recyclerView) {
        GridLayoutManager glm = new GridLayoutManager(mActivity, 2);
        recyclerView.addItemDecoration(new GridSpacingItemDecorationUtil(2, DisplayUtils.dip2px(5.0F), true));

        recyclerView.setLayoutManager(glm);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new MyItemAnimator());
    }

    /**
     * Opens FirstActivity for a result under request code 10 and replaces the default transition
     * with the fragment enter and pop-exit animations.
     */
    @Override public void startLoginForResult() {
        Intent mIntent = new Intent(mActivity, FirstActivity.class);
        startActivityForResult(mIntent, 10, true);
        mActivity.overridePendingTransition(R.anim.v_fragment_enter, R.anim.v_fragment_pop_exit);
    }

    /**
     * Returns the text after the first "cid=" up to the next '&', or to the end of the string. For
     * "x?cid=37&t=1", value is "37&t=1", '&' is found at index 2, and the result is "37". Callers
     * check contains("cid=") before calling.
     */
    private static String cidValue(String link) {
        String value = link.substring(link.indexOf("cid=") + 4);
        int end = value.indexOf('&');
        return end >= 0 ? value.substring(0, end) : value;
    }

    /**
     * Images are added in the order of caroursels, so a banner position indexes straight back into
     * it. The first entry's cid is stored in CODE_FIRST_CID before any click. The cid is the text
     * after "cid=" up to the next '&', e.g. "...?cid=37" gives 37.
     */
    @Override public void setBannerData(List<BeanBanner> caroursels) {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < caroursels.size(); i++) {
            // Only the first entry can set CODE_FIRST_CID, and only when its link contains "cid=";
            // otherwise the earlier value stays. Integer.parseInt throws NumberFormatException if
            // the extracted text is not an integer.
            if (i == 0) {
                if (caroursels.get(0).mobileLink != null && caroursels.get(0).mobileLink.contains("cid=")) {
                    int cid = Integer.parseInt(cidValue(caroursels.get(0).mobileLink));
                    Constant.CODE_FIRST_CID = cid;
                }
            }
            list.add(caroursels.get(i).mobileImg);
        }

        // 圆形指示器
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoaderutil());
        //设置图片集合
        mBanner.setImages(list);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播，默认为true
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(4000);
        // 指示器居中
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
        // The listener uses the caroursels list passed to this call. A link containing "cid="
        // updates CODE_BANNER_CID before any navigation. A positive courseId takes priority and
        // opens CourseDetailActivity. Otherwise a non-empty link opens HomeSkillActivity with
        // js_code "banner". A null or empty link with a courseId of 0 or less opens nothing.
        mBanner.setOnBannerListener(position -> {
            String mobileLink = caroursels.get(position).mobileLink;
            int courseId = caroursels.get(position).courseId;

            if (mobileLink != null && mobileLink.contains("cid=")) {
                int cid = Integer.parseInt(cidValue(mobileLink));
                Constant.CODE_BANNER_CID = cid;
            }
            if (courseId > 0) {
                Intent mIntent = new Intent(mContext, CourseDetailActivity.class);
                mIntent.putExtra("cid", courseId);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            } else if (mobileLink != null && !mobileLink.equals("")) {
                Intent mIntent = new Intent(mContext, HomeSkillActivity.class);
                mIntent.putExtra("js_code", "banner");
                mIntent.putExtra("mobileLink", mobileLink);
                startActivity(mIntent);
            }


        });
    }

    /**
     * setNewData replaces the adapter's whole list on every call rather than appending a page;
     * setCourseData and setCollegeData below work the same way.
     */
    @Override public void setDoctorData(int page, int totalPage, List<BeanDoctor> doctorData) {
        mHomeDoctorAdapter.setNewData(doctorData);
    }

    @Override public void setCourseData(int page, int totalPage, List<BeanCourse> courseLists) {
        mCourseAdapter.setNewData(courseLists);
    }

    @Override public void setCollegeData(int page, int totalPage, List<BeanCollege> collegeData) {
        mCollegeAdapter.setNewData(collegeData);
    }

    /**
     * onRefresh never stops the spinner itself, so it keeps showing until this method is called.
     */
    @Override public void closeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * mLivelist ends up as the caller's own list, the same object the adapter holds, so adapter
     * positions index it directly.
     */
    @Override public void setLiveData(List<BeanSection> list) {
        mLivelist = new ArrayList<>();
        mLivelist = list;
        mHomeLiveAdapter.setNewData(mLivelist);

    }

    /**
     * ButterKnife sends taps on the four "recommend" headers, the class-join button and the search
     * button here. The headers and search open pages through HomeRootEvent, and the join button
     * goes through the presenter.
     */
    @OnClick({R.id.rl_live_recommend, R.id.rl_course_recommend, R.id.rl_college_recommend, R.id.rl_doctor_recommend, R.id.tv_class_cc_join, R.id.tb_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_live_recommend:
                EventBus.getDefault().post(new HomeRootEvent(new LiveFrgmt()));
                break;
            case R.id.rl_course_recommend:
                EventBus.getDefault().post(new HomeRootEvent(new AllCourse()));
                break;
            case R.id.rl_college_recommend:
                EventBus.getDefault().post(new HomeRootEvent(new AllCollege()));
                break;
            case R.id.rl_doctor_recommend:
                EventBus.getDefault().post(new HomeRootEvent(new AllDoctor()));
                break;
            case R.id.tv_class_cc_join:
                presenter.initCCClassTestJoin();

                break;
            case R.id.tb_search:
                EventBus.getDefault().post(new HomeRootEvent(new SearchPage()));
                break;
            default:
                break;

        }
    }

    /**
     * Repeats exactly the requests made by initView, including the profile fetch.
     */
    @Override
    public void onRefresh() {
        presenter.getBannerImage();          // 获取Banner
        presenter.getCourseRecHome();        // 获取首页推荐 解读界面
        presenter.getMainHome();             // 获取直播列表数据
        presenter.getCollegeList();          // 获取大学列表数据
        presenter.getCourseList();           // 获取课程列表数据
        getMyInfoFromNet();

    }

    /**
     * A DoHomeProfileRefresh event reloads every section in the same way as a pull-down.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(DoHomeProfileRefresh doHomeProfileRefresh) {
        onRefresh();
    }

    /**
     * Unregisters from the default EventBus after the base teardown, so no further
     * DoHomeProfileRefresh reaches the destroyed fragment.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
