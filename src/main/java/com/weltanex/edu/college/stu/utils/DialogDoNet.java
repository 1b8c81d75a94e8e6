/*
 * Keeps at most one loading dialog in a static field. startLoad always dismisses the previous
 * dialog before possibly showing a new one, and stopLoad dismisses and clears it.
 */
package com.weltanex.edu.college.stu.utils;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 描述：网络请求时的加载框，同一时间只有一个
 */
public class DialogDoNet {

    private static MaterialDialog sDialog;

    /**
     * 显示加载框；只有未结束的 Activity 才能承载对话框，其它上下文不显示
     */
    public static void startLoad(Context context, int strRes) {
        stopLoad();
        // With a non-Activity or a finishing Activity, the previous dialog is still closed but no
        // new one appears.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        sDialog = new MaterialDialog.Builder(context)
                .content(strRes)
                .progress(true, 0)
                .canceledOnTouchOutside(false)
                .show();
    }

    public static void stopLoad() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                try {
                    sDialog.dismiss();
                } catch (IllegalArgumentException ignored) {
                    // 宿主窗口已销毁
                }
            }
            // The field is cleared even when dismiss failed, so the next call starts fresh.
            sDialog = null;
        }
    }
}
