package com.bokecc.ccdocview.net;

/**
 * The document view's name for the SDK's listener: same methods, same thread.
 */
public interface OKHttpStatusListener extends com.bokecc.sskt.base.common.network.OkhttpNet.OKHttpStatusListener {
}
