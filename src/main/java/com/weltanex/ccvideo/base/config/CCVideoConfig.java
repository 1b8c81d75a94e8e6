/*
 * Singleton that sets up the video SDKs from an Application and sends live and replay logins on to
 * their playback activities. initCCSDK must run first. It stores the Application, opens the
 * "AccountSettings" preferences, initialises ObjectBox, installs SharedPreferences-backed SDK
 * storage, starts the DRM server and initialises the interact and live engines. ccLiveLogin and
 * ccReplayLogin store the calling Activity in shared state, and the SDK login listeners later read
 * it to start LivePlayActivity or ReplayPlayActivity. onTerminate stops the DRM server and shuts
 * down the interact SDK.
 */
package com.weltanex.ccvideo.base.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveEngine;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.util.DWSdkStorage;
import com.bokecc.sdk.mobile.util.DWStorageUtil;
import com.bokecc.sskt.base.common.util.CCInteractSDK;
import com.telvanex.util.ToastUtils;
import com.weltanex.ccvideo.bean.vod.ObjectBox;
import com.weltanex.ccvideo.view.activity.LivePlayActivity;
import com.weltanex.ccvideo.view.activity.ReplayPlayActivity;

public class CCVideoConfig {
    private final static String TAG = CCVideoConfig.class.getSimpleName();

    /**
     * volatile lets other threads see a fully constructed instance through the unlocked first
     * check in getInstance.
     */
    private static volatile CCVideoConfig ccVideoConfig = null;

    /**
     * Static, so getDrmServerPort works without the instance; it stays 0 until a DRMServer start
     * succeeds.
     */
    private static int drmServerPort;
    private Application mApp;
    private static DRMServer drmServer;
    /**
     * Overwritten on every ccLiveLogin and copied into the play bundle under "liveType" when the
     * login callback fires.
     */
    private  int liveType = 0;

    /**
     * Set true when a live login succeeds and false on a login exception; nothing else resets it.
     */
    private boolean liveLogined = false;
    /**
     * The Activity of the most recent login, shared by both listeners, so a second login before
     * the first callback changes where the first result is launched from.
     */
    private Activity mActivity = null;


    public static SharedPreferences getSp() {
        return sp;
    }

    /**
     * Null until initCCSDK has run.
     */
    public static SharedPreferences sp;

    // Sdk的核心类
    public DWLive dwLive;

    /*
     * 直播登录监听
     */
    private DWLiveLoginListener dwLiveLoginListener = new DWLiveLoginListener() {
        @Override
        public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo,
                            PublishInfo publishInfo) {

            //android4.2以上，判断当前Activity是否销毁
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Log.d(TAG, "dwLiveLoginListener onLogin: ===登录成功的回调 mActivity:" + mActivity);
                // On API 17 and above, a null or destroyed Activity ends the callback without
                // launching anything. Below 17, isDestroyed is unavailable, so no check is made.
                if(mActivity == null || mActivity.isDestroyed()) return;
            }

