/*
 * Room messages about lianmai: raw room context and queue strings, mode updates, hand-ups,
 * kick-outs, and permission switches through UserSettingResult.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.UserSettingResult;

/**
 * 连麦相关的房间消息
 */
public interface OnBarLeyListener {

    void onRoomContext(String roomContext);

    void onQueueMai(String queue);

    void onUpdate(int mode);

    void onHandup(String userId, boolean isOpen);

    void onKickOut(String kickOut);

    void onAllowKickOut();

    void switchSetting(UserSettingResult userSettingResult);
}
