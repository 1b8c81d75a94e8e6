/*
 * Plain pair of public int bounds, start and end, both set by the constructor.
 */
package com.weltanex.ccvideo.bean.vod;

public class AnswerScope {
    public int start;
    public int end;
    public AnswerScope(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
