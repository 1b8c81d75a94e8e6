/*
 * Activity that loads a web page from its launch intent into a Tencent X5 WebView. initData reads
 * the "url" and "title" extras into fields, and initViews depends on those fields to fill the
 * toolbar, configure the view and start the load. Link taps stay inside the same view. The toolbar
 * button and the back key step back through the page history before closing the activity.
 * onDestroy detaches and destroys the view.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;

/**
 * Shows the page of the extra "url" in an X5 WebView, with the extra "title" in the toolbar.
 * Links open in the same view; back goes back in the page history first.
 */
public class X5WebActivity extends BaseActivity {
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.x5_webview)
    WebView mWebView;

    private String mUrl, mTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_x5_web;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolbarButton.setOnClickListener(v -> onBackPressed());
        // A missing title extra shows as an empty title rather than passing null to setText.
        mToolbarTitle.setText(mTitle != null ? mTitle : "");
        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are turned on so script-driven pages run; the wide viewport
        // with overview mode fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // view instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // Without a url extra nothing is loaded and the view stays blank.
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onBackPressed() {
        // mWebView is null once onDestroy has run, so this check keeps a late back press from
        // failing; with no page history the activity closes as usual.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void exitRoom() {

    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The view is taken out of its parent before destroy(), and the field is nulled
            // afterwards so onBackPressed sees it as gone.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
