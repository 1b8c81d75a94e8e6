package com.bokecc.ccdocview.net;

/**
 * The document view's name for the SDK's OKHttpUtil: init and accessNetwork are inherited and
 * accept this package's options and listener.
 */
public class OKHttpUtil extends com.bokecc.sskt.base.common.network.OkhttpNet.OKHttpUtil {
}
