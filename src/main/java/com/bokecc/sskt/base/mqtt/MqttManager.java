/*
 * Singleton that owns one Paho MqttClient for a room. creatConnect builds the client on a
 * background thread, connects over SSL on port 8883, uploads a token, subscribes to the room topic
 * and forwards every client event to the caller's callback. publish sends JSON text to the room
 * topic. release disconnects and closes the client and clears the instance, so the next
 * getInstance builds a new one. The client, options and instance are shared between the caller's
 * thread and the connect thread.
 */
package com.bokecc.sskt.base.mqtt;

import android.util.Log;

import com.bokecc.common.utils.Tools;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MQTT管理类
 */
public class MqttManager {
    private static final String TAG = "MqttManager";
    private static MqttManager instance = null;
    /**
     * Written on the connect thread and read by publish and release on other threads, hence
     * volatile. It is null until creatConnect's thread builds it.
     */
    private volatile MqttClient client;
    private MqttConnectOptions connectOptions;

    private OnSendMessageListener sendListener;
    private boolean connected = false;
    private boolean enabled = true;
    private MqttCallbackBus callbackBus = new MqttCallbackBus();
    String serverUrl;

    private MqttManager() {

    }

    public static MqttManager getInstance() {
        // Creates the instance lazily. After release sets it to null, the next call builds a new
        // one.
        if (instance == null) {
            instance = new MqttManager();
        }
        return instance;
    }

