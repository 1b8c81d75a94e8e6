/*
 * Order event whose int code picks one of the cases listed on the field; the value is not
 * range-checked.
 */
package com.weltanex.edu.college.stu.model.event;

import com.weltanex.ccvideo.bean.InfoChangeEvent;

/**
 * 关于订单的事件
 */

public class DoOrderRefresh extends InfoChangeEvent {
    /**
     * 0 删除订单
     * 1 取消订单
     * 2 微信支付成功
     * 3 微信支付失败
     */
    public int code;

    public DoOrderRefresh(int code) {
        this.code = code;
    }
}
