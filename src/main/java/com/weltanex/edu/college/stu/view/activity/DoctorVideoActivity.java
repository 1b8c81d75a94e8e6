/*
 * 视频房间页面，显示老师的头像图片和视频区域，下方是"详情/课程"两个标签页。 initData 读取 teacherId 参数（缺省为 0）并设置状态栏颜色；initViews 用它向
 * presenter 请求老师详情。契约回调 setDoctorDetailData 接收结果，加载头像、设置播放按钮状态并构建 ViewPager。点击初始播放按钮会调用
 * initCCVideo，隐藏图片和按钮并显示播放控制栏；onConfigurationChanged 在横屏时隐藏下方老师区域，竖屏时重新显示。
 */
package com.weltanex.edu.college.stu.view.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.ViewPagerFMAdapter;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanDoctorDetail;
import com.weltanex.edu.college.stu.model.bean.DataDocument;
import com.weltanex.edu.college.stu.model.event.NetChangeEvent;
import com.weltanex.edu.college.stu.presenter.RoomVideoPresenter;
import com.weltanex.edu.college.stu.presenter.contract.RoomVideoContract;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.utils.display.StatusBarUtil;
import com.weltanex.edu.college.stu.view.fragment.DoctorCourse;
import com.weltanex.edu.college.stu.view.fragment.DoctorDetail;
import com.weltanex.edu.college.stu.widget.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类名称：DoctorVideoActivity
 * 类描述：视频房间页面
 */

public class DoctorVideoActivity extends BaseActivity<RoomVideoPresenter> implements RoomVideoContract.View {

    /**
     * 要请求详情的老师 id；启动 Intent 没有 teacherId 时为 0。
     */
    private int mTeacherId;

    @BindView(R.id.back_iv)
    ImageView mVideoBackIv;

    @BindView(R.id.video_loading_pb)
    ProgressBar mVideoLoadingPb;

    @BindView(R.id.videoContainer)
    ConstraintLayout mVideoContainer;

    @BindView(R.id.replay_play_control)
    LinearLayout mReplayPlayControl;

    @BindView(R.id.replay_play_btn)
    ImageView mReplayPlayBtn;


    @BindView(R.id.replay_current_time)
    TextView mReplayCurrentTime;

    @BindView(R.id.replay_seekBar)
    SeekBar mReplaySeekBar;

    @BindView(R.id.total_time_tv)
    TextView mTotalTimeTv;


    @BindView(R.id.replay_setting)
    ImageView mReplaySetting;

    @BindView(R.id.replay_volume)
    ImageView mReplayVolume;

    @BindView(R.id.replay_fullscreen)
    ImageView mReplayFullscreen;

    @BindView(R.id.video_top_control)
    LinearLayout mVideoTopControl;

    @BindView(R.id.video_setting_defi_high)
    TextView mVideoSettingDefiHigh;

    @BindView(R.id.video_setting_defi_stand)
    TextView mVideoSettingDefiStand;

    @BindView(R.id.video_setting_frames_100)
    TextView mVideoSettingFrames100;

    @BindView(R.id.video_setting_frames_75)
    TextView mVideoSettingFrames75;

    @BindView(R.id.video_setting_frames_50)
    TextView mVideoSettingFrames50;

    @BindView(R.id.video_setting_frames_full)
    TextView mVideoSettingFramesFull;

    @BindView(R.id.video_setting_ll)
    LinearLayout mVideoSettingLl;

    @BindView(R.id.video_volume_seekBar)
    VerticalSeekBar mVideoVolumeSeekBar;

    @BindView(R.id.video_iv_lock)
    ImageView mVideoIvLock;

    @BindView(R.id.video_tv)
    SurfaceView mVideoSv;

    /**
     * 放标签页和 ViewPager 的下方区域，由 onConfigurationChanged 在横屏时隐藏、竖屏时显示。
     */
    @BindView(R.id.ll_doctor)
    LinearLayout ll_doctor;

    /**
     * 初始播放按钮：可见性和可用状态由 setDoctorDetailData 设置，initCCVideo 运行后隐藏。
     */
    @BindView(R.id.iv_init_play)
    ImageView iv_init_play;

    @BindView(R.id.iv_center_play)
    ImageView iv_center_play;

