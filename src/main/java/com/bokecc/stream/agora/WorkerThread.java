/*
 * Runs the Agora RtcEngine's lifetime on its own Looper thread and exposes thin wrappers over
 * engine calls. Callers start the thread, call waitForReady before any command, and then call
 * joinChannel, setClientRole, preview or configEngine, which reach the engine on the caller's own
 * thread. exit() quits the loop so run() can destroy the engine. EngineEventHandler, given to the
 * engine at creation, fans each engine event out to every registered AGEventHandler. One encoder
 * configuration object is kept across calls, so size and mirror settings build on each other.
 */
package com.bokecc.stream.agora;

import android.content.Context;
import android.os.Looper;
import android.view.SurfaceView;

import com.bokecc.common.utils.Tools;

import java.util.concurrent.CopyOnWriteArrayList;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * Owns the Agora engine of one live manager. The thread creates the engine in live-broadcast
 * mode with video on, then waits until exit(), when it destroys the engine. Commands go straight
 * to the engine from the calling thread.
 */
public class WorkerThread extends Thread {
    /**
     * Tag passed with exceptions to Tools.handleException.
     */
    private static final String TAG = "WorkerThread";

    private final Context context;
    private final String appId;
    /**
     * Built with the thread and handed to RtcEngine.create in run(), so handlers added before or
     * after start() get the same events.
     */
    private final EngineEventHandler eventHandler = new EngineEventHandler();
    private final EngineConfig engineConfig = new EngineConfig();
    /**
     * Shared by configEngine and setEncoderMirroMode, so each call resends the field the other one
     * set.
     */
    private final VideoEncoderConfiguration encoderConfig = new VideoEncoderConfiguration();
    /**
     * Written on the worker thread and read by callers. It is null until run() creates it, and
     * null again after the loop ends. Callers see it after waitForReady because ready is published
     * under the same monitor.
     */
    private RtcEngine rtcEngine;
    /**
     * Set under the monitor so exit() can quit it; null until run() reaches its synchronized
     * block.
     */
    private Looper looper;
    /**
     * Guarded by this. It is set once, after engine creation succeeds or fails, so waitForReady
     * returns in both cases and getRtcEngine may then be null.
     */
    private boolean ready;

