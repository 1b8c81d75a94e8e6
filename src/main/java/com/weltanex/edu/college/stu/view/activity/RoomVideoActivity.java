/*
 * Shows one course section at a time, either as video played through the presenter or as a paged
 * document of slide images, and lets the user switch sections from a side list. initData reads the
 * intent extras (cid, sid, type, videoId, doc), and initViews then hands the playback widgets to
 * the presenter, sets up three RecyclerViews (sections, documents, page thumbnails) and picks the
 * starting mode from mType. Presenter callbacks fill the lists and switch the visible mode.
 * Lifecycle, rotation, key and network events are passed on to the presenter. Each list tracks its
 * highlight with a pair of indices, the current one and the clicked one, which the notify methods
 * swap.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.VideoDocListAdapter;
import com.weltanex.edu.college.stu.adapter.VideoDocThumbAdapter;
import com.weltanex.edu.college.stu.adapter.VideoSectionListAdapter;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanDocThumb;
import com.weltanex.edu.college.stu.model.bean.BeanDoctorDetail;
import com.weltanex.edu.college.stu.model.bean.BeanDocument;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.bean.DataDocument;
import com.weltanex.edu.college.stu.model.bean.DataVideoSection;
import com.weltanex.edu.college.stu.model.event.NetChangeEvent;
import com.weltanex.edu.college.stu.presenter.RoomVideoPresenter;
import com.weltanex.edu.college.stu.presenter.contract.RoomVideoContract;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.widget.VerticalSeekBar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 房间视频页
 */
public class RoomVideoActivity extends BaseActivity<RoomVideoPresenter> implements RoomVideoContract.View {

    @BindView(R.id.videoContainer)
    ConstraintLayout mVideoContainer;
    @BindView(R.id.video_title_tv)
    TextView mVideoTitleTv;
    @BindView(R.id.video_top_control)
    LinearLayout mVideoTopControl;
    @BindView(R.id.back_iv)
    ImageButton mVideoBackIv;
    @BindView(R.id.video_tv)
    TextureView mVideoSv;
    @BindView(R.id.video_volume_seekBar)
    VerticalSeekBar mVideoVolumeSeekBar;
    @BindView(R.id.replay_play_control)
    LinearLayout mReplayPlayControl;
    @BindView(R.id.replay_volume)
    ImageView mReplayVolume;
    @BindView(R.id.replay_setting)
    ImageView mReplaySetting;
    @BindView(R.id.replay_seekBar)
    SeekBar mReplaySeekBar;
    @BindView(R.id.replay_play_btn)
    ImageView mReplayPlayBtn;
    @BindView(R.id.replay_current_time)
    TextView mReplayCurrentTime;
    @BindView(R.id.total_time_tv)
    TextView mTotalTimeTv;
    @BindView(R.id.replay_fullscreen)
    ImageView mReplayFullscreen;
    @BindView(R.id.video_section_list_rv)
    RecyclerView mVideoSectionListRv;
    @BindView(R.id.video_doc_list_rv)
    RecyclerView mVideoDocListRv;
    @BindView(R.id.section_list_btn_tv)
    TextView mVideoSectionListBtnTv;
    @BindView(R.id.doc_list_btn_tv)
    TextView mVideoDocListBtnTv;
    @BindView(R.id.video_iv_lock)
    ImageView mVideoIvLock;
    @BindView(R.id.video_setting_ll)
    LinearLayout mVideoSettingLl;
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
    @BindView(R.id.video_loading_pb)
    ProgressBar mVideoLoadingPb;
    @BindView(R.id.doc_area)
    ImageView mDocArea;
    @BindView(R.id.doc_controller)
    FrameLayout mDocController;
    @BindView(R.id.doc_arrow_left)
    ImageView mDocArrowLeft;
    @BindView(R.id.doc_number_tv)
    TextView mDocNumberTv;
    @BindView(R.id.doc_arrow_right)
    ImageView mDocArrowRight;
    @BindView(R.id.doc_rotate_iv)
    ImageView mDocRotateIv;
    @BindView(R.id.doc_fullscreen_iv)
    ImageView mDocFullscreenIv;
    @BindView(R.id.doc_image_list_rv)
    RecyclerView mDocImageListRv;
    @BindView(R.id.iv_center_play)
    ImageView iv_center_play;
    /**
     * Supplied through the activity component in initInject; initViews attaches these adapters to
     * their RecyclerViews.
     */
    @Inject
    VideoSectionListAdapter mVideoSectionListAdapter;
    @Inject
    VideoDocListAdapter mVideoDocListAdapter;
    @Inject
    VideoDocThumbAdapter mVideoDocThumbAdapter;

