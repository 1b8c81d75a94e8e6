/*
 * ObjectBox entity for one video upload. It holds the upload's identifiers, progress, metadata,
 * local file paths and a set of text, font and position settings. The store fills the fields when
 * loading, and other code reads them through getters; only the id has a setter. Several values
 * that may look numeric, such as creationTime, priority and fileByteSize, are stored as strings,
 * so any arithmetic on them needs parsing and a null check.
 */
package com.weltanex.ccvideo.bean.vod;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A video upload, as UploadInfo_ and UploadInfoCursor store it (property names, ids and types as in MyObjectBox).
 */
@Entity
public class UploadInfo {
    /**
     * An id of 0 marks an object not yet stored; ObjectBox assigns the next id on put and writes
     * it back into this field.
     */
    @Id
    private long id;
    private String uploadId;
    private long start;
    private long end;
    private int status;
    private int progress;
    private String title;
    private String tag;
    private String desc;
    /**
     * filePath and videoCoverPath are stored as plain strings, and nothing here checks that the
     * files still exist.
     */
    private String filePath;
    private String videoCoverPath;
    private String categoryId;
    private String uploadOrResume;
    private String videoId;
    private String server;
    private String servicetype;
    private String creationTime;
    private String priority;
    private String fileName;
    private String encodetype;
    private String md5;
    private String fileByteSize;
    /**
     * The boolean getter has the same name as the field, isCrop.
     */
    private boolean isCrop;
    /**
     * The int settings from here on default to 0 when a stored record has no value for them.
     */
    private int expectWidth;
    private int corner;
    private int offsetx;
    private int offsety;
    private int fontfamily;
    private int fontsize;
    /**
     * fontcolor is kept as a string, while the other font settings are ints.
     */
    private String fontcolor;
    private int fontalpha;
    private String text;

    public UploadInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUploadId() {
        return uploadId;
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

    public int getProgress() {
        return progress;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getDesc() {
        return desc;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVideoCoverPath() {
        return videoCoverPath;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getUploadOrResume() {
        return uploadOrResume;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getServer() {
        return server;
    }

    public String getServicetype() {
        return servicetype;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getPriority() {
        return priority;
    }

    public String getFileName() {
        return fileName;
    }

    public String getEncodetype() {
        return encodetype;
    }

    public String getMd5() {
        return md5;
    }

    public String getFileByteSize() {
        return fileByteSize;
    }

    public boolean isCrop() {
        return isCrop;
    }

    public int getExpectWidth() {
        return expectWidth;
    }

    public int getCorner() {
        return corner;
    }

    public int getOffsetx() {
        return offsetx;
    }

    public int getOffsety() {
        return offsety;
    }

    public int getFontfamily() {
        return fontfamily;
    }

    public int getFontsize() {
        return fontsize;
    }

    public String getFontcolor() {
        return fontcolor;
    }

    public int getFontalpha() {
        return fontalpha;
    }

    public String getText() {
        return text;
    }
}
