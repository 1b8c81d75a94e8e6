/*
 * Adapts the Agora RtcEngine to the BaseLiveManager interface used by the rest of the stream
 * layer. The constructor copies the room, role and Agora settings out of CCStreamInfo; init starts
 * a WorkerThread and registers eventHandler, and most later calls reach the engine through that
 * thread, so init must come first. Engine callbacks arrive in eventHandler, which turns remote
 * join and leave events into CCStream objects for liveManagerListener. When role is 0 and
 * pubCdnSwitch is 1, the same callbacks rebuild a 1280x720 LiveTranscoding layout from
 * mRemoteUserMap and push it to the RTMP CDN URL.
 */
package com.bokecc.stream.agora;

import android.content.Context;
import android.view.SurfaceView;

import com.bokecc.common.utils.Tools;
import com.bokecc.stream.BaseLiveManager;
import com.bokecc.stream.CCStreamCallback;
import com.bokecc.stream.bean.CCStream;
import com.bokecc.stream.bean.CCStreamInfo;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AgoraLiveManager extends BaseLiveManager {

    /**
     * Role copied from the stream info: 0 enables the CDN transcoding work in the join and user
     * callbacks, and 1 makes stopPublish demote to audience. It is separate from the
     * ROLE_BROADCASTER and ROLE_AUDIENCE values passed to setClientRole.
     */
    private int role;

    private Context context;

    private String roomId;

    private String agoraAppId;

    private int agoraUid;

    private String agoraToken;

    private WorkerThread mWorkerThread;

    private final String TAG = AgoraLiveManager.class.getName();

    /**
     * Uids of camera users that become transcoding tiles; each key maps to itself. onUserJoined
     * adds uids of ten or more digits, onUserOffline removes them, and refreshTranscodingLayout
     * also adds or removes localUid. HashMap iteration order decides which tile position each user
     * gets.
     */
    private Map<Integer, Integer> mRemoteUserMap = new HashMap<>();

    private static final int ROLE_BROADCASTER = 1;

    private static final int ROLE_AUDIENCE = 2;

    private int pubCdnSwitch = 0;//0 关闭 1打开
    private String rtmpCdnUrl = "";
    /**
     * When true, remote tiles are pushed with a 1x1 size instead of 256x144, keeping their
     * positions.
     */
    private boolean updateRtmpLayout = false;
    /**
     * Last mode given to setVideoMirrorMode, starting at 0; startPreview maps it onto the local
     * canvas.
     */
    private int mirrorMode;

    public AgoraLiveManager(Context context, CCStreamInfo streamInfo, CCStreamCallback liveManagerListener) {
        this.context = context;
        this.roomId = streamInfo.getRoomId();
        this.role = streamInfo.getRole();
        this.agoraAppId = streamInfo.getAgoraInfo().getAgoraAppId();
        this.agoraUid = streamInfo.getAgoraInfo().getAgoraUid();
        this.agoraToken = streamInfo.getAgoraInfo().getAgoraToken();
        this.pubCdnSwitch = streamInfo.getAgoraInfo().getPubCdnSwitch();
        this.rtmpCdnUrl = streamInfo.getAgoraInfo().getAgoRtmpCdn();
        this.updateRtmpLayout = streamInfo.getAgoraInfo().isUpdateRtmpLayout();
        this.liveManagerListener = liveManagerListener;

        Tools.log(TAG, "AgoraInitSdk:"
                + "roomId=" + roomId
                + ",agoraAppId=" + agoraAppId
                + ",agoraUid=" + agoraUid
                + ",pubCdnSwitch=" + pubCdnSwitch
                + ",agoRtmpCdn=" + rtmpCdnUrl
                + ",isUpdateRtmpLayout=" + updateRtmpLayout);

        channelJoined = false;
    }

    @Override
    public void init() {
        Tools.log(TAG, "init");
        // The thread is created only once, so a second init reuses it but still adds eventHandler
        // again and reports onInitSuccess again.
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(context, agoraAppId);
            mWorkerThread.start();
            mWorkerThread.waitForReady();
        }

        mWorkerThread.eventHandler().addEventHandler(eventHandler);

        if (liveManagerListener != null) {
            liveManagerListener.onInitSuccess();
        }
    }

    /**
     * True from the moment a join request is sent until leaveChannel or destroy; it does not wait
     * for the engine to confirm.
     */
    private boolean channelJoined = false;

    @Override
    public void joinChannel() {
        Tools.log(TAG, "joinChannel");
        // A repeated join, even one made before the engine has confirmed the first, gets
        // onJoinChannelSuccess immediately and sends no second request.
        if (channelJoined) {
            liveManagerListener.onJoinChannelSuccess();
        } else {
            // The flag is set only when the join request is sent to the worker thread.
            if (mWorkerThread != null) {
                channelJoined = true;
                // The uid is passed to the worker as a decimal string built from agoraUid.
                mWorkerThread.joinChannel(roomId, "" + agoraUid, agoraToken);
            }
        }
    }

    @Override
    public void leaveChannel() {
        Tools.log(TAG, "leaveChannel");
        // The flag is cleared even when there is no worker, so the next joinChannel sends a new
        // request.
        channelJoined = false;
        if (mWorkerThread != null)
            mWorkerThread.leaveChannel(mWorkerThread.getEngineConfig().mChannel);
    }

    @Override
    public SurfaceView startPreview(Context context, int renderMode) {
        Tools.log(TAG, "startPreview:" + "renderMode=" + renderMode);
        SurfaceView localSurfaceView = null;
        if (mWorkerThread != null) {

            // Switching to broadcaster before rendering is what lets the local stream be sent;
            // stopPreview and stopPublish switch back to audience.
            mWorkerThread.setClientRole(ROLE_BROADCASTER);
            localSurfaceView = createRendererView(context);

            // renderMode 2 selects FIT and any other value HIDDEN; uid 0 addresses the local user.
            VideoCanvas local = new VideoCanvas(localSurfaceView, renderMode == 2 ? VideoCanvas.RENDER_MODE_FIT
                    : VideoCanvas.RENDER_MODE_HIDDEN, 0);
            // Modes 0 and 1 give canvas mirror mode 1 and any other mode gives 2, e.g. mirrorMode
            // 3 gives 2. Returns null when init has not run.
            local.mirrorMode = (mirrorMode == 0 || mirrorMode == 1) ? 1 : 2;
            mWorkerThread.getRtcEngine().setupLocalVideo(local);

            mWorkerThread.preview(true, localSurfaceView, 0);
        }
        return localSurfaceView;
    }

    @Override
    public void stopPreview() {
        Tools.log(TAG, "stopPreview");
        if (mWorkerThread != null) {
            mWorkerThread.setClientRole(ROLE_AUDIENCE);
            mWorkerThread.stopPreview();
        }
    }

    @Override
    public void startPublish() {
        Tools.log(TAG, "startPublish");
        // Nothing is sent to the engine here; local video is already published once startPreview
        // made this client a broadcaster, so only success with agoraUid as stream id is reported.
        liveManagerListener.onPublishSuccess("" + agoraUid);
    }

    @Override
    public void stopPublish() {
        Tools.log(TAG, "stopPublish");
        // Only role 1 is demoted; other roles keep their client role and preview.
        if (role == 1) {
            if (mWorkerThread != null) {
                mWorkerThread.setClientRole(ROLE_AUDIENCE);
                mWorkerThread.stopPreview();
            }
        }

    }

    @Override
    public void destroy() {
        Tools.log(TAG, "destroy");
        channelJoined = false;
        // Teardown order: stop preview, leave the channel, unregister the handler, then ask the
        // thread to exit and wait for it to finish. Setting the field to null afterwards lets a
        // later init build a fresh thread.
        if (mWorkerThread != null && mWorkerThread.eventHandler() != null) {
            mWorkerThread.stopPreview();
            mWorkerThread.leaveChannel(mWorkerThread.getEngineConfig().mChannel);
            mWorkerThread.eventHandler().removeEventHandler(eventHandler);

            mWorkerThread.exit();
            try {
                mWorkerThread.join();
            } catch (InterruptedException e) {
                // On interruption the stack trace is printed and the field is still cleared.
                e.printStackTrace();
            }

            mWorkerThread = null;
        }
    }

    @Override
    public String getStreamId() {
        return String.valueOf(agoraUid);
    }

    @Override
    public SurfaceView setupRemoteVideo(Context context, CCStream stream, int renderMode) {
        Tools.log(TAG, "setupRemoteVideo:" + "stream=" + stream.toString() + ","
                + "renderMode=" + renderMode);

        // The stream's user id must be a decimal int string, otherwise Integer.parseInt throws
        // NumberFormatException.
        int uid = Integer.parseInt(stream.getUserid());
        // Create render view by RtcEngine
        SurfaceView surfaceView = createRendererView(context);
        // renderMode 2 gives FIT and any other value HIDDEN, matching startPreview.
        if (renderMode == 2) {
            // Setup remote video to render
            mWorkerThread.getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_FIT, uid));
        } else {
            mWorkerThread.getRtcEngine().setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }

        // Success is reported right after the canvas is bound, keyed by the stream id rather than
        // the uid.
        liveManagerListener.onRemoteStreamSuccess(stream.getStreamId());

        return surfaceView;
    }

    @Override
    public void stopRemoteVideo(CCStream stream) {
        Tools.log(TAG, "stopRemoteVideo:" + "stream=" + stream.toString());
    }

    @Override
    protected SurfaceView createRendererView(Context context) {
        return RtcEngine.CreateRendererView(context);
    }

    @Override
    public void enableLocalVideo(boolean enabled) {
        Tools.log(TAG, "enableLocalVideo:" + enabled);
        if (mWorkerThread != null) {
            mWorkerThread.getRtcEngine().enableLocalVideo(enabled);
        }
    }

    @Override
    public void enableLocalAudio(boolean enabled) {
        Tools.log(TAG, "enableLocalAudio:" + enabled);

        try {
            if (mWorkerThread != null && mWorkerThread.getRtcEngine() != null)
                mWorkerThread.getRtcEngine().enableLocalAudio(enabled);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void muteRemoteVideoStream(CCStream stream, boolean mute) {
        Tools.log(TAG, "muteRemoteVideoStream:" + "stream=" + stream.toString() + ","
                + "muted=" + mute);
        if (mWorkerThread != null) {
            // The engine receives the negation of mute, so mute=true passes false.
            mWorkerThread.getRtcEngine().muteRemoteVideoStream(stream.getUserInfo(), !mute);
        }
    }

    @Override
    public void muteRemoteAudioStream(CCStream stream, boolean mute) {
        Tools.log(TAG, "muteRemoteAudioStream:" + "stream=" + stream.toString() + ","
                + "muted=" + mute);
        if (mWorkerThread != null) {
            // As with video, the negated mute flag is passed, keyed by the stream's int user info.
            mWorkerThread.getRtcEngine().muteRemoteAudioStream(stream.getUserInfo(), !mute);
        }
    }

    @Override
    public void setAppOrientation(int orientation) {
        Tools.log(TAG, "setAppOrientation:" + "orientation=" + orientation);
    }

    @Override
    public void setResolution(int res) {
        Tools.log(TAG, "setResolution:" + res);

        if (mWorkerThread != null) {
            // 720 maps to index 0, 480 to 1 and 240 to 2; any other value keeps index 0 and so
            // configures the same dimensions as 720.
            int index = 0;
            switch (res) {
                case 720:
                    index = 0;
                    break;
                case 480:
                    index = 1;
                    break;
                case 240:
                    index = 2;
                    break;
            }
            VideoEncoderConfiguration.VideoDimensions dimensions = Constant.VIDEO_DIMENSIONS[index];
            mWorkerThread.configEngine(dimensions);
        }
    }

    @Override
    public void setLocalVideoMirrorMode(boolean mirror) {
        Tools.log(TAG, "setLocalVideoMirrorMode:" + mirror);
        if (mWorkerThread != null) {
            // true maps to engine mirror mode 1 and false to 2.
            if (mirror) {
                mWorkerThread.getRtcEngine().setLocalVideoMirrorMode(1);
            } else {
                mWorkerThread.getRtcEngine().setLocalVideoMirrorMode(2);
            }
        }
    }

    @Override
    public void setRemoteVideoMirrorMode(CCStream stream, boolean mirror) {
        Tools.log(TAG, "setRemoteVideoMirrorMode:" + "stream=" + stream.toString() + ","
                + "mirror" + mirror);
    }

    @Override
    public void setVideoMirrorMode(int mode) {
        // Encoder output is mirrored for modes 1 and 3; the local preview uses mirror mode 1 for
        // modes 0 and 1 and 2 otherwise. Example: mode 2 gives an unmirrored encoder and preview
        // mode 2. The mode is also stored for the next startPreview.
        mWorkerThread.setEncoderMirroMode(mode == 1 || mode == 3);
        mirrorMode = mode;
        mWorkerThread.getRtcEngine().setLocalVideoMirrorMode(
                (mode == 1 || mode == 0) ? 1 : 2);
    }

    @Override
    public boolean switchCamera() {
        Tools.log(TAG, "switchCamera");
        boolean isSuccess = false;
        if (mWorkerThread != null) {
            // Success only when the engine returns 0.
            int ret = mWorkerThread.getRtcEngine().switchCamera();
            if (ret == 0) {
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * Registered with the worker in init and removed in destroy; most callbacks only log.
     */
    private AGEventHandler eventHandler = new AGEventHandler() {
        @Override
        public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
            Tools.log(TAG, "onFirstRemoteVideoDecoded");
        }

        @Override
        public void onFirstRemoteAudioFrame(int uid, int elapsed) {
            Tools.log(TAG, "onFirstRemoteAudioFrame");
        }

        @Override
        public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
            Tools.log(TAG, "onFirstRemoteVideoFrame");
        }

        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, int elapsed) {
            Tools.log(TAG, "onJoinChannelSuccess: " + channel + "uid: " + uid);
            // Stored so refreshTranscodingLayout can place this client in the CDN layout.
            localUid = uid;
            if (role == 0) {
                // The layout is set before the CDN URL is added, with transcoding enabled, so the
                // push starts with the composed layout.
                if (pubCdnSwitch == 1) {
                    refreshTranscodingLayout();
                    addPublishStreamUrl2(rtmpCdnUrl, true);
                }
            }
            liveManagerListener.onJoinChannelSuccess();
        }

        @Override
        public void onError(int err) {
            Tools.log(TAG, "onError:  " + err);
            // Codes 17 and 102 are both reported as join failure 2001; every other code is only
            // logged.
            if (err == 17 || err == 102) {
                liveManagerListener.onJoinFailure(2001);
            }
        }

        @Override
        public void OnLeaveChannel() {
            Tools.log(TAG, "OnLeaveChannel");
        }

        @Override
        public void onConnectionLost() {
            Tools.log(TAG, "onConnectionLost");
            if (liveManagerListener != null) {
                liveManagerListener.onDisconnect();
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            Tools.log(TAG, "onUserJoined: " + "uid: " + uid);

            // 根据用户id判断是否是屏幕分享用户
            CCStream stream = new CCStream();
            stream.setUserid(String.valueOf(uid));
            // A uid with fewer than ten decimal digits is treated as a screen share with video
            // only and is kept out of mRemoteUserMap. Example: 12345 has five digits and is a
            // screen share, while 1000000000 has ten and becomes a camera tile.
            if (String.valueOf(uid).length() < 10) {
                stream.setHasVideo(true);
                stream.setHasAudio(false);
                stream.setScreenStream(true);
                stream.setHasImprove(false);
            } else {
                stream.setRemoteIsLocal(false);
                stream.setHasVideo(true);
                stream.setHasAudio(true);
                stream.setScreenStream(false);
                stream.setHasImprove(false);
                mRemoteUserMap.put(uid, uid);
            }
            stream.setUserInfo(uid);
            stream.setStreamId("" + uid);
            // The layout is rebuilt after the map has been updated, so it includes the new camera
            // user.
            if (role == 0) {
                if (pubCdnSwitch == 1) {
                    refreshTranscodingLayout();
                }
            }
            liveManagerListener.onUserJoined(stream);
        }

        @Override
        public void onUserOffline(int userid, int reason) {
            Tools.log(TAG, "onUserOffline: " + "uid: " + userid);
            CCStream stream = new CCStream();
            stream.setUserid(String.valueOf(userid));
            stream.setRemoteIsLocal(false);
            stream.setHasVideo(true);
            stream.setHasAudio(true);
            stream.setHasImprove(false);
            stream.setUserInfo(userid);
            stream.setStreamId("" + userid);
            // The same digit-count rule decides whether the uid leaves mRemoteUserMap.
            if (String.valueOf(userid).length() < 10) {
                stream.setScreenStream(true);
            } else {
                mRemoteUserMap.remove(userid);
                stream.setScreenStream(false);
            }
            if (role == 0) {
                if (pubCdnSwitch == 1) {
                    // The rebuild runs after removal, so the departed user's tile disappears from
                    // the CDN output.
                    refreshTranscodingLayout();
                }
            }
            // The second argument is true only when the departing uid equals this client's
            // agoraUid.
            liveManagerListener.onUserOffline(stream, agoraUid == userid);
        }


        @Override
        public void onLastmileQuality(int quality) {
            Tools.log(TAG, "onLastmileQuality");
        }

        @Override
        public void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
            Tools.log(TAG, "onLastmileProbeResult");
        }

        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
            Tools.log(TAG, "onRemoteAudioStats");
        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
            Tools.log(TAG, "onRemoteVideoStats:" + stats.toString());
        }

        @Override
        public void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
            Tools.log(TAG, "onLocalVideoStats" + stats.toString());
        }


    };

    /*******************  针对于处理声网的CDN推流逻辑  *************************/

    private int localUid = 0;
    private int screenUid = 0;
    private volatile boolean hasScreenUser = false;

    private void addPublishStreamUrl2(String url, boolean transcodingEnabled) {
        if (mWorkerThread != null) {
            mWorkerThread.getRtcEngine().addPublishStreamUrl(url, transcodingEnabled);
        }
    }

    private void removePublishStreamUrl2(String url) {
        if (mWorkerThread != null) {
            mWorkerThread.getRtcEngine().removePublishStreamUrl(url);
        }
    }

    /**
     * 刷新转码布局
     */
    private void refreshTranscodingLayout() {
        // With screenUid set, the screen fills the canvas and the local user joins the tile strip
        // through mRemoteUserMap; otherwise the local user gets a 426x720 column at x 426, the
        // middle third of 1280, and is removed from the map so it is not also drawn as a tile.
        // Either way element 0 at zOrder 0 is the background and the tiles follow.
        hasScreenUser = false;

        LiveTranscoding.TranscodingUser screenShare = null;
        // 先针对屏幕分享设置
        if (screenUid != 0) {
            // zOrder 0 at x 0, y 0, sized 1280x720, the full transcoding canvas.
            screenShare = createTranscodingUser(screenUid, 0, 0, 0, 1280, 720);
            hasScreenUser = true;
            mRemoteUserMap.put(localUid, localUid);
        }

        // 再针对本地设置大小
        LiveTranscoding.TranscodingUser local = null;

        if (!hasScreenUser) {
            local = createTranscodingUser(localUid, 0, 426, 0, 426, 720);
            mRemoteUserMap.remove(localUid);
        }

        ArrayList<LiveTranscoding.TranscodingUser> transcodingUsers = buildRemoteTranscodingUsers();

        if (!hasScreenUser) {
            transcodingUsers.add(0, local);
        } else {
            transcodingUsers.add(0, screenShare);
        }

        pushTranscodingConfig(transcodingUsers);
    }

    /**
     * Lays out one tile per map entry, five per row since 5 × 256 = 1280, with rows stacked upward
     * from the bottom edge. Example: index 0 is at x 0, y 576; index 5 at x 0, y 432; index 7 at x
     * 512, y 432. zOrder is index + 1 so tiles sit above the background at 0. An empty map yields
     * an empty list.
     */
    private synchronized ArrayList<LiveTranscoding.TranscodingUser> buildRemoteTranscodingUsers() {
        ArrayList<LiveTranscoding.TranscodingUser> transcodingUsers = new ArrayList<>();

        // 控制显示模式
        int width = 256;
        int height = 144;

        int index = 0;

        Iterator<Integer> iter = mRemoteUserMap.keySet().iterator();

        while (iter.hasNext()) {
            int key = iter.next();

            // Keys and values are equal, so this is the tile's uid.
            int uid = mRemoteUserMap.get(key);
            int _x = (index % 5) * width;

            int _y = 720 - (index / 5 + 1) * height;

            if (updateRtmpLayout) {
                transcodingUsers.add(createTranscodingUser(uid, index + 1, _x, _y, 1, 1));
            } else {
                transcodingUsers.add(createTranscodingUser(uid, index + 1, _x, _y, width, height));
            }
            index++;
        }

        return transcodingUsers;
    }

    private LiveTranscoding.TranscodingUser createTranscodingUser(int uid, int zOrder, int x, int y, int w, int h) {
        LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
        user.uid = uid;
        user.x = x;
        user.y = y;
        user.width = w;
        user.height = h;
        user.zOrder = zOrder;
        user.audioChannel = 0;

        return user;
    }

    /**
     * Sends the whole layout at once: the 1280x720 canvas matches the coordinates used above, with
     * 44.1 kHz audio, 15 fps and the HIGH codec profile. Each call replaces the previous user list
     * on the engine; nothing is sent without a worker.
     */
    private void pushTranscodingConfig(ArrayList<LiveTranscoding.TranscodingUser> transcodingUsers) {
        LiveTranscoding transcoding = new LiveTranscoding();
        transcoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_44100;
        transcoding.audioChannels = 2;// 声道
        transcoding.audioBitrate = 48;// 码率
        transcoding.width = 1280;
        transcoding.height = 720;
        transcoding.videoFramerate = 15;
        transcoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.HIGH;

        transcoding.setUsers(transcodingUsers);
        if (mWorkerThread != null) {
            mWorkerThread.getRtcEngine().setLiveTranscoding(transcoding);
        }
    }

}
