/*
 * Screen helpers. Resource lookups, dp-to-px conversion and orientation are read from the
 * application context, while bar sizes and system-bar visibility work on a passed Activity or
 * Context. dealStatusBar lets content draw under a transparent status bar and sizes a placeholder
 * view with getStatusBarHeight to fill that space. hideNavBar and showSystemUI toggle the bars
 * while keeping the same layout flags.
 */
package com.weltanex.edu.college.stu.utils.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.weltanex.edu.college.stu.WeltanexApplication;

/**
 * 描述：尺寸、颜色、状态栏与导航栏工具（使用应用上下文）
 */
public class DisplayUtils {

    private static Context context() {
        return WeltanexApplication.getContext();
    }

    public static int getColorRes(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(context(), drawableRes);
    }

    public static int dip2px(float dpValue) {
        float scale = context().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to nearest: 10 dp at density 2.75
        // is 27.5, giving 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isPortrait() {
        // Only portrait returns true; landscape and undefined both give false.
        return context().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int getStatusBarHeight(Context context) {
        return getSystemDimen(context, "status_bar_height");
    }

    /**
     * 系统定义的导航栏高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // This is the platform's configured size and is returned even when no navigation bar is
        // shown. getRealNavigationBarHeight measures the visible bar instead.
        return getSystemDimen(activity, "navigation_bar_height");
    }

    /**
     * 实际显示出来的导航栏高度：屏幕真实高度减去可用高度，没有导航栏时为 0
     */
    public static int getRealNavigationBarHeight(Activity activity) {
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(real);
        activity.getWindowManager().getDefaultDisplay().getMetrics(usable);
        // Example: a real height of 2340 and a usable height of 2214 give 126. Math.max keeps the
        // result from going negative.
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }

    private static int getSystemDimen(Context context, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for an unknown name, which maps to 0 px.
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * 透明状态栏，并把 statusBarView 的高度设为状态栏高度，由它充当状态栏背景
     */
    public static void dealStatusBar(View statusBarView, Activity activity) {
        // Before KitKat the status bar cannot be made translucent, so the placeholder view is
        // hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            statusBarView.setVisibility(View.GONE);
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop the translucent flag is replaced by a transparent bar color, which
            // needs DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect. LAYOUT_FULLSCREEN lets content
            // extend under the bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        // Without layout params the height cannot be set, but the view is still made visible.
        if (params != null) {
            params.height = getStatusBarHeight(activity);
            statusBarView.setLayoutParams(params);
        }
        statusBarView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏导航栏与状态栏（沉浸式，滑动边缘时临时出现）
     */
    public static void hideNavBar(Activity activity) {
        // IMMERSIVE_STICKY lets a swipe from the edge show the bars briefly without clearing these
        // flags. The LAYOUT flags keep content positioned as if the bars were absent.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 重新显示系统栏，布局保持全屏不跳动
     */
    public static void showSystemUI(Activity activity) {
        // The same LAYOUT flags as in hideNavBar are kept, so showing the bars does not move the
        // content.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
