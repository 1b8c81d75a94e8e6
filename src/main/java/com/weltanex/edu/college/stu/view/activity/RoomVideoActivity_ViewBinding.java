/*
 * Binds the video-room screen's views to fields of RoomVideoActivity and routes taps on nine of
 * those views to the activity's single onClick handler. The constructor looks up each view id
 * under a root view, casts it to the field's declared type and assigns it, then keeps a private
 * reference to each clickable view. unbind reverses this: it clears every field on the activity,
 * then detaches the click listeners from the kept views. The constructor must run after the
 * activity's layout is inflated, and unbind may run only once per binding.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * Holds the activity for the life of the binding; the activity should call unbind when its views
 * go away so that neither side keeps the other alive.
 */
public class RoomVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and so marks the binding as
   * cleared.
   */
  private RoomVideoActivity target;

  /**
   * Each of the nine view fields below keeps one clickable view so unbind can remove the listener
   * it was given; the number in each name is only an identifier.
   */
  private View view2131755336;

  private View view2131755404;

  private View view2131755405;

  private View view2131755400;

  private View view2131755406;

  private View view2131755408;

  private View view2131755409;

  private View view2131755410;

  private View view2131755343;

  /**
   * Uses the window's decor view as the search root, so every id must be in the activity's own
   * content and setContentView must already have run, or the first required lookup fails.
   */
  @UiThread
  public RoomVideoActivity_ViewBinding(RoomVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view that contains all the ids can be passed, for example an inflated layout.
   */
  @UiThread
  public RoomVideoActivity_ViewBinding(final RoomVideoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast into the field, stored in its listener
    // field, and then given a listener.
    View view;
    // A required lookup throws an IllegalStateException naming the quoted field if the id is
    // missing or the view is not of the requested class, so a layout change shows up at bind time.
    target.mReplayPlayBtn = Utils.findRequiredViewAsType(source, R.id.replay_play_btn, "field 'mReplayPlayBtn'", ImageView.class);
    target.mReplayCurrentTime = Utils.findRequiredViewAsType(source, R.id.replay_current_time, "field 'mReplayCurrentTime'", TextView.class);
    target.mReplaySeekBar = Utils.findRequiredViewAsType(source, R.id.replay_seekBar, "field 'mReplaySeekBar'", SeekBar.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time_tv, "field 'mTotalTimeTv'", TextView.class);
    target.mReplayFullscreen = Utils.findRequiredViewAsType(source, R.id.replay_fullscreen, "field 'mReplayFullscreen'", ImageView.class);
    target.mReplayPlayControl = Utils.findRequiredViewAsType(source, R.id.replay_play_control, "field 'mReplayPlayControl'", LinearLayout.class);
    // Clickable views are looked up untyped first, because the same view both fills the field
    // through castView and receives the listener.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'mVideoBackIv' and method 'onClick'");
    target.mVideoBackIv = Utils.castView(view, R.id.back_iv, "field 'mVideoBackIv'", ImageButton.class);
    view2131755336 = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap on back or a list button does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick with the clicked view, so the activity has to
        // tell the buttons apart by the view or its id.
        target.onClick(p0);
      }
    });
    target.mVideoTitleTv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'mVideoTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doc_list_btn_tv, "field 'mVideoDocListBtnTv' and method 'onClick'");
    target.mVideoDocListBtnTv = Utils.castView(view, R.id.doc_list_btn_tv, "field 'mVideoDocListBtnTv'", TextView.class);
    view2131755404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.section_list_btn_tv, "field 'mVideoSectionListBtnTv' and method 'onClick'");
    target.mVideoSectionListBtnTv = Utils.castView(view, R.id.section_list_btn_tv, "field 'mVideoSectionListBtnTv'", TextView.class);
    view2131755405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoTopControl = Utils.findRequiredViewAsType(source, R.id.video_top_control, "field 'mVideoTopControl'", LinearLayout.class);
    target.mVideoSectionListRv = Utils.findRequiredViewAsType(source, R.id.video_section_list_rv, "field 'mVideoSectionListRv'", RecyclerView.class);
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.videoContainer, "field 'mVideoContainer'", ConstraintLayout.class);
    // The document area image is itself clickable and shares the same onClick as the document
    // controls around it.
    view = Utils.findRequiredView(source, R.id.doc_area, "field 'mDocArea' and method 'onClick'");
    target.mDocArea = Utils.castView(view, R.id.doc_area, "field 'mDocArea'", ImageView.class);
    view2131755400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVideoLoadingPb = Utils.findRequiredViewAsType(source, R.id.video_loading_pb, "field 'mVideoLoadingPb'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.doc_arrow_left, "field 'mDocArrowLeft' and method 'onClick'");
    target.mDocArrowLeft = Utils.castView(view, R.id.doc_arrow_left, "field 'mDocArrowLeft'", ImageView.class);
    view2131755406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDocNumberTv = Utils.findRequiredViewAsType(source, R.id.doc_number_tv, "field 'mDocNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doc_arrow_right, "field 'mDocArrowRight' and method 'onClick'");
    target.mDocArrowRight = Utils.castView(view, R.id.doc_arrow_right, "field 'mDocArrowRight'", ImageView.class);
    view2131755408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_rotate_iv, "field 'mDocRotateIv' and method 'onClick'");
    target.mDocRotateIv = Utils.castView(view, R.id.doc_rotate_iv, "field 'mDocRotateIv'", ImageView.class);
    view2131755409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doc_fullscreen_iv, "field 'mDocFullscreenIv' and method 'onClick'");
    target.mDocFullscreenIv = Utils.castView(view, R.id.doc_fullscreen_iv, "field 'mDocFullscreenIv'", ImageView.class);
    view2131755410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDocController = Utils.findRequiredViewAsType(source, R.id.doc_controller, "field 'mDocController'", FrameLayout.class);
    target.mDocImageListRv = Utils.findRequiredViewAsType(source, R.id.doc_image_list_rv, "field 'mDocImageListRv'", RecyclerView.class);
    target.mVideoDocListRv = Utils.findRequiredViewAsType(source, R.id.video_doc_list_rv, "field 'mVideoDocListRv'", RecyclerView.class);
    // This field keeps the activity's snake_case name; renaming it on the activity means changing
    // both this line and its line in unbind.
    target.iv_center_play = Utils.findRequiredViewAsType(source, R.id.iv_center_play, "field 'iv_center_play'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.replay_setting, "field 'mReplaySetting' and method 'onClick'");
    target.mReplaySetting = Utils.castView(view, R.id.replay_setting, "field 'mReplaySetting'", ImageView.class);
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six text views and their container are bound without listeners here, so any clicks on
    // them are handled by code in the activity.
    target.mVideoSettingFrames100 = Utils.findRequiredViewAsType(source, R.id.video_setting_frames_100, "field 'mVideoSettingFrames100'", TextView.class);
    target.mVideoSettingFrames75 = Utils.findRequiredViewAsType(source, R.id.video_setting_frames_75, "field 'mVideoSettingFrames75'", TextView.class);
    target.mVideoSettingFrames50 = Utils.findRequiredViewAsType(source, R.id.video_setting_frames_50, "field 'mVideoSettingFrames50'", TextView.class);
    target.mVideoSettingFramesFull = Utils.findRequiredViewAsType(source, R.id.video_setting_frames_full, "field 'mVideoSettingFramesFull'", TextView.class);
    target.mVideoSettingDefiStand = Utils.findRequiredViewAsType(source, R.id.video_setting_defi_stand, "field 'mVideoSettingDefiStand'", TextView.class);
    target.mVideoSettingDefiHigh = Utils.findRequiredViewAsType(source, R.id.video_setting_defi_high, "field 'mVideoSettingDefiHigh'", TextView.class);
    target.mVideoSettingLl = Utils.findRequiredViewAsType(source, R.id.video_setting_ll, "field 'mVideoSettingLl'", LinearLayout.class);
    // The video surface is bound as a TextureView although its field is named mVideoSv, so the
    // activity has to use it through the TextureView API.
    target.mVideoSv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'mVideoSv'", TextureView.class);
    target.mVideoIvLock = Utils.findRequiredViewAsType(source, R.id.video_iv_lock, "field 'mVideoIvLock'", ImageView.class);
    target.mReplayVolume = Utils.findRequiredViewAsType(source, R.id.replay_volume, "field 'mReplayVolume'", ImageView.class);
    // The volume slider is the project's own VerticalSeekBar type, so the layout entry for
    // video_volume_seekBar must be that class, or the cast check throws.
    target.mVideoVolumeSeekBar = Utils.findRequiredViewAsType(source, R.id.video_volume_seekBar, "field 'mVideoVolumeSeekBar'", VerticalSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomVideoActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that the binding no longer refers to the activity.
    this.target = null;

    // Resets every field assigned in the constructor, so after unbind any use of these fields in
    // the activity throws a NullPointerException instead of reaching detached views.
    target.mReplayPlayBtn = null;
    target.mReplayCurrentTime = null;
    target.mReplaySeekBar = null;
    target.mTotalTimeTv = null;
    target.mReplayFullscreen = null;
    target.mReplayPlayControl = null;
    target.mVideoBackIv = null;
    target.mVideoTitleTv = null;
    target.mVideoDocListBtnTv = null;
    target.mVideoSectionListBtnTv = null;
    target.mVideoTopControl = null;
    target.mVideoSectionListRv = null;
    target.mVideoContainer = null;
    target.mDocArea = null;
    target.mVideoLoadingPb = null;
    target.mDocArrowLeft = null;
    target.mDocNumberTv = null;
    target.mDocArrowRight = null;
    target.mDocRotateIv = null;
    target.mDocFullscreenIv = null;
    target.mDocController = null;
    target.mDocImageListRv = null;
    target.mVideoDocListRv = null;
    target.iv_center_play = null;
    target.mReplaySetting = null;
    target.mVideoSettingFrames100 = null;
    target.mVideoSettingFrames75 = null;
    target.mVideoSettingFrames50 = null;
    target.mVideoSettingFramesFull = null;
    target.mVideoSettingDefiStand = null;
    target.mVideoSettingDefiHigh = null;
    target.mVideoSettingLl = null;
    target.mVideoSv = null;
    target.mVideoIvLock = null;
    target.mReplayVolume = null;
    target.mVideoVolumeSeekBar = null;

    // The anonymous listeners capture the activity, so removing them from the kept views stops
    // those views from holding it; the view fields are then cleared as well.
    view2131755336.setOnClickListener(null);
    view2131755336 = null;
    view2131755404.setOnClickListener(null);
    view2131755404 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;
    view2131755400.setOnClickListener(null);
    view2131755400 = null;
    view2131755406.setOnClickListener(null);
    view2131755406 = null;
    view2131755408.setOnClickListener(null);
    view2131755408 = null;
    view2131755409.setOnClickListener(null);
    view2131755409 = null;
    view2131755410.setOnClickListener(null);
    view2131755410 = null;
    view2131755343.setOnClickListener(null);
    view2131755343 = null;
  }
}
