/*
 * View contract for document display: callers push background and history JSON, or ask for empty
 * or plain backgrounds.
 */
package com.bokecc.sskt.base.callback;

import org.json.JSONObject;

/**
 * 文档显示视图
 */
public interface IPPTView {

    void setPPTBackground(JSONObject jsonObject, boolean isGesture);

    /**
     * Deprecated, yet still abstract, so implementers must still provide it.
     */
    @Deprecated
    void setPPTHistory(JSONObject jsonObject);

    void setPPTDocBackground(JSONObject jsonObject);

    void setNOPPTDocBackground();

    void setDocBackground();

    void setDocHistory(JSONObject jsonObject);
}
