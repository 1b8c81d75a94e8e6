/*
 * Measures microphone loudness. A background thread reads 16-bit PCM from an AudioRecord, turns
 * each buffer into a mean-power decibel value and passes it to a registered listener about every
 * 100 ms. startAcquisitionDB opens the recorder and starts the thread, setGetVoiceRun pauses or
 * resumes sampling through the recording flag, and destoryAudioRecord ends the thread's loops and
 * releases the recorder. The sampler's read and the release share mLock, so the recorder is not
 * freed in the middle of a read.
 */
package com.bokecc.sskt.base.common.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class AcquisitionDB {

    private static final String TAG = "AudioRecord";
    //采样率
    static final int SAMPLE_RATE = 44100;
    private volatile boolean running = true;
    private volatile boolean recording;
    private volatile AudioRecord audioRecord;
    private volatile Thread samplerThread;
    /**
     * Static, so the latest constructor sets it; it is used both as the AudioRecord buffer size
     * and as the number of shorts read per pass.
     */
    private static int minBufferSize = 0;
    private Object mLock = new Object();
    private OnGetVoiceVolumeListener voiceVolumeListener;

    public AcquisitionDB() {
        initMinBufferSize();
    }
    private void initMinBufferSize() {
        // Each rate is tried in turn and the first positive size is kept; getMinBufferSize returns
        // a negative error code for unsupported settings, so if every rate fails the field ends up
        // negative.
        int[] sampleRates = {44100, 22050, 11025, 16000, 8000};
        for (int sampleRate : sampleRates) {
            minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                    AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);
            if (minBufferSize > 0)
                break;
        }
    }


    public void startAcquisitionDB() {
        if (recording) {
            Log.e(TAG, "还在录着呢");
        } else {
            // An existing recorder is reused, so restarting after setGetVoiceRun(false) does not
            // reopen the microphone.
            if (audioRecord == null) {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                        AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, minBufferSize);
                try {
                    audioRecord.startRecording();
                } catch (Exception e) {
                    Log.e(TAG, "startAcquisitionDB: ",e );
                    // On failure the recorder is released and no thread starts, which leaves
                    // recording false.
                    audioRecord.release();
                    audioRecord = null;
                    return;
                }
            }
            recording = true;
            running = true;

            samplerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    short[] buffer = new short[minBufferSize];
                    // Comparing against samplerThread makes an older sampler exit once a newer one
                    // replaces the field.
                    while (running && samplerThread == Thread.currentThread()) {
                        while (recording && audioRecord != null && samplerThread == Thread.currentThread()) {
                            int bufferReadResult;
                            // Holding the lock during the read keeps destoryAudioRecord from
                            // releasing the recorder while read is running.
                            synchronized (mLock) {
                                if (audioRecord == null) {
                                    break;
                                }
                                bufferReadResult = audioRecord.read(buffer, 0, minBufferSize);
                            }
                            long v = 0;
                            for (int i = 0; i < bufferReadResult; i++) {
                                v += buffer[i] * buffer[i];
                            }
                            double volumeDB = 0;
                            if (bufferReadResult > 0) {
                                // This is the mean of the squared samples in dB: if every sample
                                // is 100, v/n is 10000 and the value is 40; an all-zero buffer
                                // gives negative infinity.
                                volumeDB = 10 * Math.log10(v / (double) bufferReadResult);
                            }
                            if (voiceVolumeListener != null){
                                // Runs on the sampler thread, not on the caller's thread.
                                voiceVolumeListener.OnGetVoiceVolume(volumeDB);
                            }
                            synchronized (mLock) {
                                try {
                                    // wait releases the lock during the pause, so
                                    // destoryAudioRecord can take it between reads.
                                    mLock.wait(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            });
            samplerThread.start();
        }
    }

    public void setGetVoiceRun(boolean getVoiceRun) {
        this.recording = getVoiceRun;
    }

    public void destoryAudioRecord(){
        // The flags are cleared first, so the sampler leaves its loops after its current pass.
        recording = false;
        running = false;
        synchronized (mLock) {
            if (audioRecord != null){
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
        }
    }

    public interface OnGetVoiceVolumeListener{
        void OnGetVoiceVolume(double volumeDB);
    }

    public void setOnGetVoiceVolumeListener(OnGetVoiceVolumeListener mOnGetVoiceVolumeListener){
        voiceVolumeListener = mOnGetVoiceVolumeListener;
    }
}
