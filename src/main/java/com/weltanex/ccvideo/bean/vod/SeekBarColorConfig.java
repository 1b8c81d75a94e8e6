/*
 * ARGB color ints for the player seek bar, written as 0xAARRGGBB; only SECOND_PROGRESS_COLOR has
 * an alpha below 0xFF, so the buffered bar is drawn partly transparent.
 */
package com.weltanex.ccvideo.bean.vod;

public class SeekBarColorConfig {
    /**
     * 播放器进度条背景颜色
     */
    public static final int BACKGROUND_COLOR = 0xFF999999;
    /**
     * 播放器视频缓冲进度
     */
    public static final int SECOND_PROGRESS_COLOR = 0xCCFFFFFF;
    /**
     * 播放器视频已播放进度条颜色
     */
    public static final int PLAY_PROGRESS_COLOR = 0xFFFF920A;
    /**
     * 播放器视频拖动按钮颜色
     */
    public static final int THUMB_COLOR = 0xFFFFFFFF;
    /**
     *视频热点颜色
     */
    public static final int HOTSPOT_COLOR = 0xFFFF3030;
}
