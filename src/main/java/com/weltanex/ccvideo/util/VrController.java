package com.weltanex.ccvideo.util;

import java.util.Locale;

/**
 * Player helpers.
 */
public class VrController {

    /**
     * Formats a play time in milliseconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String millsecondsToStr(int milliseconds) {
        int seconds = milliseconds / 1000;
        int hour = seconds / 3600;
        int minute = seconds / 60 % 60;
        int second = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.US, "%02d:%02d", minute, second);
    }
}