    /**
     * Rows built from the course schedule, keeping only section types 20 and 40.
     * mCurrentSelectedPostion and mClickPosition index into this list, not into the server's list.
     */
    private ArrayList<DataVideoSection> mSectionList;
    /**
     * A value of 0 means no course id was passed: the schedule is not loaded and the section list
     * button is kept hidden.
     */
    private int mCid;
    private int mSid;
    /**
     * Page count of the shown document, used as the denominator of the page counter.
     */
    private int mTotalThumbPage;
    private int mType;  // 20 = 视频， 40 =  ppt
    private String mVideoId;
    /**
     * Index of the highlighted section row; set when the schedule arrives and moved to
     * mClickPosition in notifySectionItemChange.
     */
    private int mCurrentSelectedPostion;
    /**
     * Last tapped section row, saved before the presenter loads it and read later by
     * notifySectionItemChange.
     */
    private int mClickPosition;
    /**
     * Copied from the course's reservation flag. When false, sections with isPay == 1 are refused
     * and per-second reporting is skipped.
     */
    private boolean mReservation;
    /**
     * True between onResume and onPause; reportVideoEachSecond checks it.
     */
    private boolean isVisiable;
    /**
     * Mode currently shown; stays null until mType or a section tap selects one.
     */
    protected TYPE showType;
    /**
     * FULLSCREEN while the thumbnail strip is hidden by the fullscreen button, STANDARD otherwise.
     */
    protected DOCTYPE docType = DOCTYPE.STANDARD;
    protected enum TYPE{
        VIDEO,
        DOC
    };
    protected enum DOCTYPE{
        FULLSCREEN,
        STANDARD
    };
    private ArrayList<BeanDocument> mDocumentsList;
    private ArrayList<BeanDocThumb> mDocThumbList; // 页码列表
    private int mThumbCurrentSelectedPostion; // 页码选中的position
    private int mDocCurrentSelectedPostion; // doc选中的position
    private int mDocClickPosition;   // doc被点击的position
    private int mThumbClickPosition; // 页码被点击的position
    /**
     * Zoom and tap handler on mDocArea; it is replaced on every image load by initPhotoView.
     */
    PhotoViewAttacher mAttacher;

    /**
     * Creating the list here lets getMySectionListSuccess append rows without a null check.
     */
    public RoomVideoActivity() {
        mSectionList = new ArrayList<>();
    }

