package com.weltanex.ccvideo.bean.vod;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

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
        if (mBox == null) {
            return null;
        }
        Query<VideoPosition> query = mBox.query().equal(VideoPosition_.videoId, videoId).build();
        try {
            return query.findFirst();
        } finally {
            query.close();
        }
    }

    public void updateVideoPosition(VideoPosition videoPosition) {
        if (mBox != null) {
            mBox.put(videoPosition);
        }
    }
}
