/*
 * Null check that returns its argument, so a value can be checked and assigned in one expression.
 */
package com.bokecc.sskt.base.common.util;

/**
 * 参数校验
 */
public final class ObjectHelper {

    private ObjectHelper() {
        throw new UnsupportedOperationException();
    }

    /**
     * @throws NullPointerException 参数为 null 时，以 message 为信息
     */
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
