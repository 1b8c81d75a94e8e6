/*
 * Reports a newly published stream with its size and resolution, without waiting for the outcome.
 */
package com.bokecc.sskt.base.common.network.stream;

import com.bokecc.sskt.base.common.network.CCBaseRequest;

/**
 * 发布流后上报; nobody waits for the answer.
 */
public class CCStreamAddRequest extends CCBaseRequest<Void> {

    public CCStreamAddRequest(String roomId, String userId, String streamId, String liveId, int width, int height, int resolution) {
        // The int values travel as form text through String.valueOf, and with a null callback the
        // outcome reaches no one.
        super("api/atlas/stream/added", null, null, "roomid", roomId, "userid", userId, "streamid", streamId,
                "liveid", liveId, "width", width, "height", height, "resolution", resolution);
    }

    @Override
    protected Void parse(String body) {
        return null;
    }
}
