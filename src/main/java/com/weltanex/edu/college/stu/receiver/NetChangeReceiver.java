/*
 * Turns each connectivity-change broadcast into one of three states. It stores whether any network
 * is connected in the shared static WeltanexApplication.isConnect, then posts a NetChangeEvent
 * carrying the state on the default EventBus so subscribers can react.
 */
package com.weltanex.edu.college.stu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.model.event.NetChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>作用：网络变化监听（CONNECTIVITY_ACTION），更新 WeltanexApplication.isConnect 并发送 NetChangeEvent</p>
 * 状态：NETWORK_NONE 无网络，NETWORK_WIFI WiFi，NETWORK_MOBILE 其它（移动数据等）
 */
public class NetChangeReceiver extends BroadcastReceiver {

    /**
     * These are the state codes carried by NetChangeEvent. Any connected network that is not WiFi
     * maps to NETWORK_MOBILE, not only mobile data.
     */
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        int state;
        // No active network, or one that exists but is not yet connected, both count as
        // NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            state = NETWORK_NONE;
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            state = NETWORK_WIFI;
        } else {
            state = NETWORK_MOBILE;
        }
        // The flag is written before the event is posted, so subscribers that read it see the new
        // value.
        WeltanexApplication.isConnect = state != NETWORK_NONE;
        EventBus.getDefault().post(new NetChangeEvent(state));
    }
}