    @Override
    protected void initStatusBar() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_video;
    }

    @Override
    protected void initInject() {
        // Fills the @Inject adapter fields through the activity component.
        getActivityComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Missing int extras default to 0 and a missing videoId is null. A missing "doc" list
        // leaves mDocumentsList null, which initDocView checks before use.
        try {
            mCid = getIntent().getIntExtra("cid", 0);
            mSid = getIntent().getIntExtra("sid", 0);
            mType = getIntent().getIntExtra("type", 0);
            mVideoId = getIntent().getStringExtra("videoId");
            ArrayList<BeanDocument> doc = getIntent().getParcelableArrayListExtra("doc");
            if(doc != null){
                mDocumentsList = doc;
            }
            LogUtil.e("点击 ----cid = " + mCid + "----sid = " + mSid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // 初始化视频界面控制
        presenter.initVideoUI(
                mVideoContainer,
                mVideoSv,
                mReplaySeekBar,
                mReplayCurrentTime,
                mTotalTimeTv,
                mVideoTopControl,
                mReplayPlayControl,
                mReplayFullscreen,
                mVideoIvLock,
                mVideoSectionListBtnTv,
                mReplayPlayBtn,
                iv_center_play,
                mReplaySetting,
                mReplayVolume,
                mVideoVolumeSeekBar,
                mVideoLoadingPb,
                mVideoSectionListRv,
                mVideoSettingLl,
                mVideoSettingFrames100,
                mVideoSettingFrames75,
                mVideoSettingFrames50,
                mVideoSettingFramesFull,
                mVideoSettingDefiStand,
                mVideoSettingDefiHigh);
        // 设置课时列表
        LinearLayoutManager manager_sectionlist = new LinearLayoutManager(this);
        mVideoSectionListRv.setLayoutManager(manager_sectionlist);
        mVideoSectionListRv.setAdapter(mVideoSectionListAdapter);
        mVideoSectionListRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap on the already selected row does nothing. A paid section is refused unless
                // the course is reserved. Otherwise the section id becomes mSid and the presenter
                // loads video parameters (type 20) or documents (type 40). The highlight itself
                // moves later, in notifySectionItemChange, using the position saved here.
                mClickPosition = position;
                DataVideoSection dataVideoSection = mSectionList.get(mClickPosition);
                if (!dataVideoSection.isSelected) {
                    BeanSection beanSection = dataVideoSection.mBeanSection;

                    // Returning here leaves mSid, mType and showType on the previous section.
                    if (beanSection.isPay == 1 && !mReservation) {
                        ToastUtil.ok("请先购买本课程");

                        return;
                    }

                    mSid = beanSection.id;
                    // Only types 20 and 40 reach this list, because getMySectionListSuccess drops
                    // every other type.
                    if (beanSection.type == 20) {
                        showType = TYPE.VIDEO;
                        presenter.getCCVideoParams(mSid);
                        mType = 20;
                    } else if (beanSection.type == 40) {
                        showType = TYPE.DOC;
                        presenter.getDocument(mSid);
                        mType = 40;
                    }
                }
            }
        });
        // 设置课件列表
        LinearLayoutManager manager_doclist = new LinearLayoutManager(this);
        mVideoDocListRv.setLayoutManager(manager_doclist);
        mVideoDocListRv.setAdapter(mVideoDocListAdapter);
        mVideoDocListRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moves the highlight to the tapped document, then rebuilds its page strip
                // starting again from page 1.
                mDocClickPosition = position;
                BeanDocument beanDocument = mDocumentsList.get(mDocClickPosition);
                if (!beanDocument.isSelected) {
                    notifyDocListState();
                    updateDocThumbRv(beanDocument);
                }
            }
        });
        // 设置页码列表
        LinearLayoutManager manager_docbottom = new LinearLayoutManager(this);
        // Horizontal strip with one thumbnail per page of the current document.
        manager_docbottom.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDocImageListRv.setLayoutManager(manager_docbottom);
        mDocImageListRv.setAdapter(mVideoDocThumbAdapter);
        // With no item animator, the two notifyItemChanged calls made on each page change redraw
        // rows without the default change animation.
        mDocImageListRv.setItemAnimator(null);
        mDocImageListRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on an unselected page moves the highlight, updates the counter and loads
                // that page's full-size image.
                mThumbClickPosition =position;
                BeanDocThumb beanDocThumb = mDocThumbList.get(mThumbClickPosition);
                if(!beanDocThumb.isSelected){
                    notifyThumbRvState();
                    updateDocArea(beanDocThumb.imageNormalUrl);
                }
            }
        });
        // 加载课时列表
        if (mCid != 0) {
            // The schedule is requested only when a course id was passed; the result arrives in
            // getMySectionListSuccess.
            presenter.getCourseScheduleFromNet(mCid);
        }
        // 点击进入时，判断是播放视频还是显示ppt
        if (mType == 20) {
            // Any type value other than 20 or 40 switches to neither view and leaves showType
            // null.
            showType = TYPE.VIDEO;
            initCCVideo(mVideoId, mSid);
        } else if (mType == 40) {
            showType = TYPE.DOC;
            initDocView();
        }
    }
    // 第一次进入显示课件
    private void initDocView(){
        // With no documents passed in, it returns before showDocView, so no switch to document
        // mode happens.
        if(mDocumentsList == null || mDocumentsList.size() == 0){
            return;
        }
        // The first document is the one shown on entry; it is marked selected and its pages are
        // loaded.
        BeanDocument beanDocument = mDocumentsList.get(0); // 进入进来，第一个就是显示的
        updateDocList(beanDocument);
        updateDocThumbRv(beanDocument);
        showDocView();
    }
    @Override
    public void initCCVideo(String videoId, int sid) {
        // Used at startup and as a presenter callback: it stores the ids, asks the presenter to
        // load that video, hides the centre play icon and switches to the video layout.
        mVideoId = videoId;
        mSid = sid;
        presenter.initVideoInfo(mVideoId, mSid);
        iv_center_play.setVisibility(View.GONE);
        showVideoView();
    }
    // 更新课件列表-- 切换的时候选中
    private void updateDocList(BeanDocument beanDocument){
        // Writes the selected document back to index 0 and resets both indices to 0. Every caller
        // passes mDocumentsList.get(0), so the highlight and the indices agree.
        beanDocument.isSelected = true;
        mDocumentsList.set(0, beanDocument);
        mVideoDocListAdapter.setNewData(mDocumentsList);
        mDocCurrentSelectedPostion = 0;
        mDocClickPosition = 0;
    }
    // 通知刷新课件列表
    private void notifyDocListState(){
        // No swap is needed when the tapped row is already the current one.
        if(mDocCurrentSelectedPostion == mDocClickPosition)
            return;

        // Example: current 0 and clicked 2 → row 0 is cleared, row 2 is set, both rows are
        // rebound, and current becomes 2.
        BeanDocument beanDocumentOld = mDocumentsList.get(mDocCurrentSelectedPostion);
        BeanDocument beanDocumentNew = mDocumentsList.get(mDocClickPosition);
        beanDocumentOld.isSelected = false;
        beanDocumentNew.isSelected = true;
        mVideoDocListAdapter.notifyItemChanged(mDocCurrentSelectedPostion);
        mVideoDocListAdapter.notifyItemChanged(mDocClickPosition);
        mDocCurrentSelectedPostion = mDocClickPosition;
    }
    // 更新页码列表
    private void updateDocThumbRv(BeanDocument beanDocument){
        // 更新底部页码
        mTotalThumbPage = beanDocument.filePages;
        // Resets the counter to page 1 of filePages before the strip is rebuilt.
        updateThumbPageNum(1);

        mDocThumbList = new ArrayList<>();
        // Builds 1-based page file names. For filePages 3 the pages are 1, 2 and 3, giving
        // thumbnailsPath+"1.jpg" with normalsPath+"1.jpg", and so on. Only page 1 starts selected.
        for (int i = 0; i < beanDocument.filePages; i++) {
            int page = i+1;
            if(i == 0){
                mDocThumbList.add(new BeanDocThumb(true,beanDocument.thumbnailsPath +page+".jpg",beanDocument.normalsPath + page + ".jpg"));
            }else {
                mDocThumbList.add(new BeanDocThumb(false,beanDocument.thumbnailsPath +page+".jpg",beanDocument.normalsPath + page + ".jpg"));
            }
        }
        // The new list replaces the adapter data, and both indices go back to 0 so the next tap
        // compares against page 1.
        mVideoDocThumbAdapter.setNewData(mDocThumbList);
        mThumbCurrentSelectedPostion = 0;
        mThumbClickPosition = 0;
        updateDocArea(beanDocument.normalsPath + "1.jpg");
    }
    // 通知刷新页码列表
    private void notifyThumbRvState(){
        // Callers always pass a different page: the thumbnail tap checks isSelected, and the
        // arrows step by one and stop at the ends. The counter is 1-based, so index 4 shows page
        // 5.
        BeanDocThumb beanDocThumbOld = mDocThumbList.get(mThumbCurrentSelectedPostion);
        BeanDocThumb beanDocThumbNew = mDocThumbList.get(mThumbClickPosition);
        beanDocThumbOld.isSelected = false;
        beanDocThumbNew.isSelected = true;
        mVideoDocThumbAdapter.notifyItemChanged(mThumbCurrentSelectedPostion);
        mVideoDocThumbAdapter.notifyItemChanged(mThumbClickPosition);
        mThumbCurrentSelectedPostion = mThumbClickPosition;
        updateThumbPageNum(mThumbClickPosition + 1);
    }
    // 更新当前幻灯页
    private void updateDocArea(String imageUrl){
        // Attaches gestures before loading, while the placeholder shows. onResourceReady then
        // builds a new attacher once the loaded drawable is in place.
        initPhotoView();
        // Loads at original size and fits it into the view, with loading and failure drawables.
        // Both listener methods return false, so Glide still places the result or error drawable
        // on mDocArea.
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.mipmap.doc_loading_large)
                .error(R.mipmap.doc_failure_large)
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        initPhotoView();
                        return false;
                    }
                })
                .into(mDocArea);
    }
    // 为幻灯增加手势
    private void initPhotoView(){
        // The old attacher on the same ImageView is cleaned up before a new one replaces it.
        if (mAttacher != null) {
            mAttacher.cleanup();
        }
        mAttacher = new PhotoViewAttacher(mDocArea);
        // A tap on the slide or outside it toggles the controls, as a tap on the video does.
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                onVideoContainerClick();
            }

            public void onOutsidePhotoTap() {
                onVideoContainerClick();
            }
        });
        mAttacher.update();
    }
    // 显示课件view
    private void showDocView(){
        // Tells the presenter to hide the video and hides the loading bar and playback bar. The
        // list buttons appear only in landscape, and the section button only when a course id
        // exists.
        presenter.showVideoView(false);
        mVideoLoadingPb.setVisibility(View.GONE);
        mReplayPlayControl.setVisibility(View.GONE);
        mVideoTopControl.setVisibility(View.VISIBLE);

        if(!DisplayUtils.isPortrait()){
            mVideoDocListBtnTv.setVisibility(View.VISIBLE);
            if(mCid != 0)
            mVideoSectionListBtnTv.setVisibility(View.VISIBLE);
        }
        mDocArea.setVisibility(View.VISIBLE);
        mDocController.setVisibility(View.VISIBLE);
        mDocImageListRv.setVisibility(View.VISIBLE);
    }
    // 显示视频view
    private void showVideoView(){
        // Video mode hides all document views and the document list button. The section button
        // keeps whatever visibility it had.
        presenter.showVideoView(true);
        mReplayPlayControl.setVisibility(View.VISIBLE);
        mVideoTopControl.setVisibility(View.VISIBLE);
        mVideoDocListBtnTv.setVisibility(View.GONE);
        mDocArea.setVisibility(View.GONE);
        mDocController.setVisibility(View.GONE);
        mDocImageListRv.setVisibility(View.GONE);
    }

    @Override
    public void getMySectionListSuccess(BaseBean<BeanCourse> baseBean) {
        // 课时列表加载后才能点击
        mVideoSectionListBtnTv.setEnabled(true);
        // Skips section types other than 20 and 40. The row whose id equals mSid is selected, sets
        // the title and becomes the current index. Example: types [20, 10, 40] with mSid equal to
        // the third id → two rows, current index 1.
        List<BeanSection> sections = baseBean.data.sections;
        // Kept for later taps on paid sections and for per-second reporting.
        mReservation = baseBean.data.reservation;
        for (int i = 0; i < sections.size(); i++) {
            BeanSection item = sections.get(i);
            if (item.type != 20 && item.type != 40)
                continue;

            DataVideoSection dataVideoSection = new DataVideoSection();
            dataVideoSection.mBeanSection = item;
            if (item.id == mSid) {
                mVideoTitleTv.setText(item.name);
                dataVideoSection.isSelected = true;
            }
            mSectionList.add(dataVideoSection);
            if (item.id == mSid) {
                mCurrentSelectedPostion = mSectionList.size() - 1;
                LogUtil.e("getMySectionListSuccess + mCurrentSelectedPostion = " + mCurrentSelectedPostion);
            }
        }

        // Rows are appended to mSectionList, which the adapter then shows.
        mVideoSectionListAdapter.setNewData(mSectionList);
    }

    @Override
    public void getDocumentListSuccess(BaseBean<DataDocument> baseBean) {
        // Replaces the document list with the server result, selects the first document and builds
        // its pages. Switching the layout is left to notifySectionItemChange.
        mDocumentsList = baseBean.data.documents;
        BeanDocument documentsBean = mDocumentsList.get(0);
        updateDocList(documentsBean);
        updateDocThumbRv(documentsBean);
    }

    @Override
    public void setDoctorDetailData(BeanDoctorDetail data) {

    }

    @Override
    public void notifySectionItemChange(boolean isVideo) {
        // Moves the section highlight from the current row to the last tapped row, shows that
        // section's name as the title, then switches to the video or document layout.
        DataVideoSection dataVideoSectionOld = mSectionList.get(mCurrentSelectedPostion);
        DataVideoSection dataVideoSectionNew = mSectionList.get(mClickPosition);
        dataVideoSectionOld.isSelected = false;
        dataVideoSectionNew.isSelected = true;
        mVideoSectionListAdapter.notifyItemChanged(mCurrentSelectedPostion);
        mVideoSectionListAdapter.notifyItemChanged(mClickPosition);
        mCurrentSelectedPostion = mClickPosition;
        mVideoTitleTv.setText(dataVideoSectionNew.mBeanSection.name);
        if (isVideo)
            showVideoView();
        else
            showDocView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Portrait hides both lists and both list buttons. Landscape shows the section button when
        // a course id exists, and the document button only in document mode.
        super.onConfigurationChanged(newConfig);
        // 竖屏时隐藏课件和课时列表
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            mVideoDocListBtnTv.setVisibility(View.GONE);
            mVideoDocListRv.setVisibility(View.GONE);
            mVideoSectionListBtnTv.setVisibility(View.GONE);
            mVideoSectionListRv.setVisibility(View.GONE);
            mVideoDocListBtnTv.setSelected(false);
        } else {
            if(mCid != 0){
                mVideoSectionListBtnTv.setVisibility(View.VISIBLE);
            }
            if(showType == TYPE.DOC) {
                mVideoDocListBtnTv.setVisibility(View.VISIBLE);
            }
        }
        // 旋转屏幕
        presenter.onVideoConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback is resumed, paused, stopped and destroyed by the presenter along the lifecycle.
        // isVisiable follows resume and pause.
        presenter.onVideoResume(false);
        LogUtil.e("onResume");
        isVisiable = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.onVideoPause();
        LogUtil.e("onPause");
        isVisiable = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onVideoStop(true);
        LogUtil.e("onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtil.e("onStart");
    }

    @Override
    protected void onDestroy() {
        // Ends delivery of NetChangeEvent to onEventMainThread.
        super.onDestroy();
        presenter.onVideoDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The settings panel and the two lists share the right side. Each button opens its panel if it
     * is hidden and otherwise closes all panels. The list buttons' selected state follows their
     * own list.
     */
    @OnClick({R.id.back_iv, R.id.replay_setting, R.id.doc_list_btn_tv, R.id.section_list_btn_tv, 2131755336, R.id.doc_arrow_left, R.id.doc_arrow_right, R.id.doc_rotate_iv, R.id.doc_fullscreen_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.replay_setting:
                // Example: settings hidden → passes mVideoSettingLl, which is shown and the other
                // panels hidden; settings visible → passes null, which hides all panels.
                hideRightView(mVideoSettingLl.getVisibility() != View.VISIBLE ? mVideoSettingLl : null);
                mVideoSectionListBtnTv.setSelected(false);
                mVideoDocListBtnTv.setSelected(false);
                break;
            case R.id.back_iv:
                onBackPressedSupport();
                break;
            case R.id.section_list_btn_tv:
                mVideoSectionListBtnTv.setSelected(mVideoSectionListRv.getVisibility() != View.VISIBLE);
                hideRightView(mVideoSectionListRv.getVisibility() != View.VISIBLE ? mVideoSectionListRv : null);
                mVideoDocListBtnTv.setSelected(false);
                break;

            case R.id.doc_list_btn_tv:
                mVideoDocListBtnTv.setSelected(mVideoDocListRv.getVisibility() != View.VISIBLE);
                hideRightView(mVideoDocListRv.getVisibility() != View.VISIBLE ? mVideoDocListRv : null);
                mVideoSectionListBtnTv.setSelected(false);
                break;

            case R.id.doc_arrow_left:
                // The arrows move one page within 0..size-1 and do nothing at either end. They
                // also scroll the strip so the new thumbnail is visible.
                int prePosition = mThumbCurrentSelectedPostion-1;
                if(prePosition < 0){
                    break;
                }
                mThumbClickPosition = prePosition;
                notifyThumbRvState();
                mDocImageListRv.smoothScrollToPosition(prePosition);
                updateDocArea(mDocThumbList.get(prePosition).imageNormalUrl);
                break;
            case R.id.doc_arrow_right:
                int nextPosition = mThumbCurrentSelectedPostion+1;
                if(nextPosition > mDocThumbList.size()-1){
                    break;
                }
                mThumbClickPosition = nextPosition;
                notifyThumbRvState();
                mDocImageListRv.smoothScrollToPosition(nextPosition);
                updateDocArea(mDocThumbList.get(nextPosition).imageNormalUrl);
                break;
            case R.id.doc_rotate_iv:
                // Forces the opposite orientation and tells the presenter to lay the video out for
                // it.
                if(!DisplayUtils.isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    presenter.setPortVideo();
                }else if(DisplayUtils.isPortrait()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    presenter.setLandScapeVideo();
                }
                break;
            case R.id.doc_fullscreen_iv:
                // Fullscreen only hides or shows the thumbnail strip and records the state in
                // docType.
                if(mDocImageListRv.getVisibility() == View.VISIBLE){
                    mDocImageListRv.setVisibility(View.GONE);
                    docType = DOCTYPE.FULLSCREEN;
                }else{
                    mDocImageListRv.setVisibility(View.VISIBLE);
                    docType = DOCTYPE.STANDARD;
                }
                break;
        }
    }

    /**
     * Hides all three right-side panels, then shows the one passed in; null leaves all of them
     * hidden.
     */
    private void hideRightView(View view) {
        mVideoDocListRv.setVisibility(View.GONE);
        mVideoSectionListRv.setVisibility(View.GONE);
        mVideoSettingLl.setVisibility(View.GONE);
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean swipeBackPriority() {
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        // The back icon and system back both go through presenter.finishVideo rather than
        // finishing here.
        presenter.finishVideo();
    }

    /**
     * 视频点击事件
     */
    private void onVideoContainerClick() {
        // The top control's visibility is the toggle state. If it is visible, the controls and
        // panels are hidden, the list buttons are deselected and, in landscape, the navigation bar
        // is hidden. Otherwise the controls are shown again, with the system UI in landscape.
        if (mVideoTopControl.getVisibility() == View.VISIBLE) {
            mDocController.setVisibility(View.GONE);
            mVideoTopControl.setVisibility(View.GONE);
            mVideoSettingLl.setVisibility(View.GONE);
            mVideoSectionListRv.setVisibility(View.GONE);
            mVideoDocListRv.setVisibility(View.GONE);
            mVideoDocListBtnTv.setSelected(false);
            mVideoSectionListBtnTv.setSelected(false);
            if (!DisplayUtils.isPortrait()) {
                DisplayUtils.hideNavBar(RoomVideoActivity.this);
            }
        } else {
            mDocController.setVisibility(View.VISIBLE);
            mVideoTopControl.setVisibility(View.VISIBLE);
            if (!DisplayUtils.isPortrait()) {
                DisplayUtils.showSystemUI(RoomVideoActivity.this);
            }
        }
    }
    private void updateThumbPageNum(int position){
        // Shows the current page in large bold colored text, followed by " / total". Example:
        // position 3 with 10 pages gives "3 / 10".
        mDocNumberTv.setText(Html.fromHtml("<big><b><font color = '#cf6017'>"+position+"</font></b></big> / "+mTotalThumbPage));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetChangeEvent netChangeEvent) {
        LogUtil.e("receive" , "接收到NetChangeEvent");
        if(showType == TYPE.VIDEO)
            presenter.onNetChange();
    }

    @Override
    public void reportVideoEachSecond() {
        // Reports only while visible, when not in document mode, when a non-empty cookie is stored
        // and when the course is reserved. A null showType passes the document-mode check.
        if(isVisiable && showType != TYPE.DOC && !((String) SPUtil.get(this, "cookie", "")).equals("") && mReservation)
        presenter.timerVideoLogic();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The presenter sees every key event first, and normal dispatch always continues
        // afterwards.
        presenter.dispatchKeyEvent(event);
        return super.dispatchKeyEvent(event);
    }
}
