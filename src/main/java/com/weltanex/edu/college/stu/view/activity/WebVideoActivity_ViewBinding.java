/*
 * Binds WebVideoActivity's WebView and back ImageView from a source view, which is the decor view
 * when only the activity is passed, and nulls both in unbind(). A missing id or a wrong view type
 * makes the constructor throw, naming the field.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

/**
 * Binds WebVideoActivity's views (the shape ButterKnife generates); unbind() clears them again.
 */
public class WebVideoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so a second call finds it null and throws.
   */
  private WebVideoActivity target;

  @UiThread
  public WebVideoActivity_ViewBinding(WebVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebVideoActivity_ViewBinding(WebVideoActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webvideo_webview, "field 'mWebView'", WebView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first, so the fields can still be cleared after this.target
    // is nulled to mark the binding done.
    WebVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mIvBack = null;
  }
}
