/*
 * Sends one request described by OKHttpOptions to an absolute URL through a lazily created shared
 * OkHttpClient. accessNetwork builds either a form POST (method 1) or a GET with query parameters,
 * then enqueues it. The body is read on OkHttp's thread, and the listener call is posted through a
 * main-looper Handler.
 */
package com.bokecc.sskt.base.common.network.OkhttpNet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Requests to full URLs, for the chat and document helpers. The result is posted to the main
 * thread, so listeners may touch views.
 */
public class OKHttpUtil {
    /**
     * Created once by init and reused for every call of accessNetwork.
     */
    private static OkHttpClient client;

    public static synchronized void init() {
        // Because init is synchronized on the class, two first calls from different threads still
        // create only one client.
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    /**
     * A transport failure reaches onFailed with code -1, an answer outside 2xx with its status
     * code. Null parameter values are left out.
     */
    public static void accessNetwork(Context context, OKHttpOptions options, final OKHttpStatusListener listener) {
        init();
        Request.Builder request = new Request.Builder();
        if (options.method == 1) {
            FormBody.Builder form = new FormBody.Builder();
            if (options.params != null) {
                for (Map.Entry<String, Object> entry : options.params.entrySet()) {
                    if (entry.getValue() != null) {
                        form.add(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            request.url(options.url).post(form.build());
        } else {
            // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse, before
            // anything is enqueued, so the caller sees the exception instead of onFailed.
            HttpUrl.Builder url = HttpUrl.get(options.url).newBuilder();
            if (options.params != null) {
                for (Map.Entry<String, Object> entry : options.params.entrySet()) {
                    if (entry.getValue() != null) {
                        url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
            }
            request.url(url.build());
        }
        // Bound to the main looper, so both listener callbacks run on the UI thread, whichever
        // thread called accessNetwork.
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onFailed(-1, e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final boolean ok = response.isSuccessful();
                String body;
                try {
                    // A 2xx answer yields the body text. Any other answer yields the HTTP reason
                    // phrase, so a 404 reaches onFailed with 404 and that phrase.
                    body = ok ? response.body().string() : response.message();
                } catch (IOException e) {
                    // A read that fails mid-body is routed through onFailure, so the listener gets
                    // code -1, the same as for a transport error.
                    onFailure(call, e);
                    return;
                } finally {
                    // Runs after both the read path and the failure path, so the response is
                    // closed in every case.
                    response.close();
                }
                final String result = body;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (ok) {
                            listener.onSuccessed(result);
                        } else {
                            listener.onFailed(code, result);
                        }
                    }
                });
            }
        });
    }
}
