/*
 * Adapts the Zego live-room SDK to the BaseLiveManager contract, so the rest of the app can
 * initialise, join a room, preview, publish and play remote streams without touching Zego types.
 * The constructor copies room, user and Zego credentials out of CCStreamInfo and builds three SDK
 * callbacks that translate Zego events into CCStreamCallback calls, but registers none of them
 * itself. The room callback is installed once login completes in joinChannel, the player callback
 * in setupRemoteVideo and the publisher callback in startPublish. The usual call order is init,
 * then joinChannel after onInitSuccess, then preview, publish and play, and finally destroy.
 * remotePlaying holds the stream IDs this manager is currently playing; setupRemoteVideo and
 * stopRemoteVideo update it and destroy clears it.
 */
package com.bokecc.stream.zego;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.callback.CCLiveEventCallBack;
import com.bokecc.stream.BaseLiveManager;
import com.bokecc.stream.CCStreamCallback;
import com.bokecc.stream.bean.CCStream;
import com.bokecc.stream.bean.CCStreamInfo;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZegoLiveManager extends BaseLiveManager {
    private final String TAG = ZegoLiveManager.class.getName();
    /**
     * Passed unchanged as the role argument of loginRoom in joinChannel.
     */
    private final int roomRole = 2;
    private final String logPath = Tools.getRootPath() + "/bokecc/zg";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, handed to setSDKContextEx together with logPath.
     */
    private final long logSizeLimit = 10 * 1024 * 1024;    // 单个 log 文件大小
    /**
     * Frame rate applied by setResolution each time it runs, so it takes effect only after a
     * resolution is set.
     */
    private final int fps = 15;
    /**
     * Tracks which camera is active; switchCamera flips it only after the SDK accepts the switch,
     * so it stays in step with the device.
     */
    private boolean frontCamera = true;
    /**
     * Written by setAppOrientation and read by setResolution to decide whether the configured
     * width and height are swapped.
     */
    private boolean portrait = true;

    private Context context;
    private String roomId;
    private String userId;
    private String zegoToken;
    private String zegoStreamId;
    private long zegoAppId;
    private byte[] zegoAppSign;
    private IZegoRoomCallback roomCallback;
    private IZegoLivePlayerCallback playerCallback;
    private IZegoLivePublisherCallback publisherCallback;
    /**
     * Stream ID to playing flag. An entry is added only after startPlaying succeeds and is removed
     * by stopRemoteVideo or cleared by destroy, so setupRemoteVideo can choose between starting
     * playback and only moving it to a new view.
     */
    private Map<String, Boolean> remotePlaying = new HashMap<>();

    /**
     * Expects ccStreamInfo and its Zego info to be non-null, since every getter is called on them
     * directly. The callbacks are only created here; they receive events once the later calls
     * register them.
     */
    public ZegoLiveManager(Context context, CCStreamInfo ccStreamInfo, CCStreamCallback liveManagerListener) {
        this.context = context;
        roomId = ccStreamInfo.getRoomId();
        userId = ccStreamInfo.getUserId();
        zegoToken = ccStreamInfo.getZegoInfo().getZegoToken();
        zegoStreamId = ccStreamInfo.getZegoInfo().getZegoStreamId();
        zegoAppId = ccStreamInfo.getZegoInfo().getZegoAppId();
        zegoAppSign = ccStreamInfo.getZegoInfo().getZegoAppSign();
        this.liveManagerListener = liveManagerListener;
        Tools.log(TAG, "initSDK:roomId=" + roomId + ",userId=" + userId + ",zegoStreamId=" + zegoStreamId + ",zegoAppId=" + zegoAppId);
        // Room events: disconnect and reconnect are forwarded to the listener, stream add and
        // delete become onUserJoined and onUserOffline, and the remaining events are only logged.
        roomCallback = new IZegoRoomCallback() {
            @Override
            public void onKickOut(int errorCode, String roomId, String customReason) {
                Tools.log(TAG, "onKickOut");
            }

            @Override
            public void onDisconnect(int errorCode, String roomId) {
                Tools.log(TAG, "onDisconnect");
                if (ZegoLiveManager.this.liveManagerListener != null) {
                    ZegoLiveManager.this.liveManagerListener.onDisconnect();
                }
            }

            @Override
            public void onReconnect(int errorCode, String roomId) {
                Tools.log(TAG, "onReconnect");
                if (ZegoLiveManager.this.liveManagerListener != null) {
                    ZegoLiveManager.this.liveManagerListener.onReconnect();
                }
            }

            @Override
            public void onTempBroken(int errorCode, String roomId) {
                Tools.log(TAG, "onTempBroken");
            }

            @Override
            public void onStreamUpdated(int type, ZegoStreamInfo[] zegoStreamInfos, String roomId) {
                // One SDK update can carry several streams, and each one is reported to the
                // listener separately.
                for (ZegoStreamInfo streamInfo : zegoStreamInfos) {
                    Tools.log(TAG, "onStreamUpdated: type=" + type + ",streamID=" + streamInfo.streamID);
                    // The second '-'-separated field of the stream ID selects the kind: "1" is
                    // screen share (video only), "10" is the stream commented as 巡课流 (video only,
                    // hasImprove set), and anything else is a normal camera stream with both audio
                    // and video.
                    String[] parts = streamInfo.streamID.split("-");
                    if (type == 2001) { // add
                        CCStream ccStream = new CCStream();
                        ccStream.setUserid(streamInfo.userID);
                        if (parts[1].equals("1")) {    // 屏幕共享
                            ccStream.setHasVideo(true);
                            ccStream.setHasAudio(false);
                            ccStream.setScreenStream(true);
                            ccStream.setHasImprove(false);
                        } else if (parts[1].equals("10")) { // 巡课流
                            ccStream.setHasVideo(true);
                            ccStream.setHasAudio(false);
                            ccStream.setScreenStream(false);
                            ccStream.setHasImprove(true);
                        } else {
                            ccStream.setRemoteIsLocal(false);
                            ccStream.setHasVideo(true);
                            ccStream.setHasAudio(true);
                            ccStream.setScreenStream(false);
                            ccStream.setHasImprove(false);
                            ccStream.setStreamId(streamInfo.streamID);
                        }
                        // Set after the branch so that every kind, not only the camera case,
                        // carries the SDK stream ID.
                        ccStream.setStreamId(streamInfo.streamID);
                        if (ZegoLiveManager.this.liveManagerListener != null) {
                            ZegoLiveManager.this.liveManagerListener.onUserJoined(ccStream);
                        }
                    } else if (type == 2002) { // delete
                        // On delete the object starts as a camera stream, and only the screen or
                        // improve flag is then switched on, so the listener can tell which kind of
                        // view to remove.
                        CCStream ccStream = new CCStream();
                        ccStream.setUserid(streamInfo.userID);
                        ccStream.setRemoteIsLocal(false);
                        ccStream.setHasVideo(true);
                        ccStream.setHasAudio(true);
                        ccStream.setScreenStream(false);
                        ccStream.setHasImprove(false);
                        ccStream.setScreenStream(false);
                        ccStream.setStreamId(streamInfo.streamID);
                        if (parts[1].equals("1")) {    // 屏幕共享
                            ccStream.setScreenStream(true);
                        } else if (parts[1].equals("10")) { // 巡课流
                            ccStream.setHasImprove(true);
                        }
                        if (ZegoLiveManager.this.liveManagerListener != null) {
                            // The second argument is true only when the removed stream is the one
                            // this client publishes (zegoStreamId).
                            ZegoLiveManager.this.liveManagerListener.onUserOffline(ccStream, zegoStreamId.equals(streamInfo.streamID));
                        }
                    }
                }
            }

            @Override
            public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String roomId) {
                Tools.log(TAG, "onStreamExtraInfoUpdated");
            }

            @Override
            public void onRecvCustomCommand(String userId, String userName, String content, String roomId) {
                Tools.log(TAG, "onRecvCustomCommand");
            }
        };
        // Outcome of startPlaying: error code 0 maps to onRemoteStreamSuccess, and any other code
        // maps to onRemoteStreamFailure with that code and an empty message.
        playerCallback = new IZegoLivePlayerCallback() {
            @Override
            public void onPlayStateUpdate(int errorCode, String streamId) {
                if (errorCode == 0) {
                    ZegoLiveManager.this.liveManagerListener.onRemoteStreamSuccess(streamId);
                } else {
                    ZegoLiveManager.this.liveManagerListener.onRemoteStreamFailure(streamId, errorCode, "");
                }
            }

            @Override
            public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {

            }

            @Override
            public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {
                Tools.log(TAG, "onInviteJoinLiveRequest");
            }

            @Override
            public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {
                Tools.log(TAG, "onRecvEndJoinLiveCommand");
            }

            @Override
            public void onVideoSizeChangedTo(String s, int i, int i1) {
                Tools.log(TAG, "onVideoSizeChangedTo");
            }
        };
        // Outcome of startPublishing. Success is reported under this client's own zegoStreamId. On
        // failure, the SDK's streamId is passed as the third argument of onPublishFailure.
        publisherCallback = new IZegoLivePublisherCallback() {
            @Override
            public void onPublishStateUpdate(int errorCode, String streamId, HashMap<String, Object> streamInfo) {
                Tools.log(TAG, "onPublishStateUpdate:" + errorCode);
                if (errorCode == 0) {
                    ZegoLiveManager.this.liveManagerListener.onPublishSuccess(zegoStreamId);
                } else {
                    ZegoLiveManager.this.liveManagerListener.onPublishFailure(zegoStreamId, errorCode, streamId);
                }
            }

            @Override
            public void onJoinLiveRequest(int i, String s, String s1, String s2) {
                Tools.log(TAG, "onJoinLiveRequest");
            }



            @Override
            public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {

            }

            @Override
            public void onCaptureVideoSizeChangedTo(int i, int i1) {
                Tools.log(TAG, "onCaptureVideoSizeChangedTo:i=" + i + ";i1=" + i1);
            }

            @Override
            public void onCaptureVideoFirstFrame() {
                Tools.log(TAG, "onCaptureVideoFirstFrame");
            }

            @Override
            public void onCaptureAudioFirstFrame() {
                Tools.log(TAG, "onCaptureAudioFirstFrame");
            }
        };
    }

    /**
     * Asynchronous: the result arrives through onInitSuccess or onInitFailure with the SDK error
     * code, and joinChannel checks the same success state before logging in.
     */
    @Override
    public void init() {
        ZGBaseHelper.sharedInstance().setSDKContextEx(userId, logPath, null, logSizeLimit, context);//放在初始化最前面
        ZGBaseHelper.sharedInstance().initZegoSDK(zegoAppId, zegoAppSign, false, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int errorCode) {
                if (errorCode == 0) {
                    Tools.log(TAG, "initSDK-success");
                    if (liveManagerListener != null) {
                        liveManagerListener.onInitSuccess();
                    }
                } else {
                    Tools.log(TAG, "initSDK-fail:" + errorCode);
                    if (liveManagerListener != null) {
                        liveManagerListener.onInitFailure(errorCode);
                    }
                }
            }
        });
    }

    /**
     * Succeeds only after init has succeeded; otherwise it reports onInitFailure(1000) without
     * trying to log in.
     */
    @Override
    public void joinChannel() {
        Tools.log(TAG, "joinChannel");
        if (ZGBaseHelper.sharedInstance().isInitSDKSuccess()) {
            boolean isloginRoom = ZGBaseHelper.sharedInstance().loginRoom(zegoToken, roomId, roomRole,
                    new IZegoLoginCompletionCallback() {
                        @Override
                        public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                            Tools.log(TAG, "loginZegoRoom:" + errorCode + ",zegoStreamInfos:" + zegoStreamInfos.length);
                            ZGBaseHelper.sharedInstance().setZegoRoomCallback(roomCallback); //登录完成后，再设置房间回调
                            // The room callback was registered just above whatever the login
                            // result, so stream updates can arrive even after a failed login.
                            if (errorCode == 0) {
                                if (liveManagerListener != null) {
                                    liveManagerListener.onJoinChannelSuccess();
                                }
                                // Registered only after a successful login; it passes SDK live
                                // events through unchanged.
                                ZGBaseHelper.sharedInstance().setZegoLiveEventCallBack(new CCLiveEventCallBack() {
                                    @Override
                                    public void onLiveEvent(int state, HashMap<String, String> info) {
                                        if (liveManagerListener != null) {
                                            liveManagerListener.onLiveEvent(state, info);
                                        }
                                    }
                                });
                            } else {
                                if (liveManagerListener != null) {
                                    liveManagerListener.onJoinFailure(1001);
                                }
                                // Returning here keeps a failed login from announcing any streams.
                                return;
                            }
                            // Streams already in the room at login are announced through
                            // onUserJoined with the same ID-based classification as later add
                            // updates, so the UI handles both cases the same way.
                            for (ZegoStreamInfo zegoStreamInfo : zegoStreamInfos) {
                                CCStream ccStream = new CCStream();
                                ccStream.setUserid(zegoStreamInfo.userID);
                                String[] parts = zegoStreamInfo.streamID.split("-");
                                if (parts[1].equals("1")) { //是否为屏幕流
                                    ccStream.setHasVideo(true);
                                    ccStream.setHasAudio(false);
                                    ccStream.setScreenStream(true);
                                    ccStream.setHasImprove(false);
                                } else if (parts[1].equals("10")) { //巡课流
                                    ccStream.setHasVideo(true);
                                    ccStream.setHasAudio(false);
                                    ccStream.setScreenStream(false);
                                    ccStream.setHasImprove(true);
                                } else {
                                    ccStream.setRemoteIsLocal(false);
                                    ccStream.setHasVideo(true);
                                    ccStream.setHasAudio(true);
                                    ccStream.setScreenStream(false);
                                    ccStream.setHasImprove(false);
                                }
                                ccStream.setStreamId(zegoStreamInfo.streamID);
                                liveManagerListener.onUserJoined(ccStream);
                            }
                        }
                    });
            // A false return means the login request was not accepted, so the completion callback
            // is not relied on to report this failure.
            if (!isloginRoom && liveManagerListener != null) {
                liveManagerListener.onJoinFailure(1001);
            }
        } else {
            if (liveManagerListener != null) {
                liveManagerListener.onInitFailure(1000);
            }
        }
    }

    /**
     * Only stops the local preview; logging out of the room and releasing the SDK happen in
     * destroy.
     */
    @Override
    public void leaveChannel() {
        Tools.log(TAG, "leaveChannel");
        ZGPublishHelper.sharedInstance().stopPreviewView();
    }

    /**
     * Returns a new full-size SurfaceView that already shows the camera preview. A renderMode of 2
     * selects SDK view mode 0 and any other value selects 1.
     */
    @Override
    public SurfaceView startPreview(Context context, int renderMode) {
        Tools.log(TAG, "startPreview:renderMode=" + renderMode);
        SurfaceView preView = createRendererView(context);
        if (renderMode == 2) {
            ZGConfigHelper.sharedInstance().setPreviewViewMode(0);
        } else {
            ZGConfigHelper.sharedInstance().setPreviewViewMode(1);
        }
        ZGPublishHelper.sharedInstance().startPreview(preView);
        return preView;
    }

    @Override
    public void stopPreview() {
        Tools.log(TAG, "stopPreview");
        ZGPublishHelper.sharedInstance().stopPreviewView();
    }

    /**
     * The publisher callback is set before publishing starts so that onPublishStateUpdate reaches
     * the listener. The boolean returned by startPublishing is only logged, and the real outcome
     * comes from that callback.
     */
    @Override
    public void startPublish() {
        Tools.log(TAG, "startPublish");
        try {
            ZGPublishHelper.sharedInstance().setPublisherCallback(publisherCallback);
            // Extra info sent with the stream as JSON such as
            // {"platform":1,"audio":true,"video":true}. The audio and video flags are read from
            // the map that setResolution stores.
            JSONObject obj = new JSONObject();
            obj.put("platform", 1);
            obj.put("audio", ZGConfigHelper.sharedInstance().getPublishAV().get("audio"));
            obj.put("video", ZGConfigHelper.sharedInstance().getPublishAV().get("video"));
            boolean suc = ZGPublishHelper.sharedInstance().startPublishing(zegoStreamId, "", 0, obj.toString());
            Tools.log(TAG, "startPublish:" + suc);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopPublish() {
        Tools.log(TAG, "stopPublish");
        ZGPublishHelper.sharedInstance().stopPublishing();
    }

    /**
     * Logs out first, then releases the room callback, uninitialises the SDK and releases the
     * helper. Clearing remotePlaying means any later setupRemoteVideo starts playback again
     * instead of trying to move an old one.
     */
    @Override
    public void destroy() {
        Tools.log(TAG, "destroy");
        ZGBaseHelper.sharedInstance().loginOutRoom();
        ZGBaseHelper.sharedInstance().releaseZegoRoomCallback();
        ZGBaseHelper.sharedInstance().unInitZegoSDK();
        ZGBaseHelper.sharedInstance().release();
        remotePlaying.clear();
    }

    @Override
    public String getStreamId() {
        return zegoStreamId;
    }

    /**
     * Always creates a new view. Returns null when neither starting nor moving playback succeeds,
     * so callers must check for null before attaching it.
     */
    @Override
    public SurfaceView setupRemoteVideo(Context context, CCStream remoteStream, int renderMode) {
        Tools.log(TAG, "setupRemoteVideo:" + remoteStream.getStreamId());
        SurfaceView playView = createRendererView(context);
        ZGPlayHelper.sharedInstance().setPlayerCallback(playerCallback);  //设置拉流回调
        boolean isPlaying = false;
        if (remotePlaying.containsKey(remoteStream.getStreamId())) {
            isPlaying = remotePlaying.get(remoteStream.getStreamId());
        }
        // For example, a first call for a stream starts playback and records it. A second call for
        // the same stream moves playback onto the new view through updatePlayView instead of
        // starting it twice.
        if (isPlaying) { //若拉流已经存在，则更新拉流view
            boolean isSuc = ZGBaseHelper.sharedInstance().getZegoLiveRoom().updatePlayView(remoteStream.getStreamId(), playView); //更新拉流view
            if (!isSuc) {
                playView = null;
            }
        } else {
            boolean isPlaySuccess = ZGPlayHelper.sharedInstance().startPlaying(remoteStream.getStreamId(), playView);
            if (renderMode == 2) { //StartPlay之后再设置播放参数
                ZGConfigHelper.sharedInstance().setPlayViewMode(0, remoteStream.getStreamId());  //0为铺满屏幕，不会留有黑边
            } else {
                ZGConfigHelper.sharedInstance().setPlayViewMode(1, remoteStream.getStreamId());
            }
            // The stream is marked as playing only when startPlaying succeeded, so a failed start is
            // retried on the next call. Otherwise the next call for it goes through updatePlayView
            // until stopRemoteVideo removes the entry.
            if (isPlaySuccess) {
                remotePlaying.put(remoteStream.getStreamId(), true);
            } else {
                playView = null;
            }
        }
        return playView;
    }

    /**
     * The entry is removed after stopping, so the next setupRemoteVideo for this stream calls
     * startPlaying again.
     */
    @Override
    public void stopRemoteVideo(CCStream remoteStream) {
        Tools.log(TAG, "stopRemoteVideo");
        ZGPlayHelper.sharedInstance().stopPlaying(remoteStream.getStreamId());
        if (remotePlaying.containsKey(remoteStream.getStreamId())) {
            remotePlaying.remove(remoteStream.getStreamId());
        }
    }

    /**
     * Fills its parent through MATCH_PARENT layout params; used for both the preview and remote
     * playback.
     */
    @Override
    protected SurfaceView createRendererView(Context context) {
        Tools.log(TAG, "createRendererView");
        SurfaceView surfaceView = new SurfaceView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        surfaceView.setLayoutParams(params);
        surfaceView.setVisibility(View.VISIBLE);
        return surfaceView;
    }

    @Override
    public void enableLocalVideo(boolean enable) {
        Tools.log(TAG, "enableLocalVideo:" + enable);
        ZGConfigHelper.sharedInstance().enableCamera(enable);
    }

    @Override
    public void enableLocalAudio(boolean enable) {
        Tools.log(TAG, "enableLocalAudio:" + enable);
        ZGConfigHelper.sharedInstance().enableMic(enable);
    }

    /**
     * The mute flag is passed unchanged to the SDK for this stream ID only.
     */
    @Override
    public void muteRemoteVideoStream(CCStream remoteStream, boolean mute) {
        Tools.log(TAG, "muteRemoteVideoStream:" + remoteStream.getStreamId() + "-" + mute);
        ZGConfigHelper.sharedInstance().activateVideoPlayStream(remoteStream.getStreamId(), mute);
    }

    @Override
    public void muteRemoteAudioStream(CCStream remoteStream, boolean mute) {
        Tools.log(TAG, "muteRemoteAudioStream:" + remoteStream.getStreamId() + "-" + mute);
        ZGConfigHelper.sharedInstance().activateAudioPlayStream(remoteStream.getStreamId(), mute);
    }

    /**
     * Only affects publishing once setResolution runs, because the portrait flag is read there.
     * For example, orientation 1 followed by setResolution(480) publishes with width and height
     * swapped.
     */
    @Override
    public void setAppOrientation(int orientation) {
        Tools.log(TAG, "setAppOrientation:" + orientation);
        // rotations 1 and 3 (90 / 270 degrees) are landscape
        if (orientation == 1
                || orientation == 3) {
            portrait = false;
        } else {
            portrait = true;
        }
        ZGConfigHelper.sharedInstance().setAppOrientation(orientation);
    }

    /**
     * Maps 240 to slot 2 and 480 to slot 1 of ZegoConfig's resolution tables, while 720 and any
     * other value use slot 0. Frame rate, bitrate and the audio/video flags are then applied
     * together.
     */
    @Override
    public void setResolution(int resolution) {
        Tools.log(TAG, "setResolution:" + resolution);
        int index;
        switch (resolution) {
            case 240:
                index = 2;
                break;
            case 480:
                index = 1;
                break;
            case 720:
            default:
                index = 0;
                break;
        }
        // In portrait the table width is used as the width, and in landscape the width and height
        // are exchanged.
        if (portrait) {
            ZGConfigHelper.sharedInstance().setPublishResolution(ZegoConfig.ZegoResolutionWidth[index], ZegoConfig.ZegoResolutionHeight[index]);
        } else {
            ZGConfigHelper.sharedInstance().setPublishResolution(ZegoConfig.ZegoResolutionHeight[index], ZegoConfig.ZegoResolutionWidth[index]);
        }
        ZGConfigHelper.sharedInstance().setPublishVideoFps(fps); //设置帧率
        // Bitrates are given in kbps and the SDK takes bps. For example, 480 gives 500 * 1000 =
        // 500,000.
        ZGConfigHelper.sharedInstance().setVideoBitrate(getBitrateForResolution(resolution) * 1000); //码率放在分辨率后设置
        // Both flags are always true here, and startPublish copies them into the stream's extra
        // info.
        HashMap<String, Boolean> publishAV = new HashMap<>();
        publishAV.put("audio", true);
        publishAV.put("video", true);
        ZGConfigHelper.sharedInstance().setPublishAV(publishAV);
    }

    /**
     * Returns kbps: 240→250, 480→500, 720→800. Any other value falls back to 250, while
     * setResolution sends the same value to the 720 table slot. For example, 360 gets slot 0
     * dimensions at 250 kbps.
     */
    private int getBitrateForResolution(int resolution) {
        int mVideoBitrate;

        switch (resolution) {
            case 240:
                mVideoBitrate = 250;
                break;
            case 480:
                mVideoBitrate = 500;
                break;
            case 720:
                mVideoBitrate = 800;
                break;
            default:
                mVideoBitrate = 250;
                break;
        }
        return mVideoBitrate;
    }

    @Override
    public void setLocalVideoMirrorMode(boolean mirror) {
        Tools.log(TAG, "setLocalVideoMirrorMode:" + mirror);
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().enablePreviewMirror(mirror);

    }

    /**
     * Only logs the request; no mirror setting is sent to the SDK for remote streams.
     */
    @Override
    public void setRemoteVideoMirrorMode(CCStream remoteStream, boolean mirror) {
        Tools.log(TAG, "setRemoteVideoMirrorMode:" + mirror);
    }

    /**
     * Passes the mode straight to the SDK, always with 0 as the second argument.
     */
    @Override
    public void setVideoMirrorMode(int mode) {
        ZGBaseHelper.sharedInstance().getZegoLiveRoom().setVideoMirrorMode(mode, 0);
    }

    /**
     * Asks the SDK for the other camera and returns its result. A false result leaves frontCamera
     * unchanged, so the next call requests the same camera again.
     */
    @Override
    public boolean switchCamera() {
        Tools.log(TAG, "switchCamera:" + frontCamera);
        boolean isSuc = ZGConfigHelper.sharedInstance().setFrontCam(!frontCamera);
        if (isSuc) {
            frontCamera = !frontCamera;
        } else {
            Log.e("switchCamera", "error: -90001");
        }
        return isSuc;
    }
}
