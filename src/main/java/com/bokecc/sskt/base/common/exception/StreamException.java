/*
 * Checked exception whose only content is the message given to the constructor.
 */
package com.bokecc.sskt.base.common.exception;

/**
 * 音视频流操作不合法时抛出
 */
public class StreamException extends Exception {

    public StreamException(String message) {
        super(message);
    }
}
