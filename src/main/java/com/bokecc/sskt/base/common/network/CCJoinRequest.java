/*
 * Posts the session, user and area code, with an SDKVersion header, to the join path and hands the
 * answer's data object to ParseUtil.parseLogin.
 */
package com.bokecc.sskt.base.common.network;

import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.common.util.ParseUtil;

import java.util.Collections;

/**
 * 加入房间: the room, user, live and media settings of the session.
 */
public class CCJoinRequest extends CCBaseRequest<CCInteractBean> {

    public CCJoinRequest(String userId, String sessionId, String areaCode, CCRequestCallback<CCInteractBean> callback) {
        super("api/room/join", Collections.singletonMap("SDKVersion", "6.1.9"), callback,
                "sessionid", sessionId, "userid", userId, "area_code", areaCode);
    }

    @Override
    protected CCInteractBean parse(String body) throws Exception {
        // A body without a data object throws here, so the callback gets the failure code 1004
        // rather than a half-filled bean.
        return ParseUtil.parseLogin(ParseUtil.getJsonObj(body).getJSONObject("data"));
    }
}
