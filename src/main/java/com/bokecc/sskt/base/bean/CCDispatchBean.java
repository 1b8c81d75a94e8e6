/*
 * Holds the domain assigned to a room, with its area code and an abroad flag; all of them can be
 * read and written.
 */
package com.bokecc.sskt.base.bean;

/**
 * 房间域名
 */
public class CCDispatchBean {
    private String areaCode;
    private String domain;
    /**
     * 1 海外，0 国内
     */
    private int abroad;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Returns 0, the domestic value by the field's note, until setAbroad runs.
     */
    public int getAbroad() {
        return abroad;
    }

    public void setAbroad(int abroad) {
        this.abroad = abroad;
    }
}
