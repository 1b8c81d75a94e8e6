/*
 * Opens a web page in a Tencent X5 WebView, chosen by the js_code extra. "skill", "learn" and
 * "manage" load fixed pages on a test or production host, and "banner" loads the link from the
 * mobileLink extra. The WebView is set up one of two ways, depending on whether the X5 extension
 * is available. Both ways register a JavaScriptInterface under the name JSInterface. The back
 * button calls onBackPressed, and onDestroy detaches and destroys the WebView.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageButton;

import butterknife.BindView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.utils.JavaScriptInterface;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.display.StatusBarUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class HomeSkillActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    /**
     * Not bound by annotation; it is looked up by ID in initViews() and set to null once
     * destroyed.
     */
    WebView mWebView;

    /**
     * Both are read from the launching intent in initData(), before initViews() uses them.
     */
    private String mCode,mLink;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_skill;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        mCode = getIntent().getStringExtra("js_code");
        mLink = getIntent().getStringExtra("mobileLink");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ibBack.setOnClickListener(v -> onBackPressed());

        StatusBarUtil.setDrawable(this, R.drawable.bar_states,0);
        JavaScriptInterface JSInterface = new JavaScriptInterface(this);
        mWebView = (WebView) findViewById(R.id.wv_skill);
        // A null extension means the X5 core is not active; configuration then goes through
        // initWebView() instead.
        if (mWebView.getX5WebViewExtension() == null) {
            LogUtil.d("=====未启用x5");
        }
        if (mWebView.getX5WebViewExtension() != null) {
            WebSettings webSetting = mWebView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setDomStorageEnabled(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(false);
            // These video options are sent through invokeMiscMethod on the X5 extension, so they
            // can be set only in this branch.
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1);
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
            mWebView.setScrollContainer(false);
            mWebView.setScrollbarFadingEnabled(false);
            mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            // Pages reach the interface under the global name JSInterface; both branches register
            // the same object so scripts work whichever core is active.
            mWebView.addJavascriptInterface(JSInterface, "JSInterface");

        }else {
            initWebView();
            mWebView.addJavascriptInterface(JSInterface, "JSInterface");
        }

        // Any other code leaves the WebView without a page; the comparisons are case-sensitive.
        if(mCode.equals("skill")){
            // Reset only for the skill page; the other codes leave it unchanged.
            Constant.CODE_BANNER_CID = -1;
            // The host is chosen by comparing the configured base URL with the test URL, so these
            // pages follow the app's current environment.
            if(UrlMatch.BASE_URL_weltanex.equals(UrlMatch.TEST_URL)) {
                mWebView.loadUrl("https://mtest.edu-portal.example/special/skill");
            }else {
                mWebView.loadUrl("https://m.edu-portal.example/special/skill");
            }
        }else if (mCode.equals("learn")){
            if(UrlMatch.BASE_URL_weltanex.equals(UrlMatch.TEST_URL)) {
                mWebView.loadUrl("https://mtest.edu-portal.example/special/throughTrain");
            }else {
                mWebView.loadUrl("https://m.edu-portal.example/special/throughTrain");
            }
        }else if (mCode.equals("manage")){
            if(UrlMatch.BASE_URL_weltanex.equals(UrlMatch.TEST_URL)) {
                mWebView.loadUrl("https://mtest.edu-portal.example/special/manageTrain");
            }else {
                mWebView.loadUrl("https://m.edu-portal.example/special/manageTrain");
            }
        }else if(mCode.equals("banner")){
                mWebView.loadUrl(mLink);
                // Only the banner page gets this client, which loads every link it follows in this
                // same WebView instead of leaving navigation to the default handling.
                mWebView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }

                });
        }
    }

    /**
     * Fallback setup used only when the X5 extension is missing; unlike the X5 branch it also
     * turns on file access, built-in zoom controls, no caching and saved form data.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(){
        mWebView.requestFocus();
        mWebView.setHorizontalScrollBarEnabled(false); // 水平不显示小方块
        mWebView.setVerticalScrollBarEnabled(false); // 垂直不显示小方块
        WebSettings web = mWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 允许混合内容
            web.setMixedContentMode(0);
        }
        web.setPluginState(WebSettings.PluginState.ON);
        //设置可以访问文件
        web.setAllowFileAccess(true);
        //设置支持缩放
        web.setSupportZoom(true);
        //自适应屏幕
        web.setLoadWithOverviewMode(true);
        //不使用缓存
        web.setCacheMode(2);
        //启用JavaScript
        web.setJavaScriptEnabled(true);
        //显示内置缩放控件
        web.setBuiltInZoomControls(true);
        //自适应大小
        web.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //设置宽视窗模式
        web.setUseWideViewPort(true);
        //保存密码
        web.setSavePassword(true);
        //保存表单数据
        web.setSaveFormData(true);
        //打开本地DOM缓存
        web.setDomStorageEnabled(true);
    }

    @Override
    protected void exitRoom() {

    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy(), so the WebView is torn down before the base class's own
        // cleanup.
        stopWebView();
        super.onDestroy();
    }

    /**
     * Detaches the WebView from its parent before destroying it, then sets the field to null so a
     * later call does nothing; any exception during teardown is swallowed.
     */
    protected void stopWebView() {
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            try {
                LogUtil.e("cosdetail----mWebView----try destory webview");
                mWebView.stopLoading();
                // JavaScript is turned off after loading stops, so no page script can call
                // JSInterface while the view is being destroyed.
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearHistory();
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
