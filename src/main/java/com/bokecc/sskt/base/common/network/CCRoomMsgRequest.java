/*
 * Posts the room id to the room-description path and returns whatever ParseUtil.parseRoomMsg
 * extracts from the body; a throw there reaches onFailure.
 */
package com.bokecc.sskt.base.common.network;

import com.bokecc.sskt.base.common.util.ParseUtil;

/**
 * 获取房间信息: the room's "data" object as a JSON string.
 */
public class CCRoomMsgRequest extends CCBaseRequest<String> {

    public CCRoomMsgRequest(String roomId, CCRequestCallback<String> callback) {
        super("api/room/room_desc", null, callback, "roomid", roomId);
    }

    @Override
    protected String parse(String body) throws Exception {
        return ParseUtil.parseRoomMsg(body);
    }
}
