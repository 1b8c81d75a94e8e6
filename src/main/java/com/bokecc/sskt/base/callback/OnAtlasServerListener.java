package com.bokecc.sskt.base.callback;

/**
 * 服务监听（设置方法已废弃，不再回调）
 */
public interface OnAtlasServerListener {
}
