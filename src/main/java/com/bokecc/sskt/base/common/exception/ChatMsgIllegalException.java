/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package com.bokecc.sskt.base.common.exception;

/**
 * 发送的聊天图片消息不合法时抛出
 */
public class ChatMsgIllegalException extends Exception {

    public ChatMsgIllegalException(String message) {
        super(message);
    }
}
