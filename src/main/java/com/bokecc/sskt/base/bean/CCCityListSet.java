/*
 * Holds a dispatch response: the area code and location, a result string, the raw JSON text and
 * the list of candidate nodes.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * 调度（dispatch）结果：所在区域与可选节点列表
 */
public class CCCityListSet {
    private String areacode;
    private String loc;
    private String result;
    private String baseJson;
    /**
     * Null until setLiveListSet runs, so getLiveListSet can return null. The list is stored by
     * reference, not copied.
     */
    private ArrayList<CCCityInteractBean> liveListSet;

    public String getareacode() {
        return areacode;
    }

    public void setareacode(String areacode) {
        this.areacode = areacode;
    }

    public String getloc() {
        return loc;
    }

    public void setloc(String loc) {
        this.loc = loc;
    }

    public void setresult(String result) {
        this.result = result;
    }

    public void setBaseJson(String baseJson) {
        this.baseJson = baseJson;
    }

    public ArrayList<CCCityInteractBean> getLiveListSet() {
        return liveListSet;
    }

    public void setLiveListSet(ArrayList<CCCityInteractBean> liveListSet) {
        this.liveListSet = liveListSet;
    }
}
