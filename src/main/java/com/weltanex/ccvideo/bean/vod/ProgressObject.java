/*
 * Holds a single duration value; setDuration returns this, so setter calls can be chained.
 */
package com.weltanex.ccvideo.bean.vod;

public class ProgressObject {
    int duration;

    public int getDuration() {
        return duration;
    }

    public ProgressObject setDuration(int duraction) {
        this.duration = duraction;
        return this;
    }

}
