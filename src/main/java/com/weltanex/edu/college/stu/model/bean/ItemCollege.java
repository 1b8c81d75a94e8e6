/*
 * Card data for one college entry: image URL, title, student count and score are set by the
 * constructor, and all of them plus a section id can be changed through setters.
 */
package com.weltanex.edu.college.stu.model.bean;

/**
 * 大学item
 */

public class ItemCollege {
    private String imageUrl;
    private String title;
    private int stuNum;
    private double score;
    /**
     * The constructor does not set this, so it reads 0 until setSectionId is called.
     */
    private int sectionId;

    public ItemCollege(String imageUrl, String title, int stuNum, double score) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.stuNum = stuNum;
        this.score = score;
    }

    public double getScore() {
        return score;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStuNum() {
        return stuNum;
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setStuNum(int stuNum) {
        this.stuNum = stuNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
