/*
 * Thin wrappers over Logger that print only while Constant.LOG_PRINT is true; otherwise every call
 * does nothing.
 */
package com.weltanex.edu.college.stu.utils;

import com.orhanobut.logger.Logger;
import com.telvanex.util.Constant;

/**
 * 描述：日志工具，只在 Constant.LOG_PRINT（调试包）时输出，经 Logger("applog") 打印
 */
public class LogUtil {

    public static void d(String msg) {
        if (Constant.LOG_PRINT) Logger.d(msg);
    }

    public static void i(String msg) {
        if (Constant.LOG_PRINT) Logger.i(msg);
    }

    public static void e(String msg) {
        if (Constant.LOG_PRINT) Logger.e(msg);
    }

    public static void e(String tag, String msg) {
        // Logger.t applies the tag to this one message only.
        if (Constant.LOG_PRINT) Logger.t(tag).e(msg);
    }

    public static void error(Throwable throwable, String msg) {
        if (Constant.LOG_PRINT) Logger.e(throwable, msg);
    }
}
