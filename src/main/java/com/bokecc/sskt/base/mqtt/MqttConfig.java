package com.bokecc.sskt.base.mqtt;

import com.bokecc.common.utils.Tools;

/**
 * MQTT配置类
 */
final class MqttConfig {
    // 用户名和密码
    static final String USERNAME = "YOUR_ACCESS_KEY_ID";
    static final String PASSWORD = "YOUR_ACCESS_KEY_SECRET";
    // 协议前缀
    static final String PROTOCOL_PREFIX = "ssl://";
    // 主题前缀+roomId
    static final String TOPIC_PREFIX = "yunclass/";
    // 客户端ID和分组ID
    static final String CLIENT_ID = "GID_yunclass@@@" + "Android_" + System.currentTimeMillis() + Tools.getRandom(6);

}
