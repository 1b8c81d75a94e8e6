package com.bokecc.sskt.base.common.network.net;

/**
 * Result of an {@link EasyCall}. Both methods run on the HTTP client's thread, not the main thread.
 */
public interface EasyCallback {

    void onResponse(EasyCall call, EasyResponse response);

    void onFailure(EasyCall call, Throwable throwable);
}
