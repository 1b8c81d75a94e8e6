/*
 * Join and exit callbacks, each passing a CCUserRoomStatus with the user's id and name.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCUserRoomStatus;

/**
 * 用户进出房间
 */
public interface OnUserRoomStatus {

    void OnJoinRoomUser(CCUserRoomStatus user);

    void OnExitRoomUser(CCUserRoomStatus user);
}
