/*
 * Drives a DWIjkMediaPlayer that draws into a TextureView, and keeps a set of player controls in
 * step with it for a subclass that supplies the view layer. initVideoUI must run first to hand
 * over the views and attach listeners; initVideoInfo then builds the main-thread handler and the
 * player and starts an asynchronous prepare. Once onPrepared fires, a one-second Timer task posts
 * to that handler, which moves the progress bar and calls doVideoPlayEvent. The flags isPrepared,
 * isFreeze, isPlaying, isCompletion and currentPosition are shared by the lifecycle methods, the
 * player callbacks and the definition, network and backup-line switches, and they decide whether a
 * new prepare auto-starts and where it seeks. Playback positions are stored per video id and
 * restored on the first prepare.
 */
package com.weltanex.edu.college.stu.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bokecc.sdk.mobile.play.DWIjkMediaPlayer;
import com.bokecc.sdk.mobile.play.DWMediaPlayer;
import com.bokecc.sdk.mobile.play.OnDreamWinErrorListener;
import com.telvanex.util.DeviceUtils;
import com.weltanex.ccvideo.base.config.CCVideoConfig;
import com.weltanex.ccvideo.base.config.VODConfigUtil;
import com.weltanex.ccvideo.bean.vod.ObjectBox;
import com.weltanex.ccvideo.bean.vod.Subtitle;
import com.weltanex.ccvideo.bean.vod.VideoPosition;
import com.weltanex.ccvideo.bean.vod.VideoPositionDBHelper;
import com.weltanex.ccvideo.util.VrController;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.NetUtils;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.widget.VerticalSeekBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * bokecc视频播放器初始化类
 * 依赖第三相框架包：DWVodSDK
 */
