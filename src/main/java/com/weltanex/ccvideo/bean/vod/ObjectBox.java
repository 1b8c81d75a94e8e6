package com.weltanex.ccvideo.bean.vod;

import android.content.Context;

import io.objectbox.BoxStore;

/**
 * The app's ObjectBox store. init only keeps the context: the store opens when first used, because
 * ObjectBox's native library exists for x86_64 only and the app must still start elsewhere.
 */
public class ObjectBox {

    private static Context sContext;
    private static BoxStore sBoxStore;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * @return the store, or null where ObjectBox's native library can't load (then nothing is kept).
     */
    public static synchronized BoxStore get() {
        if (sBoxStore == null) {
            try {
                sBoxStore = MyObjectBox.builder().androidContext(sContext).build();
            } catch (LinkageError e) {
                return null;
            }
        }
        return sBoxStore;
    }
}
