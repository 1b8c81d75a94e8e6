/*
 * Paho MQTT callback that parses each arrived payload as a JSON object and passes it to one
 * optional listener. Connection and delivery events do nothing. setOnMessageArrivedListener sets
 * the listener; while it is null, messages are logged and parsed but then dropped.
 */
package com.bokecc.sskt.base.mqtt;

import static android.content.ContentValues.TAG;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MQTT回调类
 */

public class MqttCallbackBus implements MqttCallbackExtended {

    private OnMessageArrivedListener listener;

    public MqttCallbackBus() {

    }

    @Override
    public void connectComplete(boolean b, String s) {

    }

    @Override
    public void connectionLost(Throwable throwable) {

    }

    @Override
    public void messageArrived(String s, MqttMessage mqttMessage) {
        Log.i(TAG, "messageArrived: " + mqttMessage.toString());

        try {
            // The payload bytes are decoded with the platform default charset. A payload that is
            // not a JSON object is printed and never reaches the listener.
            JSONObject jsonObject = new JSONObject(new String(mqttMessage.getPayload()));
            //回调
            if (listener != null) {
                listener.messageArrivedToMQTT(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

    }

    public void setOnMessageArrivedListener(OnMessageArrivedListener onMessageArrivedListener) {
        // Replaces any earlier listener, and passing null stops delivery.
        this.listener = onMessageArrivedListener;
    }


    public interface OnMessageArrivedListener {
        void messageArrivedToMQTT(JSONObject jsonObject);
    }
}
