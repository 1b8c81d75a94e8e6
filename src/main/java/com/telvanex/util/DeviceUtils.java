/*
 * Gives the screen's width and height in pixels, and converts dp to pixels, all from the context's
 * display metrics.
 */
package com.telvanex.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具（当前方向下的像素值）
 */
public class DeviceUtils {

    public static int deviceWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int deviceHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
