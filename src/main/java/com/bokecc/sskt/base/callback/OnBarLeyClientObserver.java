/*
 * Observer for the lianmai stream client: disconnection, streams added or removed, and per-stream
 * errors by id.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.stream.bean.CCStream;

/**
 * 连麦流的加入与离开
 */
public interface OnBarLeyClientObserver {

    void onServerDisconnected();

    void onStreamAdded(CCStream stream);

    void onStreamRemoved(CCStream stream);

    void onStreamError(String streamId, String msg);
}
