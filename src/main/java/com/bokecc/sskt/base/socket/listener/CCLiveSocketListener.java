/*
 * Hands live-session and room-state changes to the app. Most pass the raw broadcast string, the
 * user count comes as a Count bean, and settings such as media mode, onUpdateLianmaiMode, chat
 * gag, audio permission and talker audio status arrive as decoded primitives. Several, such as
 * teatcherdownlistener and onAllowKickOut, carry no data at all.
 */
package com.bokecc.sskt.base.socket.listener;

import com.bokecc.sskt.base.bean.Count;

/**
 * 直播状态、房间上下文、设置等消息监听
 */
public interface CCLiveSocketListener {

    void startlivelistener(String broadcast);

    void stoplistener(String broadcast);

    void roomusercountlistener(Count count);

    void RoomContextListener(String roomstatus);

    void KickOutListener(String broadcast);

    void QueueMaiListener(String broadcast);

    void usersettinglistener(String userjson);

    void locklistener(String lock);

    void devicefaillistener(String fail);

    void teatcherdownlistener();

    void onUpdate(int mediaMode);

    void onGag(boolean isAollowChat);

    void onUpdateLianmaiMode(int mode);

    void onFollow(String userIds);

    void onAllowAudio(boolean allowAudio);

    void onAllowKickOut();

    void OnTalkerAudioStatus(int talkerAudioStatus);

    void videoScale(String targetId, String rate);

    void onTeacherSwitchPlatform(String id, String time);

    void onTalkerSwitchPlatform();
}
