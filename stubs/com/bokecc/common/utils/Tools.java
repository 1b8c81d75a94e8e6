// Stand-in for the CC (bokecc) common library's Tools, which no registry serves: logging, resource
// strings, dates and paths for the classroom SDK.
package com.bokecc.common.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.bokecc.common.application.ApplicationData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class Tools {

    private static final String TAG = "CCSDK";
    private static final SecureRandom RANDOM = new SecureRandom();

    private Tools() {
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    /** Prints to logcat when the SDK logs, and appends to the day's log file when xlog is on. */
    public static void log(String tag, String msg) {
        ApplicationData data = ApplicationData.getInstance();
        if (data.isLogOut()) {
            Log.i(tag, String.valueOf(msg));
        }
        if (data.isXlog() && ApplicationData.logPath != null) {
            File dir = new File(ApplicationData.logPath);
            File file = new File(dir, ApplicationData.fileName + "_" + getDate(getCurrentTimeMillis(), "yyyyMMdd") + ".xlog");
            if (dir.isDirectory() || dir.mkdirs()) {
                try (FileWriter writer = new FileWriter(file, true)) {
                    writer.write(getDate(getCurrentTimeMillis(), "HH:mm:ss.SSS") + " " + tag + ": " + msg + "\n");
                } catch (IOException e) {
                    Log.w(TAG, "log file " + file + ": " + e.getMessage());
                }
            }
        }
    }

    public static void handleException(Throwable e) {
        handleException(TAG, e);
    }

    public static void handleException(String tag, Throwable e) {
        log(tag, Log.getStackTraceString(e));
    }

    public static String getString(int resId) {
        Context context = ApplicationData.getInstance().getContext();
        return context == null ? "" : context.getString(resId);
    }

    public static String getDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    /** A string of the given number of random digits. */
    public static String getRandom(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** External storage when mounted, else the app's files folder. */
    public static String getRootPath() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        Context context = ApplicationData.getInstance().getContext();
        return context == null ? "" : context.getFilesDir().getAbsolutePath();
    }
}
