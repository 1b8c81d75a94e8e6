/*
 * Carries the result of joining a room: chat, message-queue and document servers, the user's id,
 * name and role, live state and timing, media credentials, bitrate and resolution limits, link-mic
 * rules, and nested Room, UserSetting and SpeakRotate objects. It is a mutable bean filled field
 * by field. Numeric and boolean fields read 0 or false until set, and object fields read null.
 */
package com.bokecc.sskt.base.bean;

import org.json.JSONObject;

/**
 * 加入房间（join）成功后返回的房间、用户与音视频配置
 */
public class CCInteractBean {
    /**
     * chatURL, newMqServer with mqServerToken, and docServer hold the service addresses handed
     * back at join.
     */
    private String chatURL;
    /**
     * showExit, manualRecord, bitrateLimit, vunionCount, startTime, lastTime, liveToken,
     * otherToken, speakRotate, talkerBitrate, hasMedia, mediaId, pushUrl and lock have setters
     * only, so they cannot be read back from this class.
     */
    private int showExit;
    private int assistantSwitch;
    private int manualRecord;
    private int pubCdnSwitch;
    private int doubleTechSwitch;
    private int bitrateLimit;
    private String techRoomId;
    private int talkerOpenAudio;
    private boolean allAllowAudio;
    /**
     * startTime and lastTime are longs, while liveTime is kept as text.
     */
    private long startTime;
    private long lastTime;
    private int platform;
    /**
     * The ago-prefixed fields form one group of media credentials, and the zego-prefixed fields
     * together with zegoStreamId form another; each group is set and read on its own.
     */
    private String agoRtmpCdn;
    private String liveToken;
    private String agoToken;
    private String agoAppId;
    private int liveStatus;
    private String liveTime;
    private String areaCode;
    private String isp;
    private String liveId;
    private String otherToken;
    /**
     * 即构 appSign；setter 与 getter 两种拼写并存（setZegoAppsign / getmZegoAppsign）
     */
    private byte[] mZegoAppsign;
    /**
     * mZegoAppId is a long, unlike the String agoAppId.
     */
    private long mZegoAppId;
    private String mZegoToken;
    private String zegoStreamId;
    private String userName;
    private String userId;
    /**
     * aid is an int id held alongside the String userId.
     */
    private int aid;
    /**
     * 角色名：presenter、talker、inspector 等
     */
    private String userRole;
    private String userSessionId;
    private String videZoom;
    private String videoId;
    private int mediaType;
    private SpeakRotate speakRotate;
    private int talkerBitrate;
    private int presenterBitrate;
    /**
     * 1 音视频，0 纯音频
     */
    private int mediaMode;
    private int roomMaxMaiCount;
    private int vunionCount;
    private String followId;
    /**
     * The spelling aollowChat is kept in isAollowChat and setAollowChat.
     */
    private boolean aollowChat;
    /**
     * 0 自由连麦，1 自动连麦，3 举手连麦
     */
    private int lianmaiMode;
    private int template;
    /**
     * hasAudioMedia and hasVideoMedia are read through get-prefixed getters rather than is, and
     * default to false.
     */
    private boolean hasMedia;
    private boolean hasAudioMedia;
    private boolean hasVideoMedia;
    /**
     * audio and video are JSONObject references stored as given; edits through getAudio or
     * getVideo reach the same object.
     */
    private JSONObject audio;
    private JSONObject video;
    private String mediaId;
    private String newMqServer;
    private String mqServerToken;
    /**
     * max_resolution and default_resolution are plain ints whose accessors keep the underscore
     * names.
     */
    private int max_resolution;
    private int default_resolution;
    private String docServer;
    private String pushUrl;
    /**
     * userSetting and room are nested beans, null until set. Their getters return them directly,
     * so changes made through the result affect this bean.
     */
    private UserSetting userSetting;
    private Room room;
    private boolean lock;

    public String getChatURL() {
        return chatURL;
    }

    public void setChatURL(String chatURL) {
        this.chatURL = chatURL;
    }

    public void setShowExit(int showExit) {
        this.showExit = showExit;
    }

    public int getAssistantSwitch() {
        return assistantSwitch;
    }

    public void setAssistantSwitch(int assistantSwitch) {
        this.assistantSwitch = assistantSwitch;
    }

    public void setManualRecord(int manualRecord) {
        this.manualRecord = manualRecord;
    }

    public int getPubCdnSwitch() {
        return pubCdnSwitch;
    }

    public void setPubCdnSwitch(int pubCdnSwitch) {
        this.pubCdnSwitch = pubCdnSwitch;
    }

    public int getDoubleTechSwitch() {
        return doubleTechSwitch;
    }

    public void setDoubleTechSwitch(int doubleTechSwitch) {
        this.doubleTechSwitch = doubleTechSwitch;
    }

    public void setBitrateLimit(int bitrateLimit) {
        this.bitrateLimit = bitrateLimit;
    }

    public String getTechRoomId() {
        return techRoomId;
    }

    public void setTechRoomId(String techRoomId) {
        this.techRoomId = techRoomId;
    }

    public int getTalkerOpenAudio() {
        return talkerOpenAudio;
    }

    public void setTalkerOpenAudio(int talkerOpenAudio) {
        this.talkerOpenAudio = talkerOpenAudio;
    }

