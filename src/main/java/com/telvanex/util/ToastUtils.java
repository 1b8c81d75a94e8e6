/*
 * Shows short toasts from any thread once init has supplied the application. Calls made off the
 * main thread are posted to it, and each new toast cancels the one before, so messages don't queue
 * up.
 */
package com.telvanex.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast 工具：init 后可在任意线程调用，统一在主线程显示
 */
public class ToastUtils {

    private static Application sApp;
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        sApp = application;
    }

    /**
     * 显示短 Toast，新的提示替换正在显示的
     */
    public static void showToastPass(final String msg) {
        // Before init, calls are dropped without notice.
        if (sApp == null) return;
        Runnable show = () -> {
            // sToast is only read and written inside this runnable on the main thread, so it needs
            // no locking.
            if (sToast != null) sToast.cancel();
            sToast = Toast.makeText(sApp, msg, Toast.LENGTH_SHORT);
            sToast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            HANDLER.post(show);
        }
    }
}
