/*
 * Shows toast messages given either as text or as a string resource id. The plain variants share
 * one lazily created Toast and reuse it by updating its text and duration, and the positional
 * variants also set gravity and offsets. The coloured variants (ok, error, info, muted, warning)
 * inflate view_toast each time, tint its background drawable with a hex colour and put the text on
 * its button. cancelCurrentToast acts only on the shared plain toast.
 */
package com.weltanex.edu.college.stu.utils.display;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;

/**
 * @description: Toast工具类
 */
public class ToastUtil {

    /**
     * Created by the first showMessage call and reused afterwards. The two-argument overloads
     * never call setGravity, so a gravity set earlier stays in effect: show("a") centres the
     * toast, and a later showLong("b") reuses that centred toast.
     */
    private static Toast toast = null;
    /**
     * The application context is read once at class load, so toasts can be built without an
     * Activity; WeltanexApplication must already have a context by then.
     */
    private static Context context = WeltanexApplication.getContext();

    /**
     * These values are passed straight to Toast.makeText and setDuration. They match Toast's own
     * LENGTH_SHORT (0) and LENGTH_LONG (1).
     */
    public final static int LENGTH_SHORT = 0;
    public final static int LENGTH_LONG = 1;

    /**
     * 默认显示短时间内容
     *
     * @param msg
     */
    public static void show(String msg) {

        // Routed through the positional overload with centre gravity and zero offsets, so it
        // behaves the same as showCenterShort(String).
        showMessage(msg, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);

    }

    /**
     * 显示长时间内容
     *
     * @param msg
     */
    public static void showLong(String msg) {

        showMessage(msg, LENGTH_LONG);

    }

    /**
     * 默认显示短时间内容
     *
     * @param intMsg
     */
    public static void show(int intMsg) {

        showMessage(intMsg, LENGTH_SHORT);

    }

    /**
     * 显示长时间内容
     *
     * @param intMsg
     */
    public static void showLong(int intMsg) {

        showMessage(intMsg, LENGTH_LONG);

    }

    /**
     * 显示短内容居中
     *
     * @param msg
     */
    public static void showCenterShort(String msg) {

        showMessage(msg, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);

    }

    /**
     * 显示长时间内容居中
     *
     * @param msg
     */
    public static void showCenterLong(String msg) {

        showMessage(msg, LENGTH_LONG, Gravity.CENTER, 0, 0);

    }

    /**
     * 默认显示短时间内容居中
     *
     * @param intMsg
     */
    public static void showCenterShort(int intMsg) {

        showMessage(intMsg, LENGTH_SHORT, Gravity.CENTER, 0, 0);

    }

    /**
     * 显示长时间内容居中
     *
     * @param intMsg
     */
    public static void showCenterLong(int intMsg) {

        showMessage(intMsg, LENGTH_LONG, Gravity.CENTER, 0, 0);

    }

    /**
     * 自定义显示Toast时间
     *
     * @param msg
     * @param len
     */
    public static void showMessage(String msg, int len) {

        // When the shared toast exists, only its text and duration change. A second object is not
        // made, so a later message replaces the earlier one in place.
        if (toast != null) {

            toast.setText(msg);
            toast.setDuration(len);

        } else {

            toast = Toast.makeText(context, msg, len);

        }

        toast.show();

    }

    /**
     * 自定义显示Toast时间
     *
     * @param msg
     * @param len
     */
    public static void showMessage(int msg, int len) {

        if (toast != null) {

            // The int is a string resource id resolved through the application context. An unknown
            // id throws Resources.NotFoundException, which this overload does not catch.
            toast.setText(context.getResources().getString(msg));
            toast.setDuration(len);

        } else {

            toast = Toast.makeText(context, context.getResources().getString(msg), len);

        }

        toast.show();

    }

