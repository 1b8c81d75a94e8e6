/*
 * Describes one dispatch node by area code, location and domain, with an optional ping result. The
 * getters keep the field's lowercase spelling, such as getdataareacode.
 */
package com.bokecc.sskt.base.bean;

/**
 * 调度节点
 */
public class CCCityInteractBean {
    private String dataareacode;
    private String dataloc;
    private String domain;
    /**
     * 到该节点的 ping 耗时（毫秒，文本）；未 ping 时为 null
     */
    private String pingTime;

    public String getdataareacode() {
        return dataareacode;
    }

    public void setdataareacode(String dataareacode) {
        this.dataareacode = dataareacode;
    }

    public void setdataloc(String dataloc) {
        this.dataloc = dataloc;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Only a setter exists, so the ping result cannot be read back from this class.
     */
    public void setPingTime(String pingTime) {
        this.pingTime = pingTime;
    }
}
