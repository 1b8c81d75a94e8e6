package com.weltanex.ccvideo.bean.vod;

import io.objectbox.Box;
import io.objectbox.BoxStore;

/**
 * Saves and reads the last play position of each video; without a store (ObjectBox.get() null) it
 * keeps nothing.
 */
public class VideoPositionDBHelper {

    private final Box<VideoPosition> mBox;

    public VideoPositionDBHelper(BoxStore boxStore) {
        mBox = boxStore == null ? null : boxStore.boxFor(VideoPosition.class);
    }

    /**
     * @return the saved position of the video, or null if none is saved.
     */
    public VideoPosition getVideoPosition(String videoId) {
        return mBox == null ? null : mBox.query().equal(VideoPosition_.videoId, videoId).build().findFirst();
    }

    public void updateVideoPosition(VideoPosition videoPosition) {
        if (mBox != null) {
            mBox.put(videoPosition);
        }
    }
}
