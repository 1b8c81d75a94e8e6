package com.bokecc.sskt.base.common.network;

/**
 * Result of a request class. Called on the HTTP client's thread.
 */
public interface CCRequestCallback<T> {

    void onSuccess(T response);

    void onFailure(int errorCode, String errorMsg);
}