    public boolean isAllAllowAudio() {
        return allAllowAudio;
    }

    public void setAllAllowAudio(boolean allAllowAudio) {
        this.allAllowAudio = allAllowAudio;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getAgoRtmpCdn() {
        return agoRtmpCdn;
    }

    public void setAgoRtmpCdn(String agoRtmpCdn) {
        this.agoRtmpCdn = agoRtmpCdn;
    }

    public void setLiveToken(String liveToken) {
        this.liveToken = liveToken;
    }

    public String getAgoToken() {
        return agoToken;
    }

    public void setAgoToken(String agoToken) {
        this.agoToken = agoToken;
    }

    public String getAgoAppId() {
        return agoAppId;
    }

    public void setAgoAppId(String agoAppId) {
        this.agoAppId = agoAppId;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getIsp() {
        return isp;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setOtherToken(String otherToken) {
        this.otherToken = otherToken;
    }

    /**
     * Returns the stored array itself, so a caller that writes into it changes the value held here
     * too.
     */
    public byte[] getmZegoAppsign() {
        return mZegoAppsign;
    }

    /**
     * Stores the caller's array without copying; this setter lacks the m prefix that its getter
     * keeps.
     */
    public void setZegoAppsign(byte[] mZegoAppsign) {
        this.mZegoAppsign = mZegoAppsign;
    }

    public long getmZegoAppId() {
        return mZegoAppId;
    }

    public void setZegoAppId(long mZegoAppId) {
        this.mZegoAppId = mZegoAppId;
    }

    public String getmZegoToken() {
        return mZegoToken;
    }

    public void setZegoToken(String mZegoToken) {
        this.mZegoToken = mZegoToken;
    }

    public String getZegoStreamId() {
        return zegoStreamId;
    }

    public void setZegoStreamId(String zegoStreamId) {
        this.zegoStreamId = zegoStreamId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public String getVideZoom() {
        return videZoom;
    }

    public void setVideZoom(String videZoom) {
        this.videZoom = videZoom;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setSpeakRotate(SpeakRotate speakRotate) {
        this.speakRotate = speakRotate;
    }

    public void setTalkerBitrate(int talkerBitrate) {
        this.talkerBitrate = talkerBitrate;
    }

    public int getPresenterBitrate() {
        return presenterBitrate;
    }

    public void setPresenterBitrate(int presenterBitrate) {
        this.presenterBitrate = presenterBitrate;
    }

    /**
     * Returns 0 until set, which the field's note reads as audio only.
     */
    public int getMediaMode() {
        return mediaMode;
    }

    public void setMediaMode(int mediaMode) {
        this.mediaMode = mediaMode;
    }

    public int getRoomMaxMaiCount() {
        return roomMaxMaiCount;
    }

    public void setRoomMaxMaiCount(int roomMaxMaiCount) {
        this.roomMaxMaiCount = roomMaxMaiCount;
    }

    public void setVunionCount(int vunionCount) {
        this.vunionCount = vunionCount;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public boolean isAollowChat() {
        return aollowChat;
    }

    public void setAollowChat(boolean aollowChat) {
        this.aollowChat = aollowChat;
    }

    /**
     * Returns 0 until setLianmaiMode runs, which the field's note reads as free link-mic.
     */
    public int getLianmaiMode() {
        return lianmaiMode;
    }

    public void setLianmaiMode(int lianmaiMode) {
        this.lianmaiMode = lianmaiMode;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public void setHasMedia(boolean hasMedia) {
        this.hasMedia = hasMedia;
    }

    public boolean getHasAudioMedia() {
        return hasAudioMedia;
    }

    public void setHasAudioMedia(boolean hasAudioMedia) {
        this.hasAudioMedia = hasAudioMedia;
    }

    public boolean getHasVideoMedia() {
        return hasVideoMedia;
    }

    public void setHasVideoMedia(boolean hasVideoMedia) {
        this.hasVideoMedia = hasVideoMedia;
    }

    public JSONObject getAudio() {
        return audio;
    }

    public void setAudio(JSONObject audio) {
        this.audio = audio;
    }

    public JSONObject getVideo() {
        return video;
    }

    public void setVideo(JSONObject video) {
        this.video = video;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getNewMqServer() {
        return newMqServer;
    }

    public void setNewMqServer(String newMqServer) {
        this.newMqServer = newMqServer;
    }

    public String getMqServerToken() {
        return mqServerToken;
    }

    public void setMqServerToken(String mqServerToken) {
        this.mqServerToken = mqServerToken;
    }

    public int getMax_resolution() {
        return max_resolution;
    }

    public void setMax_resolution(int max_resolution) {
        this.max_resolution = max_resolution;
    }

    public int getDefault_resolution() {
        return default_resolution;
    }

    public void setDefault_resolution(int default_resolution) {
        this.default_resolution = default_resolution;
    }

    /**
     * Null until setDocServer runs.
     */
    public String getDocServer() {
        return docServer;
    }

    public void setDocServer(String docServer) {
        this.docServer = docServer;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }

    public void setUserSetting(UserSetting userSetting) {
        this.userSetting = userSetting;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    /**
     * lock is stored here, but no method of this class returns it.
     */
    public void setLock(boolean lock) {
        this.lock = lock;
    }
}
