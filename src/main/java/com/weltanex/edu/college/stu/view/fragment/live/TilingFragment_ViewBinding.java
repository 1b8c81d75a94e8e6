/*
 * Binds TilingFragment's fields to its tiled video list and full-screen video views, and sends
 * clicks on the exit view to doExitVideoFullScreen. The exit view has no fragment field, so the
 * binding holds it in mExitView only to remove the listener in unbind. unbind clears everything
 * once; a second call throws.
 */
package com.weltanex.edu.college.stu.view.fragment.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class TilingFragment_ViewBinding implements Unbinder {
  private TilingFragment target;

  /**
   * Only reference to the exit view, needed to detach its listener later.
   */
  private View mExitView;

  @UiThread
  public TilingFragment_ViewBinding(final TilingFragment target, View source) {
    this.target = target;

    View view;
    target.mVideos = Utils.findRequiredViewAsType(source, R.id.id_tiling_videos, "field 'mVideos'", RecyclerView.class);
    target.mVideoFullScreenLayout = Utils.findRequiredViewAsType(source, R.id.id_video_full_screen_layout, "field 'mVideoFullScreenLayout'", RelativeLayout.class);
    target.mSurfaceContainer = Utils.findRequiredViewAsType(source, R.id.id_video_full_screen_container, "field 'mSurfaceContainer'", RelativeLayout.class);
    target.mOtherLayout = Utils.findRequiredViewAsType(source, R.id.id_video_full_screen_other_layout, "field 'mOtherLayout'", RelativeLayout.class);
    target.mMicClose = Utils.findRequiredViewAsType(source, R.id.id_video_full_screen_mic_close, "field 'mMicClose'", ImageView.class);
    // A method-only binding: the view must exist, but no field receives it.
    view = Utils.findRequiredView(source, R.id.id_video_exit, "method 'doExitVideoFullScreen'");
    mExitView = view;
    // Debouncing drops repeated clicks until its reset runs on the main thread, so the exit action
    // is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doExitVideoFullScreen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TilingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.mVideos = null;
    target.mVideoFullScreenLayout = null;
    target.mSurfaceContainer = null;
    target.mOtherLayout = null;
    target.mMicClose = null;

    // Detaching the listener stops it from calling into the fragment after unbind.
    mExitView.setOnClickListener(null);
    mExitView = null;
  }
}
