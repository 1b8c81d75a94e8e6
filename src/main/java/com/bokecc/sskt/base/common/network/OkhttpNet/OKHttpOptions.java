package com.bokecc.sskt.base.common.network.OkhttpNet;

import java.util.Map;

/**
 * One request for {@link OKHttpUtil}: method 1 posts the parameters as a form, any other method
 * sends them in the query of a GET.
 */
public class OKHttpOptions {
    final int method;
    final String url;
    final Map<String, Object> params;

    protected OKHttpOptions(int method, String url, Map<String, Object> params) {
        this.method = method;
        this.url = url;
        this.params = params;
    }

    public static class OKHttpOptionsBuilder {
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
