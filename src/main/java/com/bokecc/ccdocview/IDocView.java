package com.bokecc.ccdocview;

import com.bokecc.ccdocview.model.PageInfo;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The drawing layer over a document page, fed by CCDocViewManager.
 */
public interface IDocView {
    /**
     * 一条画笔数据
     */
    void drawContent(JSONObject drawJson);

    /**
     * 多条画笔数据（历史）
     */
    void drawContent(JSONArray drawJsons);

    /**
     * 切换到这一页：之后只画这一页的笔迹
     */
    void setDocBackground(PageInfo pageInfo);

    /**
     * 直播翻页数据（page_change 的 value）
     */
    void setWebViewData(JSONObject value);

    /**
     * 历史翻页数据（pageChange 的最后一条）
     */
    void setHistoryData(JSONObject pageChange);
}
