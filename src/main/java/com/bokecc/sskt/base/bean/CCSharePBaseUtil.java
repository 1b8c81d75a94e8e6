package com.bokecc.sskt.base.bean;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SDK 的 SharedPreferences 存取（如 severUrl）
 */
public class CCSharePBaseUtil {

    private static final String FILE_NAME = "cc_sskt_base";

    private SharedPreferences preferences;

    private static class InstanceHolder {
        private static final CCSharePBaseUtil instance = new CCSharePBaseUtil();
    }

    public static CCSharePBaseUtil getInstance() {
        return InstanceHolder.instance;
    }

    private CCSharePBaseUtil() {
    }

    /**
     * Must be called with a context before put stores anything; CCAtlasClient does so when it is
     * created.
     */
    public void setCCSharePBaseUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Without a context set, the value is not stored.
     */
    public void put(String key, String value) {
        if (preferences != null) {
            preferences.edit().putString(key, value).apply();
        }
    }

    /**
     * @return 保存的值；未保存或未设置 context 时为 null
     */
    public String getString(String key) {
        return preferences == null ? null : preferences.getString(key, null);
    }
}
