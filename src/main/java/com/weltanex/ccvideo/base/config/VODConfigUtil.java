package com.weltanex.ccvideo.base.config;

/**
 * Helpers for the on-demand player.
 */
public class VODConfigUtil {

    /**
     * The largest of the three values, e.g. the biggest change of the accelerometer's axes.
     */
    public static int getMaxValue(int x, int y, int z) {
        return Math.max(x, Math.max(y, z));
    }
}
