/*
 * Reacts to the headset-plug broadcast by switching the speakerphone off when a headset is
 * reported plugged in, and back on when it is reported removed.
 */
package com.weltanex.edu.college.stu.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * <p>作用：耳机插拔监听。插入耳机时声音走耳机，拔出后切回扬声器</p>
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without the "state" extra are ignored, so a missing extra is never read as
        // the default 0 (unplugged).
        if (!Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) || !intent.hasExtra("state")) return;
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) return;
        // Only state 1 counts as plugged; any other value is treated as unplugged.
        boolean plugged = intent.getIntExtra("state", 0) == 1;
        audioManager.setSpeakerphoneOn(!plugged);
    }
}
