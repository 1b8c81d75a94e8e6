/*
 * Shows a web page, passed as the "url" intent extra, in a full WebView with a back button.
 * initData sets up the WebView's settings and then loads the page, and initViews wires the back
 * button. onDestroy detaches the WebView and destroys it before the base class tears down.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.utils.LogUtil;

public class WebVideoActivity extends BaseActivity {

    @BindView(R.id.webvideo_webview)
    WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    private WebSettings mSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webvideo;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        // The page address comes only from the launching intent; nothing here checks it before
        // loading.
        String url = getIntent().getStringExtra("url");

        mSettings = mWebView.getSettings();

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mSettings.setPluginState(WebSettings.PluginState.ON);

        mSettings.setAllowFileAccess(false);// 不允许访问本地文件数据
        mSettings.setSupportZoom(true); // 支持缩放
        mSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        mSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存，只从网络获取数据
        mSettings.setJavaScriptEnabled(true);// 是否允许执行JavaScript脚本
        mSettings.setBuiltInZoomControls(true);//是否显示缩放按钮
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置网页在加载的时候是否自适应屏幕
        mSettings.setUseWideViewPort(true);//支持网页的 viewport 设置
        mSettings.setSavePassword(true);
        mSettings.setSaveFormData(true);
        mSettings.setDomStorageEnabled(true);

        // Loaded last so that every setting above applies to the first page.
        mWebView.loadUrl(url);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The back image goes through the same back handling as the system back key.
        mIvBack.setOnClickListener(v -> onBackPressedSupport());
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the WebView is released while the activity is still
        // valid.
        stopWebView();
        super.onDestroy();
    }

    protected void stopWebView() {
        if (mWebView != null) {
            // The WebView is taken out of its parent first so that it is no longer in the view
            // tree when destroy runs.
            ViewParent viewParent = mWebView.getParent();
            if(viewParent != null) {
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeView(mWebView);
            }
            // Any exception during teardown is ignored; mWebView is set to null only after destroy
            // succeeds, so the null check above skips teardown on a later call.
            try {
                LogUtil.e("cosdetail----mWebView----try destory webview");
                mWebView.stopLoading();
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearHistory();
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            } catch (Exception e) {
            }
        }
    }
}
