/*
 * Writes a crash report to a log file in the app's private files directory, then either hands the
 * exception on to the handler that was installed before or ends the process. init must run first:
 * it stores the application context and installs the single shared instance as the default
 * handler, keeping the previous one. When an exception goes uncaught, uncaughtException has
 * saveCrashInfo build the report and write it before any handoff, so the file exists even when the
 * previous handler ends the app.
 */
package com.sytaria.crashhandler;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 全局未捕获异常处理：把崩溃信息（应用、版本、设备与堆栈）写入 files/crash/ 下的日志文件，
 * 再交给原来的默认处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /** 为 true 时写完日志结束本进程，否则交给默认处理器 */
    private boolean mKillProcess;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean killProcess) {
        mContext = context.getApplicationContext();
        mKillProcess = killProcess;
        // The identity check stops a second init from storing this instance as its own previous
        // handler, which would make uncaughtException call itself again and again.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        saveCrashInfo(thread, ex);
        // With no previous handler there is nothing to pass to, so the process is killed even when
        // killProcess was false.
        if (!mKillProcess && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 写日志文件，返回该文件；写不了时返回 null
     */
    private File saveCrashInfo(Thread thread, Throwable ex) {
        StringWriter stack = new StringWriter();
        ex.printStackTrace(new PrintWriter(stack));
        StringBuilder sb = new StringBuilder();
        sb.append(mContext.getString(R.string.app_name)).append('\n');
        try {
            PackageInfo info = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            sb.append("versionName=").append(info.versionName).append('\n');
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        sb.append("device=").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", sdk=").append(Build.VERSION.SDK_INT).append('\n');
        sb.append("thread=").append(thread.getName()).append('\n').append(stack);
        File dir = new File(mContext.getFilesDir(), "crash");
        // If the directory can't be made, the report is dropped; uncaughtException ignores the
        // returned value and goes on either way.
        if (!dir.exists() && !dir.mkdirs()) return null;
        // The name changes once per second, so two crashes in the same second share one name and
        // FileWriter overwrites the earlier file.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date());
        File file = new File(dir, "crash-" + time + ".log");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(sb.toString());
            return file;
        } catch (IOException e) {
            Log.e(TAG, "save crash info failed", e);
            return null;
        }
    }
}
