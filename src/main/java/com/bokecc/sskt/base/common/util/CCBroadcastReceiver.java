/*
 * Routes call audio between a Bluetooth headset, a wired headset and the speaker in response to
 * system audio broadcasts. Every broadcast first puts the AudioManager in communication mode. An
 * SCO state update then picks a route, and a second chain handles unplugging, wired plug-in and,
 * for any other broadcast, a connected Bluetooth headset by starting SCO. Exceptions are printed
 * and swallowed, so no failure propagates out of onReceive.
 */
package com.bokecc.sskt.base.common.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.bokecc.common.utils.Tools;

/**
 * @Description 服务于直播adpater,sdk监听系统广播根据不同状态切换音频输出源(耳机,扬声器,蓝牙耳机)
 */
public class CCBroadcastReceiver extends BroadcastReceiver {

    /**
     * Fetched lazily from the first Context received and kept for later broadcasts.
     */
    private AudioManager audioManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (audioManager == null)
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            // On an SCO update the order is: a Bluetooth headset first, then a wired headset
            // (speaker off, mic live), then the speaker with the mic live.
            if (AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED.equals(intent.getAction())) {
                if (isBluetoothHeadsetConnected()) {
                    audioManager.setSpeakerphoneOn(false);
                    Tools.log("AudioBroadcastReceiver", "蓝牙连接====");
                } else {
                    if (audioManager.isWiredHeadsetOn()) {
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setMicrophoneMute(false);
                        Tools.log("AudioBroadcastReceiver", "有线耳机连接====");
                    } else {
                        audioManager.setSpeakerphoneOn(true);
                        audioManager.setMicrophoneMute(false);
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        Tools.log("AudioBroadcastReceiver", "有限无线耳机都没有连接====");
                    }
                }
            }

            // 拔出耳机
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMicrophoneMute(false);
                Tools.log("AudioBroadcastReceiver", "ACTION_AUDIO_BECOMING_NOISY");
            }
            // 插入耳机
            else if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && audioManager.isWiredHeadsetOn()) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMicrophoneMute(false);
                Tools.log("AudioBroadcastReceiver", "ACTION_HEADSET_PLUG");
            } else {
                // 蓝牙
                if (isBluetoothHeadsetConnected()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setMicrophoneMute(false);
                    audioManager.setBluetoothScoOn(true);
                    audioManager.startBluetoothSco();
                    Tools.log("AudioBroadcastReceiver", "isBluetoothHeadsetConnected");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断蓝牙是否连接
     */
    private boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without a Bluetooth adapter gives false; only a headset profile in
        // STATE_CONNECTED counts, not one that is still connecting.
        return mBluetoothAdapter != null && BluetoothProfile.STATE_CONNECTED == mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
    }

}