public abstract class CCVideoPresenterOld<T extends BaseView> extends CCPresenter<T> implements
        TextureView.SurfaceTextureListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnErrorListener,
        OnDreamWinErrorListener, SensorEventListener,
        IMediaPlayer.OnVideoSizeChangedListener {

	/* 播放的整个界面变量 */
    //视频界面载体
    private ConstraintLayout videoContainer;
    //放播放器的layout
    private TextureView tvVideo;
    //进度条--进度条上方有进度显示
    private SeekBar skbProgress;
    //当前播放的时间/总长
    private TextView playDuration, videoDuration;
    //播放器顶部，底部
    private LinearLayout playerTopLayout, playerBottomLayout;
    //全屏按钮
    private ImageView ivFullscreen;
    //列表
    TextView videoSectionListBtnTv;
    /**
     * May be null; every use in setLayoutVisibility checks for null first.
     */
    private RecyclerView videoSectionListRv;
    //设置按钮
    ImageView ivSetting;
    //锁屏按钮，播放按钮，大播放按钮
    ImageView lockView, ivPlay, ivCenterPlay;
    //音量按钮
    private ImageView ivVolume;
    //声音bar
    private VerticalSeekBar volumeSeekBar;
    //加载进度
    private ProgressBar loadingPb;
    //固定时间间隔
    protected int mEachTime;


	/* 播放的控制类布尔开关变量 */
    //界面是否在显示状态
    private boolean isDisplay = true;
    //是否全屏状态
    public boolean isFullScreen = false;


	/* 视频播放是否准备完毕的开关变量 */
    //是否播放完毕
    private boolean isCompletion;
    //是否在播放
    protected Boolean isPlaying;
    //是否已切换到备用线路
    boolean isBackupPlay = false;


    /* 定时器延迟执行变量 */
    //日历
    private Calendar mCalendar;
    //上次切换屏幕方向的时间（秒）
    protected long lastTimeStamp = 0;
    //定时器
    private Timer timer = new Timer();
    //安卓系统播放主界面控制显示定时器
    protected TimerTask timerTask;
    //延后隐藏时间
    protected int hideControlTime = 5000;


    /* 视频播放ijk内核播放通用变量 */
    protected long lastPlayPosition;
    //视频ID
    protected String videoId;
    //播放开始时间和时长
    protected long currentPosition;
    //是否准备完毕
    public boolean isPrepared = false;
    //手势
    private GestureDetector detector;
    //滑动总距离
    protected float scrollTotalDistance;
    //当前声音大小
    protected int currentVolume;
    //最大音量
    protected int maxVolume;
    //音频
    private AudioManager audioManager;
    //播放器主控制handler
    private Handler playerHandler;
    //其内核是IjkMediaPlayer
    protected DWIjkMediaPlayer player;
    //视频播放各变量
    private Surface playSurface;
    //表示清晰度
    private int defaultDefinition = DWIjkMediaPlayer.NORMAL_DEFINITION;


    //video的信息
    private String[] definitionArray;
    /**
     * Filled from player.getDefinitions() in onPrepared; initDefinition reads its values to choose
     * which definition buttons to show.
     */
    private Map<String, Integer> definitionMap;
    //定义视频的实际宽高，用于缩放,同时记录视频宽高比例
    private int videoWidth;
    /**
     * Zero means the video size is not known yet. setLandScapeVideo, setPortVideo and setSize
     * leave the TextureView alone until onPrepared sets it.
     */
    private int videoHeight = 0;
    //窗体大小
    protected final String[] screenSizeArray = new String[]{"100%", "75%", "50%", "满屏"};
    //窗体大小布局
    private LinearLayout videoSettingLl;
    /**
     * The four frame views map to positions 0 to 3 in screenSizeOnClickListener, and the two
     * definition views map to the normal and high definitions.
     */
    private TextView videoSettingFrames100, videoSettingFrames75, videoSettingFrames50, videoSettingFramesFull, videoSettingDefiStand, videoSettingDefiHigh;
    //当前窗体大小标识
    protected int currentScreenSizeFlag = 0;
    //当前字幕标识 --- 0表示不显示字幕，1开启字幕
    protected int currrentSubtitleSwitchFlag = 0;
    //是否显示视频画面
    private boolean isVideo = true;
    //是否在准备完成前被暂停
    protected boolean isFreeze = false;
    //SurfaceView销毁
    protected boolean isSurfaceDestroy = false;
    //视频播放页面是否初始化完成， 用于其他页面控制当视频播放器未初始化时不去操作播放
    protected boolean mVideoIsInit;
    //视频播放字幕文件的相关变量
    private Subtitle subtitle;
    //窗体大小选项视图
    private ArrayList<View> mArrayList;
    //网络是否连接
    private boolean networkConnected = true;
    //当前窗体大小位置
    private int currentVideoSizePos = 1;
    //屏幕方向传感器变量
    private SensorManager sensorManager;
    //坐标
    private int mX, mY, mZ;
    /**
     * Used for the current display rotation when locking orientation, and for the display width
     * and height that scale the seek and volume swipes.
     */
    private WindowManager wm;
    //项目检测网络的变量
    ConnectivityManager cm;
    //用户ID
    private String mUserId;
    //视频记录播放位置类变量
    private VideoPositionDBHelper videoPositionDBHelper;
    /**
     * The stored record for the current video. It is read in getLastVideoPostion and written back
     * by updateLastPlayPosition, and it stays null when there is no record and videoId is empty.
     */
    private VideoPosition lastVideoPosition;
    //是否允许所有网络播放
    protected boolean mOpenAllNet;
    //网络提示dialog
    private MaterialDialog mNetDialog;

    /**
     * Takes the sensor, window and connectivity services from the inherited mActivity, so it must
     * run after super(activity).
     */
    public CCVideoPresenterOld(Activity activity) {
        super(activity);
        sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);//屏幕方向传感器
        wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        cm = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);//项目检测网络的变量
    }


    /**
     * 初始化播放的信息
     */
    public void initVideoInfo(String videoId, int sid) {
        //设置后期开启记录进度回调的
        mSectionId = sid;
        //叠加滑动手势的方法
        detector = new GestureDetector(mActivity, new MyGesture());
        // Uses loadingPb and ivPlay, so initVideoUI must have run before this. The play button
        // stays disabled until onPrepared enables it.
        loadingPb.setVisibility(View.VISIBLE);
        ivPlay.setEnabled(false);
        //播放器handler
        initPlayHander();
        //是否用户手动允许所有网络播放视频
        mOpenAllNet = (boolean) SPUtil.get(mActivity, "openAllNet", false);
        // The user id is read before initPlayInfo because the player's client id and the
        // "user&section" custom id are built from it. When nothing is stored, "0" is used.
        mUserId = (String) SPUtil.get(mActivity, "userId", "0");
        //播放器参数信息的设定
        initPlayInfo(videoId);
        // Set only after the player exists. The network dialog checks it before calling
        // prepareAsync on the player.
        mVideoIsInit = true;
    }

    /**
     * 初始化一些UI的值
     */
    public void initVideoUI(ConstraintLayout videoContainer, TextureView tvVideo,
                            SeekBar skbProgress, TextView playDuration, TextView videoDuration,
                            LinearLayout playerTopLayout, LinearLayout playerBottomLayout,
                            ImageView ivFullscreen, ImageView lockView, TextView videoListBtn,
                            ImageView ivPlay, ImageView ivCenterPlay, ImageView ivSetting,
                            ImageView ivVolume, VerticalSeekBar volumeSeekBar,
                            ProgressBar loadingPb, RecyclerView videoSectionListRv, LinearLayout videoSettingLl,
                            TextView videoSettingFramesOrg, TextView videoSettingFrames75, TextView videoSettingFrames50,
                            TextView videoSettingFramesFull, TextView videoSettingDefiStand, TextView videoSettingDefiHigh) {
        // Only stores the views. initView at the end attaches every listener, so none of these
        // fields may be null.
        this.videoContainer = videoContainer;
        this.tvVideo = tvVideo;
        this.skbProgress = skbProgress;
        this.playDuration = playDuration;
        this.videoDuration = videoDuration;
        this.playerTopLayout = playerTopLayout;
        this.playerBottomLayout = playerBottomLayout;
        this.ivFullscreen = ivFullscreen;
        this.lockView = lockView;
        this.videoSectionListBtnTv = videoListBtn;
        this.ivPlay = ivPlay;
        this.ivCenterPlay = ivCenterPlay;
        this.ivSetting = ivSetting;
        this.ivVolume = ivVolume;
        this.volumeSeekBar = volumeSeekBar;
        this.loadingPb = loadingPb;
        this.videoSectionListRv = videoSectionListRv;
        this.videoSettingLl = videoSettingLl;
        this.videoSettingFrames100 = videoSettingFramesOrg;
        this.videoSettingFrames75 = videoSettingFrames75;
        this.videoSettingFrames50 = videoSettingFrames50;
        this.videoSettingFramesFull = videoSettingFramesFull;
        this.videoSettingDefiStand = videoSettingDefiStand;
        this.videoSettingDefiHigh = videoSettingDefiHigh;
        initView();
    }

    protected void initView() {
        // Every touch on the container is consumed, because the listener returns true. Before the
        // player is prepared, touches do nothing, which also keeps the gesture detector (created
        // in initVideoInfo) from reading the player position too early.
        videoContainer.setOnTouchListener((view, event) -> {
            if (isPrepared) {
                // Any touch restarts the auto-hide countdown, so the controls stay up while the
                // user is interacting.
                resetHideDelayed();
                //手势是否消费了该事件
                boolean Touching = detector.onTouchEvent(event);
                //手指松开
                boolean Up = (event.getAction() == MotionEvent.ACTION_UP);
                //如果手指松开，且手势没有消费该事件
                if (Up && !Touching && !isDisplay) {
                    // A plain release that no gesture handled, while the controls are hidden, also
                    // hides the volume bar that a vertical swipe may have shown.
                    volumeSeekBar.setVisibility(View.GONE);
                }
            }
            return true;
        });

        // These flags let the container receive the full touch stream that the GestureDetector
        // needs for long-press and double-tap.
        videoContainer.setClickable(true);
        videoContainer.setLongClickable(true);
        videoContainer.setFocusable(true);

        //开始时间监听
        ivCenterPlay.setOnClickListener(onClickListener);
        //播放按钮
        ivPlay.setOnClickListener(onClickListener);
        // onSurfaceTextureAvailable creates playSurface from this view's texture. The player only
        // gets a surface once that callback has run.
        tvVideo.setSurfaceTextureListener(this);
        audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        // The volume bar works directly in music-stream steps from 0 to maxVolume, so its progress
        // can be written to AudioManager without conversion.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //声音
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        ivVolume.setImageResource(currentVolume == 0 ? R.drawable.vc_room_volume_off : R.drawable.vc_room_volume);
        //进度条
        skbProgress.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // Stays disabled until onPrepared enables it.
        ivFullscreen.setEnabled(false);
        //窗体全屏
        ivFullscreen.setOnClickListener(onClickListener);
        lockView.setSelected(false);
        //枷锁
        lockView.setOnClickListener(onClickListener);
        //开启声音
        ivVolume.setOnClickListener(onClickListener);
        //视频播放的窗口全屏显示--清晰度
        videoSettingDefiStand.setOnClickListener(onClickListener);
        videoSettingDefiHigh.setOnClickListener(onClickListener);
        videoSettingFrames100.setOnClickListener(screenSizeOnClickListener);
        videoSettingFrames50.setOnClickListener(screenSizeOnClickListener);
        videoSettingFrames75.setOnClickListener(screenSizeOnClickListener);
        videoSettingFramesFull.setOnClickListener(screenSizeOnClickListener);
        //窗体大小选项
        mArrayList = new ArrayList<>();
        mArrayList.add(videoSettingFrames100);
        mArrayList.add(videoSettingFrames75);
        mArrayList.add(videoSettingFrames50);
        mArrayList.add(videoSettingFramesFull);
        videoSettingFrames100.setSelected(true);
    }

    /**
     * Hides the controls and marks isDisplay false. It is always posted with the hideControlTime
     * delay (5000 ms), and setLayoutVisibility ignores it while the duration is not yet known.
     */
    private Runnable hidePlayRunnable = () -> {
        setLayoutVisibility(View.GONE, false);
    };

    //点击事件总监听
    View.OnClickListener onClickListener = view -> {
        // Needs playerHandler, so clicks only work after initVideoInfo has run.
        resetHideDelayed();
        switch (view.getId()) {
            //中间播放图标
            case R.id.iv_center_play:
            // The same action serves both play buttons: before the player is prepared it starts a
            // prepare, and after that it toggles between play and pause.
            case R.id.replay_play_btn://播放暂停按钮
                if (!isPrepared) {
                    // Preparing starts only on Wi-Fi or when all networks were allowed. Otherwise
                    // the network dialog is shown, and its confirm button starts the prepare.
                    if (NetUtils.checkWifiState(mActivity) || mOpenAllNet) {
                        player.prepareAsync();
                    } else {
                        showNetDialog(mActivity.getString(R.string.title_net_warning));
                    }
                } else {
                    changePlayStatus();
                }
                break;
            //音量
            case R.id.replay_volume:
                volumeSeekBar.setVisibility(volumeSeekBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            //窗口切换
            case R.id.replay_fullscreen:
                // The button only requests an orientation. Resizing the video happens later in
                // onVideoConfigurationChanged, when the configuration change arrives.
                if (!DisplayUtils.isPortrait()) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (DisplayUtils.isPortrait()) {
                    mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                break;
            //标准清晰度
            case R.id.video_setting_defi_stand:
                // Clicking the definition that is already active does nothing, which avoids a
                // needless reset and reload of the player.
                if (defaultDefinition != (DWMediaPlayer.NORMAL_DEFINITION)) {
                    defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
                    changeDefinition();
                }
                break;
            //高清清晰度
            case R.id.video_setting_defi_high:
                if (defaultDefinition != (DWMediaPlayer.HIGH_DEFINITION)) {
                    defaultDefinition = DWMediaPlayer.HIGH_DEFINITION;
                    changeDefinition();
                }
                break;

            case R.id.video_iv_lock:
                // Unlocking brings the controls back. Locking pins the current landscape rotation
                // and hides the controls. In landscape, setLayoutVisibility also sets lockView to
                // GONE, so the lock button is shown again right after so it can be used to unlock.
                if (lockView.isSelected()) {
                    lockView.setSelected(false);
                    //竖屏返回播放原型界面
                    setLayoutVisibility(View.VISIBLE, true);
                    ToastUtil.show("已解开屏幕");
                } else {
                    lockView.setSelected(true);
                    //横屏锁屏
                    setLandScapeRequestOrientation();
                    setLayoutVisibility(View.GONE, true);
                    //隐藏
                    lockView.setVisibility(View.VISIBLE);
                    ToastUtil.show("已锁定屏幕");
                }
                break;
        }
    };

    //另一种布局窗体大小选择
    View.OnClickListener screenSizeOnClickListener = v -> {
        // The pending hide is removed while a size is being picked and posted again at the end, so
        // the controls stay for a full hideControlTime after the choice.
        playerHandler.removeCallbacks(hidePlayRunnable);
        // An id not listed in the switch falls back to position 0, which is the 100% option.
        int position = 0;
        switch (v.getId()) {
            case R.id.video_setting_frames_100:
                position = 0;
                break;
            case R.id.video_setting_frames_75:
                position = 1;
                break;
            case R.id.video_setting_frames_50:
                position = 2;
                break;
            case R.id.video_setting_frames_full:
                position = 3;
                break;
        }
        ToastUtil.show(screenSizeArray[position]);
        // Exactly one of the four options ends up selected. Example: tapping 75% gives position 1,
        // so mArrayList index 1 is selected and setSize(2) scales to 75%.
        for (int i = 0; i < screenSizeArray.length; i++) {
            if (i == position) {
                mArrayList.get(i).setSelected(true);
            } else {
                mArrayList.get(i).setSelected(false);
            }
        }
        // setSize counts full screen as 0, then 100%, 75%, 50%.
        setSize(position == 3 ? 0 : position + 1);
        playerHandler.postDelayed(hidePlayRunnable, hideControlTime);
    };

    //声音进度条监听
    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Auto-hide pauses while the volume bar is dragged and restarts when the drag ends.
            playerHandler.postDelayed(hidePlayRunnable, hideControlTime);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        // This also fires when code sets the bar's progress, from dispatchKeyEvent or a vertical
        // swipe, so those paths change the system music volume through this method as well. The
        // flags value 0 shows no system volume panel.
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            //设置当前音量
            audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC, progress, 0);
            //音量变化传值
            currentVolume = progress;
            //设置当前进度
            volumeSeekBar.setProgress(progress);
            //换图
            ivVolume.setImageResource(currentVolume == 0 ? R.drawable.vc_room_volume_off : R.drawable.vc_room_volume);
        }
    };

    // 视频播放时间割时进度条监听
    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        //定义水平进度条左右滑动时的控制变量
        long progress = 0;

        // The seek happens only when the drag ends, using the last value worked out in
        // onProgressChanged, so the video does not jump on every move of the thumb.
        public void onStopTrackingTouch(SeekBar variableSeekBar) {
            if (networkConnected) {
                player.seekTo(progress);
                playerHandler.postDelayed(hidePlayRunnable, hideControlTime);
            }
        }

        public void onStartTrackingTouch(SeekBar variableSeekBar) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }

        public void onProgressChanged(SeekBar variableSeekBar, int progresss,
                                      boolean fromUser) {
            if (networkConnected) {
                // Maps the bar position to milliseconds. Example: max 1000, position 250 and
                // duration 600000 give a target of 150000 ms.
                progress = progresss * player.getDuration() / variableSeekBar.getMax();
            }
        }
    };


    /**
     * Any earlier task is cancelled first, so no more than one progress task is running at a time.
     */
    private void initTimerTask() {
        cancelTimerTask();
        timerTask = new TimerTask() {
            public void run() {
                if (isPrepared) {
                    playerHandler.sendEmptyMessage(0);
                }
            }
        };
        // Runs at once and then every 1000 ms on the Timer's background thread. The task only
        // sends a message, and the handler updates the views on its own thread.
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * 重写Handler的handleMessage方法
     */
    private void initPlayHander() {
        // new Handler() binds to the looper of the thread that calls initVideoInfo, so the view
        // updates in handleMessage run there.
        playerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                LogUtil.e("计时器执行了");
                // After onVideoDestroy the player is null and any tick that arrives late is
                // ignored.
                if (player != null) {
                    if (!isCompletion) {
                        // The stored position runs 500 ms ahead of the player. After completion it
                        // is not updated, so it keeps the 0 that onCompletion set.
                        currentPosition = player.getCurrentPosition() + 500;
                    }
                    long duration = player.getDuration();
                    if (duration > 0) {
                        // 播放开始时间和时长
                        long pos = skbProgress.getMax() * currentPosition / duration;
                        playDuration.setText(VrController.millsecondsToStr(Integer.parseInt(Long.toString(player.getCurrentPosition() + 500))));
                        skbProgress.setProgress((int) pos);
                    }
                    // The subclass hook runs once per tick, and only when a section id was given.
                    if (mSectionId != 0) {
                        doVideoPlayEvent();
                    }
                }
            }
        };
    }

    /**
     * Subclass hook called once per second from the progress handler while prepared and while
     * mSectionId is not zero.
     */
    protected abstract void doVideoPlayEvent();


    /**
     * 播放器参数信息的设定
     * 其内核是IjkMediaPlayer
     */
    private void initPlayInfo(String videoId) {
        /* 播放开始准备的时候的预设参数*/
        isPrepared = false;
        //其内核是IjkMediaPlayer
        player = new DWIjkMediaPlayer();
        // The custom id "user&section" is set only when a section id is given.
        if (mSectionId != 0) {
            player.setCustomId(mUserId + "&" + mSectionId);
        }
        //操作完代理播放器后一定要进行重置
        player.pause();
        // Stop and reset put the new player back in the idle state before the listeners and video
        // info are set.
        player.stop();
        player.reset();
        // This presenter handles every player callback, so the callbacks below drive the whole
        // playback state.
        player.setOnPreparedListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnCompletionListener(this);
        player.setOnDreamWinErrorListener(this);
        player.setOnErrorListener(this);
        player.setOnVideoSizeChangedListener(this);
        this.videoId = videoId;
        try {
            player.setClientId(mUserId);
            //必传
            player.setVideoPlayInfo(videoId,
                    "YOUR_CC_USER_ID",
                    "YOUR_CC_API_KEY",
                    verificationCode,
                    mActivity);
            //设置默认清晰度
            player.setDefaultDefinition(defaultDefinition);
            //设置surface
            player.setSurface(playSurface);
            // The DRM server's local play state is reset before each prepare, just as changeVideo
            // does.
            CCVideoConfig.getInstance().getDRMServer().resetLocalPlay();
            // Preparing is asynchronous, and the result arrives in onPrepared. playSurface is
            // still null if the texture is not yet available; in that case
            // onSurfaceTextureAvailable attaches the surface later.
            player.prepareAsync();
            // getLastVideoPostion and updateLastPlayPosition both read and write positions through
            // this helper.
            videoPositionDBHelper = new VideoPositionDBHelper(ObjectBox.get());
        } catch (IllegalArgumentException e) {
            // Setup exceptions are only logged. isPrepared stays false and the loading indicator
            // stays visible.
            Log.e("player error", e.getMessage());
        } catch (SecurityException e) {
            Log.e("player error", e.getMessage());
        } catch (IllegalStateException e) {
            Log.e("player error", e.toString() + "");
        }
        /*以下代码主要是字幕回调使用*/
        subtitle = new Subtitle(text -> {
            // 绘制字幕
        });
        subtitle.initSubtitleResource("http://dev.bokecc.com/static/font/example.utf8.srt");
    }

    private void setLandScapeRequestOrientation() {
        // Pins the landscape orientation that matches the current rotation. At rotation 0 or 180
        // nothing is requested.
        int orientation = wm.getDefaultDisplay().getRotation();
        if (orientation == Surface.ROTATION_90) {
            //固定竖屏旋转
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Surface.ROTATION_270) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    /**
     * usage:切换视频,对视频播放进行media的切换
     *
     * @param videoId 视频ID
     */
    public void changeVideo(String videoId) {
        // The old video's position must be saved before videoId is replaced, or it would be stored
        // under the new id.
        updateLastPlayPosition();
        this.videoId = videoId;
        //移除线程
        cancelTimerTask();
        // With the timer task cancelled and isPrepared false, no progress updates run until the
        // new video is prepared.
        isPrepared = false;
        //延后隐藏
        playerHandler.removeCallbacks(hidePlayRunnable);
        // The hide is posted again only if the controls are showing now.
        if (isDisplay) {
            playerHandler.postDelayed(hidePlayRunnable, hideControlTime);
        }
        loadingPb.setVisibility(View.VISIBLE);
        ivCenterPlay.setVisibility(View.GONE);
        // Resetting the position to zero makes onPrepared use the stored position of the new video
        // instead of the old video's time.
        currentPosition = 0;
        isCompletion = false;
        //操作完代理播放器后一定要进行重置
        player.pause();
        player.stop();
        player.reset();
        // Each new video starts at normal definition, and the buttons below are set to match.
        defaultDefinition = DWMediaPlayer.NORMAL_DEFINITION;
        player.setDefaultDefinition(defaultDefinition);
        player.setClientId(mUserId);
        player.setVideoPlayInfo(videoId,
                "YOUR_CC_USER_ID",
                "YOUR_CC_API_KEY",
                //验证码--需要再次查询得出
                verificationCode,
                mActivity);
        if (mSectionId != 0) {
            player.setCustomId(mUserId + "&" + mSectionId);
        }
        //dWmediaplayer必须设置prepareAsync();
        player.setSurface(playSurface);
        CCVideoConfig.getInstance().getDRMServer().resetLocalPlay();
        player.prepareAsync();
        videoPositionDBHelper = new VideoPositionDBHelper(ObjectBox.get());
        videoSettingDefiStand.setSelected(true);
        videoSettingDefiHigh.setSelected(false);
        // In landscape onPrepared sizes the new video with setSize(1) rather than setPortVideo.
        isFullScreen = !DisplayUtils.isPortrait();
    }

    // 按音量键时同步音量条并短暂显示
    public void dispatchKeyEvent(KeyEvent event) {
        // The stream volume is read after the key has changed it, and the bar is synced to it.
        // Setting the bar also goes through onProgressChanged, which writes the same value back.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) || (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP)) {
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume != volume) {
                currentVolume = volume;
                volumeSeekBar.setProgress(currentVolume);
            }
            if (isPrepared) {
                playerHandler.removeCallbacks(hideVolumeRunnable);
                if (volumeSeekBar.getVisibility() == View.GONE) {
                    volumeSeekBar.setVisibility(View.VISIBLE);
                }
                // Each key press restarts a 500 ms timer, so the bar stays visible while the keys
                // are held and hides shortly after.
                playerHandler.postDelayed(hideVolumeRunnable, 500);
            }
        }
    }


    private Runnable hideVolumeRunnable = () -> {
        hideVolumeSeekbar();
    };

    private void hideVolumeSeekbar() {
        volumeSeekBar.setVisibility(View.GONE);
    }

    private void setLayoutVisibility(int visibility, boolean isDisplay) {
        // Nothing changes, isDisplay included, until the duration is known. This also makes
        // hidePlayRunnable harmless before onPrepared.
        if (player != null && player.getDuration() > 0) {
            //移除播放的handler
            playerHandler.removeCallbacks(hidePlayRunnable);
            //控制栏是否显示
            this.isDisplay = isDisplay;
            //隐藏虚拟按键
            if (!DisplayUtils.isPortrait()) {
                // In landscape the navigation bar is hidden first. When the controls are shown,
                // the system UI is brought back and the hide is scheduled again.
                DisplayUtils.hideNavBar(mActivity);
            }
            if (isDisplay) {
                //显示播放的等一系列功能
                //重置延时关闭功能
                playerHandler.postDelayed(hidePlayRunnable, hideControlTime);
                if (!DisplayUtils.isPortrait()) {
                    DisplayUtils.showSystemUI(mActivity);
                }
            } else {
                if (!DisplayUtils.isPortrait()) {
                    DisplayUtils.hideNavBar(mActivity);
                }
            }
            //控制不同的布局
            if (DisplayUtils.isPortrait()) {
                lockView.setVisibility(View.GONE);
                ivSetting.setVisibility(View.GONE);
                ivVolume.setVisibility(View.GONE);
                //更改列表按钮的显示状态
                if (videoSectionListBtnTv != null) {
                    videoSectionListBtnTv.setVisibility(View.GONE);
                }
				if (videoSectionListRv != null) {
					videoSectionListRv.setVisibility(View.GONE);
				}
                videoSettingLl.setVisibility(View.GONE);
                //列表按钮的选定状态
                if (videoSectionListBtnTv != null) {
                    videoSectionListBtnTv.setSelected(false);
                }
                volumeSeekBar.setVisibility(View.GONE);
            } else {
                // The lock button follows the requested visibility even while locked. The other
                // controls are forced to GONE while locked.
                lockView.setVisibility(visibility);
                if (visibility == View.GONE) {
                    if (videoSectionListRv != null) {
                        videoSectionListRv.setVisibility(View.GONE);
                    }
                    videoSettingLl.setVisibility(View.GONE);
                    volumeSeekBar.setVisibility(View.GONE);
                }
                //锁屏时隐藏其余控件
                if (lockView.isSelected()) {
                    visibility = View.GONE;
                }
                ivSetting.setVisibility(visibility);
                ivVolume.setVisibility(visibility);
                if (videoSectionListBtnTv != null) {
                    //更改列表按钮的选定状态
                    videoSectionListBtnTv.setSelected(videoSectionListBtnTv.getVisibility() == View.VISIBLE);
                }
                // The list button is shown only when mCourseId is not zero.
                if (videoSectionListBtnTv != null && mCourseId != 0) {
                    videoSectionListBtnTv.setVisibility(visibility);
                }
            }
            playerTopLayout.setVisibility(visibility);
            playerBottomLayout.setVisibility(visibility);
        }
    }


    /**
     * 设置横竖屏的切换 -- 监听全屏状态后修改参数宽高铺满播放器
     */
    public void setLandScapeVideo() {
        // Fits the video to the landscape height and clamps the width to the landscape width,
        // whichever side DeviceUtils reports as longer. Example: a 1280x720 video on a 2340x1080
        // screen gives 1920x1080. A 2000x500 video would need 4320 px, so it is clamped to
        // 2340x585.
        if (videoHeight > 0) {
            //播放器全屏切换参数修改,即可填充
            ViewGroup.LayoutParams videoParams = tvVideo.getLayoutParams();
            int deviceHeight = DeviceUtils.deviceWidth(mActivity);
            int deviceWidth = DeviceUtils.deviceHeight(mActivity);
            int screenWidth = DeviceUtils.deviceWidth(mActivity);
            int screenHeight = DeviceUtils.deviceHeight(mActivity);
            if (screenWidth > screenHeight) {
                deviceHeight = screenHeight;
                deviceWidth = screenWidth;
            }
            int expectWidth = videoWidth * deviceHeight / videoHeight;
            if (expectWidth > deviceWidth) {
                expectWidth = deviceWidth;
                deviceHeight = videoHeight * expectWidth / videoWidth;
            }
            videoParams.height = deviceHeight;
            videoParams.width = expectWidth;
            tvVideo.setLayoutParams(videoParams);
        }
        isFullScreen = true;
    }

    /**
     * 前端竖屏大小的处理
     */
    public void setPortVideo() {
        // The width becomes the shorter side of the screen, and the height keeps the video's
        // aspect ratio. Example: with a short side of 1080, a 1280x720 video gets 1080x607.
        if (videoHeight > 0) {
            //播放器全屏切换参数修改,即可填充
            ViewGroup.LayoutParams videoParams = tvVideo.getLayoutParams();

            float toDpHeight = DeviceUtils.dp2px(mActivity, 200);
            float height = DeviceUtils.deviceHeight(mActivity) / 16f * 9f;
            float targetWidth = videoWidth * height / videoHeight;
            int screenWidth = DeviceUtils.deviceWidth(mActivity);
            int screenHeight = DeviceUtils.deviceHeight(mActivity);
            float maxWidth = screenWidth > screenHeight ? screenHeight : screenWidth;
            videoParams.height = (int) (videoHeight * maxWidth / videoWidth);
            videoParams.width = (int) maxWidth;
            tvVideo.setLayoutParams(videoParams);
        }
        // isFullScreen is cleared even when the size is not known yet.
        isFullScreen = false;
    }


    /**
     * Removing before posting keeps just one pending hide, so the countdown starts over.
     */
    private void resetHideDelayed() {
        playerHandler.removeCallbacks(hidePlayRunnable);
        playerHandler.postDelayed(hidePlayRunnable, hideControlTime);
    }

    /**
     * usage:改变视频的播放状态,进行播放暂停的切换
     */
    public void changePlayStatus() {
        // The screen is kept on only while playing, and it may sleep again after a pause.
        if (player.isPlaying()) {
            //暂停
            player.pause();
            ivCenterPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.vc_room_play);
            keepScreenOn(false);
        } else {//播放
            player.start();
            // Clearing isCompletion lets the progress ticks update currentPosition again after a
            // replay.
            isCompletion = false;
            ivCenterPlay.setVisibility(View.GONE);
            ivPlay.setImageResource(R.drawable.vc_room_pause);
            keepScreenOn(true);
        }
    }


    /**
     * 开始备用线路点击播放
     */
    private void startBackupPlay() {
        // isBackupPlay is set before the reset, so later buffering stalls do not schedule another
        // switch, and the next general error goes straight to the alert.
        cancelTimerTask();
        try {
            //设置为备用线路
            player.setBackupPlay(true);
            isBackupPlay = true;
            player.reset();
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消定时器任务
     */
    private void cancelTimerTask() {
        // Only the task is cancelled. The Timer stays usable until onVideoDestroy cancels it.
        if (timerTask != null) {
            timerTask.cancel();
        }
    }

    /**
     * 读取上次播放位置
     */
    private void getLastVideoPostion() {
        // With no stored record, the start is 0 and a new record with position 0 is created in
        // memory (only for a non-empty id). It reaches the database through
        // updateLastPlayPosition.
        lastVideoPosition = videoPositionDBHelper.getVideoPosition(videoId);
        if (lastVideoPosition == null) {
            lastPlayPosition = 0;
            if (!TextUtils.isEmpty(videoId)) {
                lastVideoPosition = new VideoPosition(videoId, 0);
            }
        } else {
            lastPlayPosition = lastVideoPosition.getPosition();
        }
    }

    private void updateLastPlayPosition() {
        // The position is saved only while prepared, so a video that never loaded does not
        // overwrite its stored position. The value includes the tick's 500 ms offset and is cast
        // to int.
        if (!TextUtils.isEmpty(videoId) && lastVideoPosition != null && isPrepared) {
            //记录结束时间
            lastVideoPosition.setPosition((int) currentPosition);
            //更新
            videoPositionDBHelper.updateVideoPosition(lastVideoPosition);
        }
    }

    public void onVideoResume(boolean isVideoActivity) {

        // isFreeze means playback was paused before it was prepared. If it is prepared now, it is
        // started here. If not, clearing the flag lets onPrepared start it.
        if (isFreeze) {
            isFreeze = false;
            if (isPrepared) {
                player.start();
                ivPlay.setImageResource(R.drawable.vc_room_pause);
                ivPlay.setEnabled(true);
            }
        } else {
            // Playback resumes only if it was playing when onVideoPause ran.
            if (isPlaying != null && isPlaying && isPrepared) {
                player.start();
            }
        }
        // The accelerometer feeds onSensorChanged. It is registered only for the video screen and
        // unregistered in onVideoStop.
        if (isVideoActivity) {
            //开启重力感应 方向传感器监听
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        }
    }


    public void onVideoPause() {
        //播放handler移除
        if (playerHandler != null) {
            playerHandler.removeCallbacks(hidePlayRunnable);
        }
        //正在播放则暂停
        if (isPrepared) {
            // The playing state is recorded so that onVideoResume and onPrepared can resume as
            // before.
            if (player.isPlaying()) {
                isPlaying = true;
            } else {
                isPlaying = false;
            }
            player.pause();
        } else {
            // Pausing before prepare completes sets isFreeze, which stops onPrepared from starting
            // playback by itself.
            isFreeze = true;
        }
    }

    public void onVideoStop(boolean isVideoActivity) {
        // Before leaving, the sensor listener is removed and the orientation is pinned to the
        // current landscape rotation, if there is one.
        if (isVideoActivity) {
            //停止重力感应，避免无谓的资源消耗
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
            //关闭视图的时候固定方向
            setLandScapeRequestOrientation();
        }
        // The progress task is restarted only by onPrepared, not by onVideoResume.
        cancelTimerTask();
    }

    public void onVideoDestroy() {
        cancelTimerTask();
        // timer.cancel() ends the Timer for good, so this presenter cannot schedule progress ticks
        // again after destroy.
        timer.cancel();
        if (playerHandler != null) {
            playerHandler.removeCallbacksAndMessages(null);
        }
        // Both handlers are cleared of pending work and set to null, so later ticks or alerts
        // cannot touch released views.
        playerHandler = null;
        if (alertHandler != null) {
            alertHandler.removeCallbacksAndMessages(null);
        }
        alertHandler = null;
        // The position is saved before the player is released. updateLastPlayPosition uses the
        // stored currentPosition and isPrepared, not the player.
        updateLastPlayPosition();
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    public void onVideoConfigurationChanged(Configuration newConfig) {
        // Hiding and then showing again lays the controls out for the new orientation and restarts
        // the auto-hide.
        if (isPrepared) {
            if (isVideo) {
                //隐藏控制条的显示
                setLayoutVisibility(View.GONE, false);
                //重置显示
                setLayoutVisibility(View.VISIBLE, true);
            }
        }
        // lock失效
        lockView.setSelected(false);
        // The volume bar's right margin is 40 dp in portrait and 58 dp in landscape.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) volumeSeekBar.getLayoutParams();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏模式下音量条的修改
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.setMargins(0, 0, DisplayUtils.dip2px(40), 0);
            setPortVideo();//视频竖屏大小设置重置
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            layoutParams.setMargins(0, 0, DisplayUtils.dip2px(58), 0);
            setLandScapeVideo();//视频横屏大小设置重置
        }
    }


    /**
     * usage:移动网络提示框
     */
    public void onNetChange() {
        //视频没有播放完毕才提示
        if (!isCompletion) {
            // The position is captured so that the next onPrepared seeks back to it.
            if (isPrepared) {
                currentPosition = player.getCurrentPosition();
            }
            //停止播放
            cancelTimerTask();
            //视频暂停
            onVideoPause();
            isPrepared = false;
            ivCenterPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.vc_room_play);
            keepScreenOn(false);
            // The player is left stopped and reset. Playback comes back only through the dialog's
            // confirm button or the play button.
            player.stop();
            player.reset();
            playerTopLayout.setVisibility(View.VISIBLE);
            playerBottomLayout.setVisibility(View.VISIBLE);
            showNetDialog(mActivity.getString(R.string.title_net_change));
        }
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        // The percentage is used as is, so it lines up with the main progress only when the bar's
        // max is 100.
        skbProgress.setSecondaryProgress(percent);
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtil.e("onPrepared");
        //准备完成后才启动定时器
        initTimerTask();
        isPrepared = true;
        // 准备完成前被暂停的不自动播放
        if (!isFreeze) {
            if (isPlaying == null || isPlaying) {
                player.start();
                ivPlay.setImageResource(R.drawable.vc_room_pause);
                ivPlay.setEnabled(true);
            }
        }
        // A saved position (from a definition or network switch) wins. Otherwise, unless the video
        // has just completed, the stored position for this video id is used.
        if (currentPosition > 0) {
            player.seekTo(currentPosition);
        } else {
            if (!isCompletion) {
                getLastVideoPostion();
                LogUtil.e("lastPlayPosition = " + lastPlayPosition);
                if (lastPlayPosition > 0) {
                    player.seekTo(lastPlayPosition);
                }
            }
        }
        // The duration split into 64 steps. Example: 640000 ms gives a step of 10000.
        mEachTime = (int) (player.getDuration() / 64);
        //初始化视频的清晰度
        definitionMap = player.getDefinitions();
        initDefinition();
        isCompletion = false;
        ivFullscreen.setEnabled(true);
        loadingPb.setVisibility(View.GONE);
        // The real video size is known only now, which is why the sizing methods do nothing before
        // this.
        videoHeight = player.getVideoHeight();
        videoWidth = player.getVideoWidth();
        //切换界面，竖屏
        if (!isFullScreen) {
            setPortVideo();
        } else {
            setSize(1);
        }
        videoDuration.setText(VrController.millsecondsToStr(Integer.parseInt(Long.toString(player.getDuration()))));
        // The controls hide on their own hideControlTime after loading.
        playerHandler.postDelayed(hidePlayRunnable, hideControlTime);
    }

    private void initDefinition() {
        // Both buttons start hidden and are shown only if the player reports that definition. With
        // an empty map both stay hidden and neither is selected.
        videoSettingDefiStand.setVisibility(View.GONE);
        videoSettingDefiHigh.setVisibility(View.GONE);
        Integer[] tmpArray = new Integer[0];
        Integer[] definitionValue = definitionMap.values().toArray(tmpArray);
        for (Integer aDefinitionValue : definitionValue) {
            // The values are compared with intValue because they are boxed Integers.
            if (aDefinitionValue.intValue() == DWMediaPlayer.NORMAL_DEFINITION.intValue()) {
                videoSettingDefiStand.setVisibility(View.VISIBLE);
            }
            if (aDefinitionValue.intValue() == DWMediaPlayer.HIGH_DEFINITION.intValue()) {
                videoSettingDefiHigh.setVisibility(View.VISIBLE);
            }
            videoSettingDefiStand.setSelected(defaultDefinition == DWMediaPlayer.NORMAL_DEFINITION);
            videoSettingDefiHigh.setSelected(defaultDefinition == DWMediaPlayer.HIGH_DEFINITION);
        }
        definitionArray = new String[0];
        // The definition names are kept in definitionArray, in the map's key order.
        definitionArray = definitionMap.keySet().toArray(definitionArray);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        //加速器改变触发
        //当前触发的传感器事件
        if (sensorEvent.sensor == null || lockView.isSelected()) {
            return;
        }
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The readings are cut to whole numbers, so changes under 1 on an axis are ignored.
            int x = (int) sensorEvent.values[0];
            int y = (int) sensorEvent.values[1];
            int z = (int) sensorEvent.values[2];
            mCalendar = Calendar.getInstance();
            long stamp = (mCalendar.getTimeInMillis()) / 1000;
            int second = mCalendar.get(Calendar.SECOND);
            //与上次各轴数值之差
            int px = Math.abs(mX - x);
            int py = Math.abs(mY - y);
            int pz = Math.abs(mZ - z);
            double maxPoint = VODConfigUtil.getMaxValue(px, py, pz);
            // A change of more than 2 on the busiest axis, at least two whole seconds after the
            // last switch, frees the orientation back to the sensor. Example: with lastTimeStamp
            // at 100, stamp 101 is blocked and stamp 102 passes. Since mX, mY and mZ start at 0,
            // the first upright reading (y about 9) usually triggers it.
            if (maxPoint > 2 && stamp - lastTimeStamp > 1) {
                lastTimeStamp = stamp;
                //间隔1s以上防止重复触发
                //设置当前屏幕朝向
                mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            // The last reading is kept for the next delta whether or not the orientation changed.
            mX = x;
            mY = y;
            mZ = z;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        if (isPrepared) {
            // currentPosition is reset so the stored position becomes 0. isCompletion keeps the
            // timer from moving it, and the next prepare starts from the beginning.
            currentPosition = 0;
            currentPosition = 0;
            isCompletion = true;
            updateLastPlayPosition();
            ToastUtil.ok("本节播放完成");
            if (player.isPlaying()) {
                player.pause();
            }
            ivCenterPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.vc_room_play);
            keepScreenOn(false);
        }
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int i1) {
        switch (what) {
            // Once buffering ends, the pending switch to the backup line is cancelled.
            case DWIjkMediaPlayer.MEDIA_INFO_BUFFERING_END:
                loadingPb.setVisibility(View.GONE);
                // 移除切换备用线路的回调
                playerHandler.removeCallbacks(backupPlayRunnable);
                break;
            case DWIjkMediaPlayer.MEDIA_INFO_BUFFERING_START:
                // The loading indicator is shown only if the stall happens during playback.
                if (player.isPlaying()) {
                    loadingPb.setVisibility(View.VISIBLE);
                }
                // 缓冲10秒未结束则自动进入备用线路播放
                if (!isBackupPlay) {
                    // If buffering has not ended 10 seconds later, backupPlayRunnable switches to
                    // the backup line. After that switch no more timers are set.
                    playerHandler.postDelayed(backupPlayRunnable, 10000);
                }
                break;
        }
        return false;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int i, int i1) {
        // The player may not exist yet. initPlayInfo and changeVideo hand this surface over when
        // they set up the player.
        playSurface = new Surface(surface);
        if (player != null) {
            player.setSurface(playSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning true lets TextureView release the SurfaceTexture. The Surface made from it is
        // released here and built again when the texture becomes available.
        if (player != null) {
            player.setSurface(null);
        }
        if (playSurface != null) {
            playSurface.release();
            playSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Posted when buffering starts and removed when buffering ends.
     */
    private Runnable backupPlayRunnable = () -> {
        startBackupPlay();
    };


    /**
     * 验证码-需从服务器获得
     */
    private String verificationCode = "";

    /**
     * 播放错误的回调。
     * 网络或转码类错误直接提示，其余错误先尝试备用线路，备用线路仍出错再提示
     */
    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // The message carries the error code, and alertHandler picks the toast text from it.
        Message msg = new Message();
        msg.what = what;
        LogUtil.e("" + what);
        switch (what) {
            // These four codes skip the backup line and are reported at once.
            case -12:
            case -10:
            case -11:
            case -15:
                alertHandler.sendMessage(msg);
                break;
            default:
                // Any other error first moves to the backup line. A second error after that is
                // reported.
                if (!isBackupPlay) {
                    startBackupPlay();
                } else {
                    if (alertHandler != null) {
                        alertHandler.sendMessage(msg);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * 异常弹出的handler
     */
    private Handler alertHandler = new Handler() {
        // Created with the presenter, so it runs on the thread that constructed it.
        @Override
        public void handleMessage(Message msg) {
            loadingPb.setVisibility(View.GONE);
            if (msg.what == -12) {
                ToastUtil.show("转码中，请稍后重试");
            } else if (msg.what == -10 || msg.what == -11 || msg.what == -15) {
                ToastUtil.show("视频播放异常，请检查网络连接");
            } else {
                ToastUtil.show("视频异常，无法播放");
            }
            super.handleMessage(msg);
        }
    };

    public void showNetDialog(String title) {
        // Only one network dialog exists at a time, and one that is still showing is cancelled
        // first.
        if (mNetDialog != null && mNetDialog.isShowing()) {
            mNetDialog.cancel();
            mNetDialog = null;
            System.gc();
        }
        // The dialog cannot be dismissed by back or an outside tap, so the user must choose.
        // Cancel just closes it and leaves playback stopped.
        mNetDialog = new MaterialDialog.Builder(mActivity)
                .backgroundColorRes(R.color.main_white)
                .title(title)
                .content(mActivity.getString(R.string.choose_all_open))
                .positiveText("确定")
                .negativeText("取消")
                .onPositive((dialog, which) -> {
                    // This switches the stored permission on, and the new value is saved to
                    // preferences.
                    mOpenAllNet = true;
                    // The prepare runs only once the player has been built by initVideoInfo.
                    // Before that, only the preference changes.
                    loadingPb.setVisibility(View.VISIBLE);
                    //播放器已初始化
                    if (mVideoIsInit) {
                        //重连之后播放
                        player.prepareAsync();
                    }
                    ivCenterPlay.setVisibility(View.GONE);
                    SPUtil.put(mActivity, "openAllNet", mOpenAllNet);
                }).onNegative((dialog, which) -> dialog.dismiss())
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();
    }

    /**
     * 显示或隐藏视频画面
     *
     * @param isVideo
     */
    public void showVideoView(boolean isVideo) {
        // Showing the view again only changes visibility. Playback then restarts through the play
        // button, which prepares because isPrepared is false.
        this.isVideo = isVideo;
        tvVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        //隐藏画面时停止正在准备完毕的播放
        if (mVideoIsInit && isPrepared && !isVideo) {
            playerHandler.removeCallbacks(hidePlayRunnable);
            ivCenterPlay.setVisibility(View.GONE);
            lockView.setVisibility(View.GONE);
            isPrepared = false;
            player.stop();
            player.reset();
            cancelTimerTask();
        }
    }

    /**
     * 结束播放
     */
    public void finishVideo() {
        // In landscape the first call only returns to portrait. The activity finishes only from
        // portrait.
        if (DisplayUtils.isPortrait()) {
            mActivity.finish();
        } else {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }


    private void changeDefinition() {
        try {
            // The position and playing state are saved so that onPrepared can seek back and decide
            // whether to resume.
            if (isPrepared) {
                currentPosition = player.getCurrentPosition();
                if (player.isPlaying()) {
                    isPlaying = true;
                } else {
                    isPlaying = false;
                }
            }
            // With isPrepared false, the progress ticks and controls stay idle during the reload.
            isPrepared = false;
            setLayoutVisibility(View.GONE, false);
            //重新的时候，loading显示
            loadingPb.setVisibility(View.VISIBLE);
            // The reset comes before setDefinition, so the reload starts from an idle player.
            player.reset();
            player.setDefinition(mActivity, defaultDefinition);
        } catch (IOException e) {
            Log.e("player error", e.getMessage());
            loadingPb.setVisibility(View.GONE);
            ToastUtil.show("视频异常，无法播放");
        }
    }

    /**
     * 让屏幕不自动息屏
     *
     * @param keepScreenOn
     */
    public void keepScreenOn(boolean keepScreenOn) {
        // The flag is on while playing and cleared on pause, completion or a network stop.
        if (keepScreenOn) {
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 设置屏幕尺寸
     *
     * @param position 0铺满设备，1原比例，2为75%，3为50%
     */
    private void setSize(int position) {
        // The position is stored even when the video size is not known yet.
        currentVideoSizePos = position;
        if (videoHeight > 0) {
            //播放器全屏切换参数修改,即可填充
            ViewGroup.LayoutParams videoParams = tvVideo.getLayoutParams();
            // The base size fits the video to the device height and clamps its width to the device
            // width, which the variable deviceHeight holds here. Example: height 1080, width 2340
            // and a 1280x720 video give 1920x1080, so 75% is 1440x810, 50% is 960x540, and
            // position 0 fills 2340x1080 whatever the aspect.
            int deviceHeight1 = DeviceUtils.deviceHeight(mActivity);
            int expectWidth1 = videoWidth * deviceHeight1 / videoHeight;
            int deviceHeight = DeviceUtils.deviceWidth(mActivity);
            if (expectWidth1 > deviceHeight) {
                expectWidth1 = deviceHeight;
                deviceHeight1 = videoHeight * expectWidth1 / videoWidth;
            }
            if (position == 0) {
                //满屏
                deviceHeight1 = DeviceUtils.deviceHeight(mActivity);
                expectWidth1 = DeviceUtils.deviceWidth(mActivity);
            } else if (position == 1) {
                //100%
                deviceHeight1 *= 1;
                expectWidth1 *= 1;
            } else if (position == 2) {
                //75%
                deviceHeight1 = (int) (deviceHeight1 * 0.75);
                expectWidth1 = (int) (expectWidth1 * 0.75);
            } else if (position == 3) {
                //50%
                deviceHeight1 = (int) (deviceHeight1 * 0.5);
                expectWidth1 = (int) (expectWidth1 * 0.5);
            }
            videoParams.height = deviceHeight1;
            videoParams.width = expectWidth1;
            tvVideo.setLayoutParams(videoParams);
        }
    }

    //手势滑动事件操作及相互关系
    private class MyGesture extends GestureDetector.SimpleOnGestureListener {
        //滑动的当前时间
        private float scrollCurrentPosition;
        //当前声音
        private float scrollCurrentVolume;
        //用来判定是进度调节还是声音的调节
        private Boolean isVideo;

        @Override
        //轻敲事件,手指离开屏幕前点击屏幕会触发事件
        public boolean onSingleTapUp(MotionEvent e) {
            return super.onSingleTapUp(e);
        }

        @Override
        //长按事件,在屏幕上的长按一定会产生的事件
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

        @Override
        //滑动事件--手指按在屏幕上移动的事件，产生多个motionEvent
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // While locked, the swipe is consumed and has no effect.
            if (!lockView.isSelected()) {
                // The direction is decided on the first scroll event of each gesture and kept
                // until onDown clears it. Mostly horizontal means seeking, and mostly vertical
                // means volume.
                if (isVideo == null) {
                    if (Math.abs(distanceX) > Math.abs(distanceY)) {
                        isVideo = true;//播放进度
                    } else {
                        isVideo = false;//声音
                    }
                }
                if (isVideo) {
                    //播放
                    parseVideoScroll(distanceX);
                } else {
                    //声音
                    parseAudioScroll(distanceY);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            return true;
        }

        private void parseVideoScroll(float distanceX) {
            // A seek swipe shows the controls so the new time is visible.
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            // A swipe across 75% of the screen width covers the whole duration. Moving right gives
            // negative distances, which move forward. Example: width 2000 and duration 600000 give
            // 400 ms per pixel, so 150 px right adds 60000 ms.
            scrollTotalDistance += distanceX;
            //总长及滑动长度
            float all = player.getDuration();
            float details = wm.getDefaultDisplay().getWidth() * 0.75f;
            float temp = scrollCurrentPosition - scrollTotalDistance * all / (details);
            // The target is clamped to the range from 0 to the duration before each seek. A seek
            // is sent on every scroll event.
            if (temp < 0) {
                temp = 0;
            } else if (temp > all) {
                temp = all;
            }
            player.seekTo((int) temp);
            playDuration.setText(VrController.millsecondsToStr((int) temp));
            int pos = (int) (skbProgress.getMax() * temp / all);
            skbProgress.setProgress(pos);
        }


        private void parseAudioScroll(float distanceY) {
            volumeSeekBar.setVisibility(View.VISIBLE);
            // A swipe up over 75% of the screen height goes through the full volume range.
            // Example: height 1000 and max 15 mean 250 px up adds 5 steps.
            scrollTotalDistance += distanceY;
            float details = wm.getDefaultDisplay().getHeight() * 0.75f;
            currentVolume = (int) (scrollCurrentVolume + maxVolume * scrollTotalDistance / (details));
            if (currentVolume < 0) {
                currentVolume = 0;
            } else if (currentVolume > maxVolume) {
                currentVolume = maxVolume;
            }
            // Setting the bar goes through seekBarChangeListener, which applies the volume to the
            // music stream.
            volumeSeekBar.setProgress(currentVolume);
        }


        @Override
        //快速滑动事件,在手指离开屏幕时候会产生该事件
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        @Override
        //压住事件,在手指触屏后不能马上达到消除阈值会产生的事件
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }

        @Override
        //按下事件,在手指接触屏幕是一定产生的事件
        public boolean onDown(MotionEvent e) {
            // Each gesture starts from the position and volume at touch-down, so the scroll math
            // adds up relative to them.
            scrollTotalDistance = 0;
            isVideo = null;
            scrollCurrentPosition = player.getCurrentPosition();
            scrollCurrentVolume = currentVolume;
            return super.onDown(e);
        }

        @Override
        //双击事件，产生后--触发onDoubleTapEvent
        public boolean onDoubleTap(MotionEvent e) {
            // Double tap does nothing while locked. Otherwise it shows the controls and toggles
            // play and pause.
            if (lockView.isSelected()) {
                return true;
            }
            if (!isDisplay) {
                setLayoutVisibility(View.VISIBLE, true);
            }
            //播放转换
            changePlayStatus();
            return super.onDoubleTap(e);
        }

        @Override
        //双击拉监听,产生双击的手势时onDoubleTap会产生
        public boolean onDoubleTapEvent(MotionEvent e) {
            return super.onDoubleTapEvent(e);
        }

        @Override
        //单击事件,确立事件是否是单击事件，或者双击事件的一半
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A single tap that is not part of a double tap toggles the controls.
            if (isDisplay) {
                setLayoutVisibility(View.GONE, false);
            } else {
                setLayoutVisibility(View.VISIBLE, true);
            }
            //根据控制栏是否显示切换显示状态
            return super.onSingleTapConfirmed(e);
        }
    }
}
