package com.bokecc.stream.zego;

import android.content.Context;

import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;

/**
 * Holds the process's Zego engine: SDK set-up, init, room login and logout. The publish, play
 * and config helpers work on the engine held here.
 */
public class ZGBaseHelper {
    private static final ZGBaseHelper INSTANCE = new ZGBaseHelper();

    private ZegoLiveRoom zegoLiveRoom = new ZegoLiveRoom();
    private volatile boolean initSDKSuccess;

    public static ZGBaseHelper sharedInstance() {
        return INSTANCE;
    }

    /**
     * Must come before initZegoSDK. soFullPath is where a custom engine library lies, null for the
     * packaged one.
     */
    public void setSDKContextEx(String userId, String logPath, String soFullPath, long logFileSize, Context context) {
        ZegoLiveRoom.setSDKContext(context, userId, logPath, logFileSize);
    }

    public boolean initZegoSDK(long appId, byte[] appSign, boolean testEnv, final IZegoInitSDKCompletionCallback callback) {
        return zegoLiveRoom.initSDK(appId, appSign, testEnv, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int errorCode) {
                initSDKSuccess = errorCode == 0;
                if (callback != null) {
                    callback.onInitSDK(errorCode);
                }
            }
        });
    }

    public boolean isInitSDKSuccess() {
        return initSDKSuccess;
    }

    public boolean loginRoom(String token, String roomId, int role, IZegoLoginCompletionCallback callback) {
        return zegoLiveRoom.loginRoom(roomId, token, role, callback);
    }

    public void setZegoRoomCallback(IZegoRoomCallback callback) {
        zegoLiveRoom.setZegoRoomCallback(callback);
    }

    public void setZegoLiveEventCallBack(CCLiveEventCallBack callBack) {
        zegoLiveRoom.setZegoLiveEventCallback(callBack == null ? null : callBack::onLiveEvent);
    }

    public boolean loginOutRoom() {
        return zegoLiveRoom.logoutRoom();
    }

    public void releaseZegoRoomCallback() {
        zegoLiveRoom.setZegoRoomCallback(null);
        zegoLiveRoom.setZegoLiveEventCallback(null);
    }

    public boolean unInitZegoSDK() {
        initSDKSuccess = false;
        return zegoLiveRoom.unInitSDK();
    }

    /**
     * Drops the engine; the next init works on a fresh one.
     */
    public void release() {
        initSDKSuccess = false;
        zegoLiveRoom = new ZegoLiveRoom();
    }

    public ZegoLiveRoom getZegoLiveRoom() {
        return zegoLiveRoom;
    }
}
