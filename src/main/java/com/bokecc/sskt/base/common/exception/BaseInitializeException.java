/*
 * Checked exception carrying only a message string, with no cause or extra fields.
 */
package com.bokecc.sskt.base.common.exception;

/**
 * 聊天消息为空或过长时抛出
 */
public class BaseInitializeException extends Exception {

    public BaseInitializeException(String message) {
        super(message);
    }
}
