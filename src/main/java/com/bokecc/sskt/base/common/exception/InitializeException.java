/*
 * Checked exception with only a message; no error code or cause is kept.
 */
package com.bokecc.sskt.base.common.exception;

/**
 * SDK未初始化或重复初始化时抛出
 */
public class InitializeException extends Exception {

    public InitializeException(String message) {
        super(message);
    }
}
