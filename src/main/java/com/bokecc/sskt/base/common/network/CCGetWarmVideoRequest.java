/*
 * Posts the account, the video and the media type to the play-URL path and returns
 * data.app_playurl from the answer.
 */
package com.bokecc.sskt.base.common.network;

import com.bokecc.sskt.base.common.util.ParseUtil;

import org.json.JSONObject;

/**
 * 获取暖场视频播放链接: the play URL, or null when the server has none.
 */
public class CCGetWarmVideoRequest extends CCBaseRequest<String> {

    public CCGetWarmVideoRequest(String accountId, String videoId, int mediaType, CCRequestCallback<String> callback) {
        super("api/v1/serve/video/playurl", null, callback, "account_id", accountId, "video_id", videoId,
                "media_type", String.valueOf(mediaType));
    }

    @Override
    protected String parse(String body) throws Exception {
        JSONObject data = ParseUtil.getJsonObj(body).getJSONObject("data");
        // A missing or JSON-null app_playurl gives null through onSuccess, not onFailure. A
        // missing data object makes getJSONObject throw, which the base class turns into
        // onFailure.
        return data.isNull("app_playurl") ? null : data.getString("app_playurl");
    }
}
