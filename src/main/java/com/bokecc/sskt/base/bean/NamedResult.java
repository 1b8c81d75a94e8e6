/*
 * Immutable result of starting a roll call: whether it was allowed, and the list of named ids. The
 * list is stored by reference, so the caller's list stays shared.
 */
package com.bokecc.sskt.base.bean;

import java.util.ArrayList;

/**
 * 发起点名的结果
 */
public class NamedResult {
    private boolean allow;
    private ArrayList<String> namedids;

    public NamedResult(boolean allow, ArrayList<String> namedids) {
        this.allow = allow;
        this.namedids = namedids;
    }

    public boolean isAllow() {
        return allow;
    }

    public ArrayList<String> getNamedids() {
        return namedids;
    }
}
