/*
 * Static helpers that check server JSON replies. Each public method first sends its input through
 * validateJson, which rejects empty text and logs the raw payload. It then either reads one field
 * or passes the text to getJsonObj, whose result check turns any reply other than OK into an
 * ApiException. No instance can be made, and no state is kept beyond constants.
 */
package com.example.ccbarleylibrary;

import android.text.TextUtils;

import com.bokecc.sskt.base.common.exception.ApiException;
import com.bokecc.sskt.base.common.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 连麦工具类
 */
public class BarLeyUtil {
    /**
     * Throwing here blocks instances even when the private constructor is reached by reflection.
     */
    private BarLeyUtil() {
        throw new UnsupportedOperationException();
    }

    private static final String TAG = BarLeyUtil.class.getSimpleName();

    private static final String RESULT_OK = "OK";
    private static final String RESULT_FAIL = "FAIL";

    /**
     * Empty means null or zero length, as TextUtils.isEmpty judges it. The scope label only names
     * the caller in the exception message, and verbose logs the whole raw payload.
     */
    private static void validateJson(String scope, String json, boolean verbose) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            throw new JSONException("[ " + scope + " ] json data is empty");
        }
        if (verbose) {
            LogUtil.i(TAG, json);
        }
    }

    /**
     * Empty input, parsing errors and a failed result check reach the caller as exceptions. Any
     * other error is printed here and not rethrown.
     */
    public static void parseLianmaiJson(String json) throws JSONException, ApiException {
        validateJson("parseLianmaiJson", json, true);
        try {
            getJsonObj(json);
        } catch (JSONException | ApiException e) {
            // These two types go back to the caller unchanged. Java requires this catch to sit
            // above the general Exception catch, which would otherwise swallow them.
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing "result" key throws JSONException. "OK" returns the parsed object. "FAIL" throws
     * ApiException with the first non-empty value of errorMsg, string or reason, falling back to
     * the raw json; for example {"result":"FAIL","reason":"busy"} gives the message busy. Any
     * other value throws "unknown error".
     */
    private static JSONObject getJsonObj(String json) throws Exception {
        if (TextUtils.isEmpty(json)) {
            throw new JSONException("[ " + json + " ] json data is empty");
        }
        JSONObject object = new JSONObject(json);
        String result = object.getString("result");
        switch (result) {
            case RESULT_OK:
                return object;
            case RESULT_FAIL:
                String errorMsg = object.optString("errorMsg");
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = object.optString("string");
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = object.optString("reason");
                }
                throw new ApiException(TextUtils.isEmpty(errorMsg) ? json : errorMsg);
            default:
                throw new ApiException("unknown error");
        }
    }

    public static String parseUserId(String userInfoJson) throws JSONException {
        validateJson("parseUserId", userInfoJson, true);
        JSONObject obj = new JSONObject(userInfoJson);
        // getString throws JSONException when userId is absent, so a returned value is always
        // present.
        return obj.getString("userId");
    }

    private static final String ROLE_PRESENTER = "presenter";
    private static final String ROLE_TALKER = "talker";
    private static final String CODE_THREE = "3";
    private static final String CODE_TWO = "2";

    /**
     * 主播请求切换码率
     * @param json 服务端返回的 JSON 字符串
     * @throws Exception
     */
    public static void parsePresenterBitrateChangeResult(String json) throws Exception {
        validateJson("parsePresenterBitrateChangeResult", json, true);
        // The parsed object is dropped, so a normal return means the reply said OK.
        getJsonObj(json);
    }
}
