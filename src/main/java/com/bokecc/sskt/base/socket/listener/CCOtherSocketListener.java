/*
 * Hands the remaining socket messages to the app. Media and publish events pass the org.json
 * object untouched, warm events pass the user id, a custom message comes as a CCCustomBean, and
 * switchOn and switchOff carry nothing.
 */
package com.bokecc.sskt.base.socket.listener;

import com.bokecc.sskt.base.bean.CCCustomBean;

import org.json.JSONObject;

/**
 * 插播、媒体同步、自定义消息、广播等其它消息监听
 */
public interface CCOtherSocketListener {

    void avMedia(JSONObject jsonObject);

    void mediaSync(JSONObject jsonObject);

    void audioSync(JSONObject jsonObject);

    void warmOpen(String userid);

    void warmClose(String userid);

    void publishMessage(JSONObject jsonObject);

    void rtmp_sync(boolean open);

    void information(CCCustomBean bean);

    void switchOn();

    void switchOff();

    void publishStreamEvent(String userId, String streamId);

    void roombroadcastlistener(String broadcast);

    void AnnouncementListener(String announcement);
}
