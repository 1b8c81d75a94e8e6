/*
 * Connects views in a lecture layout to fields of a LectureFragment and sends clicks on five of
 * them to the fragment's methods; unbind undoes this. The constructor finds each view by id under
 * the source view, casts it to the field's type and stores it on the target. For each clickable
 * view it also keeps a private reference so that unbind can detach its listener later. Construct
 * the binding once and call unbind at most once.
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

import com.weltanex.ccvideo.view.widget.classroom.doc.CCDocView;
import com.weltanex.edu.college.stu.R;

public class LectureFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as cleared.
   */
  private LectureFragment target;

  /**
   * These five views carry click listeners. They are kept here so unbind can remove those
   * listeners after it clears the fragment's fields.
   */
  private View mLiveAreaView;
  private View mLiveFullScreenView;
  private View mExitLiveFullScreenView;
  private View mFullScreenView;
  private View mExitFullScreenView;

  @UiThread
  public LectureFragment_ViewBinding(final LectureFragment target, View source) {
    this.target = target;

    View view;
    // If the id is not found under source, ButterKnife raises an error that includes this
    // description, which names both the field and the method.
    view = Utils.findRequiredView(source, R.id.id_live_video, "field 'mLiveArea' and method 'toggleTopAndBottom'");
    target.mLiveArea = Utils.castView(view, R.id.id_live_video, "field 'mLiveArea'", RelativeLayout.class);
    mLiveAreaView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on; the other four call methods that take no
        // arguments.
        target.toggleTopAndBottom(p0);
      }
    });
    // mLive, mVideos, ccDocView and mDocArea get no listener, so they have no private field and
    // unbind only nulls them.
    target.mLive = Utils.findRequiredViewAsType(source, R.id.id_live, "field 'mLive'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_live_fullscreen, "field 'mLiveFullScreen' and method 'liveFullScreen'");
    target.mLiveFullScreen = Utils.castView(view, R.id.id_live_fullscreen, "field 'mLiveFullScreen'", ImageView.class);
    mLiveFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveFullScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_live_video_exit_fullscreen, "field 'mExitLiveFullScreen' and method 'doExitLiveFullScreen'");
    target.mExitLiveFullScreen = Utils.castView(view, R.id.id_live_video_exit_fullscreen, "field 'mExitLiveFullScreen'", ImageView.class);
    mExitLiveFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doExitLiveFullScreen();
      }
    });
    target.mVideos = Utils.findRequiredViewAsType(source, R.id.id_doc_live_videos, "field 'mVideos'", RecyclerView.class);
    target.ccDocView = Utils.findRequiredViewAsType(source, R.id.id_doc_live_display, "field 'ccDocView'", CCDocView.class);
    target.mDocArea = Utils.findRequiredViewAsType(source, R.id.id_doc_live_doc_area, "field 'mDocArea'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_doc_live_exit_fullscreen, "field 'mExitFullScreen' and method 'doExitLiveDocFullScreen'");
    target.mExitFullScreen = Utils.castView(view, R.id.id_doc_live_exit_fullscreen, "field 'mExitFullScreen'", ImageView.class);
    mExitFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doExitLiveDocFullScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_doc_live_fullscreen, "field 'mFullScreen' and method 'liveDocFullScreen'");
    target.mFullScreen = Utils.castView(view, R.id.id_doc_live_fullscreen, "field 'mFullScreen'", ImageView.class);
    mFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.liveDocFullScreen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LectureFragment target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the bound view hierarchy.
    target.mLiveArea = null;
    target.mLive = null;
    target.mLiveFullScreen = null;
    target.mExitLiveFullScreen = null;
    target.mVideos = null;
    target.ccDocView = null;
    target.mDocArea = null;
    target.mExitFullScreen = null;
    target.mFullScreen = null;

    // Removing the listener stops the view from holding the anonymous listener, which keeps a
    // reference to the fragment.
    mLiveAreaView.setOnClickListener(null);
    mLiveAreaView = null;
    mLiveFullScreenView.setOnClickListener(null);
    mLiveFullScreenView = null;
    mExitLiveFullScreenView.setOnClickListener(null);
    mExitLiveFullScreenView = null;
    mExitFullScreenView.setOnClickListener(null);
    mExitFullScreenView = null;
    mFullScreenView.setOnClickListener(null);
    mFullScreenView = null;
  }
}
