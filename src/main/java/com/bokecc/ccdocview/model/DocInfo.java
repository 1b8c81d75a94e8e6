/*
 * Holds one courseware document's metadata as a mutable bean filled through setters; docId,
 * roomId, position and setupTeacher are the only values that can be read back.
 */
package com.bokecc.ccdocview.model;

import java.util.ArrayList;

/**
 * 课件信息
 */
public class DocInfo {
    private String docId;
    private String roomId;
    private String name;
    private String md5;
    private long size;
    private int pageTotalNum;
    private int width;
    private int height;
    private boolean useSDK;
    private int docMode;
    private int docStatus;
    private int position;
    private int step;
    private boolean setupTeacher;
    private String thumbnailsUrl;
    /**
     * Starts as an empty list, so it is non-null unless setAllImgUrls is given null. The setter
     * stores the caller's list itself, so later changes to that list show here.
     */
    private ArrayList<String> allImgUrls = new ArrayList<>();

    public String getDocId() {
        return docId;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMD5(String md5) {
        this.md5 = md5;
    }

    /**
     * size is a long, while the page count and dimensions are ints; unset numbers stay 0.
     */
    public void setSize(long size) {
        this.size = size;
    }

    public void setPageTotalNum(int pageTotalNum) {
        this.pageTotalNum = pageTotalNum;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUseSDK(boolean useSDK) {
        this.useSDK = useSDK;
    }

    public void setDocMode(int docMode) {
        this.docMode = docMode;
    }

    public void setDocStatus(int docStatus) {
        this.docStatus = docStatus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public boolean isSetupTeacher() {
        return setupTeacher;
    }

    public void setSetupTeacher(boolean setupTeacher) {
        this.setupTeacher = setupTeacher;
    }

    public void setThumbnailsUrl(String thumbnailsUrl) {
        this.thumbnailsUrl = thumbnailsUrl;
    }

    public void setAllImgUrls(ArrayList<String> allImgUrls) {
        this.allImgUrls = allImgUrls;
    }
}
