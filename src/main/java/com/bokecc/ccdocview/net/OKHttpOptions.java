/*
 * Builds request options for the SDK's network helper under this package's type. The constructor
 * is private, so instances come only from OKHttpOptionsBuilder, whose build passes method, url and
 * params straight to the SDK superclass.
 */
package com.bokecc.ccdocview.net;

import java.util.Map;

/**
 * The document view's name for the SDK's request options; its builder returns this type.
 */
public class OKHttpOptions extends com.bokecc.sskt.base.common.network.OkhttpNet.OKHttpOptions {

    private OKHttpOptions(int method, String url, Map<String, Object> params) {
        super(method, url, params);
    }

    public static class OKHttpOptionsBuilder {
        /**
         * Any value not set before build stays at 0 for method and null for url and params.
         */
        private int method;
        private String url;
        private Map<String, Object> params;

        public OKHttpOptionsBuilder method(int method) {
            this.method = method;
            return this;
        }

        public OKHttpOptionsBuilder url(String url) {
            this.url = url;
            return this;
        }

        public OKHttpOptionsBuilder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public OKHttpOptions build() {
            return new OKHttpOptions(method, url, params);
        }
    }
}
