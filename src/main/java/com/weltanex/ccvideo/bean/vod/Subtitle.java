/*
 * Downloads a subtitle file over HTTP on a new thread and passes its whole text, decoded as UTF-8,
 * to the listener given at construction. Each initSubtitleResource call starts its own thread. The
 * listener runs on that worker thread, so it must switch to the main thread before touching views.
 * Failures are only logged, and the listener is then not called.
 */
package com.weltanex.ccvideo.bean.vod;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Subtitle of an on-demand video: initSubtitleResource fetches the subtitle file (SRT, UTF-8) on a
 * background thread and hands its text to the listener, which draws it.
 */
public class Subtitle {

    public interface OnSubtitleInitedListener {
        void onInited(String text);
    }

    private final OnSubtitleInitedListener mListener;

    public Subtitle(OnSubtitleInitedListener listener) {
        mListener = listener;
    }

    public void initSubtitleResource(final String url) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                // Ten seconds for connecting and for each stalled read, so an unresponsive server
                // ends the thread with an exception instead of blocking it.
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                InputStream in = connection.getInputStream();
                // The text is decoded only after all bytes are in, so a multibyte character split
                // across two reads still decodes correctly.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                in.close();
                if (mListener != null) {
                    mListener.onInited(out.toString("UTF-8"));
                }
            } catch (Exception e) {
                Log.e("Subtitle", "load subtitle failed: " + e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
