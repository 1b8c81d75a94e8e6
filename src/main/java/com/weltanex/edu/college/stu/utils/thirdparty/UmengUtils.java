/*
 * Reads the UMENG_CHANNEL value from the application's manifest meta-data; initUmeng has an empty
 * body.
 */
package com.weltanex.edu.college.stu.utils.thirdparty;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.weltanex.edu.college.stu.WeltanexApplication;

public class UmengUtils {
    public static void initUmeng(WeltanexApplication application) {
    }

    /**
     * Returns the empty-string start value when the package lookup throws NameNotFoundException.
     * If the meta-data lacks the key, Bundle.getString yields null, so callers may get null as
     * well as "".
     */
    public static String getUmMetaInfo(Context context) {
        String value = "";
        try {
            PackageManager       packageManager       = context.getPackageManager();
            ApplicationInfo      applicationInfo      = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle               bundle               = applicationInfo.metaData;
            value = bundle.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }
}
