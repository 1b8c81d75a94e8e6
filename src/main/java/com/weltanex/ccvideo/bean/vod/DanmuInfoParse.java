/*
 * Danmaku parser that ignores its data source: parse returns a new, empty Danmakus collection
 * every time, so no danmaku items are loaded.
 */
package com.weltanex.ccvideo.bean.vod;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmuInfoParse extends BaseDanmakuParser {
    @Override
    protected IDanmakus parse() {
        return new Danmakus();//不解析xml数据流
    }
}
