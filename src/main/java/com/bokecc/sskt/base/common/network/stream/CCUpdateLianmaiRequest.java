/*
 * Posts the lianmai outcome for a user's stream, stamped with the client's current time in
 * milliseconds.
 */
package com.bokecc.sskt.base.common.network.stream;

import com.bokecc.sskt.base.common.network.CCBaseRequest;
import com.bokecc.sskt.base.common.network.CCRequestCallback;
import com.bokecc.sskt.base.common.util.ParseUtil;

/**
 * 连麦结果上报: tells the server that the stream of a lianmai is published ("1").
 */
public class CCUpdateLianmaiRequest extends CCBaseRequest<Void> {

    public CCUpdateLianmaiRequest(String roomId, String userId, String streamId, String published, CCRequestCallback<Void> callback) {
        // The time is taken when the object is constructed, which is also the moment the request
        // is enqueued.
        super("api/user/speak/result", null, callback, "roomid", roomId, "userid", userId, "streamid", streamId,
                "published", published, "time", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    protected Void parse(String body) throws Exception {
        // Only checks the body; a body that ParseUtil.getJsonObj rejects reaches onFailure with
        // code 1004.
        ParseUtil.getJsonObj(body);
        return null;
    }
}
