/*
 * Vibration helpers built on the system Vibrator. The one-shot methods run only when their flag is
 * true, and the pattern method plays a timed off/on sequence.
 */
package com.weltanex.edu.college.stu.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

/**
 * 描述：  震动工具类
 */
public class ShockUtil {

    public static void Vibrate(Context context, long milliseconds, boolean soundOnorOff) {
        // 这里传入的是震动的时长，比如1000代表1秒
        if (soundOnorOff) {
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(milliseconds);
        }

    }

    public static void Vibrate1(Context context, long milliseconds, boolean soundOnorOff) {
        if (soundOnorOff) {
            Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vib.vibrate(milliseconds);
        }
    }

    public static void Vibrate(Activity activity, long[] pattern, boolean isRepeat) {
        // 这里的long类型的数组是自定义的震动模式，数组中数字的含义依次是[静止时长，震动时长，静止时长，震动时长.........]时长的单位是毫秒
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // With repeat on, playback loops from index 1, skipping the initial delay. For
        // {0,200,100,200}, it waits 0 ms, vibrates 200, pauses 100, vibrates 200, then restarts at
        // index 1 until cancelled.
        vib.vibrate(pattern, isRepeat ? 1 : -1);
        // 这里的-1:不重复，非-1:从pattern的指定下标开始重复。
    }
}