    public WorkerThread(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public void run() {
        // Prepares a Looper on this thread so Looper.loop() below can hold the thread until
        // exit().
        Looper.prepare();
        try {
            // Creation and set-up share one try, so if setChannelProfile or enableVideo throws,
            // the error is logged and the thread still signals ready with a non-null engine.
            rtcEngine = RtcEngine.create(context, appId, eventHandler);
            rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
            rtcEngine.enableVideo();
        } catch (Exception e) {
            Tools.handleException(TAG, e);
        }
        // Setting looper and ready, then notifyAll, wakes every thread blocked in waitForReady,
        // not just one.
        synchronized (this) {
            looper = Looper.myLooper();
            ready = true;
            notifyAll();
        }
        // Blocks here until exit() quits the looper.
        Looper.loop();
        // Teardown runs on this thread once the loop ends, and the field is then cleared so later
        // getRtcEngine calls return null.
        RtcEngine.destroy();
        rtcEngine = null;
    }

    /**
     * Blocks until run() has created the engine (or failed to).
     */
    public synchronized void waitForReady() {
        // Rechecks the flag after each wake, so a spurious wakeup keeps waiting.
        while (!ready) {
            try {
                wait();
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, so the caller may return before ready is set.
                return;
            }
        }
    }

    public synchronized void exit() {
        // If exit() comes before run() has set looper, nothing is quit and the thread still enters
        // its loop afterwards.
        if (looper != null) {
            looper.quit();
        }
    }

    public EngineEventHandler eventHandler() {
        return eventHandler;
    }

    public EngineConfig getEngineConfig() {
        return engineConfig;
    }

    public RtcEngine getRtcEngine() {
        return rtcEngine;
    }

    public void joinChannel(String channel, String uid, String token) {
        engineConfig.mChannel = channel;
        // The text uid is parsed into the engine's int uid first, so "1024" becomes 1024. A
        // non-numeric uid throws NumberFormatException before the engine is called, and mChannel
        // has already been set on the line above.
        rtcEngine.joinChannel(token, channel, "", Integer.parseInt(uid));
    }

    public void leaveChannel(String channel) {
        rtcEngine.leaveChannel();
        // Cleared only after the leave call returns, so getEngineConfig reports no channel from
        // then on.
        engineConfig.mChannel = null;
    }

    /**
     * 1 broadcaster, 2 audience.
     */
    public void setClientRole(int role) {
        rtcEngine.setClientRole(role);
    }

    /**
     * The caller has already set the view up as the local canvas; this starts or stops its
     * preview.
     */
    public void preview(boolean start, SurfaceView view, int uid) {
        if (start) {
            rtcEngine.startPreview();
        } else {
            rtcEngine.stopPreview();
        }
    }

    public void stopPreview() {
        rtcEngine.stopPreview();
    }

    public void configEngine(VideoEncoderConfiguration.VideoDimensions dimensions) {
        // Only the size changes; the mirror mode set earlier travels in the same configuration.
        encoderConfig.dimensions = dimensions;
        rtcEngine.setVideoEncoderConfiguration(encoderConfig);
    }

    /**
     * Whether the encoded (sent) video is mirrored; kept for later configEngine calls.
     */
    public void setEncoderMirroMode(boolean mirror) {
        // Resending the whole configuration keeps the last dimensions alongside the new mirror
        // mode.
        encoderConfig.mirrorMode = mirror ? Constants.VIDEO_MIRROR_MODE_ENABLED : Constants.VIDEO_MIRROR_MODE_DISABLED;
        rtcEngine.setVideoEncoderConfiguration(encoderConfig);
    }

    /**
     * Plain holder returned by getEngineConfig; joinChannel and leaveChannel are its only writers
     * in this class.
     */
    public static class EngineConfig {
        /**
         * The channel joined last, null when none.
         */
        public String mChannel;
    }

    /**
     * Hands the engine's events on to every added AGEventHandler.
     */
    public static class EngineEventHandler extends IRtcEngineEventHandler {
        /**
         * Copy-on-write, so the engine's callback thread can iterate while handlers are added or
         * removed on other threads, with each loop seeing a snapshot.
         */
        private final CopyOnWriteArrayList<AGEventHandler> handlers = new CopyOnWriteArrayList<>();

        public void addEventHandler(AGEventHandler handler) {
            // addIfAbsent keeps a handler from being registered twice and getting every event
            // twice.
            handlers.addIfAbsent(handler);
        }

        public void removeEventHandler(AGEventHandler handler) {
            // Removing a handler that was never added does nothing.
            handlers.remove(handler);
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            // Every override below follows this pattern: same arguments, to each handler in
            // registration order.
            for (AGEventHandler handler : handlers) {
                handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            for (AGEventHandler handler : handlers) {
                handler.onFirstRemoteAudioFrame(uid, elapsed);
            }
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            for (AGEventHandler handler : handlers) {
                handler.onFirstRemoteVideoFrame(uid, width, height, elapsed);
            }
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            for (AGEventHandler handler : handlers) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onError(int err) {
            for (AGEventHandler handler : handlers) {
                handler.onError(err);
            }
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            // The engine's RtcStats is dropped, so handlers only learn that the channel was left.
            for (AGEventHandler handler : handlers) {
                handler.OnLeaveChannel();
            }
        }

        @Override
        public void onConnectionLost() {
            for (AGEventHandler handler : handlers) {
                handler.onConnectionLost();
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for (AGEventHandler handler : handlers) {
                handler.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (AGEventHandler handler : handlers) {
                handler.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onLastmileQuality(int quality) {
            for (AGEventHandler handler : handlers) {
                handler.onLastmileQuality(quality);
            }
        }

        @Override
        public void onLastmileProbeResult(LastmileProbeResult result) {
            for (AGEventHandler handler : handlers) {
                handler.onLastmileProbeResult(result);
            }
        }

        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            for (AGEventHandler handler : handlers) {
                handler.onRemoteAudioStats(stats);
            }
        }

        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            for (AGEventHandler handler : handlers) {
                handler.onRemoteVideoStats(stats);
            }
        }

        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            for (AGEventHandler handler : handlers) {
                handler.onLocalVideoStats(stats);
            }
        }
    }
}
