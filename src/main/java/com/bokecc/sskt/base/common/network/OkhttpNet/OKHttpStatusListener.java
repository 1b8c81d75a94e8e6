package com.bokecc.sskt.base.common.network.OkhttpNet;

/**
 * Result of {@link OKHttpUtil#accessNetwork}, delivered on the main thread.
 */
public interface OKHttpStatusListener {

    void onFailed(int code, String errorMsg);

    void onSuccessed(String result);
}
