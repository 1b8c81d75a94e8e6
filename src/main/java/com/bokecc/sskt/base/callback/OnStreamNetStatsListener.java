package com.bokecc.sskt.base.callback;

/**
 * 流网络状态监听（设置方法已废弃，不再回调）
 */
public interface OnStreamNetStatsListener {
}
