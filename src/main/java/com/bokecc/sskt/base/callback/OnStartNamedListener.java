/*
 * Single callback with whether starting a roll call was allowed, and the named ids.
 */
package com.bokecc.sskt.base.callback;

import java.util.ArrayList;

/**
 * 发起点名的结果
 */
public interface OnStartNamedListener {

    void onStartNamedResult(boolean isAllow, ArrayList<String> namedIds);
}
