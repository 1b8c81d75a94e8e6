/*
 * Describes the DownloadInfo entity to ObjectBox: its name, entity id and class, the eleven
 * Property descriptors usable in queries, which of them is the id, how to read an id from an
 * object, and which factory builds its cursor. The EntityInfo getters simply return these static
 * values. MyObjectBox registers __INSTANCE with the store builder, and DownloadInfoCursor reads
 * its property ids from the descriptors declared here.
 */
package com.weltanex.ccvideo.bean.vod;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

/**
 * Properties for entity "DownloadInfo". Can be used for QueryBuilder and for referencing DB names.
 */
public final class DownloadInfo_ implements EntityInfo<DownloadInfo> {

    public static final String __DB_NAME = "DownloadInfo";

    /**
     * Must equal the entity id that MyObjectBox's model gives DownloadInfo, which is 4 there, and
     * the value getEntityId returns.
     */
    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "DownloadInfo";

    public static final Class<DownloadInfo> __ENTITY_CLASS = DownloadInfo.class;

    public static final CursorFactory<DownloadInfo> __CURSOR_FACTORY = new DownloadInfoCursor.Factory();

    @Internal
    static final DownloadInfo_.DownloadInfoIdGetter __ID_GETTER = new DownloadInfo_.DownloadInfoIdGetter();

    /**
     * __INSTANCE is declared before the Property fields, so static initialization has already set
     * it when each Property constructor below receives it.
     */
    @SuppressWarnings("unchecked")
    public static final DownloadInfo_ __INSTANCE = new DownloadInfo_();

// @formatter:off
    public static final Property<DownloadInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * In each descriptor the second argument counts 0 to 10 in declaration order, and the third is
     * the property id the cursor writes by and the model in MyObjectBox repeats, for example 3 for
     * title in both; the id descriptor above alone passes true, marking it as the id property that
     * __ID_PROPERTY reuses.
     */
    public static final Property<DownloadInfo> videoId = new Property<>(__INSTANCE, 1, 2, String.class, "videoId");
    public static final Property<DownloadInfo> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public static final Property<DownloadInfo> format = new Property<>(__INSTANCE, 3, 4, String.class, "format");
    public static final Property<DownloadInfo> downloadMode = new Property<>(__INSTANCE, 4, 5, int.class, "downloadMode");
    public static final Property<DownloadInfo> videoCover = new Property<>(__INSTANCE, 5, 6, String.class, "videoCover");
    public static final Property<DownloadInfo> start = new Property<>(__INSTANCE, 6, 7, long.class, "start");
    public static final Property<DownloadInfo> end = new Property<>(__INSTANCE, 7, 8, long.class, "end");
    public static final Property<DownloadInfo> status = new Property<>(__INSTANCE, 8, 9, int.class, "status");
    public static final Property<DownloadInfo> createTime = new Property<>(__INSTANCE, 9, 10, Date.class, "createTime");
    public static final Property<DownloadInfo> definition = new Property<>(__INSTANCE, 10, 11, int.class, "definition");
// @formatter:on

    @SuppressWarnings("unchecked") public static final Property<DownloadInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            title,
            format,
            downloadMode,
            videoCover,
            start,
            end,
            status,
            createTime,
            definition
    };

    public static final Property<DownloadInfo> __ID_PROPERTY = id;

    @Override
    public String getEntityName() { return "DownloadInfo"; }

    @Override
    public int getEntityId() { return 4; }

    @Override
    public Class<DownloadInfo> getEntityClass() { return __ENTITY_CLASS; }

    @Override
    public String getDbName() { return "DownloadInfo"; }

    @Override
    public Property<DownloadInfo>[] getAllProperties() { return __ALL_PROPERTIES; }

    @Override
    public Property<DownloadInfo> getIdProperty() { return __ID_PROPERTY; }

    @Override
    public IdGetter<DownloadInfo> getIdGetter() { return __ID_GETTER; }
    @Override
    public CursorFactory<DownloadInfo> getCursorFactory() { return __CURSOR_FACTORY; }

    @Internal
    static final class DownloadInfoIdGetter implements IdGetter<DownloadInfo> {
        @Override
        public long getId(DownloadInfo object) {
            return object.getId();
        }
    }

}
