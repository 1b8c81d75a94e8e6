/*
 * Reports whether a network is connected and whether it is WiFi, both read from the
 * ConnectivityManager's active network. A null context, a missing manager or no active network all
 * yield false.
 */
package com.weltanex.edu.college.stu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weltanex.edu.college.stu.WeltanexApplication;

/**
 * 描述：网络状态工具
 */
public class NetUtils {

    /**
     * 是否有可用网络（使用应用上下文）
     */
    public static boolean isNetworkConnected() {
        // Uses the application context from WeltanexApplication, so it can be called without an
        // Activity.
        NetworkInfo info = getActiveNetworkInfo(WeltanexApplication.getContext());
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是否为 WiFi
     */
    public static boolean checkWifiState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // True only when the network is connected, so a WiFi network that is still connecting
        // gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) return null;
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