            Intent intent = new Intent(mActivity, LivePlayActivity.class);
            // The template's chat, pdf and qa views are joined here by liveType and the viewer's
            // marquee, giving five extras in total.
            Bundle bundle = getLiveBundle(templateInfo);
            bundle.putInt("liveType",liveType);
            bundle.putSerializable("marquee",viewer.getMarquee());
            intent.putExtras(bundle);
            // NEW_TASK plus CLEAR_TOP reuses an existing play activity instance, finishing any
            // activities above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
            // Zero resource ids turn off the transition animation.
            mActivity.overridePendingTransition(0, 0);
            liveLogined = true;
        }

        @Override
        public void onException(DWLiveException exception) {
            ToastUtils.showToastPass(exception.getMessage());
            Log.i(TAG, "onException: ===登录失败的回调" + exception.getMessage());
            liveLogined = false;
        }
    };

    /**
     * 回放登录监听
     */
    private DWLiveReplayLoginListener doLiveReplayLoginListener = new DWLiveReplayLoginListener() {
        @Override
        public void onException(DWLiveException exception) {
            // On failure only a toast is shown; unlike the live listener, no login flag is kept.
            ToastUtils.showToastPass("登录失败" + exception.getMessage());
        }

        @Override
        public void onLogin(TemplateInfo templateInfo, Marquee marquee) {

            //android4.2以上，判断当前Activity是否销毁
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Log.d(TAG, "doLiveReplayLoginListener onLogin: ===登录成功的回调 mActivity:" + mActivity);
                if(mActivity == null || mActivity.isDestroyed()) return;
            }

            Intent intent = new Intent(mActivity, ReplayPlayActivity.class);
            Bundle bundle = new Bundle();
            // Only the marquee is passed; the replay screen gets no template views.
            bundle.putSerializable("marquee", marquee);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(0, 0);
        }
    };

    /**
     * 单例类
     */
    private CCVideoConfig() {
        dwLive = DWLive.getInstance();

    }

    public static CCVideoConfig getInstance() {
        if (ccVideoConfig == null) {
            synchronized (CCVideoConfig.class) {
                // The check inside the lock stops two threads that both passed the outer check
                // from each creating an instance.
                if (ccVideoConfig == null)
                    ccVideoConfig = new CCVideoConfig();
            }
        }
        return ccVideoConfig;
    }

    /**
     * 默认开启日志的初始化
     * @param application
     */
    public void initCCSDK(Application application){

        // Passes enableLog as true to both live engines.
        initCCSDK(application,true);
    }
    /**
     * Application  中做初始化工作
     *
     * @param application
     *
     */
    public void initCCSDK(Application application,boolean enableLog) {
        mApp = application;

        ToastUtils.init(mApp);

        // Assigns the static sp, so getSp returns null before this call.
        sp = mApp.getSharedPreferences("AccountSettings", Context.MODE_PRIVATE);

        // init db
        ObjectBox.init(mApp);

        // 初始化DW_SDK_Storage接口
        initDWStorage();

        // 启动DRM服务
        startDRMServer();

        // 直播sdk初始化
        CCInteractSDK.init(mApp,enableLog);

        // DWLiveEngine is initialised only once; a repeated initCCSDK only logs.
        if(DWLiveEngine.getInstance() == null){
            DWLiveEngine.init(mApp,enableLog);
        }else{
            Log.i(TAG, "DWLiveEngine has init");
        }

    }

    /**
     * 直播登录
     */
    public void ccLiveLogin(Activity activity, LoginInfo loginInfo,int liveType) {
        this.mActivity = activity;
        this.liveType = liveType;
        // The same destroyed-Activity guard as the listeners, checked before login starts. On API
        // below 17, login always starts.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ||(mActivity != null && !mActivity.isDestroyed())){
            dwLive.setDWLiveLoginParams(dwLiveLoginListener, loginInfo);
            dwLive.startLogin();
        }
    }

    /**
     * 回放登录
     */
    public void ccReplayLogin(Activity activity, ReplayLoginInfo replayLoginInfo) {
        this.mActivity = activity;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 ||(mActivity != null && !mActivity.isDestroyed())){
            // Replay login uses the DWLiveReplay singleton rather than the dwLive field.
            DWLiveReplay.getInstance().setLoginParams(doLiveReplayLoginListener, replayLoginInfo);
            DWLiveReplay.getInstance().startLogin();
        }
    }

    /**
     * 获取直播页面参数
     */
    public Bundle getLiveBundle(TemplateInfo templateInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("chat", templateInfo.getChatView());
        bundle.putString("pdf", templateInfo.getPdfView());
        bundle.putString("qa", templateInfo.getQaView());
        return bundle;
    }

    /**
     * DRM点播，启动DRMServer服务
     */
    public void startDRMServer() {
        // The server is created once and reused. The retry count of 20 is set only at creation,
        // but start runs on every call.
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.setRequestRetryCount(20);
        }

        try {
            drmServer.start();
            // The port is recorded only after start returns without throwing.
            setDrmServerPort(drmServer.getPort());
        } catch (Exception e) {
            // On failure the port keeps its earlier value, and a long toast shows the exception
            // message.
            Toast.makeText(mApp.getApplicationContext(), "启动解密服务失败，请检查网络限制情况:" + e.getMessage(), Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * 初始化存储工具
     */
    private void initDWStorage() {
        DWSdkStorage myDWSdkStorage = new DWSdkStorage() {
            // A separate "mystorage" file, kept apart from AccountSettings.
            private SharedPreferences sp = mApp.getApplicationContext().getSharedPreferences("mystorage", Context.MODE_PRIVATE);

            @Override
            public void put(String key, String value) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(key, value);
                // commit writes synchronously, so a later get sees the value at once.
                editor.commit();
            }

            @Override
            public String get(String key) {
                // A missing key returns an empty string, not null.
                return sp.getString(key, "");
            }
        };
        // 设置自定义的DWSDKStorage
        DWStorageUtil.setDWSdkStorage(myDWSdkStorage);
    }


    public void onTerminate() {
        if (drmServer != null) {
            // Stopping does not clear the static reference, so a later startDRMServer restarts the
            // same server object.
            drmServer.stop();
        }

        CCInteractSDK.getInstance().onTerminate();
    }

    /**
     * 获取DRM Server Port
     */
    public static int getDrmServerPort() {
        return drmServerPort;
    }

    /**
     * 设置DRM Server Port
     */
    public void setDrmServerPort(int drmServerPort) {
        CCVideoConfig.drmServerPort = drmServerPort;
    }

    /**
     * 获取DRM server
     */
    public static DRMServer getDRMServer() {
        return drmServer;
    }

    public static String mFisrtCityName, mAreaCode;

    public Context getContext(){
        // Goes through the singleton, so mApp is null until initCCSDK has stored the Application.
        return CCVideoConfig.getInstance().mApp.getApplicationContext();
    }
}
