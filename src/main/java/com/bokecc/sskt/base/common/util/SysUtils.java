/*
 * Static helpers that read device details from android.os.Build, check two audio permissions, read
 * the app's version name and round a double to two decimal places. The methods keep no state, and
 * getSystemInfo joins the model, release and SDK strings with underscores.
 */
package com.bokecc.sskt.base.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import java.math.BigDecimal;

/**
 * SystemUtils
 */
public class SysUtils {


    /**
     * 获得手机的型号
     *
     * @return
     */
    public static String getTem_Model() {
        String tem_no = android.os.Build.MODEL;
        return tem_no;
    }

    /**
     * 获取当前的android系统版本
     *
     * @return
     */
    public static String getTem_Release() {
        String tem_title = android.os.Build.VERSION.RELEASE;
        return tem_title;
    }

    /**
     * 获取当前手机的SDK
     *
     * @return
     */
    public static String getTem_SDK() {
        // Returns the API level in the string form held in Build.VERSION.SDK.
        String tem_sdk = android.os.Build.VERSION.SDK;
        return tem_sdk;
    }

    public static String getSystemInfo() {
        // A device with model X, release 10 and SDK 29 gives "X_10_29".
        return getTem_Model() + "_" + getTem_Release() + "_" + getTem_SDK();
    }

    public static boolean getTem_Speakers_Permission(Context context) {
        int status = ContextCompat.checkSelfPermission(context,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        // True only when the status is PERMISSION_GRANTED; any other status gives false.
        if (PackageManager.PERMISSION_GRANTED == status) {
            return true;
        }
        return false;
    }

    public static boolean getTem_Microphone_Permission(Context context) {
        int status = ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECORD_AUDIO);
        // True only when the status is PERMISSION_GRANTED; any other status gives false.
        if (PackageManager.PERMISSION_GRANTED == status) {
            return true;
        }
        return false;
    }

    public static String getVerName(Context context) {
        // Stays empty when the package lookup throws NameNotFoundException, because that exception
        // is only printed.
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static double getDoubleTwo(double number) {
        // new BigDecimal(double) keeps the exact binary value, so rounding half up works on that
        // value: 1.125 is exact and becomes 1.13, while 2.675 is stored just below itself and
        // becomes 2.67.
        BigDecimal bigDecimal = new BigDecimal(number)
                .setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    public static boolean checkCameraPermission(Context context) throws Throwable {
        return true;
    }

    public static boolean checkAudioPermission(Context context) {
        return true;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 品牌
     */
    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

}
