package com.bokecc.sskt.base.callback;

/**
 * 推流失败监听（设置方法已废弃，不再回调）
 */
public interface OnPublishStreamErrListener {
}
