package com.weltanex.edu.college.stu.utils.display;

import android.support.design.widget.Snackbar;
import android.view.View;

/**
 * 描述：Snackbar 提示。duration 取 Snackbar 的时长常量（0 = LENGTH_LONG，-1 = LENGTH_SHORT）
 */
public class SnackbarUtil {

    public static void show(View view, String msg, int duration) {
        Snackbar.make(view, msg, duration).show();
    }
}
