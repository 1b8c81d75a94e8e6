/*
 * Forwards info and error messages to android.util.Log only while the SDK instance exists and
 * reports log output as enabled.
 */
package com.bokecc.sskt.base.common.util;

import android.util.Log;

/**
 * SDK 日志，只在 CCInteractSDK.init 传入 isLogOut 为 true 时输出
 */
public final class LogUtil {

    private LogUtil() {
        throw new UnsupportedOperationException();
    }

    private static boolean isLogOut() {
        CCInteractSDK sdk = CCInteractSDK.getInstance();
        // A null instance silences logging instead of throwing.
        return sdk != null && sdk.isLogOut();
    }

    public static void i(String tag, String msg) {
        if (isLogOut()) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isLogOut()) {
            Log.e(tag, msg);
        }
    }
}
