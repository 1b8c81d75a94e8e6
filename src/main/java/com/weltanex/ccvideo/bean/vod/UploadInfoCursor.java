/*
 * Writes UploadInfo objects into the ObjectBox store by spreading their 31 non-id properties over
 * six collect calls on the native cursor. Each value is addressed by a numeric property id read
 * from UploadInfo_. A string that is null is paired with id 0, so its slot is skipped and nothing
 * is written for it. The calls must run in this order: the first carries flag 1 to begin the
 * object and the middle ones carry flag 0. The last carries flag 2 with the entity's id to finish
 * it and returns the id the store used, which is then written back into the object.
 */
package com.weltanex.ccvideo.bean.vod;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class UploadInfoCursor extends Cursor<UploadInfo> {
    /**
     * Property ids are copied from UploadInfo_ once, when the class loads, so put never looks them
     * up per call; for example __ID_uploadId is 2 and __ID_text is 32, the third argument of the
     * matching Property there.
     */
    private static final int __ID_uploadId = UploadInfo_.uploadId.id;
    private static final int __ID_start = UploadInfo_.start.id;
    private static final int __ID_end = UploadInfo_.end.id;
    private static final int __ID_status = UploadInfo_.status.id;
    private static final int __ID_progress = UploadInfo_.progress.id;
    private static final int __ID_title = UploadInfo_.title.id;
    private static final int __ID_tag = UploadInfo_.tag.id;
    private static final int __ID_desc = UploadInfo_.desc.id;
    private static final int __ID_filePath = UploadInfo_.filePath.id;
    private static final int __ID_videoCoverPath = UploadInfo_.videoCoverPath.id;
    private static final int __ID_categoryId = UploadInfo_.categoryId.id;
    private static final int __ID_uploadOrResume = UploadInfo_.uploadOrResume.id;
    private static final int __ID_videoId = UploadInfo_.videoId.id;
    private static final int __ID_server = UploadInfo_.server.id;
    private static final int __ID_servicetype = UploadInfo_.servicetype.id;
    private static final int __ID_creationTime = UploadInfo_.creationTime.id;
    private static final int __ID_priority = UploadInfo_.priority.id;
    private static final int __ID_fileName = UploadInfo_.fileName.id;
    private static final int __ID_encodetype = UploadInfo_.encodetype.id;
    private static final int __ID_md5 = UploadInfo_.md5.id;
    private static final int __ID_fileByteSize = UploadInfo_.fileByteSize.id;
    private static final int __ID_isCrop = UploadInfo_.isCrop.id;
    private static final int __ID_expectWidth = UploadInfo_.expectWidth.id;
    private static final int __ID_corner = UploadInfo_.corner.id;
    private static final int __ID_offsetx = UploadInfo_.offsetx.id;
    private static final int __ID_offsety = UploadInfo_.offsety.id;
    private static final int __ID_fontfamily = UploadInfo_.fontfamily.id;
    private static final int __ID_fontsize = UploadInfo_.fontsize.id;
    private static final int __ID_fontcolor = UploadInfo_.fontcolor.id;
    private static final int __ID_fontalpha = UploadInfo_.fontalpha.id;
    private static final int __ID_text = UploadInfo_.text.id;

    @Internal
    static final class Factory implements CursorFactory<UploadInfo> {
        @Override
        public Cursor<UploadInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UploadInfoCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Ids are read through the same getter that UploadInfo_ exposes, so getId and the store agree
     * on where the id lives.
     */
    private static final UploadInfo_.UploadInfoIdGetter ID_GETTER = UploadInfo_.__ID_GETTER;

    public UploadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // UploadInfo_.__INSTANCE gives the base cursor the entity's metadata.
        super(tx, cursor, UploadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UploadInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @return The entity ID (same value returned by {@link #put(Object)}).
     */
    @SuppressWarnings("unchecked")
    @Override
    public final long put(UploadInfo entity) {
        String uploadId = entity.getUploadId();
        // A null string maps to property id 0, which tells collect to ignore that pair; a non-null
        // uploadId is written under id 2.
        int __id2 = uploadId != null ? __ID_uploadId : 0;
        String title = entity.getTitle();
        int __id6 = title != null ? __ID_title : 0;
        String tag = entity.getTag();
        int __id7 = tag != null ? __ID_tag : 0;
        String desc = entity.getDesc();
        int __id8 = desc != null ? __ID_desc : 0;
        // Flag 1 marks the first call of this put; these four strings are only buffered, and the
        // object is not stored yet.
        collect400000(cursor, 0, 1,
                __id2, uploadId,
                __id6, title,
                __id7, tag,
                __id8, desc);

        String filePath = entity.getFilePath();
        int __id10 = filePath != null ? __ID_filePath : 0;
        String videoCoverPath = entity.getVideoCoverPath();
        int __id11 = videoCoverPath != null ? __ID_videoCoverPath : 0;
        String categoryId = entity.getCategoryId();
        int __id12 = categoryId != null ? __ID_categoryId : 0;
        String uploadOrResume = entity.getUploadOrResume();
        int __id13 = uploadOrResume != null ? __ID_uploadOrResume : 0;
        // Flag 0 marks a continuation call that adds four more strings to the same pending object.
        collect400000(cursor, 0, 0,
                __id10, filePath,
                __id11, videoCoverPath,
                __id12, categoryId,
                __id13, uploadOrResume);

        String videoId = entity.getVideoId();
        int __id14 = videoId != null ? __ID_videoId : 0;
        String server = entity.getServer();
        int __id15 = server != null ? __ID_server : 0;
        String servicetype = entity.getServicetype();
        int __id16 = servicetype != null ? __ID_servicetype : 0;
        String creationTime = entity.getCreationTime();
        int __id17 = creationTime != null ? __ID_creationTime : 0;
        collect400000(cursor, 0, 0,
                __id14, videoId,
                __id15, server,
                __id16, servicetype,
                __id17, creationTime);

        String priority = entity.getPriority();
        int __id18 = priority != null ? __ID_priority : 0;
        String fileName = entity.getFileName();
        int __id19 = fileName != null ? __ID_fileName : 0;
        String encodetype = entity.getEncodetype();
        int __id20 = encodetype != null ? __ID_encodetype : 0;
        String md5 = entity.getMd5();
        int __id21 = md5 != null ? __ID_md5 : 0;
        collect400000(cursor, 0, 0,
                __id18, priority,
                __id19, fileName,
                __id20, encodetype,
                __id21, md5);

        String fileByteSize = entity.getFileByteSize();
        int __id22 = fileByteSize != null ? __ID_fileByteSize : 0;
        String fontcolor = entity.getFontcolor();
        int __id30 = fontcolor != null ? __ID_fontcolor : 0;
        String text = entity.getText();
        int __id32 = text != null ? __ID_text : 0;
        // Three string slots are filled and the byte-array slot is left empty. start, end and
        // status go into the three long slots, with status widened from int. progress, expectWidth
        // and corner go into the int slots, and the float and double slots stay unused with id 0.
        collect313311(cursor, 0, 0,
                __id22, fileByteSize,
                __id30, fontcolor,
                __id32, text,
                0, null,
                __ID_start, entity.getStart(),
                __ID_end, entity.getEnd(),
                __ID_status, entity.getStatus(),
                __ID_progress, entity.getProgress(),
                __ID_expectWidth, entity.getExpectWidth(),
                __ID_corner, entity.getCorner(),
                0, 0,
                0, 0);

        // Flag 2 completes the object, keyed by the entity's current id. The returned value is the
        // id the store used, which is a fresh one when the object is new. The long slots take
        // offsetx, offsety and fontfamily, the int slots take fontsize, fontalpha and isCrop, and
        // isCrop is stored as 1 or 0.
        long __assignedId = collect313311(cursor, entity.getId(), 2,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_offsetx, entity.getOffsetx(),
                __ID_offsety, entity.getOffsety(),
                __ID_fontfamily, entity.getFontfamily(),
                __ID_fontsize, entity.getFontsize(),
                __ID_fontalpha, entity.getFontalpha(),
                __ID_isCrop, entity.isCrop() ? 1 : 0,
                0, 0,
                0, 0);
        // Writing the id back lets a later put of the same object update the stored record instead
        // of adding another one.
        entity.setId(__assignedId);
        return __assignedId;
    }
}
