package com.bokecc.sskt.base.common.network;

import com.bokecc.sskt.base.common.util.ParseUtil;

/**
 * 登录房间: checks room, user, role and password; the answer is the session id for join.
 */
public class CCLoginRequest extends CCBaseRequest<String> {

    public CCLoginRequest(String roomId, String userId, int role, String nickName, String password, CCRequestCallback<String> callback) {
        super("api/room/auth", null, callback, "roomid", roomId, "userid", userId, "role", String.valueOf(role),
                "name", nickName, "password", password, "client", "1");
    }

    @Override
    protected String parse(String body) throws Exception {
        return ParseUtil.parseSessionid(body);
    }
}
