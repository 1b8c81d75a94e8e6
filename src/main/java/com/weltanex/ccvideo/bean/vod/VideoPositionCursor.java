/*
 * Writes VideoPosition objects to ObjectBox in a single collect call, using property ids taken
 * from VideoPosition_. It reads and writes the entity's public fields directly rather than going
 * through getters.
 */
package com.weltanex.ccvideo.bean.vod;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class VideoPositionCursor extends Cursor<VideoPosition> {
    private static final int __ID_videoId = VideoPosition_.videoId.id;
    private static final int __ID_position = VideoPosition_.position.id;

    @Internal
    static final class Factory implements CursorFactory<VideoPosition> {
        @Override
        public Cursor<VideoPosition> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new VideoPositionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final VideoPosition_.VideoPositionIdGetter ID_GETTER = VideoPosition_.__ID_GETTER;

    public VideoPositionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, VideoPosition_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(VideoPosition entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same value returned by {@link #put(Object)}).
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(VideoPosition entity) {
        String videoId = entity.videoId;
        // A null videoId gets id 0, so its string slot is skipped.
        int __id2 = videoId != null ? __ID_videoId : 0;

        // Flag 3 both begins and completes the object in this one call. videoId fills the first
        // string slot, the int position rides in the first long slot, and every other slot carries
        // id 0.
        long __assignedId = collect313311(cursor, entity.id, 3,
                __id2, videoId,
                0, null,
                0, null,
                0, null,
                __ID_position, entity.position,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Storing the assigned id back means a later put of this object updates the same record.
        entity.id = __assignedId;
        return __assignedId;
    }
}
