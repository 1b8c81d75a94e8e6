// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.bokecc.sdk.mobile.exception.HuodeException;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Player of a CC on-demand video. The stand-in reaches no platform and draws no picture: a video
 * id it is given plays as a blank clip of DURATION_MS at WIDTH x HEIGHT, in standard and high
 * definition. It goes through the
 * player states (prepared, playing, paused, stopped, completed); its clock is
 * SystemClock.uptimeMillis and its listeners are called on the main looper.
 */
public class DWIjkMediaPlayer implements IMediaPlayer {
    public static final Integer NORMAL_DEFINITION = DWMediaPlayer.NORMAL_DEFINITION;
    public static final Integer HIGH_DEFINITION = DWMediaPlayer.HIGH_DEFINITION;
    // Same values as android.media.MediaPlayer's buffering infos.
    public static final int MEDIA_INFO_BUFFERING_START = 701;
    public static final int MEDIA_INFO_BUFFERING_END = 702;

    static final long DURATION_MS = 10 * 60 * 1000;
    static final int WIDTH = 1280;
    static final int HEIGHT = 720;

    private static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4,
            STOPPED = 5, COMPLETED = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Integer> definitions = new LinkedHashMap<>();
    private volatile int state = IDLE;
    private volatile long position;
    private volatile long startedAt;
    private String videoId;
    private int definition = NORMAL_DEFINITION;

    private OnPreparedListener onPreparedListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnDreamWinErrorListener onDreamWinErrorListener;

    private final Runnable prepareTask = this::finishPrepare;
    private final Runnable completeTask = () -> {
        position = DURATION_MS;
        state = COMPLETED;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    };

    public void setVideoPlayInfo(String videoId, String userId, String apiKey, String verificationCode,
                                 Context context) {
        this.videoId = videoId;
    }

    /** Sent with the platform's play statistics; the stand-in has no platform to send them to. */
    public void setCustomId(String customId) {
    }

    /** Sent with the platform's play statistics; the stand-in has no platform to send them to. */
    public void setClientId(String clientId) {
    }

    /** Chooses the platform's backup line; the stand-in has a single (local) line. */
    public void setBackupPlay(boolean backupPlay) {
    }

    /** The stand-in draws no picture. */
    public void setSurface(Surface surface) {
    }

    public void setDefaultDefinition(int definition) {
        this.definition = definition;
    }

    /** Switches to another definition and prepares the video again in it. */
    public void setDefinition(Context context, int definition) throws IOException {
        this.definition = definition;
        prepareAsync();
    }

    /** The definitions a video is served in (standard and high), by name. */
    public Map<String, Integer> getDefinitions() {
        return new LinkedHashMap<>(definitions);
    }

    public void prepareAsync() {
        cancelTasks();
        position = 0;
        state = PREPARING;
        handler.post(prepareTask);
    }

    private void finishPrepare() {
        if (TextUtils.isEmpty(videoId)) {
            state = IDLE;
            if (onDreamWinErrorListener != null) {
                onDreamWinErrorListener.onPlayError(new HuodeException("videoid is empty"));
            }
            return;
        }
        definitions.put("清晰", NORMAL_DEFINITION);
        definitions.put("高清", HIGH_DEFINITION);
        state = PREPARED;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, WIDTH, HEIGHT, 1, 1);
        }
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(this, 100);
        }
    }

    public void start() {
        if (state == COMPLETED) {
            position = 0;
        } else if (state != PREPARED && state != PAUSED) {
            return;
        }
        state = PLAYING;
        startedAt = SystemClock.uptimeMillis();
        handler.postDelayed(completeTask, DURATION_MS - position);
    }

    public void pause() {
        if (state == PLAYING) {
            position = getCurrentPosition();
            handler.removeCallbacks(completeTask);
            state = PAUSED;
        }
    }

    public void stop() {
        if (state != IDLE) {
            position = getCurrentPosition();
            cancelTasks();
            state = STOPPED;
        }
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public void seekTo(long msec) {
        if (state != PREPARED && state != PLAYING && state != PAUSED && state != COMPLETED) {
            return;
        }
        position = Math.max(0, Math.min(msec, DURATION_MS));
        if (state == COMPLETED) {
            state = PAUSED;
        } else if (state == PLAYING) {
            startedAt = SystemClock.uptimeMillis();
            handler.removeCallbacks(completeTask);
            handler.postDelayed(completeTask, DURATION_MS - position);
        }
    }

    public long getCurrentPosition() {
        if (state == PLAYING) {
            return Math.min(DURATION_MS, position + SystemClock.uptimeMillis() - startedAt);
        }
        return state == IDLE || state == PREPARING ? 0 : position;
    }

    public long getDuration() {
        return state == IDLE || state == PREPARING ? 0 : DURATION_MS;
    }

    public int getVideoWidth() {
        return state == IDLE || state == PREPARING ? 0 : WIDTH;
    }

    public int getVideoHeight() {
        return state == IDLE || state == PREPARING ? 0 : HEIGHT;
    }

    /** Back to idle; the video and definition given stay, so prepareAsync can follow. */
    public void reset() {
        cancelTasks();
        position = 0;
        state = IDLE;
    }

    public void release() {
        reset();
        onPreparedListener = null;
        onInfoListener = null;
        onBufferingUpdateListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onVideoSizeChangedListener = null;
        onDreamWinErrorListener = null;
    }

    private void cancelTasks() {
        handler.removeCallbacks(prepareTask);
        handler.removeCallbacks(completeTask);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnDreamWinErrorListener(OnDreamWinErrorListener listener) {
        onDreamWinErrorListener = listener;
    }
}
