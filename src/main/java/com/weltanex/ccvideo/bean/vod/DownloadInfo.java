/*
 * ObjectBox entity for one video download. The store fills its fields when loading, and other code
 * reads them through getters. Only the id has a setter.
 */
package com.weltanex.ccvideo.bean.vod;

import java.util.Date;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A video download, as DownloadInfo_ and DownloadInfoCursor store it (property names, ids and types as in MyObjectBox).
 */
@Entity
public class DownloadInfo {
    /**
     * An id of 0 marks an object not yet stored; ObjectBox assigns a new id on put and writes it
     * back here.
     */
    @Id
    private long id;
    private String videoId;
    private String title;
    private String format;
    private int downloadMode;
    private String videoCover;
    private long start;
    private long end;
    private int status;
    /**
     * createTime is the only nullable time value; start and end are plain longs that default to 0.
     */
    private Date createTime;
    private int definition;

    public DownloadInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getFormat() {
        return format;
    }

    public int getDownloadMode() {
        return downloadMode;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public long getStart() {
        return start;
    }

    public long getEnd() {
        return end;
    }

    public int getStatus() {
        return status;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getDefinition() {
        return definition;
    }
}
