/*
 * Immutable bundle of one request's path, form parameters and headers, filled through the nested
 * builder and read by EasyOKHttp.createCall.
 */
package com.bokecc.sskt.base.common.network.net;

import java.util.Map;

/**
 * Path, form parameters and headers of one request.
 */
public class EasyOptions {
    final String path;
    /**
     * Holds the caller's map object itself, not a copy, so changes made to that map before
     * createCall runs show up in the request.
     */
    final Map<String, Object> params;
    final Map<String, String> header;

    private EasyOptions(OKHttpOptionsBuilder builder) {
        path = builder.path;
        params = builder.params;
        header = builder.header;
    }

    public static class OKHttpOptionsBuilder {
        private String path;
        private Map<String, Object> params;
        private Map<String, String> header;

        public OKHttpOptionsBuilder path(String path) {
            this.path = path;
            return this;
        }

        public OKHttpOptionsBuilder params(Map<String, Object> params) {
            // Any field left unset stays null, and createCall then adds no parameters or no
            // headers.
            this.params = params;
            return this;
        }

        public OKHttpOptionsBuilder header(Map<String, String> header) {
            this.header = header;
            return this;
        }

        public EasyOptions build() {
            return new EasyOptions(this);
        }
    }
}
