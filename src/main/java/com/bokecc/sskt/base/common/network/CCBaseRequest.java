package com.bokecc.sskt.base.common.network;

import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyOKHttp;
import com.bokecc.sskt.base.common.network.net.EasyOptions;
import com.bokecc.sskt.base.common.network.net.EasyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared part of the request classes: the constructor posts the given key/value pairs to
 * {@link NetConfig#BASE_URL} joined with the path, and the parsed answer reaches the callback.
 * A transport error, an answer outside 2xx, a "FAIL" result or an unreadable body all reach
 * onFailure with 1004, the code the ApiClient callers use for the same cases.
 */
public abstract class CCBaseRequest<T> implements EasyCallback {
    private final CCRequestCallback<T> callback;

    protected CCBaseRequest(String path, Map<String, String> headers, CCRequestCallback<T> callback, Object... keyValues) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put((String) keyValues[i], keyValues[i + 1]);
        }
        EasyOptions options = new EasyOptions.OKHttpOptionsBuilder().path(path).params(params).header(headers).build();
        new EasyOKHttp.Builder().baseUrl(NetConfig.BASE_URL).build().createCall(path, options).enqueue(this);
    }

    /**
     * Turns the response body into the callback's value; throws when the server said "FAIL" or
     * the body does not hold what is needed.
     */
    protected abstract T parse(String body) throws Exception;

    @Override
    public void onResponse(EasyCall call, EasyResponse response) {
        T result;
        try {
            result = parse(response.string());
        } catch (Exception e) {
            onFailure(call, e);
            return;
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onFailure(EasyCall call, Throwable throwable) {
        if (callback != null) {
            callback.onFailure(1004, throwable.getMessage());
        }
    }
}
