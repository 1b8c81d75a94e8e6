/*
 * Writes DownloadInfo entities into an ObjectBox store. put reads each field through the entity's
 * getters and hands the values to the native cursor in two collect calls, tagged with property ids
 * cached from DownloadInfo_, then stores the resulting id back on the entity. The nested Factory
 * is the factory DownloadInfo_ exposes to ObjectBox for creating this cursor, and getId goes
 * through DownloadInfo_'s shared id getter.
 */
package com.weltanex.ccvideo.bean.vod;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for "DownloadInfo".
 */
public final class DownloadInfoCursor extends Cursor<DownloadInfo> {
    private final static DownloadInfo_.DownloadInfoIdGetter ID_GETTER = DownloadInfo_.__ID_GETTER;

    /**
     * These ids are read once, at class load, from the descriptors in DownloadInfo_, so a changed
     * property id there carries over to every put here.
     */
    private final static int __ID_videoId = DownloadInfo_.videoId.id;
    private final static int __ID_title = DownloadInfo_.title.id;
    private final static int __ID_format = DownloadInfo_.format.id;
    private final static int __ID_downloadMode = DownloadInfo_.downloadMode.id;
    private final static int __ID_videoCover = DownloadInfo_.videoCover.id;
    private final static int __ID_start = DownloadInfo_.start.id;
    private final static int __ID_end = DownloadInfo_.end.id;
    private final static int __ID_status = DownloadInfo_.status.id;
    private final static int __ID_createTime = DownloadInfo_.createTime.id;
    private final static int __ID_definition = DownloadInfo_.definition.id;


    public DownloadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same as returned from {@link #put(Object)}).
     */
    @Override
    public final long put(DownloadInfo entity) {
        String videoId = entity.getVideoId();
        // A property id of 0 marks a slot as unused, so a null string is left out of the record
        // rather than written.
        int __id1 = videoId != null ? __ID_videoId : 0;
        String title = entity.getTitle();
        int __id2 = title != null ? __ID_title : 0;
        String format = entity.getFormat();
        int __id3 = format != null ? __ID_format : 0;
        String videoCover = entity.getVideoCover();
        int __id4 = videoCover != null ? __ID_videoCover : 0;

        collect400000(cursor, 0, 1, __id1, videoId, __id2, title, __id3, format, __id4,
                videoCover);

        Date createTime = entity.getCreateTime();
        int __id10 = createTime != null ? __ID_createTime : 0;

        // The second call carries the entity's current id; an entity whose id is 0 gets a new id
        // from the store, and the returned value is the id the record was stored under. createTime
        // goes in as epoch milliseconds from getTime, or is skipped when null; the 0/null and
        // 0/0.0 pairs fill slots this entity does not use.
        long __assignedId = collect313311(
                cursor, entity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_start, entity.getStart(),
                __ID_end, entity.getEnd(),
                __id10, __id10 != 0 ? createTime.getTime() : 0,
                __ID_downloadMode, entity.getDownloadMode(),
                __ID_status, entity.getStatus(),
                __ID_definition, entity.getDefinition(),
                0, 0.0F,
                0, 0.0);
        // Writing the id back makes a later put of the same object update this record instead of
        // adding another.
        entity.setId(__assignedId);
        return __assignedId;
    }

    @Internal
    static final class Factory implements CursorFactory<DownloadInfo> {
        @Override
        public Cursor<DownloadInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadInfoCursor(tx, cursor, boxStore);
        }
    }
}
