// Stand-in for the CC (bokecc) common library's ApplicationData, which no registry serves: holds
// the application context, whether the SDK logs, and where its daily log files go.
package com.bokecc.common.application;

import android.content.Context;

import java.io.File;

public class ApplicationData {

    /** Folder of the SDK's daily log files, fileName_yyyyMMdd.xlog; set by init. */
    public static String logPath;
    public static String fileName = "ccclass";

    private static final ApplicationData INSTANCE = new ApplicationData();

    private Context context;
    private boolean logOut;
    private boolean xlog;

    private ApplicationData() {
    }

    public static ApplicationData getInstance() {
        return INSTANCE;
    }

    /**
     * @param logOut whether Tools.log prints to logcat
     * @param xlog   whether Tools.log also appends to the day's log file under logPath
     */
    public void init(Context context, boolean logOut, boolean xlog) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.logOut = logOut;
        this.xlog = xlog;
        File dir = this.context.getExternalFilesDir(null);
        if (dir == null) {
            dir = this.context.getFilesDir();
        }
        logPath = new File(dir, "bokecc/log").getAbsolutePath();
    }

    /** Called once the app ends; the SDK keeps nothing registered after it. */
    public void onTerminate() {
        xlog = false;
    }

    public Context getContext() {
        return context;
    }

    public boolean isLogOut() {
        return logOut;
    }

    public boolean isXlog() {
        return xlog;
    }
}
