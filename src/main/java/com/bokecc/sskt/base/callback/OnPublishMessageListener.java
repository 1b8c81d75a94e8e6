/*
 * Single callback passing a custom broadcast message as a JSONObject.
 */
package com.bokecc.sskt.base.callback;

import org.json.JSONObject;

/**
 * 自定义广播消息
 */
public interface OnPublishMessageListener {

    void onPublishMessage(JSONObject jsonObject);
}