    /**
     * 盖在视频区域上的老师图片，initCCVideo 运行后隐藏。
     */
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.doctor_tablayout)
    TabLayout doctor_tablayout;

    @BindView(R.id.doctor_viewpager)
    ViewPager doctor_viewpager;
    /**
     * PageViewFragment Adapter
     */
    private ViewPagerFMAdapter mDetailFMViewPagerAdapter;
    /**
     * 标签标题，与 listFragments 一一对应：下标 0 是详情页，下标 1 是课程页。
     */
    private String[] mTitles;
    /**
     * 第一次调用 initViewPager 时创建，之后只清空不重建，所以多次收到详情也不会累积 fragment。
     */
    private List<BaseFragment> listFragments;
    /**
     * 点击播放按钮时传给 initCCVideo 的视频 id；null 或空串按"没有视频"处理。
     */
    private String videoid;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_live;
    }

    @Override
    protected void initData() {
        // initViews 会用到 mTeacherId，所以必须先在这里赋值。
        mTeacherId = getIntent().getIntExtra("teacherId", 0);
        StatusBarUtil.setColor(this, DisplayUtils.getColorRes(R.color.main_black));
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // 只是发起详情请求；要等 setDoctorDetailData 收到结果后才构建 ViewPager。
        presenter.getDoctorDetail(mTeacherId);
    }

    @Override
    public void reportVideoEachSecond() {
    }

    @Override
    protected void exitRoom() {
    }


    private void initViewPager() {
        //初始化ViewPage的子界面
        mTitles = new String[]{getString(R.string.doctor_dec), getString(R.string.doctor_course)};
        if (listFragments == null) {
            listFragments = new ArrayList<>();
        } else {
            listFragments.clear();
        }
        DoctorDetail doctorDetail = new DoctorDetail();
        DoctorCourse doctorCourse = new DoctorCourse();

        //添加页面到PagerView容器中
        listFragments.add(doctorDetail);
        listFragments.add(doctorCourse);

        // 每次调用都用新的 fragment 实例新建适配器，设置后替换 ViewPager 原来的内容；只有两页时，下面的缓存上限 2 会让两个 fragment 在切换标签时都保留。
        mDetailFMViewPagerAdapter = new ViewPagerFMAdapter(getSupportFragmentManager(), mTitles, listFragments);
        //设置适配器
        doctor_viewpager.setAdapter(mDetailFMViewPagerAdapter);
        //设置缓存数据的数量，避免多次刷新
        doctor_viewpager.setOffscreenPageLimit(2);
        //设置TabLayout
        doctor_tablayout.setTabMode(TabLayout.MODE_FIXED);
        // 给TabLayout绑定ViewPage
        doctor_tablayout.setupWithViewPager(doctor_viewpager);
    }

    @Override
    public void initCCVideo(String videoId, int sid) {
        // 隐藏图片和初始播放按钮，再显示底部和顶部两条播放控制栏。
        iv_init_play.setVisibility(View.GONE);
        iv_bg.setVisibility(View.GONE);
        showVideoView();
    }

    private void showVideoView() {
        mReplayPlayControl.setVisibility(View.VISIBLE);
        mVideoTopControl.setVisibility(View.VISIBLE);
    }

    @Override
    public void notifySectionItemChange(boolean isSectionVideo) {
    }

    @Override
    public void getDocumentListSuccess(BaseBean<DataDocument> lessonDocuments) {
    }

    @Override
    public void getMySectionListSuccess(BaseBean<BeanCourse> data) {
    }

    /**
     * 本 Activity 注册期间，每个 NetChangeEvent 都在主线程送达这里，这里只打日志。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetChangeEvent netChangeEvent) {
        LogUtil.e("receive", "接收到NetChangeEvent");
    }

    @Override
    public boolean swipeBackPriority() {
        return false;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横屏和竖屏以外的方向不改变 ll_doctor。
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //隐藏
            ll_doctor.setVisibility(View.GONE);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ll_doctor.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onBackPressedSupport() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void setDoctorDetailData(BeanDoctorDetail data) {
        videoid = data.teacher.ccvideoid;
        videoid = "";
        // 图片异步加载；dontAnimate 去掉过渡动画，centerCrop 让图片填满 iv_bg，iv_bg 随即设为可见。
        Glide.with(this)
                .load(data.teacher.imgUrl)
                .dontAnimate()
                .centerCrop()
                .into(iv_bg);
        iv_bg.setVisibility(View.VISIBLE);
        // id 为 null 或空串时隐藏并禁用播放按钮，同时禁用图片；否则按钮设为 INVISIBLE，仍占布局空间但看不见。
        if (null == videoid || videoid.equals("")) {
            //没有视频
            iv_init_play.setVisibility(View.GONE);//播放按钮
            iv_bg.setEnabled(false);
            iv_init_play.setEnabled(false);
        } else {
            //有视频
            iv_init_play.setVisibility(View.INVISIBLE);//播放按钮
        }
        // 每次收到详情都会重建 ViewPager，并复用 listFragments。
        initViewPager();
    }

    @OnClick({R.id.iv_init_play, R.id.replay_setting, R.id.back_iv})
    public void onClick(View view) {
        // 一个处理方法对应三个 id；其他 id 在 switch 中不会有任何效果。
        switch (view.getId()) {
            case R.id.iv_init_play:
                initCCVideo(videoid, 0);
                break;
            case R.id.back_iv:
                onBackPressedSupport();
                break;
            case R.id.replay_setting:
                // 切换设置面板：VISIBLE 变为 GONE，GONE 或 INVISIBLE 变为 VISIBLE。
                mVideoSettingLl.setVisibility(mVideoSettingLl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.e("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e("onStart");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 从默认 EventBus 注销，之后的 NetChangeEvent 不会再送到这个已销毁的 Activity。
        EventBus.getDefault().unregister(this);
    }

}
