package com.bokecc.sskt.base.common.network.net;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * An HTTP client bound to one base URL. Each call posts its parameters as a form to the base URL
 * joined with the call's path. All instances share one connection pool and dispatcher.
 */
public class EasyOKHttp {
    private static final OkHttpClient SHARED = new OkHttpClient();

    private final HttpUrl baseUrl;
    private final OkHttpClient client;
    private volatile String token;

    private EasyOKHttp(Builder builder) {
        baseUrl = HttpUrl.get(builder.baseUrl);
        client = SHARED.newBuilder()
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Sent as the "token" header of every later call.
     */
    public void setOKHttpToken(String token) {
        this.token = token;
    }

    /**
     * A path without a leading slash is joined to the base URL, whether or not the base URL ends
     * with "/". Null parameter values are left out.
     */
    public EasyCall createCall(String path, EasyOptions options) {
        FormBody.Builder form = new FormBody.Builder();
        if (options.params != null) {
            for (Map.Entry<String, Object> entry : options.params.entrySet()) {
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        HttpUrl base = baseUrl.encodedPath().endsWith("/") ? baseUrl
                : baseUrl.newBuilder().encodedPath(baseUrl.encodedPath() + "/").build();
        Request.Builder request = new Request.Builder().url(base.resolve(path)).post(form.build());
        if (options.header != null) {
            for (Map.Entry<String, String> entry : options.header.entrySet()) {
                request.header(entry.getKey(), entry.getValue());
            }
        }
        if (token != null) {
            request.header("token", token);
        }
        return new EasyCall(client.newCall(request.build()));
    }

    public static class Builder {
        private String baseUrl;
        private long readTimeout = 10 * 1000;
        private long connectTimeout = 10 * 1000;
        private long writeTimeout = 10 * 1000;

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder readTimeout(long readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder connectTimeout(long connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder writeTimeout(long writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public EasyOKHttp build() {
            return new EasyOKHttp(this);
        }
    }
}
