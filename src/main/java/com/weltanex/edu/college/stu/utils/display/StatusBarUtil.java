/*
 * Colors the status bar with either a color darkened by a black overlay or a drawable. On Lollipop
 * and later, setColor sets the window's status-bar color directly. On KitKat, fakeStatusBar makes
 * the bar translucent and adds a tagged view of status-bar height to the decor view, which shows
 * the color. setDrawable always shows its drawable on that view, and on Lollipop it also tints the
 * real bar with a black overlay of the given alpha. Whenever the added view is used, the content
 * root is made to fit system windows so that it is padded below the bar.
 */
package com.weltanex.edu.college.stu.utils.display;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

/**
 * 描述：状态栏着色。alpha 为叠加在颜色上的黑色透明度（0-255，0 不加深）
 */
public class StatusBarUtil {

    /**
     * With 112 of 255, each channel keeps about 56% of its value.
     */
    public static final int DEFAULT_STATUS_BAR_ALPHA = 112;
    /**
     * The tag lets repeated calls find and reuse the one added view instead of stacking new ones.
     */
    private static final String FAKE_STATUS_BAR_TAG = "StatusBarUtil.fakeStatusBar";

    public static void setColor(Activity activity, int color) {
        setColor(activity, color, DEFAULT_STATUS_BAR_ALPHA);
    }

    public static void setColor(Activity activity, int color, int alpha) {
        int blended = calculateStatusColor(color, alpha);
        // Below KitKat neither branch runs, so the call has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only shows when the window draws system bar backgrounds and the
            // translucent flag is off.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(blended);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View fake = fakeStatusBar(activity);
            fake.setBackgroundColor(blended);
        }
    }

    /**
     * 用图片/形状作状态栏背景：状态栏透明，其下放一条与状态栏等高的视图
     */
    public static void setDrawable(Activity activity, int drawableRes, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        }
        View fake = fakeStatusBar(activity);
        fake.setBackgroundResource(drawableRes);
    }

    /**
     * 取得（没有则加入）装饰视图中的假状态栏，并让内容避开状态栏
     */
    private static View fakeStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Before Lollipop, the translucent flag lets the decor content, including the added view,
        // draw under the bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View fake = decorView.findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (fake == null) {
            fake = new View(activity);
            fake.setTag(FAKE_STATUS_BAR_TAG);
            decorView.addView(fake, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DisplayUtils.getStatusBarHeight(activity)));
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the inflated layout. Fitting system windows
        // pads it by the bar's height so it does not sit under the added view, and clipToPadding
        // keeps its children out of that padding.
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(true);
            if (root instanceof ViewGroup) ((ViewGroup) root).setClipToPadding(true);
        }
        return fake;
    }

    private static int calculateStatusColor(int color, int alpha) {
        // Alpha 0 returns the input color untouched, skipping the blend.
        if (alpha == 0) return color;
        // Each channel is scaled by 1 - alpha/255 and rounded. For example, color 0x3F51B5 with
        // alpha 112 gives a factor of about 0.561, so red 63 becomes 35, green 81 becomes 45 and
        // blue 181 becomes 102. Color.rgb returns the result fully opaque.
        float a = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * a + 0.5);
        int green = (int) (Color.green(color) * a + 0.5);
        int blue = (int) (Color.blue(color) * a + 0.5);
        return Color.rgb(red, green, blue);
    }
}
