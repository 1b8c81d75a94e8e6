package com.bokecc.sskt.base.common.network.net;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * One request, ready to be sent with {@link #enqueue(EasyCallback)}.
 */
public class EasyCall {
    private final Call call;

    EasyCall(Call call) {
        this.call = call;
    }

    /**
     * Sends the request in the background. A null callback sends it and ignores the result. An
     * answer outside 2xx reaches onFailure with the status code in the message.
     */
    public void enqueue(final EasyCallback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                if (callback != null) {
                    callback.onFailure(EasyCall.this, e);
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                EasyResponse easyResponse;
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    easyResponse = new EasyResponse(response.body().string());
                } catch (IOException e) {
                    onFailure(c, e);
                    return;
                } finally {
                    response.close();
                }
                if (callback != null) {
                    callback.onResponse(EasyCall.this, easyResponse);
                }
            }
        });
    }
}
