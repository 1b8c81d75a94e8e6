package com.bokecc.ccdocview;

/**
 * Result of a document server request: the parsed data, or the error message.
 */
public interface ServerApiCallBack<T> {
    void onSuccessed(T data);

    void onFailed(String err);
}
