/*
 * Single callback handing over the interlude media command as a JSONObject.
 */
package com.bokecc.sskt.base.callback;

import org.json.JSONObject;

/**
 * 插播音视频
 */
public interface OnInterludeMediaListener {

    void onInterlude(JSONObject jsonObject);
}
