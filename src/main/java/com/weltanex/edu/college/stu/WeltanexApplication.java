/*
 * Process-wide entry point: onCreate publishes the instance and application context through static
 * getters and builds the Dagger app component. It then starts logging, crash capture, the CC video
 * SDK, hot fix, push, the X5 web core, Bugly and the loading-page defaults, in a fixed order. It
 * also measures the screen once into shared static constants. Finally it registers lifecycle
 * callbacks that count activities; when the last one is destroyed, the interactive session is
 * reset and releaseAll is called on the CC client.
 */
package com.weltanex.edu.college.stu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.bokecc.sskt.base.CCAtlasClient;
import com.telvanex.util.Constant;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.weltanex.ccvideo.base.config.CCVideoConfig;
import com.weltanex.ccvideo.util.InteractSessionManager;
import com.weltanex.edu.college.stu.constants.UrlMatch;
import com.weltanex.edu.college.stu.di.component.AppComponent;
import com.weltanex.edu.college.stu.di.component.DaggerAppComponent;
import com.weltanex.edu.college.stu.di.module.AppModule;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.thirdparty.BuglyUtils;
import com.weltanex.edu.college.stu.utils.thirdparty.HotFixUtils;
import com.weltanex.edu.college.stu.widget.LoadingLayout;
import com.simple.spiderman.SpiderMan;
import com.tencent.smtt.sdk.QbSdk;
import com.sytaria.crashhandler.CrashHandler;

public class WeltanexApplication extends MultiDexApplication {

    public static volatile boolean isConnect = false;
    private AppComponent mAppComponent;
    private static WeltanexApplication app;
    private static Context context;


    /**
     * Returns the instance stored in onCreate; it is null if called before the application's
     * onCreate has run.
     */
    public static synchronized WeltanexApplication getApp() {
        return app;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Built once in onCreate from AppModule; null before that.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that every later step in this method sees non-null values from getApp
        // and getContext.
        app = this; //赋值
        context = getApplicationContext();
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // The log flag follows the build's debug flag; SpiderMan and the base URL below both
        // branch on it, so it must be set before them.
        Constant.LOG_PRINT = BuildConfig.DEBUG;
        if (Constant.LOG_PRINT) {//测试模式
            SpiderMan.init(this);//全局捕获异常

        }
        //初始化CC SDK
        CCVideoConfig.getInstance().initCCSDK(this);

        //初始化热修复
        HotFixUtils.initHotFix(app);

        CrashHandler.getInstance().init(this, false);
        //配置外网URL
        UrlMatch.setBaseUrl(Constant.LOG_PRINT);
        //获取屏幕宽高等
        getScreenSize();
        // Each log line shows two stack frames and no thread info, and every level is printed.
        Logger.init("applog").methodCount(2).hideThreadInfo().logLevel(LogLevel.FULL);
        //jiguang
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JPushInterface.setAlias(this, "", StringUtil.tagAlias);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // x5內核初始化完成回调接口，此接口回调并表示已经加载起来了x5，有可能特殊情况下x5内核加载失败，切换到系统内核。

            }

            @Override
            public void onCoreInitFinished() {
            }
        };
        // x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);

        // mActivityCount tracks created minus destroyed activities and mCount tracks started minus
        // stopped; both fields are initialised at construction, before onCreate registers these
        // callbacks.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                mActivityCount++;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the 0 to 1 transition logs foreground; for example, A starting B gives
                // counts 1 then 2 with a single log.
                if (mCount == 0) {
                    LogUtil.d("**********切到前台**********");
                }
                mCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mCount--;
                // The matching 1 to 0 transition logs background; a switch between two of the
                // app's activities never reaches 0 when the next starts before the previous stops.
                if (mCount == 0) {
                    LogUtil.d("**********切到后台**********");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityCount--;
                // When the last created activity is destroyed (counts 2, 1, 0), the interactive
                // session is reset and releaseAll runs; the check uses <= 0, so an unmatched extra
                // destroy still triggers it.
                if (mActivityCount <= 0) {
                    InteractSessionManager.getInstance().reset();
                    //释放所有连接
                    CCAtlasClient.getInstance();
                    CCAtlasClient.getInstance().releaseAll();
                }
            }
        });

        BuglyUtils.initBugly(app);

        LoadingLayout.getConfig()
                .setReloadButtonWidthAndHeight(125, 40)
                .setLoadingPageLayout(R.layout.view_loading_layout);
    }

    private int mActivityCount = 0;
    private int mCount;

    /**
     * Reads the default display's metrics into shared constants and stores them portrait-style,
     * with the smaller side as the width.
     */
    public void getScreenSize() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        Display display = manager.getDefaultDisplay();
        display.getMetrics(outMetrics);
        com.weltanex.edu.college.stu.constants.Constant.DENSITY = outMetrics.density / 1.0f;
        com.weltanex.edu.college.stu.constants.Constant.DIMEN_DPI = outMetrics.densityDpi;
        com.weltanex.edu.college.stu.constants.Constant.SCREEN_WIDTH = outMetrics.widthPixels;
        com.weltanex.edu.college.stu.constants.Constant.SCREEN_HEIGHT = outMetrics.heightPixels;
        int width = com.weltanex.edu.college.stu.constants.Constant.SCREEN_WIDTH;
        int height = com.weltanex.edu.college.stu.constants.Constant.SCREEN_HEIGHT;

        // Example: 1920 x 1080 read in landscape is stored as width 1080 and height 1920.
        if (width > height) {//转纵向
            int temp = com.weltanex.edu.college.stu.constants.Constant.SCREEN_HEIGHT;
            com.weltanex.edu.college.stu.constants.Constant.SCREEN_HEIGHT = com.weltanex.edu.college.stu.constants.Constant.SCREEN_WIDTH;
            com.weltanex.edu.college.stu.constants.Constant.SCREEN_WIDTH = temp;
        }


        // Sizes of 15, 65 and 35 dp are converted to pixels and rounded by adding 0.5 before
        // truncating: at density 3.0, 15 gives 45.5, stored as 45; 65 gives 195; 35 gives 105.
        com.weltanex.edu.college.stu.constants.Constant.EMOJI_WIDTH = (int) (15 * com.weltanex.edu.college.stu.constants.Constant.DENSITY + 0.5f);
        com.weltanex.edu.college.stu.constants.Constant.EMOJI_HEIGH = (int) (15 * com.weltanex.edu.college.stu.constants.Constant.DENSITY + 0.5f);

        com.weltanex.edu.college.stu.constants.Constant.ROLE_WIDTH = (int) (15 * com.weltanex.edu.college.stu.constants.Constant.DENSITY + 0.5f);
        com.weltanex.edu.college.stu.constants.Constant.ROLE_HEIGH_BROADCAST = (int) (65 * com.weltanex.edu.college.stu.constants.Constant.DENSITY + 0.5f);
        com.weltanex.edu.college.stu.constants.Constant.ROLE_HEIGH = (int) (35 * com.weltanex.edu.college.stu.constants.Constant.DENSITY + 0.5f);

    }


    @Override
    public void onTerminate() {
        // Shuts down the CC configuration before the framework's own termination.
        CCVideoConfig.getInstance().onTerminate();
        super.onTerminate();
    }
}
