package com.bokecc.sskt.base.common.exception;

/**
 * 接口返回失败（result 为 FAIL 或未知）时抛出
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
