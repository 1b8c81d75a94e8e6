/*
 * Groups a room's documents into converted and unconverted lists plus an image host. Both lists
 * start empty and are replaced wholesale by their setters, and only the done list can be read
 * back.
 */
package com.bokecc.ccdocview.model;

import java.util.ArrayList;

/**
 * 房间课件列表：已转换完成的和未完成的课件
 */
public class RoomDocs {
    private String imgHost;
    private ArrayList<DocInfo> doneDocs = new ArrayList<>();
    private ArrayList<DocInfo> undoneDocs = new ArrayList<>();

    public void setImgHost(String imgHost) {
        this.imgHost = imgHost;
    }

    public ArrayList<DocInfo> getDoneDocs() {
        return doneDocs;
    }

    public void setDoneDocs(ArrayList<DocInfo> doneDocs) {
        this.doneDocs = doneDocs;
    }

    public void setUndoneDocs(ArrayList<DocInfo> undoneDocs) {
        this.undoneDocs = undoneDocs;
    }
}
