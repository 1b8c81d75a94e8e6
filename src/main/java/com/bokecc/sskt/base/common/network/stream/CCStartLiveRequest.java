/*
 * Posts the room, the user and the record flag to the start path; the result is the answer's
 * liveid.
 */
package com.bokecc.sskt.base.common.network.stream;

import com.bokecc.sskt.base.common.network.CCBaseRequest;
import com.bokecc.sskt.base.common.network.CCRequestCallback;
import com.bokecc.sskt.base.common.util.ParseUtil;

/**
 * 开始直播: the answer is the new live id.
 */
public class CCStartLiveRequest extends CCBaseRequest<String> {

    public CCStartLiveRequest(String roomId, String userId, int isRecord, CCRequestCallback<String> callback) {
        super("api/live/start", null, callback, "roomid", roomId, "userid", userId, "isrecord", isRecord);
    }

    @Override
    protected String parse(String body) throws Exception {
        // An absent liveid reaches onSuccess as an empty string instead of as a failure.
        return ParseUtil.getJsonObj(body).optString("liveid");
    }
}
