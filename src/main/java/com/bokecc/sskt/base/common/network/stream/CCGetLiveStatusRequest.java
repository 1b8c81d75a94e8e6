/*
 * Asks the live-status path about a room and reports whether a live is running, judged only by a
 * non-empty liveid in the answer.
 */
package com.bokecc.sskt.base.common.network.stream;

import android.text.TextUtils;

import com.bokecc.sskt.base.common.network.CCBaseRequest;
import com.bokecc.sskt.base.common.network.CCRequestCallback;
import com.bokecc.sskt.base.common.util.CCStartBean;
import com.bokecc.sskt.base.common.util.ParseUtil;

/**
 * 获取直播状态: the live has started when the room has a live id.
 */
public class CCGetLiveStatusRequest extends CCBaseRequest<CCStartBean> {

    public CCGetLiveStatusRequest(String roomId, CCRequestCallback<CCStartBean> callback) {
        super("api/live/stat", null, callback, "roomid", roomId);
    }

    @Override
    protected CCStartBean parse(String body) throws Exception {
        // optString yields an empty string when liveid is absent, so a missing field means "not
        // started" rather than a failure.
        String liveId = ParseUtil.getJsonObj(body).optString("liveid");
        CCStartBean startBean = new CCStartBean();
        // A liveid of "abc" gives start true. An absent or empty liveid gives start false together
        // with an empty live id.
        startBean.setStart(!TextUtils.isEmpty(liveId));
        startBean.setLiveId(liveId);
        return startBean;
    }
}
