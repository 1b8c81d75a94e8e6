/*
 * Exposes one subscribed CCStream through a getter. The class itself never assigns it.
 */
package com.bokecc.sskt.base.bean;

import com.bokecc.stream.bean.CCStream;

/**
 * 已订阅的流
 */
public class CCSubScriptionBean {
    private CCStream stream;

    public CCStream getStream() {
        return stream;
    }
}
