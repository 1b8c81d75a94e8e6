/*
 * Holds the fields of one shown document page. The JSONObject constructor fills them from a live
 * page-change value; setHistoryPageInfo fills them from a history entry, which uses different keys
 * for the id and the name.
 */
package com.bokecc.ccdocview.model;

import org.json.JSONObject;

/**
 * One shown document page, from a live page_change value (docid, fileName, url, useSDK, mode,
 * page, width, height) or from a history pageChange entry (encryptDocId, docName, url, useSDK,
 * mode, page, width, height).
 */
public class PageInfo {
    private String docId;
    private String fileName;
    private String pageUrl;
    private boolean useSDK;
    private int docMode;
    private int pageIndex;
    private int width;
    private int height;

    public PageInfo() {
    }

    /**
     * Missing keys give optString's empty string, optInt's 0 and optBoolean's false, so a value
     * with no page field reads as page 0.
     */
    public PageInfo(JSONObject value) {
        docId = value.optString("docid");
        fileName = value.optString("fileName");
        pageUrl = value.optString("url");
        useSDK = value.optBoolean("useSDK");
        docMode = value.optInt("mode");
        pageIndex = value.optInt("page");
        width = value.optInt("width");
        height = value.optInt("height");
    }

    /**
     * Overwrites every field, so one instance can be reused. After the no-argument constructor the
     * strings stay null until this runs.
     */
    public void setHistoryPageInfo(JSONObject pageChange) {
        docId = pageChange.optString("encryptDocId");
        fileName = pageChange.optString("docName");
        pageUrl = pageChange.optString("url");
        useSDK = pageChange.optBoolean("useSDK");
        docMode = pageChange.optInt("mode");
        pageIndex = pageChange.optInt("page");
        width = pageChange.optInt("width");
        height = pageChange.optInt("height");
    }

    public String getDocId() {
        return docId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public boolean isUseSDK() {
        return useSDK;
    }

    public int getDocMode() {
        return docMode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns width despite the getter's spelling.
     */
    public int getWith() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
