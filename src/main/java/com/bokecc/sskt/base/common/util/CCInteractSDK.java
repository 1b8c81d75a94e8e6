/*
 * Process-wide SDK entry point that init creates once. The constructor stores a weak Context and
 * the log flag, then initializes ApplicationData and the OkHttp wrapper. Later init calls change
 * nothing and only print an InitializeException stack trace, and getInstance returns null until
 * init has run.
 */
package com.bokecc.sskt.base.common.util;

import android.content.Context;

import com.bokecc.common.application.ApplicationData;
import com.bokecc.sskt.base.BuildConfig;
import com.bokecc.sskt.base.common.exception.InitializeException;
import com.bokecc.sskt.base.common.network.OkhttpNet.OKHttpUtil;

import java.lang.ref.WeakReference;

/**
 * <p>使用此类前先调用init()进行初始化操作</p>
 */
public class CCInteractSDK {
    private static CCInteractSDK instance;
    /**
     * Weak, so getContext can return null once the Context has been garbage collected.
     */
    private WeakReference<Context> contextRef;
    private boolean logOut;

    private CCInteractSDK(Context context, boolean isLogOut, boolean isXlog) {//进行初始化操作
        //获取Context
        contextRef = new WeakReference<>(context);
        //设置日志输出级别
        logOut = isLogOut;
        //app初始化
        ApplicationData.getInstance().init(context, BuildConfig.sdkLog, isXlog);
        //okhttp初始化
        OKHttpUtil.init();
    }

    public static void init(Context context, boolean isLogOut) {
        // Defaults isXlog to true.
        init(context, isLogOut, true);
    }

    public static void init(Context context, boolean isLogOut, boolean isXlog) {
        //初始化操作
        if(instance == null) {
            // The second null check runs under the class lock, so two racing first calls create
            // only one instance.
            synchronized (CCInteractSDK.class){
                if(instance == null){
                    instance = new CCInteractSDK(context, isLogOut, isXlog);
                } else {
                    try {
                        // Thrown and caught at once, so callers never see it, and the arguments of
                        // a repeated call are ignored.
                        throw new InitializeException("多次调用init()进行初始化操作");
                    } catch (InitializeException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            try {
                throw new InitializeException("多次调用init()进行初始化操作");
            } catch (InitializeException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @return 返回SDK init 返回的CCInteractSDK实例化对象，若返回值为null,则未调用init进行SDK初始化操作
     */
    public static CCInteractSDK getInstance() {
        return instance;
    }

    public Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    public boolean isLogOut() {
        return logOut;
    }

    /**
     * 在所有的activity结束之后，在application的onTerminate方法中调用此方法以注销ApplicationData中的receiver
     */
    public void onTerminate(){
        ApplicationData.getInstance().onTerminate();
    }

}
