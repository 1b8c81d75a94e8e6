package com.bokecc.sskt.base.common.network.stream;

import com.bokecc.sskt.base.common.network.CCRequestCallback;

/**
 * Starts the live again after a platform switch; the same request as a first start.
 */
public class CCSwitchStartLiveRequest extends CCStartLiveRequest {

    public CCSwitchStartLiveRequest(String roomId, String userId, int isRecord, CCRequestCallback<String> callback) {
        super(roomId, userId, isRecord, callback);
    }
}
