/*
 * Generic async result callback: onSuccess receives the typed value, onFailure an error code and
 * message.
 */
package com.bokecc.sskt.base.callback;

/**
 * SDK接口回调
 */
public interface CCAtlasCallBack<T> {

    void onSuccess(T t);

    void onFailure(int errCode, String errMsg);
}