    /**
     * 自由调整Toast弹出位置
     *
     * @param msg
     * @param len
     */
    public static void showMessage(String msg, int len, int gravity, int xOffset, int yOffset) {

        // The try covers creation, setGravity and show. Any exception is printed and swallowed, so
        // the caller gets no error and may see no toast.
        try {

            if (toast != null) {

                toast.setText(msg);
                toast.setDuration(len);

            } else {

                toast = Toast.makeText(context, msg, len);

            }

            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * 自由调整Toast弹出位置
     *
     * @param msg
     * @param len
     */
    public static void showMessage(int msg, int len, int gravity, int xOffset, int yOffset) {

        try {

            if (toast != null) {

                toast.setText(context.getResources().getString(msg));
                toast.setDuration(len);

            } else {

                toast = Toast.makeText(context, context.getResources().getString(msg), len);
            }

            toast.setGravity(gravity, xOffset, yOffset);
            toast.show();

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    /**
     * Has no effect before the first plain toast is created. Toasts built by setToast are separate
     * objects and are not cancelled here.
     */
    public static void cancelCurrentToast() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /*-----------------------带背景色的自定义Toast-----------------------*/

    public static void ok(String msg) {
        // The colour string is parsed by Color.parseColor, which throws IllegalArgumentException
        // for text it cannot parse.
        setToast(msg, "#157082");
    }

    public static void ok(int msg) {
        setToast(context.getResources().getString(msg), "#157082");
    }

    public static void error(String msg) {
        setToast(msg, "#EA2000");
    }

    public static void error(int msg) {
        setToast(context.getResources().getString(msg), "#EA2000");
    }

    public static void error(int msg, int flag) {
        // Choosing the three-argument setToast gives this toast LENGTH_LONG. The value of flag
        // itself is never read.
        setToast(context.getResources().getString(msg), "#EA2000", flag);
    }

    public static void info(String msg, int flag) {
        setToast(msg, "#0066CC");
    }

    public static void info(int msg, int flag) {
        setToast(context.getResources().getString(msg), "#0066CC");
    }

    public static void muted(String msg) {
        setToast(msg, "#666666");
    }

    public static void muted(int msg) {
        setToast(context.getResources().getString(msg), "#666666");
    }

    public static void warning(String msg) {
        setToast(msg, "#B28500");
    }

    public static void warning(int msg) {
        setToast(context.getResources().getString(msg), "#B28500");
    }

    public static void warning(String msg, int flag) {
        setToast(msg, "#B28500", flag);
    }

    /**
     * These statics are overwritten on every coloured call and keep only the view and toast from
     * the latest call.
     */
    private static LayoutInflater mInflater;
    private static View mView;
    private static Toast mToast;
    private static GradientDrawable sGradientDrawable;

    /**
     * Builds a new view and Toast on every call, unlike the shared plain toast, and shows it for
     * LENGTH_SHORT.
     */
    private static void setToast(String msg, String color) {

        mInflater = LayoutInflater.from(context);
        mView = mInflater.inflate(R.layout.view_toast, null);

        // The cast requires the root of view_toast to have a GradientDrawable background; any
        // other drawable type throws ClassCastException.
        sGradientDrawable = (GradientDrawable) mView.getBackground();
        sGradientDrawable.setColor(Color.parseColor(color));

        initSetButtonMsg(msg);

        mToast = new Toast(context);
        mToast.setView(mView);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.show();
    }

    /**
     * Same as the two-argument version except the duration is LENGTH_LONG.
     */
    @SuppressWarnings("deprecation")
    private static void setToast(String msg, String color, int flag) {

        mInflater = LayoutInflater.from(context);
        mView = mInflater.inflate(R.layout.view_toast, null);

        sGradientDrawable = (GradientDrawable) mView.getBackground();
        sGradientDrawable.setColor(Color.parseColor(color));

        initSetButtonMsg(msg);

        mToast = new Toast(context);
        mToast.setView(mView);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Reads the static mView, so it must run after setToast has assigned the freshly inflated
     * view. It expects view_toast to contain a Button with id button.
     */
    private static Button initSetButtonMsg(String msg) {

        Button mButton = (Button) mView.findViewById(R.id.button);
        mButton.setText(msg);

        return mButton;
    }
}
