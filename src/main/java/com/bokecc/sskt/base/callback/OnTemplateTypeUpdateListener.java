package com.bokecc.sskt.base.callback;

/**
 * 模板监听（设置方法已废弃，不再回调）
 */
public interface OnTemplateTypeUpdateListener {
}
