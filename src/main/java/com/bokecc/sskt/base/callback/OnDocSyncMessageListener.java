/*
 * Single callback passing the document page-sync payload as a JSONObject.
 */
package com.bokecc.sskt.base.callback;

import org.json.JSONObject;

/**
 * MQTT文档翻页同步
 */
public interface OnDocSyncMessageListener {

    void OnDocSyncMessageReceived(JSONObject data);
}
