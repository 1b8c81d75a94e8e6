/*
 * Shows document pages rendered by a remote web page. It drives that page through
 * evaluateJavascript and receives its events through a JavascriptBridge registered as "android". A
 * page turn goes through setPPTBackground into loadPageChange, which stores the data, marks the
 * turn incomplete and schedules handler message 1 as a 5000 ms timeout. Completion events from the
 * bridge go through completePageChange, which cancels that timeout and notifies the page-change
 * listener. History data that arrives before the page reports dpLoadComplete is parked in
 * historyData and replayed when message 2 arrives. isLoadComplete reports both flags together.
 */
package com.bokecc.ccdocview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.callback.IPPTView;

import org.json.JSONObject;

/**
 * ppt容器
 */

public class DocWebView extends WebView implements IPPTView {

    /**
     * Defaults to false, so touches are ignored until setCanScroll(true) is called.
     */
    private boolean canScroll;
    /**
     * Applied through setDocCss after image, animation and slide events; setDocBackGroundColor
     * replaces it.
     */
    private String defaultBackgroundColor ="#FFFFFF";
    private String whiteBoardBackgroundColor ="#FFFFFF";//白板
    private OnDpCompleteListener dpCompleteListener;
    /**
     * Built without an explicit Looper, so the handler uses the looper of the constructing thread.
     * It handles message 1 as the page-turn timeout and message 2 as the signal that the page has
     * loaded.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                log("After 3 seconds, it is not loaded");
                CCDocViewManager mDocManager = CCDocViewManager.getInstance();
                // When the manager has queued data, the retry is skipped: the count resets and the
                // listener fires so the queued page can be sent instead.
                if (mDocManager.hasWaitingData()) {
                    pageRetryCount = 0;
                    if (pageChangeListener != null) {
                        log("After 3 seconds, there is unloaded data, enter the callback function");
                        pageChangeListener.onPageChange();
                    }
                } else if (!pageChangeComplete) {
                    // setPPTBackground resets the count to 0. The first and second timeouts raise
                    // it to 1 and 2 and resend, and the third raises it to 3, gives up, marks the
                    // turn complete and notifies the listener, so one turn gets at most three
                    // sends.
                    pageRetryCount++;
                    if (pageRetryCount >= 3) {
                        pageChangeComplete = true;
                        log("Three seconds later, three failed to load, stop loading。。。");
                        if (pageChangeListener != null) {
                            pageChangeListener.onPageChange();
                        }
                    } else {
                        if (pageChangeData != null) {
                            log("Three seconds, the load is abnormal, try the " + (pageRetryCount + 1) + " time load");
                            loadPageChange(pageChangeData);
                        }
                    }
                }
            }else if(msg.what ==2){
                // Message 2 comes from the bridge's dpLoadComplete, and posting it moves this
                // state change onto the handler's thread.
                setVisibility(VISIBLE);
                webLoaded = true;
                if(historyData != null){
                    log("--There is historical data---");
                    setPPTBackground(historyData,false);
                    // Cleared after replay so a later message 2 cannot send the same history
                    // again.
                    historyData = null;
                }else{
                    log("--No historical data---");
                }
            }
            return true;
        }
    });
    private CCDocViewManager.OnPageChangeListener pageChangeListener;
    /**
     * False from the moment a page turn is sent until a completion event, the retry limit,
     * setNOPPTDocBackground or loadDataError sets it back.
     */
    private volatile boolean pageChangeComplete;//动画,页面是否加载完成
    private int pageRetryCount;
    private JSONObject pageChangeData;
    /**
     * Set only when message 2 is handled and never reset afterwards.
     */
    private boolean webLoaded;//dp是否加载完成
    private JSONObject historyData;

    public DocWebView(Context context) {
        super(context);
        initializeOptions();
    }

