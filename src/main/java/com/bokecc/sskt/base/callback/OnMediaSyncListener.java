/*
 * Single callback passing the interlude media sync state as a JSONObject.
 */
package com.bokecc.sskt.base.callback;

import org.json.JSONObject;

/**
 * 插播音视频同步
 */
public interface OnMediaSyncListener {

    void OnMediaSync(JSONObject jsonObject);
}
