package com.bokecc.sskt.base.common.network.net;

/**
 * A successful response. The body is read once when the response arrives, so string() can be
 * called any number of times.
 */
public class EasyResponse {
    private final String body;

    EasyResponse(String body) {
        this.body = body;
    }

    public String string() {
        return body;
    }
}
