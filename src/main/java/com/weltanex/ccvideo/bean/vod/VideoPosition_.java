/*
 * Describes VideoPosition to ObjectBox: names, entity id, class, cursor factory, id getter and
 * three Property fields. VideoPositionCursor reads its property ids from here, and each getter
 * returns one of the static values below.
 */
package com.weltanex.ccvideo.bean.vod;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class VideoPosition_ implements EntityInfo<VideoPosition> {

    // Leave initial values for default instance! Safe, since there are no relations.
    public static final String __DB_NAME = "VideoPosition";

    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "VideoPosition";

    public static final Class<VideoPosition> __ENTITY_CLASS = VideoPosition.class;

    /**
     * Lets the store build a VideoPositionCursor for each transaction.
     */
    public static final CursorFactory<VideoPosition> __CURSOR_FACTORY = new VideoPositionCursor.Factory();

    @Internal
    static final VideoPositionIdGetter __ID_GETTER = new VideoPositionIdGetter();
    /**
     * This must be initialized before the properties, which take it as their owner, because static
     * fields initialize in textual order.
     */
    public static final VideoPosition_ __INSTANCE = new VideoPosition_();

    /**
     * Ordinal 0, property id 1, type long; the true flag marks it as the id property.
     */
    public static final Property<VideoPosition> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<VideoPosition> videoId = new Property<>(__INSTANCE, 1, 2, String.class, "videoId");
    /**
     * position has property id 3, the value VideoPositionCursor uses as __ID_position.
     */
    public static final Property<VideoPosition> position = new Property<>(__INSTANCE, 2, 3, int.class, "position");

    /**
     * Array order matches the ordinals 0 to 2.
     */
    @SuppressWarnings("unchecked") public static final Property<VideoPosition>[] __ALL_PROPERTIES = new Property[]{
            id,
            videoId,
            position
    };

    public static final Property<VideoPosition> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<VideoPosition> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public CursorFactory<VideoPosition> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Property<VideoPosition>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<VideoPosition> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<VideoPosition> getIdGetter() {
        return __ID_GETTER;
    }

    @Internal
    static final class VideoPositionIdGetter implements IdGetter<VideoPosition> {
        @Override
        public long getId(VideoPosition object) {
            return object.id;
        }
    }
}
