/*
 * Single callback delivering a CCCustomBean when a custom status is updated.
 */
package com.bokecc.sskt.base.callback;

import com.bokecc.sskt.base.bean.CCCustomBean;

/**
 * 用户自定义状态
 */
public interface CustomCallback {

    void customStatusUpdated(CCCustomBean bean);
}
