/*
 * Wraps the list of CCDispatchBean domain entries. The getter hands back the stored list itself,
 * not a copy.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * 房间可用域名列表
 */
public class RoomDomain {
    private ArrayList<CCDispatchBean> dispatchBean;

    public ArrayList<CCDispatchBean> getDispatchBean() {
        return dispatchBean;
    }

    public void setDispatchBean(ArrayList<CCDispatchBean> dispatchBean) {
        this.dispatchBean = dispatchBean;
    }
}
