package com.telvanex.util;

/**
 * 框架公共常量
 */
public class Constant {
    /**
     * 是否输出日志（调试包为 true），由 Application 启动时设置
     */
    public static boolean LOG_PRINT = false;
}
