/*
 * Posts the room and the user to the stop path; a success carries no value.
 */
package com.bokecc.sskt.base.common.network.stream;

import com.bokecc.sskt.base.common.network.CCBaseRequest;
import com.bokecc.sskt.base.common.network.CCRequestCallback;
import com.bokecc.sskt.base.common.util.ParseUtil;

/**
 * 结束直播.
 */
public class CCStopLiveRequest extends CCBaseRequest<Void> {

    public CCStopLiveRequest(String roomId, String userId, CCRequestCallback<Void> callback) {
        super("api/live/stop", null, callback, "roomid", roomId, "userid", userId);
    }

    @Override
    protected Void parse(String body) throws Exception {
        // Called only for its check: a body that ParseUtil.getJsonObj rejects becomes onFailure,
        // and otherwise onSuccess gets null.
        ParseUtil.getJsonObj(body);
        return null;
    }
}