    /**
     * 释放管理类
     */
    public void release() {
        try {
            if (instance != null) {
                // The connect loop in creatConnect compares instance with its own manager, so
                // clearing it here also stops first-connect retries. If disconnect throws, the
                // exception is printed and instance stays set.
                instance.disconnect();
                instance = null;
                connected = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建连接
     *
     * @param mqSendUrl MQTT上传URL
     */
    public void creatConnect(final String mqSendUrl, final String roomId, final String mqToken, final MqttCallbackExtended mCallback) {
        // Connect, token upload and subscribe all block, so they run on a new thread. This method
        // returns before any connection exists; failures other than a refused connect only reach
        // Tools.handleException.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Paho persistence files are kept under the JVM temp directory.
                String tmpDir = System.getProperty("java.io.tmpdir");
                MqttDefaultFilePersistence dataStore = new MqttDefaultFilePersistence(tmpDir);
                Tools.log(TAG, "creatConnect mqSendUrl:");
                try {
                    // 设置连接参数
                    /**
                     * 难连接 超时重试机制
                     */
                    connectOptions = new MqttConnectOptions();
                    connectOptions.setServerURIs(new String[]{"ssl://" + mqSendUrl + ":8883"});
                    // With a clean session the broker keeps no subscriptions between connects,
                    // which is why connectComplete repeats the token upload and the subscribe on
                    // each reconnect.
                    connectOptions.setCleanSession(true);
                    connectOptions.setKeepAliveInterval(100);
                    // Version 4 selects MQTT 3.1.1 in Paho.
                    connectOptions.setMqttVersion(4);
                    connectOptions.setAutomaticReconnect(true);
                    /**
                     * 连接成功 订阅topic 收发消息 断开retry机制
                     */
                    Log.i(TAG, "creatConnect: " + mqSendUrl);
                    // Uses the same URI as the options and the client id from MqttConfig, which
                    // stays the same for every connect in this process.
                    client = new MqttClient("ssl://" + mqSendUrl + ":8883", MqttConfig.CLIENT_ID, dataStore);

                    client.setCallback(new MqttCallbackExtended() {
                        @Override
                        public void connectComplete(boolean reconnect, String serverURI) {
                            // The token upload and subscribe run on a separate thread, so this
                            // callback returns without waiting for uploadToken, which blocks until
                            // delivery completes.
                            if (reconnect) {
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            uploadToken(mqToken);
                                            subscribeRoom(roomId);
                                        } catch (Exception e) {
                                            Tools.handleException(TAG, e);
                                        }
                                    }
                                }).start();
                            }
                            // mCallback must not be null, because every event is forwarded to it.
                            mCallback.connectComplete(reconnect, serverURI);
                        }

                        @Override
                        public void connectionLost(Throwable cause) {
                            mCallback.connectionLost(cause);
                        }

                        @Override
                        public void messageArrived(String topic, MqttMessage message) throws Exception {
                            mCallback.messageArrived(topic, message);
                        }

                        @Override
                        public void deliveryComplete(IMqttDeliveryToken token) {
                            mCallback.deliveryComplete(token);
                        }
                    });
                    // A failed first connect is tried again every few seconds until it succeeds or
                    // release() drops this manager; automatic reconnect only covers a connection
                    // once made. The token is sent only after a successful connect. subscribeRoom
                    // runs unless the token publish fails, and does nothing unless the client is
                    // connected.
                    while (!doConnect() && instance == MqttManager.this) {
                        Thread.sleep(3000);
                    }
                    if (client.isConnected()) {
                        uploadToken(mqToken);
                    }
                    subscribeRoom(roomId);
                } catch (Exception e) {
                    Tools.handleException(TAG, e);
                }
            }
        }).start();
    }

    /**
     * 连接
     */
    private boolean doConnect() {
        // Returns true only when connect returns without throwing. Failures are printed and
        // reported as false, so the caller's loop tries again. With no client it also returns
        // false.
        boolean flag = false;

        if (client != null) {
            try {
                client.connect(connectOptions);
                flag = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Tools.log(TAG, "doConnect :" + flag);

        return flag;
    }

    /**
     * 发送消息
     * @param roomId    房间Id
     * @param jsonData  json数据
     */
    public void publish(String roomId, String jsonData) {
        final boolean[] flag = {false};
        // Bytes use the platform default charset. QoS 2 asks for exactly-once delivery to
        // yunclass/<roomId>. With a null client nothing is sent, and publish errors go to
        // Tools.handleException.
        MqttMessage message = new MqttMessage(jsonData.getBytes());
        message.setQos(2);
        try {
            if (client != null) {
                client.publish(MqttConfig.TOPIC_PREFIX + roomId, message);
                flag[0] = true;
            }
        } catch (Exception e) {
            Tools.handleException(TAG, e);
        }
    }


    /**
     * token
     */
    private void uploadToken(String mqToken) {
        try {
            if (client != null) {
                // Builds a JSON object holding the token and type "RW".
                JSONObject temp_json = new JSONObject();
                temp_json.put("token", mqToken);
                temp_json.put("type", "RW");
                MqttMessage message = new MqttMessage(temp_json.toString().getBytes());
                message.setQos(1);
                // Published at QoS 1 to $SYS/uploadToken. waitForCompletion blocks the calling
                // thread until delivery is acknowledged or fails.
                MqttTopic pubTopic = client.getTopic("$SYS/uploadToken");
                MqttDeliveryToken token = pubTopic.publish(message);
                token.waitForCompletion();
            }
        } catch (MqttException e) {
            // MQTT failures become an unchecked IllegalStateException. In creatConnect this skips
            // subscribeRoom and ends in Tools.handleException.
            throw new IllegalStateException(e);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅房间的消息
     */
    private boolean subscribeRoom(String roomId) {
        boolean flag = false;
        if (client != null && client.isConnected()) {
            try {
                // Subscribes at QoS 0 to yunclass/<roomId>. The result is true only when subscribe
                // does not throw.
                client.subscribe(MqttConfig.TOPIC_PREFIX + roomId, 0);
                flag = true;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * 关闭链接
     */
    private void disconnect() throws MqttException {
        // Only a connected client is disconnected. The client is then closed.
        if (client != null) {
            if (client.isConnected()) {
                client.disconnect();
            }
            client.close();
        }
        Tools.log(TAG, "disConnect ");
    }

    public interface OnSendMessageListener {
        void sendMqTtMessage(String t, MqttMessage message);

        void onSuccess(String msg);
    }

}
