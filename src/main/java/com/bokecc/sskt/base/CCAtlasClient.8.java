package com.bokecc.sskt.base;

import android.content.Context;
import android.support.annotation.NonNull;
import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.SubscribeRemoteStream;
import com.bokecc.sskt.base.callback.CCAtlasCallBack;
import com.bokecc.sskt.base.callback.OnBarLeyClientObserver;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnInterludeMediaListener;
import com.bokecc.sskt.base.callback.OnSwitchSpeak;
import com.bokecc.sskt.base.callback.OnUserSyncMessageListener;
import com.bokecc.sskt.base.common.network.CCReportRequest;
import com.bokecc.sskt.base.common.network.net.EasyCall;
import com.bokecc.sskt.base.common.network.net.EasyCallback;
import com.bokecc.sskt.base.common.network.net.EasyResponse;
import com.bokecc.sskt.base.common.util.CCInteractSDK;
import com.bokecc.sskt.base.common.util.SysUtils;
import com.bokecc.sskt.base.mqtt.MqttManager;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public final class CCAtlasClient {

    private final long createdTime;
    /**
     * Iteration works on a snapshot, so streams added or removed during setRegion do not throw
     * ConcurrentModificationException and are not seen by that loop.
     */
    public CopyOnWriteArrayList<SubscribeRemoteStream> mSubableRemoteStreams = new CopyOnWriteArrayList<>();
    private static final String TAG = CCAtlasClient.class.getSimpleName();
    private Context context;
    private ApiClient apiClient;
    private String appId;
    private int resolution = 480;
    private int videoBitrate = 480;
    private int videoWidth;
    private int videoHeight;

    private List<EasyCall> pendingCalls = new ArrayList<>();
    /**
     * Volatile so network and MQTT callback threads see the latest room context assigned.
     */
    private volatile RoomContext roomContext;
    private CCInteractBean interactBean;
    private OnBarLeyClientObserver barLeyClientObserver;
    private OnDocSyncMessageListener docSyncListener;
    private OnUserSyncMessageListener userSyncMessageListener;
    private OnInterludeMediaListener interludeMediaListener;
    private OnDoubleTeacherDocListener doubleTeacherDocListener;
    private OnSwitchSpeak switchSpeakListener;
    private String videoResolution = "640x480";
    private int role;
    /**
     * The default 4 is neither 1 nor 2, so the speak paths fall through to publish and
     * unpublishStream until platform is changed.
     */
    private int platform = 4;

    private static class InstanceHolder {
        /**
         * The holder class is initialised on first access, and the JVM makes that once-only and
         * thread-safe. CCInteractSDK must already hold a context by then.
         */
        private static CCAtlasClient instance = new CCAtlasClient(CCInteractSDK.getInstance().getContext());
    }

    @Deprecated
    public void switchSpeak() {
        if (isRoomLive() && getInteractBean().getAssistantSwitch() == 1) {
            for (final CCUser user : roomContext.getOnLineUsers()) {
                if (user.getUserId().equals(interactBean.getUserId())) {
                    if (user.getUserRole() == 0) {
                        if (user.getLianmaiStatus() == 3) {
                            revokeSpeak(user.getUserId(), new CCAtlasCallBack<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    // The final loop variable user is captured here, so this
                                    // compares against the local user matched when the request was
                                    // sent.
                                    for (CCUser user1 : roomContext.getOnLineUsers()) {
                                        if (!user1.getUserId().equals(user.getUserId()) && user1.getUserRole() == 4) {
                                            cancelLianmai(user1.getUserId(), null);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {

                                }
                            });
                        } else {
                            handOverSpeak(user);

                        }
                    }
                    else if (user.getUserRole() == 4) {
                        if (user.getLianmaiStatus() == 3) {
                            endSpeak(user.getUserId(), new CCAtlasCallBack<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    for (CCUser user1 : roomContext.getOnLineUsers()) {
                                        if (!user1.getUserId().equals(user.getUserId()) && user1.getUserRole() == 0) {
                                            cancelLianmai(user1.getUserId(), null);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(int errCode, String errMsg) {

                                }
                            });
                        } else {
                            handOverSpeak(user);
                        }
                    }

                }
            }
        }
    }

    @Deprecated
    private void handOverSpeak(final CCUser user) {
        for (CCUser user1 : roomContext.getOnLineUsers()) {
            if (!user1.getUserId().equals(user.getUserId())) {
                if (user1.getUserRole() == 0) {
                    revokeSpeak(user1.getUserId(), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // Platform 1 identifies the stream by aid and applies the resolution
                            // first. Platform 2 uses the Zego stream id. Any other platform
                            // publishes instead of reporting.
                            if(platform == 1) {
                                setResolution(resolution);
                                // The report uses videoWidth, videoHeight and videoBitrate as they
                                // stand after setResolution.
                                apiClient.reportSpeakOn(interactBean.getRoom().getRoomId(), interactBean.getUserId(), String.valueOf(interactBean.getAid()), videoWidth, videoHeight, videoBitrate, System.currentTimeMillis(), null);
                                assistantUpdateSpeakStatus(interactBean.getUserId(), interactBean.getRoom().getRoomId(), "1", String.valueOf(interactBean.getAid()), new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        if (switchSpeakListener != null) {
                                            switchSpeakListener.OnSwitchSpeakOn();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            } else if (platform == 2) {
                                apiClient.reportSpeakOn(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getZegoStreamId(), videoWidth, videoHeight, videoBitrate, System.currentTimeMillis(), null);
                                assistantUpdateSpeakStatus(interactBean.getUserId(), interactBean.getRoom().getRoomId(), "1", interactBean.getZegoStreamId(), new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        if (switchSpeakListener != null) {
                                            switchSpeakListener.OnSwitchSpeakOn();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            } else {
                                publish(new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {

                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {

                        }
                    });
                } else if (user1.getUserRole() == 4) {
                    endSpeak(user1.getUserId(), new CCAtlasCallBack<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if(platform == 1) {
                                setResolution(resolution);
                                apiClient.reportSpeakOn(interactBean.getRoom().getRoomId(), interactBean.getUserId(), String.valueOf(interactBean.getAid()), videoWidth, videoHeight, videoBitrate, System.currentTimeMillis(), null);
                                assistantUpdateSpeakStatus(interactBean.getUserId(), interactBean.getRoom().getRoomId(), "1", String.valueOf(interactBean.getAid()), new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        if (switchSpeakListener != null) {
                                            switchSpeakListener.OnSwitchSpeakOn();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            } else if (platform == 2) {
                                apiClient.reportSpeakOn(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getZegoStreamId(), videoWidth, videoHeight, videoBitrate, System.currentTimeMillis(), null);
                                assistantUpdateSpeakStatus(interactBean.getUserId(), interactBean.getRoom().getRoomId(), "1", interactBean.getZegoStreamId(), new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        if (switchSpeakListener != null) {
                                            switchSpeakListener.OnSwitchSpeakOn();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            } else {
                                publish(new CCAtlasCallBack<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {

                                    }

                                    @Override
                                    public void onFailure(int errCode, String errMsg) {

                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String errMsg) {

                        }
                    });
                }
            }
        }
    }

    @Deprecated
    private void revokeSpeak(final String userId, final CCAtlasCallBack<Void> callBack) {

        // A null userId means the local user.
        apiClient.requestPresenterDown(userId == null ? interactBean.getUserId() : userId, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                // The platform-specific speak-off work only runs when a callback is given. Calling
                // with a null callback sends the server request and nothing else.
                if (callBack != null) {
                    postSuccess(callBack, null);
                    if(platform == 1) {
                        // The speak-off report and OnSwitchSpeakOff fire only when the revoked id
                        // contains the local user's id. On platforms 1 and 2, revoking someone
                        // else reports nothing. Any other platform always unpublishes.
                        if (userId != null && userId.contains(interactBean.getUserId())) {
                            setResolution(resolution);
                            apiClient.reportSpeakOff(interactBean.getRoom().getRoomId(), interactBean.getUserId(), String.valueOf(interactBean.getAid()), videoWidth, videoHeight, System.currentTimeMillis(), null);
                            if (switchSpeakListener != null) {
                                switchSpeakListener.OnSwitchSpeakOff();
                            }
                        }
                    } else if (platform == 2) {
                        if (userId != null && userId.contains(interactBean.getUserId())) {
                            apiClient.reportSpeakOff(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getZegoStreamId(), videoWidth, videoHeight, System.currentTimeMillis(), null);
                            if (switchSpeakListener != null) {
                                switchSpeakListener.OnSwitchSpeakOff();
                            }
                        }
                    } else {
                        unpublishStream(null);
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    postFailure(1004, t.getMessage(), callBack);
                }
            }
        });
    }

    @Deprecated
    private void endSpeak(final String userId, final CCAtlasCallBack<Void> callBack) {
        // Unlike revokeSpeak, the speak-off report and listener always describe the local user,
        // whichever userId was taken down.
        apiClient.requestAssistDown(userId == null ? interactBean.getUserId() : userId, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callBack != null) {
                    postSuccess(callBack, null);
                    if(platform == 1) {
                        setResolution(resolution);
                        apiClient.reportSpeakOff(interactBean.getRoom().getRoomId(), interactBean.getUserId(), String.valueOf(interactBean.getAid()), videoWidth, videoHeight, System.currentTimeMillis(), null);
                        if (switchSpeakListener != null) {
                            switchSpeakListener.OnSwitchSpeakOff();
                        }
                    } else if (platform == 2) {
                        apiClient.reportSpeakOff(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getZegoStreamId(), videoWidth, videoHeight, System.currentTimeMillis(), null);
                        if (switchSpeakListener != null) {
                            switchSpeakListener.OnSwitchSpeakOff();
                        }
                    } else {
                        unpublishStream(null);
                    }
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    postFailure(1004, t.getMessage(), callBack);
                }
            }
        });
    }

    /**
     * Failures are dropped, so the caller's callback is never told. Success calls the callback
     * directly rather than through postSuccess like the other request wrappers.
     */
    public void assistantUpdateSpeakStatus(String userid, String roomid, String publishResult, String streamId, final CCAtlasCallBack<Void> callBack) {
        apiClient.requestAssistResult(userid, roomid, publishResult, streamId, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {

            }
        });
    }

    /**
     * Cancellation is sent via requestPrespeak. A null callback silences both outcomes.
     */
    private void cancelLianmai(final String userId, final CCAtlasCallBack<Void> callBack) {
        apiClient.requestPrespeak(userId, interactBean.getRoom().getRoomId(), new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                if (callBack != null) {
                    postSuccess(callBack, null);
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    postFailure(1004, t.getMessage(), callBack);
                }
            }
        });
    }

    @Deprecated
    public void dealUserSync(long time) {
        JSONObject jsonObject = new JSONObject();
        JSONObject dataJson = new JSONObject();
        try {
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("type", "list_sync");
            dataJson.put("userid", getInteractBean().getUserId());
            dataJson.put("timestamp", time);
            jsonObject.put("data", dataJson);
            // The room id is the MQTT topic. Receivers read data.timestamp from this message, for
            // example {"type":"list_sync","data":{"userid":"u1","timestamp":1700}}.
            if (interactBean != null) {
                MqttManager.getInstance().publish(interactBean.getRoom().getRoomId(), jsonObject.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receivers pass the whole "data" object, including pageData, to OnDocSyncMessageReceived.
     */
    @Deprecated
    public void dealDocSync(String userId, String pageData, long time) {
        JSONObject jsonObject = new JSONObject();
        JSONObject dataJson = new JSONObject();
        try {
            jsonObject.put("time", System.currentTimeMillis());
            jsonObject.put("type", "doc_sync");
            dataJson.put("userid", userId);
            dataJson.put("timestamp", time);
            dataJson.put("pageData", pageData);
            jsonObject.put("data", dataJson);
            MqttManager.getInstance().publish(interactBean.getRoom().getRoomId(), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    private String getTime(long timestamp) {
        String time;
        // The format uses the default time zone and drops the date. For example, 3723000 ms is
        // "01:02:03" when the zone is UTC.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(timestamp);
        time = format.format(date);
        return time;
    }

    @Deprecated
    public void setRegion(@NonNull String streamid, final CCAtlasCallBack<Void> callBack) {
        // Only the first stream with a matching id is used. If none matches, no request is made
        // and the callback is never called.
        for (SubscribeRemoteStream remoteStream : mSubableRemoteStreams) {
            if (remoteStream.getRemoteStream().getStreamId().equals(streamid)) {
                EasyCall replaceCall = apiClient.requestStreamReplace(interactBean.getRoom().getRoomId(), appId, remoteStream.getRemoteStream().getStreamId(), role, new EasyCallback() {
                    @Override
                    public void onResponse(EasyCall call, EasyResponse response) {
                        postSuccess(callBack, null);
                    }

                    @Override
                    public void onFailure(EasyCall call, Throwable t) {
                        postFailure(1001, t.getMessage(), callBack);
                    }
                });
                // The call is kept in pendingCalls after being issued.
                pendingCalls.add(replaceCall);
                break;
            }
        }
    }

    @Deprecated
    private void reportClientInfo() {
        CCReportRequest reportRequest = new CCReportRequest(interactBean.getRoom().getRoomId(), interactBean.getUserId(), interactBean.getLiveId(), interactBean.getIsp(),
                videoResolution, interactBean.getPresenterBitrate() + "", SysUtils.getSystemInfo(), interactBean.getChatURL(),
                true, SysUtils.checkAudioPermission(context), SysUtils.getVerName(context), interactBean.getUserRole());
    }

    public void getRoomReward(String liveid, String roomid, final CCAtlasCallBack<String> callBack) {
        apiClient.requestRewardByLive(liveid, roomid, new EasyCallback() {
            @Override
            public void onResponse(EasyCall call, EasyResponse response) {
                // The body must parse as a JSON object but is handed over as the raw string.
                // Non-object JSON or invalid text becomes error 1004. This path calls callBack
                // without a null check, so callers must pass one.
                String result = response.string();
                try {
                    new JSONObject(result);
                    callBack.onSuccess(result);
                } catch (JSONException e) {
                    callBack.onFailure(1004, "返回数据异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(EasyCall call, Throwable t) {
                if (callBack != null) {
                    callBack.onFailure(1004, t.getMessage());
                }
            }
        });
    }

    @Deprecated
    public void releaseAll() {
        // Leave is called with no callback before local state is cleared.
        leave(null);
        clearState();
    }

    /**
     * Lost connections are only logged here. Nothing in this callback reconnects.
     */
    private final class MqttClientCallback implements MqttCallbackExtended {

        @Override
        public void connectionLost(Throwable cause) {
            Tools.handleException(TAG + " mqtt connectionLost", cause);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            Tools.log(TAG, "mqtt messageArrived: " + "topic:" + topic + "," + "\n" + " message:" + message);
            try {
                // The payload bytes are decoded with the platform default charset.
                JSONObject json = new JSONObject(new String(message.getPayload()));
                // The "type" field is read before "action", so a message without "type" throws
                // here and is dropped in the catch below. An avMedia message is only handled if it
                // also carries a "type" other than list_sync or doc_sync.
                if (json.getString("type").equals("list_sync")) {
                    JSONObject dataJson = json.getJSONObject("data");
                    long timestamp = dataJson.getLong("timestamp");
                    if (userSyncMessageListener != null) {
                        userSyncMessageListener.OnUserSyncMessageReceived(timestamp);
                    }
                } else if (json.getString("type").equals("doc_sync")) {
                    JSONObject dataJson = json.getJSONObject("data");
                    if (docSyncListener != null) {
                        docSyncListener.OnDocSyncMessageReceived(dataJson);
                    }
                } else if (json.getString("action").equals("avMedia")) {
                    //插播
                    JSONObject dataJson = json.getJSONObject("data");
                    // The web side expects "timeId", so the incoming "id" is renamed.
                    JSONObject SendToWebJson = new JSONObject();
                    SendToWebJson.put("timeId", dataJson.getString("id"));
                    SendToWebJson.put("type", dataJson.getString("type"));
                    SendToWebJson.put("handler", dataJson.getString("handler"));
                    // A missing "msg" and the string "null" are treated alike. The org.json put
                    // with a null value removes the key, so the listener gets an object without
                    // "msg" rather than a null entry.
                    if (!dataJson.has("msg")) {
                        SendToWebJson.put("msg", (JSONObject) null);
                    } else {
                        if (dataJson.getString("msg").equals("null")) {
                            SendToWebJson.put("msg", (JSONObject) null);
                        } else {
                            // A "msg" that is neither absent, "null" nor a JSON object throws
                            // here, and the whole message is dropped.
                            SendToWebJson.put("msg", dataJson.getJSONObject("msg"));
                        }
                    }
                    if (interludeMediaListener != null) {
                        interludeMediaListener.onInterlude(SendToWebJson);
                    }
                }

            } catch (Exception e) {
                // Every parse or listener error stops here. Paho shuts the client down if
                // messageArrived throws, so one malformed payload must not escape.
                Tools.handleException(TAG + "mqtt messageArrived", e);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            Tools.log(TAG, " mqtt deliveryComplete:");
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            Tools.log(TAG, "mqtt connectComplete: " + "reconnect:" + reconnect);
        }
    }

    /**
     * Source-only markers: they exist for the compiler and tooling and leave nothing in the
     * compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface HuoDePlatform {
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface ClientMarker {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Resolution {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BitrateLevel {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DisconnectSrc {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Role {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Template {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RotateStatus {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface LianmaiMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaMode {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlatForm {
    }

}
