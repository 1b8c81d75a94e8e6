package com.bokecc.sskt.base.callback;

/**
 * 音视频模式监听（设置方法已废弃，不再回调）
 */
public interface OnMediaModeUpdateListener {
}
