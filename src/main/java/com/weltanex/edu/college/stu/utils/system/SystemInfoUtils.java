/*
 * Reads process and package facts: a process name from the kernel's cmdline file, this app's
 * version name through the application Context from WeltanexApplication, and whether a package is
 * installed. A failed lookup yields null, an empty string or false rather than an exception.
 */
package com.weltanex.edu.college.stu.utils.system;

import android.content.Context;
import android.content.pm.PackageManager;

import com.weltanex.edu.college.stu.WeltanexApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * 描述：进程、版本与已安装应用信息
 */
public class SystemInfoUtils {

    /**
     * 由 /proc/[pid]/cmdline 读进程名，读不到返回 null
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String processName = reader.readLine();
            if (processName == null) return null;
            // cmdline separates arguments with NUL characters, so only the text before the first
            // NUL is the name; for example, "com.app:push\0" gives "com.app:push".
            int end = processName.indexOf('\0');
            return (end >= 0 ? processName.substring(0, end) : processName).trim();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 本应用的版本名
     */
    public static String getVersionName() {
        Context context = WeltanexApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 指定包名的应用是否已安装
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags 0 is enough here, because only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
