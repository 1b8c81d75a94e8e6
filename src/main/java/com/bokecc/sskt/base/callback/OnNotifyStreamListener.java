/*
 * Lifecycle callbacks for the stream service: init result, connection state, subscribable streams
 * appearing or leaving, route optimization start, stop and error, a preview reload request, and a
 * student mic-down notice.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.SubscribeRemoteStream;

/**
 * 服务连接、可订阅流与线路优化通知
 */
public interface OnNotifyStreamListener {

    void onServerInitSuccess();

    void onServerInitFail();

    void onServerConnected();

    void onServerDisconnected();

    void onStreamAllowSub(SubscribeRemoteStream stream);

    void onStreamRemoved(SubscribeRemoteStream stream);

    void onStartRouteOptimization();

    void onStopRouteOptimization();

    void onRouteOptimizationError(String errMsg);

    void onReloadPreview();

    void onStudentDownMai();
}
