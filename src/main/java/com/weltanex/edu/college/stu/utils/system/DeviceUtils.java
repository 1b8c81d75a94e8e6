/*
 * Derives a device ID that is the same on every call for the same inputs. It is a name-based (MD5)
 * UUID built from the UTF-8 bytes of ANDROID_ID, or from manufacturer, model and build fingerprint
 * joined together when ANDROID_ID is null or empty.
 */
package com.weltanex.edu.college.stu.utils.system;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 描述：设备标识
 */
public class DeviceUtils {

    /**
     * 设备 ID：由 ANDROID_ID（没有时用机型信息）得出的固定 UUID，带 "-"
     */
    public static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = TextUtils.isEmpty(androidId) ? Build.MANUFACTURER + Build.MODEL + Build.FINGERPRINT : androidId;
        return UUID.nameUUIDFromBytes(seed.getBytes(Charset.forName("UTF-8"))).toString();
    }
}
