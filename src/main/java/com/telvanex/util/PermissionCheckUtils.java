/*
 * Checks single runtime permissions for the camera and for reading external storage, and asks for
 * any that is missing. It can also open the app's system settings page, where the user can grant a
 * permission that the request dialog no longer offers. A false result means a request may have
 * started, so callers continue in onRequestPermissionsResult with REQUEST_CODE.
 */
package com.telvanex.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 运行时权限检查：未授予时发起申请（请求码 REQUEST_CODE），结果回到调用者的 onRequestPermissionsResult
 */
public class PermissionCheckUtils {

    public static final int REQUEST_CODE = 102;

    public static boolean checkCameraPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.CAMERA);
    }

    public static boolean checkReadPermission(Activity activity) {
        return checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static boolean checkPermission(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request runs asynchronously, so false here means only "not granted yet", not
        // "denied".
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        return false;
    }

    /**
     * 打开本应用的系统设置页
     */
    public static void startAppDetailSettingIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The flag lets the settings screen start in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
