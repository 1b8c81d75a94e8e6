package com.bokecc.sskt.base.common.network.stream;

import com.bokecc.sskt.base.common.network.CCRequestCallback;

/**
 * Stops the live before a platform switch; the same request as a normal stop.
 */
public class CCSwitchStopLiveRequest extends CCStopLiveRequest {

    public CCSwitchStopLiveRequest(String roomId, String userId, CCRequestCallback<Void> callback) {
        super(roomId, userId, callback);
    }
}