    public DocWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeOptions();
    }

    public void setDocBackGroundColor(String backGroundColor){
        defaultBackgroundColor = backGroundColor;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initializeOptions() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);//关闭密码保存提醒功能
        settings.setAllowFileAccess(false);//禁止访问文件

        if (android.os.Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//设置混合模式
        }

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH); //设置渲染优先级
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false); //禁用内置缩放
        settings.setSupportZoom(false); //不支持缩放
        settings.setTextZoom(100);
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        }
        CookieManager.getInstance().setAcceptCookie(true);

        // Starting as true means isLoadComplete depends only on webLoaded until the first page
        // turn is sent.
        pageChangeComplete = true;

        // The page's scripts reach the JavascriptBridge methods through the global name android.
        addJavascriptInterface(new JavascriptBridge(), "android");
    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
    }

    //只有允许滑动时才处理触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!canScroll) {
            // Returning false declines the event, so it passes on to the parent views.
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * 加载翻页数据
     * @param jsonObject    json数据
     * @param isGesture     是否是手势滑动
     */
    @Override
    public void setPPTBackground(JSONObject jsonObject, boolean isGesture) {
        log("--Load webview page turning data---");
        // Gives each new page turn a fresh set of three attempts; retries from the timeout call
        // loadPageChange directly and keep their count.
        pageRetryCount = 0;
        loadPageChange(jsonObject);
    }

    private void loadPageChange(JSONObject jsonObject) {
        pageChangeData = jsonObject;
        pageChangeComplete = false;
        // Removing the earlier timeout means only the most recent send is timed.
        handler.removeMessages(1);
        log("-pageChangeData:" + jsonObject.toString());
        setVisibility(VISIBLE);
        handler.sendEmptyMessageDelayed(1, 5000);
        // The JSON text is inserted as a JavaScript object literal argument to pageChange.
        evaluateJavascript("javascript:pageChange(" + jsonObject.toString() + ")", null);
        if (dpCompleteListener != null) {
            dpCompleteListener.dpLoading();
        }
    }

    /**
     * 已废弃，仅打印日志
     * @param jsonObject
     */
    @Override
    @Deprecated
    public void setPPTHistory(JSONObject jsonObject) {
        log("==Directly load ppt historical local animation==");
    }

    /**
     * 直接加载ppt本地动画
     * @param jsonObject
     */
    @Override
    public void setPPTDocBackground(final JSONObject jsonObject) {
        log("==Directly load ppt local animation==");
        setVisibility(VISIBLE);
        // Posting defers the script call to the view's UI-thread queue.
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript("javascript:animationChange(" + jsonObject.toString() + ")", null);
            }
        });
        if (dpCompleteListener != null) {
            dpCompleteListener.dpLoading();
        }
    }

    @Override
    public void setNOPPTDocBackground() {
        log("==setNOPPTDocBackground==");
        // Installs a client that only defers to the default behaviour, and marks the turn complete
        // so no pending page change holds back isLoadComplete.
        setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        pageChangeComplete = true;
    }

    /**
     * 设置文档背景
     */
    @Override
    public void setDocBackground() {
        log("=Initialization document=setDocBackground==");
        setVisibility(VISIBLE);
        loadUrl("https://image.classroom.example/iclass/dp.html?displayMode=1&t=100");
    }

    public void setDocBackground(final int displayMode) {
        // The displayMode value goes straight into the query string, so 2 yields displayMode=2;
        // posting runs the load on the UI thread.
        super.post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                loadUrl("https://image.classroom.example/iclass/dp.html?displayMode="+displayMode+"&t=100");
            }
        });
    }

    /**
     * 设置webview历史翻页数据
     * @param jsonObject
     */
    @Override
    public void setDocHistory(JSONObject jsonObject){
        log("==setDocHistory Load webview history page turning data==");
        // The turn is marked incomplete even when the data is only parked, so isLoadComplete stays
        // false until that history is shown.
        pageChangeComplete = false;
        if (!webLoaded) {
            log("==dp No successful loading, wait for page turning data。。。");
            historyData = jsonObject;
        }else{
            setPPTBackground(jsonObject,false);
        }
    }

    /**
     * 设置动画,页面是否加载完成
     *
     * @param pageChangeComplete
     */
    public void setPageChangeComplete(boolean pageChangeComplete) {
        this.pageChangeComplete = pageChangeComplete;
    }

    private void setDocBackgroundColor(final String color) {
        // WebView calls must run on the main thread, so bridge callbacks arriving on other threads
        // are posted. The script joins two JS string pieces, for example
        // "background-color:#FFFFFF;\n" and "display:inline-block;".
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript("javascript:window.setDocCss(\"background-color:" + color + ";\\n\" +\n" +
                    "\"display:inline-block;\")", null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript("javascript:window.setDocCss(\"background-color:" + color + ";\\n\" +\n" +
                            "\"display:inline-block;\")", null);
                }
            });
        }
    }

    private void completePageChange(final String backGroundColor) {
        // Running through the handler puts these state changes on the same thread as the timeout
        // handling, so the two cannot interleave.
        handler.post(new Runnable() {
            @Override
            public void run() {
                pageRetryCount = 0;
                pageChangeComplete = true;

                log("isPageChangeComplete=======" + pageChangeComplete);
                handler.removeMessages(1);
                setDocBackgroundColor(backGroundColor);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageChange();
                }
            }
        });
    }

    private void onPageChangeError() {
        log("---pageChangeException--");
        if (dpCompleteListener != null) {
            dpCompleteListener.dpLoadError();
        }
    }

    public void setOnDpCompleteListener(OnDpCompleteListener mOnDpCompleteListening){
        this.dpCompleteListener = mOnDpCompleteListening;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops pending timeouts and any queued message 2, so nothing touches the view after it
        // leaves the window.
        handler.removeCallbacksAndMessages(null);
        log("--handler.removeCallbacksAndMessages--");
        super.onDetachedFromWindow();
    }

    /**
     * True only after the page has loaded and no page turn is outstanding.
     */
    public boolean isLoadComplete() {
        return webLoaded&&pageChangeComplete;
    }

    protected void setOnPageChangeListener(CCDocViewManager.OnPageChangeListener onPageChangeListener) {
        log("--setOnPageChangeListener--");
        this.pageChangeListener = onPageChangeListener;
    }

    /**
     * 供网页js调用的接口
     */
    class JavascriptBridge {

        @JavascriptInterface
        public void dpLoadComplete() {
            log("-JavascriptInterface-dp Successfully loaded---");
            handler.sendEmptyMessage(2);
        }

        @JavascriptInterface
        public void dpAnimateComplete(final Object obj) {
            log("-JavascriptInterface-Animation complete---");

        }

        @JavascriptInterface
        public void dpAnimateLoadComplete(int width,int height) {
            log("-JavascriptInterface-Partial animation is loaded----");
            if (dpCompleteListener != null) {
                dpCompleteListener.dpLoadComplete(width,height);
            }
            setDocBackgroundColor(defaultBackgroundColor);
        }

        @JavascriptInterface
        public void dpImageLoadComplete(int width,int height) {
            log("-JavascriptInterface-dpImageLoadComplete---");
            if (dpCompleteListener != null) {
                dpCompleteListener.dpLoadComplete(width,height);
            }
            completePageChange(defaultBackgroundColor);
        }

        @JavascriptInterface
        public void dpwhiteBoardComplete(int width,int height) {
            log("=JavascriptInterface=dpwhiteBoardComplete==");
            // Completion is queued on the handler before the listener hears the size, and it uses
            // the separate whiteboard colour.
            completePageChange(whiteBoardBackgroundColor);
            if (dpCompleteListener != null) {
                dpCompleteListener.dpLoadComplete(width,height);
            }
        }

        @JavascriptInterface
        public void animationSliderChange(int page){
            log("=JavascriptInterface=animationSliderChange==");
            if (dpCompleteListener != null) {
                dpCompleteListener.dpAnimationChange(page);
            }
            completePageChange(defaultBackgroundColor);
        }

        @JavascriptInterface
        public void dpImageLoadError(String error) {
            log("=JavascriptInterface=dpImageLoadError==");
            onPageChangeError();
            setDocBackgroundColor(defaultBackgroundColor);
        }

        @JavascriptInterface
        public void dpAnimateLoadError(String error){
            log("-JavascriptInterface-dpAnimateLoadError:" + error);
        }

        @JavascriptInterface
        public void dpwhiteBoardError(String error) {
            log("=JavascriptInterface=dpwhiteBoardError==");
            onPageChangeError();
            setDocBackgroundColor(whiteBoardBackgroundColor);
        }

        @JavascriptInterface
        public void dpLoadError() {
            log("-JavascriptInterface-dpLoadError:");
            if (dpCompleteListener != null) {
                dpCompleteListener.dpLoadError();
            }
        }

    }

    private void log(String info) {
        Tools.log("DocWebView", info);
    }

    /**
     * Marks the turn complete without cancelling message 1. When that message fires, its retry
     * branch is skipped and only the waiting-data branch can still act.
     */
    public void loadDataError(){
        log("--loadDataError--");
        pageChangeComplete = true;
        if (dpCompleteListener != null) {
            dpCompleteListener.dpLoadError();
        }
    }

    /**
     * Callbacks for page loading, loaded size, errors and animation slide changes, delivered from
     * bridge events and page-turn sends.
     */
    public interface OnDpCompleteListener{
        //dp加载完成回调
        void dpLoadComplete(int width, int height);
        void dpLoadError();
        void dpLoading();
        void dpAnimationChange(int position);
    }
}
