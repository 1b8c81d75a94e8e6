/*
 * Formats server time strings for display and formats countdown durations. changeFormater relies
 * on parse, which accepts a numeric timestamp or any pattern in SERVER_PATTERNS.
 */
package com.weltanex.edu.college.stu.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 描述：时间格式工具
 */
public class TimeUtils {

    /** 服务器时间可能的格式，依次尝试 */
    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"};

    /**
     * 把服务器时间（上面的格式之一，或毫秒时间戳）转成 pattern 格式；空串返回 ""，无法解析时原样返回
     */
    public static String changeFormater(String date, String pattern) {
        if (TextUtils.isEmpty(date)) return "";
        Date parsed = parse(date.trim());
        if (parsed == null) return date;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(parsed);
    }

    private static Date parse(String date) {
        // 10 digits are read as seconds and scaled to milliseconds; 11 to 13 digits are taken as
        // milliseconds.
        if (date.matches("\\d{10,13}")) {
            long time = Long.parseLong(date);
            return new Date(date.length() == 10 ? time * 1000 : time);
        }
        // Patterns are tried longest first because parse(String) may stop before the end of the
        // text. Trying yyyy-MM-dd first would accept a full date-time and drop the time.
        for (String serverPattern : SERVER_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(serverPattern, Locale.CHINA);
            // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of
            // rolling them over.
            format.setLenient(false);
            try {
                return format.parse(date);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 倒计时：把时长（毫秒）按 pattern 中的 HH、mm、ss 填成两位数字，小时可超过 24
     */
    public static String countFormatTime(long ms, String pattern) {
        long totalSeconds = Math.max(ms, 0) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        // Example: 3,725,000 ms is 3725 s, giving 01:02:05 for HH:mm:ss, and 25 hours prints as
        // 25. Negative input counts as 0.
        return pattern.replace("HH", String.format(Locale.CHINA, "%02d", hours))
                .replace("mm", String.format(Locale.CHINA, "%02d", minutes))
                .replace("ss", String.format(Locale.CHINA, "%02d", seconds));
    }
}
