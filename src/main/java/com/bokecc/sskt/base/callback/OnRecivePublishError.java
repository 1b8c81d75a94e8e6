/*
 * Single callback naming the user, by id and name, whose publishing failed.
 */
package com.bokecc.sskt.base.callback;

/**
 * 用户推流失败
 */
public interface OnRecivePublishError {

    void onError(String userId, String name);
}
