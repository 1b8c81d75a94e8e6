/*
 * Looks up each view of the doctor video screen by resource ID under a root view, checks it is the
 * declared widget type and stores it in the matching field of a DoctorVideoActivity. The back
 * button, the initial play image and the settings image also get click listeners. All three
 * forward to the activity's single onClick(View), which must tell them apart by the view it is
 * given. The binding keeps the target and those three clickable views so that unbind() can later
 * null every field and detach the listeners. unbind() can run only once per binding.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.widget.VerticalSeekBar;

/**
 * Implements Unbinder so the owner can hold one handle and release every view reference with a
 * single unbind() call.
 */
public class DoctorVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value is how unbind() detects a second
   * call.
   */
  private DoctorVideoActivity target;

  /**
   * Kept only so unbind() can remove the click listener from the back button; the next two fields
   * serve the same purpose for their views.
   */
  private View backIvView;

  private View ivInitPlayView;

  private View replaySettingView;

  @UiThread
  public DoctorVideoActivity_ViewBinding(DoctorVideoActivity target) {
    // Binds against the window's decor view, so every ID is searched across the whole activity
    // layout; the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorVideoActivity_ViewBinding(final DoctorVideoActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the ID is absent, and the text names the field and method for
    // that error message; the plain View is kept before casting because the listener is set on it.
    View view = Utils.findRequiredView(source, R.id.back_iv, "field 'mVideoBackIv' and method 'onClick'");
    target.mVideoBackIv = Utils.castView(view, R.id.back_iv, "field 'mVideoBackIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check together, so a view of another
    // class fails here with a descriptive exception instead of a later ClassCastException.
    target.mVideoTopControl = Utils.findRequiredViewAsType(source, R.id.video_top_control, "field 'mVideoTopControl'", LinearLayout.class);
    target.mReplayPlayBtn = Utils.findRequiredViewAsType(source, R.id.replay_play_btn, "field 'mReplayPlayBtn'", ImageView.class);
    target.mReplayCurrentTime = Utils.findRequiredViewAsType(source, R.id.replay_current_time, "field 'mReplayCurrentTime'", TextView.class);
    target.mReplaySeekBar = Utils.findRequiredViewAsType(source, R.id.replay_seekBar, "field 'mReplaySeekBar'", SeekBar.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'mTotalTimeTv'", TextView.class);
    target.mReplayFullscreen = Utils.findRequiredViewAsType(source, R.id.replay_fullscreen, "field 'mReplayFullscreen'", ImageView.class);
    target.mReplayPlayControl = Utils.findRequiredViewAsType(source, R.id.replay_play_control, "field 'mReplayPlayControl'", LinearLayout.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'mVideoContainer'", ConstraintLayout.class);
    target.doctor_viewpager = Utils.findRequiredViewAsType(source, R.id.doctor_viewpager, "field 'doctor_viewpager'", ViewPager.class);
    target.doctor_tablayout = Utils.findRequiredViewAsType(source, R.id.doctor_tablayout, "field 'doctor_tablayout'", TabLayout.class);
    target.ll_doctor = Utils.findRequiredViewAsType(source, R.id.ll_doctor, "field 'll_doctor'", LinearLayout.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_center_play = Utils.findRequiredViewAsType(source, R.id.iv_center_play, "field 'iv_center_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_init_play, "field 'iv_init_play' and method 'onClick'");
    target.iv_init_play = Utils.castView(view, R.id.iv_init_play, "field 'iv_init_play'", ImageView.class);
    ivInitPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The SurfaceView stored in mVideoSv is the view whose ID is video_tv.
    target.mVideoSv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'mVideoSv'", SurfaceView.class);
    target.mVideoLoadingPb = Utils.findRequiredViewAsType(source, R.id.video_loading_pb, "field 'mVideoLoadingPb'", ProgressBar.class);
    target.mReplayVolume = Utils.findRequiredViewAsType(source, R.id.replay_volume, "field 'mReplayVolume'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.replay_setting, "field 'mReplaySetting' and method 'onClick'");
    target.mReplaySetting = Utils.castView(view, R.id.replay_setting, "field 'mReplaySetting'", ImageView.class);
    replaySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoSettingFrames100 = Utils.findRequiredViewAsType(source, R.id.video_setting_frames_100, "field 'mVideoSettingFrames100'", TextView.class);
    target.mVideoSettingFrames75 = Utils.findRequiredViewAsType(source, R.id.video_setting_frames_75, "field 'mVideoSettingFrames75'", TextView.class);
    target.mVideoSettingFrames50 = Utils.findRequiredViewAsType(source, R.id.video_setting_frames_50, "field 'mVideoSettingFrames50'", TextView.class);
    target.mVideoSettingFramesFull = Utils.findRequiredViewAsType(source, R.id.video_setting_frames_full, "field 'mVideoSettingFramesFull'", TextView.class);
    target.mVideoSettingDefiStand = Utils.findRequiredViewAsType(source, R.id.video_setting_defi_stand, "field 'mVideoSettingDefiStand'", TextView.class);
    target.mVideoSettingDefiHigh = Utils.findRequiredViewAsType(source, R.id.video_setting_defi_high, "field 'mVideoSettingDefiHigh'", TextView.class);
    target.mVideoSettingLl = Utils.findRequiredViewAsType(source, R.id.video_setting_ll, "field 'mVideoSettingLl'", LinearLayout.class);
    // VerticalSeekBar is a custom widget, so the layout must declare that class or a subclass for
    // the cast to pass.
    target.mVideoVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.video_volume_seekBar, "field 'mVideoVolumeSeekBar'", VerticalSeekBar.class);
    target.mVideoIvLock = Utils.findRequiredViewAsType(source, R.id.video_iv_lock, "field 'mVideoIvLock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local and clears the field first, so a second unbind() hits the
    // IllegalStateException instead of nulling fields again.
    DoctorVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no view references after
    // unbinding.
    target.mVideoBackIv = null;
    target.mVideoTopControl = null;
    target.mReplayPlayBtn = null;
    target.mReplayCurrentTime = null;
    target.mReplaySeekBar = null;
    target.mTotalTimeTv = null;
    target.mReplayFullscreen = null;
    target.mReplayPlayControl = null;
    target.mVideoContainer = null;
    target.doctor_viewpager = null;
    target.doctor_tablayout = null;
    target.ll_doctor = null;
    target.iv_bg = null;
    target.iv_center_play = null;
    target.iv_init_play = null;
    target.mVideoSv = null;
    target.mVideoLoadingPb = null;
    target.mReplayVolume = null;
    target.mReplaySetting = null;
    target.mVideoSettingFrames100 = null;
    target.mVideoSettingFrames75 = null;
    target.mVideoSettingFrames50 = null;
    target.mVideoSettingFramesFull = null;
    target.mVideoSettingDefiStand = null;
    target.mVideoSettingDefiHigh = null;
    target.mVideoSettingLl = null;
    target.mVideoVolumeSeekBar = null;
    target.mVideoIvLock = null;

    // Each listener captures the activity as target, so it is removed to stop the views from
    // keeping the activity reachable.
    backIvView.setOnClickListener(null);
    backIvView = null;
    ivInitPlayView.setOnClickListener(null);
    ivInitPlayView = null;
    replaySettingView.setOnClickListener(null);
    replaySettingView = null;
  }
}
