package com.weltanex.ccvideo.bean.vod;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * Last play position (ms) of an on-demand video. The generated VideoPosition_ and
 * VideoPositionCursor read the fields directly.
 */
@Entity
public class VideoPosition {
    @Id
    long id;
    String videoId;
    int position;

    public VideoPosition() {
    }

    public VideoPosition(String videoId, int position) {
        this.videoId = videoId;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
