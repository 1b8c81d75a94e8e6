/*
 * Turns server JSON strings and objects for a live classroom into bean objects, and maps numeric
 * role codes back to role names. Most string entry points first pass through checkJson, which
 * rejects null or empty input and can log it. Responses that carry a result field are then
 * unwrapped by getJsonObj, which either returns the object or throws ApiException with the
 * server's message. parseLogin, parseSetting and parseRoomContext fill or update a CCInteractBean,
 * and parseRoomContext and parseOnLineUsers rebuild the online user list through buildOnLineUsers,
 * which carries lianmai state and settings over from the previous list. Everything is static and
 * the class keeps no state of its own; the one outside object it changes is the interact bean that
 * parseSetting(String) takes from CCAtlasClient.
 */
package com.bokecc.sskt.base.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.Ballot;
import com.bokecc.sskt.base.bean.BallotResult;
import com.bokecc.sskt.base.bean.BrainStom;
import com.bokecc.sskt.base.bean.CCAuditBean;
import com.bokecc.sskt.base.bean.CCCallBackLogin;
import com.bokecc.sskt.base.bean.CCCityInteractBean;
import com.bokecc.sskt.base.bean.CCCityListSet;
import com.bokecc.sskt.base.bean.CCCustomBean;
import com.bokecc.sskt.base.bean.CCDispatchBean;
import com.bokecc.sskt.base.bean.CCInteractBean;
import com.bokecc.sskt.base.bean.CCRtmpBean;
import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.Count;
import com.bokecc.sskt.base.bean.NamedInfo;
import com.bokecc.sskt.base.bean.NamedResult;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.bean.PingNetEntity;
import com.bokecc.sskt.base.bean.Room;
import com.bokecc.sskt.base.bean.RoomContext;
import com.bokecc.sskt.base.bean.RoomDomain;
import com.bokecc.sskt.base.bean.SendReward;
import com.bokecc.sskt.base.bean.SpeakRotate;
import com.bokecc.sskt.base.bean.UserSetting;
import com.bokecc.sskt.base.bean.UserSettingResult;
import com.bokecc.sskt.base.bean.Vote;
import com.bokecc.sskt.base.bean.VoteResult;
import com.bokecc.sskt.base.common.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析工具类
 */
public class ParseUtil {

    /**
     * Role strings found in online-user entries; buildOnLineUsers maps them to role codes 0, 1 and
     * 4, the same codes that parseRole turns back into these names.
     */
    private static final String ROLE_PRESENTER = "presenter";
    private static final String ROLE_TALKER = "talker";
    private static final String ROLE_ASSISTANT = "assistant";
    /**
     * Values of the result field that getJsonObj switches on; any other value ends in an
     * ApiException with a fixed message.
     */
    private static final String RESULT_OK = "OK";
    private static final String RESULT_FAIL = "FAIL";
    /**
     * Platform values that buildOnLineUsers groups together as platform 1; every other platform
     * string becomes 0.
     */
    private static final String PLATFORM_TYPE_THREE = "3";
    private static final String PLATFORM_TYPE_TWO = "2";


    /**
     * Log tag for the android.util.Log calls, taken from the simple class name.
     */
    private static final String TAG = ParseUtil.class.getSimpleName();

    /**
     * Private and throwing, so the class cannot be instantiated even through reflection; every
     * member is static.
     */
    private ParseUtil() {
        throw new UnsupportedOperationException();
    }

    /**
     * 校验json数据
     *
     * @param method
     */
    private static void checkJson(String method, String json, boolean isLog) throws JSONException {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one fails
        // here with a JSONException naming the caller's label instead of reaching the JSONObject
        // constructor.
        if (TextUtils.isEmpty(json)) {
            throw new JSONException("[ " + method + " ] json data is empty");
        }
        // Logging is chosen per caller; parseUserCount passes false, so its payloads are not
        // logged.
        if (isLog) {
            LogUtil.i(method, json);
        }
    }

    /**
     * 获取json对象
     *
     * @param data
     */
    public static JSONObject getJsonObj(String data) throws JSONException, ApiException {
        // Callers that skip checkJson, such as parseRoomDomain, rely on this check to turn empty
        // input into a JSONException.
        if (TextUtils.isEmpty(data)) {
            throw new JSONException("[ " + data + " ] json data is empty");
        }
        JSONObject object = new JSONObject(data);
        // getString throws JSONException when result is missing, so a response without this field
        // never reaches the switch.
        String result = object.getString("result");
        switch (result) {
            case RESULT_OK:
                return object;
            // On FAIL the message is the first non-empty one of errorMsg, string and reason;
            // optString yields an empty string for an absent key, which moves the search on. With
            // none of them present, the whole raw response becomes the message. Example:
            // {"result":"FAIL","reason":"x"} throws ApiException("x").
            case RESULT_FAIL:
                String err = object.optString("errorMsg");
                if (TextUtils.isEmpty(err)) {
                    err = object.optString("string");
                }
                if (TextUtils.isEmpty(err)) {
                    err = object.optString("reason");
                }
                throw new ApiException(TextUtils.isEmpty(err) ? data : err);
            // Any other result value, including a different letter case such as ok, is reported as
            // an unknown error.
            default:
                throw new ApiException("unknown error");
        }
    }

    /**
     * 解析sessionid
     *
     * @param json
     */
    public static String parseSessionid(String json) throws JSONException, ApiException {
        // The response must be OK and carry data.sessionid; a FAIL response surfaces as
        // ApiException from getJsonObj before data is read.
        checkJson("parseDelResult", json, true);
        return getJsonObj(json).getJSONObject("data").getString("sessionid");
    }

    /**
     * 解析登录成功返回数据
     */
    public static CCInteractBean parseLogin(JSONObject object) throws JSONException, ApiException {
        // Takes an object that is already unwrapped, so no result check happens here. Only
        // doc_server, live, user, warm_video and media are required, because they are read with
        // getJSONArray or getJSONObject. Every other field is guarded by isNull or optJSONObject
        // and leaves the bean untouched when it is absent. The Room built alongside is attached at
        // the end.
        CCInteractBean interactBean = new CCInteractBean();
        Room room = new Room();

        String chart_server = "chart_server";
        // isNull is true both for a missing key and for a JSON null value. Only the first chat
        // server address is used, and an empty array makes getString(0) throw.
        if (!object.isNull(chart_server)) {
            String chatURL = object.getJSONArray(chart_server).getString(0);
            interactBean.setChatURL(chatURL);
        }

        String show_exit = "show_exit";
        if (!object.isNull(show_exit)) {
            int showExit = object.getInt(show_exit);
            interactBean.setShowExit(showExit);
        }

        String assistSwitch = "assist_switch";
        if (!object.isNull(assistSwitch)) {
            int assist_switch = object.getInt(assistSwitch);
            interactBean.setAssistantSwitch(assist_switch);
        }

        String manualRecord = "manual_record";
        if (!object.isNull(manualRecord)) {
            int manual_record = object.getInt(manualRecord);
            interactBean.setManualRecord(manual_record);
        }

        String pubcdnSwitch = "pubcdn_switch";
        if (!object.isNull(pubcdnSwitch)) {
            int cdnSwitch = object.getInt(pubcdnSwitch);
            interactBean.setPubCdnSwitch(cdnSwitch);
        }

        String doubleTechSwitch = "double_tech_switch";
        if (!object.isNull(doubleTechSwitch)) {
            interactBean.setDoubleTechSwitch(object.getInt("double_tech_switch"));
        }

        String bitrate_limit = "bitrate_limit";
        if (!object.isNull(bitrate_limit)) {
            int bitrateLimit = object.getInt(bitrate_limit);
            interactBean.setBitrateLimit(bitrateLimit);
        }

        String techRoomId = "tech_roomid";
        if (!object.isNull(techRoomId)) {
            interactBean.setTechRoomId(object.getString("tech_roomid"));
        }

        String talkerAudio = "talker_audio";
        if (!object.isNull(talkerAudio)) {
            interactBean.setTalkerOpenAudio(object.getInt(talkerAudio));
        }

        // doc_server must exist but may be empty: its first entry is used when there is one,
        // otherwise a fixed default document server address.
        JSONArray docArrs = object.getJSONArray("doc_server");
        // optString returns an empty string when rtspurl is absent, which selects the built-in
        // default push address below.
        String mPushUrl = object.optString("rtspurl");
        if (TextUtils.isEmpty(mPushUrl)) {
            mPushUrl = "rtmp://push-cc1.csslcloud.net/origin/";
        }
        String mDocServer;
        if (docArrs.length() > 0) {
            mDocServer = object.getJSONArray("doc_server").getString(0);
        } else {
            mDocServer = "https://document.csslcloud.net/";
        }


        String allow_audio = "allow_audio";
        if (!object.isNull(allow_audio)) {
            boolean allowAudio = object.getBoolean(allow_audio);
            interactBean.setAllAllowAudio(allowAudio);
        }

        //里面的参数需要进行一次if非空判断
        String room_timer = "room_timer";
        // room_timer may be present without being an object, for example a number; optJSONObject
        // then returns null and the defaults start 0 and last -1 are stored. When it is an object,
        // both last and start_time are required.
        if (!object.isNull(room_timer)) {
            long last = -1;
            long startTime = 0;
            JSONObject roomTimerObj = object.optJSONObject(room_timer);
            if (roomTimerObj != null) {
                last = roomTimerObj.getLong("last");
                startTime = roomTimerObj.getLong("start_time");
            }
            interactBean.setStartTime(startTime);
            interactBean.setLastTime(last);
        }

        String platform = "service_platform";
        if (!object.isNull(platform)) {
            int mPlatform = object.getInt(platform);
            interactBean.setPlatform(mPlatform);
        }

        String ago_rtmp_cdn = "ago_rtmp_cdn";
        if (!object.isNull(ago_rtmp_cdn)) {
            String agoRtmpCdn = object.getString(ago_rtmp_cdn);
            interactBean.setAgoRtmpCdn(agoRtmpCdn);
        }
        // live is required, while every field read from it below is optional.
        JSONObject liveObj = object.getJSONObject("live");

        String atlas_token = "atlas_token";
        if (!liveObj.isNull(atlas_token)) {
            String liveToken = liveObj.getString(atlas_token);
            interactBean.setLiveToken(liveToken);
        }

        String ago_token = "ago_token";
        if (!liveObj.isNull(ago_token)) {
            String agoToken = liveObj.getString(ago_token);
            interactBean.setAgoToken(agoToken);
        }

        String ago_appid = "ago_appid";
        if (!liveObj.isNull(ago_appid)) {
            String agoAppId = liveObj.getString(ago_appid);
            interactBean.setAgoAppId(agoAppId);
        }

        String status = "status";
        if (!liveObj.isNull(status)) {
            int liveStatus = liveObj.getInt(status);
            interactBean.setLiveStatus(liveStatus);
        }

        String startTime = "startTime";
        if (!liveObj.isNull(startTime)) {
            // startTime is stored as text; a numeric value comes back as its decimal string.
            String liveTime = liveObj.optString(startTime);
            interactBean.setLiveTime(liveTime);
        }

        String area_code = "area_code";
        if (!liveObj.isNull(area_code)) {
            String areaCode = liveObj.getString(area_code);
            interactBean.setAreaCode(areaCode);
        }

        String ispObj = "isp";
        if (!liveObj.isNull(ispObj)) {
            String isp = liveObj.getString(ispObj);
            interactBean.setIsp(isp);
        }

        String liveIdObj = "id";
        if (!liveObj.isNull(liveIdObj)) {
            String liveId = liveObj.getString(liveIdObj);
            interactBean.setLiveId(liveId);
        }

        String otherTokenObj = "atlas_token_parent";
        if (!liveObj.isNull(otherTokenObj)) {
            String otherToken = liveObj.getString(otherTokenObj);
            interactBean.setOtherToken(otherToken);
        }

        String zego_anroid_appsign = "zego_anroid_appsign";
        if (!liveObj.isNull(zego_anroid_appsign)) {
            String zegoAnroidAppsignStr = liveObj.getString(zego_anroid_appsign);
            // The app sign arrives as comma-separated hexadecimal byte values. Each piece is
            // parsed in base 16 and narrowed to a byte, so values above 127 wrap to negative:
            // "1a,ff" yields {26, -1}. A piece that is not hexadecimal, or has spaces around it,
            // throws NumberFormatException, which is not a JSONException.
            String[] sb = zegoAnroidAppsignStr.split(",");
            byte[] bytes = new byte[sb.length];
            for (int i = 0; i < sb.length; i++) {
                bytes[i] = (byte) Integer.parseInt(sb[i], 16);
            }
            interactBean.setZegoAppsign(bytes);
        }

        String zego_appid = "zego_appid";
        if (!liveObj.isNull(zego_appid)) {
            long zegoAppid = liveObj.getLong(zego_appid);
            interactBean.setZegoAppId(zegoAppid);
        }

        String zego_token = "zego_token";
        if (!liveObj.isNull(zego_token)) {
            String zegoToken = liveObj.getString(zego_token);
            interactBean.setZegoToken(zegoToken);
        }

        // user is required. Its name and id become the user's identity, while the top-level name
        // further down becomes the room name.
        JSONObject userObj = object.getJSONObject("user");

        String name = "name";
        if (!userObj.isNull(name)) {
            String mUserName = userObj.getString(name);
            interactBean.setUserName(mUserName);
        }

        String id = "id";
        if (!userObj.isNull(id)) {
            String userId = userObj.getString(id);
            interactBean.setUserId(userId);
        }

        String aid = "uid";
        if (!userObj.isNull(aid)) {
            String mAid = userObj.getString(aid);
            // uid must be a decimal integer string; Integer.valueOf throws NumberFormatException
            // otherwise.
            interactBean.setAid(Integer.valueOf(mAid));
        }

        String role = "role";
        // userRole starts as an empty string so the stream id below can still be built when role
        // is absent.
        String userRole = "";
        if (!userObj.isNull(role)) {
            userRole = userObj.getString(role);
            interactBean.setUserRole(userRole);
        }

        String sessionid = "sessionid";
        if (!userObj.isNull(sessionid)) {
            String userSessionId = userObj.getString(sessionid);
            interactBean.setUserSessionId(userSessionId);
        }

        String roomid = "roomid";
        if (!userObj.isNull(roomid)) {
            String userRoomId = userObj.getString(roomid);
            room.setRoomId(userRoomId);
        }

        //zego 用的到的
        String zego_streamid = "id";
        // Built only after role has been read, because the role is part of the id: user id "u1"
        // with role "talker" gives "u1-0-talker-1", and with no role it gives "u1-0--1".
        if (!userObj.isNull(zego_streamid)) {
            String zegoStreamid = userObj.getString(zego_streamid);
            interactBean.setZegoStreamId(zegoStreamid + "-" + 0 + "-" + userRole + "-" + 1);
        }

        String video_zoom = "video_zoom";
        if (!object.isNull(video_zoom)) {
            String videoControl = object.getString(video_zoom);
            interactBean.setVideZoom(videoControl);
        }

        // warm_video is required, but its video_id is optional; when video_id is present, a
        // missing media_type defaults to 1.
        JSONObject warmVideoObj = object.getJSONObject("warm_video");

        String video_id = "video_id";
        if (!warmVideoObj.isNull(video_id)) {
            String videoId = warmVideoObj.getString(video_id);

            int mediaType = 1;
            String media_type = "media_type";
            if (!warmVideoObj.isNull(media_type)) {
                mediaType = warmVideoObj.getInt(media_type);
            }

            interactBean.setVideoId(videoId);
            interactBean.setMediaType(mediaType);
        }

        // speak_rotate is optional: optJSONObject returns null when it is missing or not an
        // object, and then no SpeakRotate is set at all.
        JSONObject rotateObj = object.optJSONObject("speak_rotate");
        if (rotateObj != null) {
            SpeakRotate speakRotate = new SpeakRotate();

            String amount = "amount";
            if (!rotateObj.isNull(amount)) {
                speakRotate.setAmount(rotateObj.getInt(amount));
            }

            String period = "period";
            if (!rotateObj.isNull(period)) {
                speakRotate.setPeriod(rotateObj.getInt(period));
            }

            String statusObj = "status";
            if (!rotateObj.isNull(statusObj)) {
                speakRotate.setStatus(rotateObj.getInt(statusObj));
            }

            interactBean.setSpeakRotate(speakRotate);
        }

        String talker_bitrate = "talker_bitrate";
        if (!object.isNull(talker_bitrate)) {
            int talkerBitrate = object.getInt(talker_bitrate);
            interactBean.setTalkerBitrate(talkerBitrate);
        }

        String publisher_bitrate = "publisher_bitrate";
        if (!object.isNull(publisher_bitrate)) {
            int publisherBitrate = object.getInt(publisher_bitrate);
            interactBean.setPresenterBitrate(publisherBitrate);
        }

        // This top-level name is the room name, distinct from the user name read from user.name
        // above.
        String nameObj = "name";
        if (!object.isNull(nameObj)) {
            String roomName = object.getString(nameObj);
            room.setRoomName(roomName);
        }

        String desc = "desc";
        if (!object.isNull(desc)) {
            String roomDesc = object.getString(desc);
            room.setRoomDesc(roomDesc);
        }

        String video_mode = "video_mode";
        if (!object.isNull(video_mode)) {
            int mediaMode = object.getInt(video_mode);
            // video_mode 2 is stored as media mode 0 and every other value as 1.
            interactBean.setMediaMode(mediaMode == 2 ? 0 : 1);
        }

        String max_streams = "max_streams";
        if (!object.isNull(max_streams)) {
            int maxMaiCount = object.getInt(max_streams);
            interactBean.setRoomMaxMaiCount(maxMaiCount);
        }

        String max_users = "max_users";
        if (!object.isNull(max_users)) {
            int vunionCount = object.getInt(max_users);
            interactBean.setVunionCount(vunionCount);
        }

        String is_follow = "is_follow";
        if (!object.isNull(is_follow)) {
            String followId = object.getString(is_follow);
            interactBean.setFollowId(followId);
        }

        String allow_chat = "allow_chat";
        if (!object.isNull(allow_chat)) {
            boolean allowChat = object.getBoolean(allow_chat);
            interactBean.setAollowChat(allowChat);
        }

        String class_type = "class_type";
        if (!object.isNull(class_type)) {
            int classType = object.getInt(class_type);
            // class_type maps 2 to 0, 3 to 3 and everything else to 1; for example 1 and 5 both
            // become 1. parseSetting applies the same mapping to its classtype key.
            interactBean.setLianmaiMode(classType == 2 ? 0 : classType == 3 ? 3 : 1);
        }

        String template = "template";
        if (!object.isNull(template)) {
            int roomTemplate = object.getInt(template);
            interactBean.setTemplate(roomTemplate);
        }

        // media is required. All three flags are reset to false first, so each ends true only when
        // the matching key exists; has is true even for a JSON null value, which then makes
        // getJSONObject throw.
        JSONObject media = object.getJSONObject("media");
        interactBean.setHasMedia(false);
        interactBean.setHasAudioMedia(false);
        interactBean.setHasVideoMedia(false);

        if (media.has("audio")) {
            interactBean.setHasMedia(true);
            interactBean.setHasAudioMedia(true);
            interactBean.setAudio(media.getJSONObject("audio"));
        }

        if (media.has("video")) {
            interactBean.setHasMedia(true);
            interactBean.setHasVideoMedia(true);
            interactBean.setVideo(media.getJSONObject("video"));

            String mediaId = "mediaid";
            // mediaid is optional inside the video object, which is fetched again for each read.
            if (!media.getJSONObject("video").isNull(mediaId)) {
                interactBean.setMediaId(media.getJSONObject("video").getString(mediaId));
            }
        }

        String mq_token = "mq_token";
        // mq_token is read as a pair: element 0 is the server and element 1 the token, so the
        // array needs at least two entries or getString throws.
        if (!object.isNull(mq_token)) {
            interactBean.setNewMqServer(object.getJSONArray(mq_token).getString(0));
            interactBean.setMqServerToken(object.getJSONArray(mq_token).getString(1));
        }

        // optInt gives 0 when a resolution field is missing.
        interactBean.setMax_resolution(object.optInt("max_resolution"));
        interactBean.setDefault_resolution(object.optInt("default_resolution"));
        interactBean.setDocServer(mDocServer);

        interactBean.setPushUrl(mPushUrl);
        // A fresh default UserSetting is attached; parseRoomContext may later replace it with this
        // user's entry from userSettings.
        interactBean.setUserSetting(new UserSetting());
        interactBean.setRoom(room);


        return interactBean;
    }

    /**
     * Parses a full login response strictly: after getJsonObj unwraps it, name, desc, allow_chat,
     * chart_server, doc_server, live.status and the user's name, id, role, sid and roomid are all
     * required, whereas parseLogin treats most fields as optional. The session id comes from sid
     * here, and the push URL from rtmpurl with no default, so it is an empty string when absent.
     */
    public static CCInteractBean parseAuitCCInteractBeanLogin(String json) throws JSONException, ApiException {
        checkJson("parseLogin", json, true);
        JSONObject jsonObj = null;
        try {
            // Exceptions are printed and rethrown unchanged; Java's precise rethrow lets this
            // broad catch compile, because only the JSONException and ApiException declared by
            // getJsonObj can reach it.
            jsonObj = getJsonObj(json);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        JSONObject object = jsonObj.getJSONObject("data");
        String name = object.getString("name");
        String desc = object.getString("desc");
        boolean allowChat = object.getBoolean("allow_chat");
        String chatURL = object.getJSONArray("chart_server").getString(0);

        // Same rule as parseLogin: the first document server when the array has entries, otherwise
        // the fixed default address.
        JSONArray docArrs = object.getJSONArray("doc_server");
        String mDocServer;
        if (docArrs.length() > 0) {
            mDocServer = object.getJSONArray("doc_server").getString(0);
        } else {
            mDocServer = "https://document.csslcloud.net/";
        }

        JSONObject liveObj = object.getJSONObject("live");
        int liveStatus = liveObj.getInt("status");

        String liveId = null;
        int liveLast = 0;
        String liveStartTime = "";
        // The live id, duration and start time are read only while live status is 1. Otherwise
        // they stay null, 0 and "".
        if (liveStatus == 1) {
            liveId = liveObj.getString("id");
            liveLast = liveObj.getInt("last");
            liveStartTime = liveObj.optString("startTime");
        }
        JSONObject userObj = object.getJSONObject("user");
        String username = userObj.getString("name");
        String userId = userObj.getString("id");
        String userRole = userObj.getString("role");
        String userSessionId = userObj.getString("sid");
        String userRoomId = userObj.getString("roomid");
        String pushUrl = object.optString("rtmpurl");

        CCInteractBean ccInteractBean = new CCInteractBean();
        JSONObject media = object.getJSONObject("media");

        // Only the combined hasMedia flag is set here; the separate audio and video flags that
        // parseLogin sets are left untouched.
        ccInteractBean.setHasMedia(false);
        if (media.has("audio")) {
            ccInteractBean.setHasMedia(true);
            ccInteractBean.setAudio(media.getJSONObject("audio"));
        }

        if (media.has("video")) {
            ccInteractBean.setHasMedia(true);
            ccInteractBean.setVideo(media.getJSONObject("video"));
        }

        Room room = new Room();
        room.setRoomId(userRoomId);
        room.setRoomName(name);
        room.setRoomDesc(desc);


        ccInteractBean.setRoom(room);
        ccInteractBean.setChatURL(chatURL);
        ccInteractBean.setDocServer(mDocServer);
        ccInteractBean.setAollowChat(allowChat);
        ccInteractBean.setLiveId(liveId);
        ccInteractBean.setLastTime(liveLast);
        ccInteractBean.setLiveTime(liveStartTime);
        ccInteractBean.setLiveStatus(liveStatus);
        ccInteractBean.setUserName(username);
        ccInteractBean.setUserId(userId);
        ccInteractBean.setUserRole(userRole);
        ccInteractBean.setUserSessionId(userSessionId);
        ccInteractBean.setPushUrl(pushUrl);
        ccInteractBean.setUserSetting(new UserSetting());


        return ccInteractBean;
    }

    /**
     * Reads the same required fields as parseAuitCCInteractBeanLogin except allow_chat, and fills
     * a CCAuditBean instead. The live fields are again read only for status 1, but the live id
     * defaults to an empty string here rather than null.
     */
    public static CCAuditBean parseAuitLogin(String json) throws JSONException, ApiException {
        checkJson("parseLogin", json, true);
        JSONObject jsonObj = null;
        try {
            jsonObj = getJsonObj(json);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        JSONObject object = jsonObj.getJSONObject("data");
        String name = object.getString("name");
        String desc = object.getString("desc");
        String chatURL = object.getJSONArray("chart_server").getString(0);
        JSONArray docArrs = object.getJSONArray("doc_server");
        String mDocServer;
        if (docArrs.length() > 0) {
            mDocServer = object.getJSONArray("doc_server").getString(0);
        } else {
            mDocServer = "https://document.csslcloud.net/";
        }
        JSONObject liveObj = object.getJSONObject("live");
        int liveStatus = liveObj.getInt("status");
        String liveId = "";
        int liveLast = 0;
        String liveStartTime = "";
        if (liveStatus == 1) {
            liveId = liveObj.getString("id");
            liveLast = liveObj.getInt("last");
            liveStartTime = liveObj.optString("startTime");
        }
        String pushUrl = object.optString("rtmpurl");
        JSONObject userObj = object.getJSONObject("user");
        String username = userObj.getString("name");
        String userId = userObj.getString("id");
        String userRole = userObj.getString("role");
        String userSessionId = userObj.getString("sid");
        String userRoomId = userObj.getString("roomid");

        JSONObject media = object.getJSONObject("media");
        CCAuditBean ccAuditBean = new CCAuditBean();
        // Audio and video are tracked separately: each flag starts false and turns true only when
        // its key exists in media.
        ccAuditBean.setHasAudioMedia(false);
        ccAuditBean.setHasVideoMedia(false);
        if (media.has("audio")) {
            ccAuditBean.setHasAudioMedia(true);
            ccAuditBean.setAudio(media.getJSONObject("audio"));
        }

        if (media.has("video")) {
            ccAuditBean.setHasVideoMedia(true);
            ccAuditBean.setVideo(media.getJSONObject("video"));
        }
        ccAuditBean.setName(name);
        ccAuditBean.setDesc(desc);
        ccAuditBean.setmChatServer(chatURL);
        ccAuditBean.setmDocServer(mDocServer);
        ccAuditBean.setmLiveId(liveId);
        ccAuditBean.setmLiveLast(liveLast);
        ccAuditBean.setmLiveStartTime(liveStartTime);
        ccAuditBean.setmLiveStatus(liveStatus);
        ccAuditBean.setmPushUrl(pushUrl);
        ccAuditBean.setmUserName(username);
        ccAuditBean.setmUserId(userId);
        ccAuditBean.setmUserRole(userRole);
        ccAuditBean.setmUserSessionId(userSessionId);
        ccAuditBean.setmUserRoomId(userRoomId);
        // The room id is stored both on the bean and on its Room, which also carries the room name
        // and description.
        Room room = new Room();
        room.setRoomId(userRoomId);
        room.setRoomName(name);
        room.setRoomDesc(desc);
        ccAuditBean.setRoom(room);
        return ccAuditBean;
    }

    /**
     * Keeps only the room's name and desc found under data.room; both are required, and a FAIL
     * response throws ApiException first.
     */
    public static CCCallBackLogin parseCallbackLogin(String json) throws JSONException, ApiException {
        checkJson("parseLogin", json, true);
        JSONObject jsonObjAll = null;
        try {
            jsonObjAll = getJsonObj(json);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        JSONObject object = jsonObjAll.getJSONObject("data").getJSONObject("room");
        String name = object.getString("name");
        String desc = object.getString("desc");
        CCCallBackLogin ccCallbackToken = new CCCallBackLogin();
        ccCallbackToken.setDesc(desc);
        ccCallbackToken.setName(name);
        return ccCallbackToken;
    }

    /**
     * 构建所有在线用户
     *
     * @param onlineUsers
     * @throws JSONException
     */
    private static ArrayList<CCUser> buildOnLineUsers(JSONArray onlineUsers, ArrayList<CCUser> curOnLineUsers) throws JSONException {
        // Builds a new list on each call, in the order of the array; curOnLineUsers is only read,
        // to carry state over for users who were already online. The fields id, name, role, ip,
        // platform, status, requestTime, publishTime and socketId are required, while streamId is
        // optional and becomes an empty string.
        ArrayList<CCUser> users = new ArrayList<>();
        for (int i = 0; i < onlineUsers.length(); i++) {
            JSONObject onLineUser = onlineUsers.getJSONObject(i);
            String id = onLineUser.getString("id");
            String name = onLineUser.getString("name");
            String role = onLineUser.getString("role");
            String ip = onLineUser.getString("ip");
            String streamId = onLineUser.optString("streamId");
            String platform = onLineUser.getString("platform");
            int status = onLineUser.getInt("status");
            // Status 0 to 5 is copied as the lianmai status; any other value, such as 7, falls
            // through to 0.
            int lianmaiStatus = 0;
            if (status == 0) {
                lianmaiStatus = 0;
            } else if (status == 1) {
                lianmaiStatus = 1;

            } else if (status == 2) {
                lianmaiStatus = 2;

            } else if (status == 3) {
                lianmaiStatus = 3;

            } else if (status == 4) {
                lianmaiStatus = 4;

            } else if (status == 5) {
                lianmaiStatus = 5;
            }
            String requestTime = onLineUser.getString("requestTime");
            String publishTime = onLineUser.getString("publishTime");
            String socketId = onLineUser.getString("socketId");

            CCUser user = new CCUser();
            user.setUserId(id);
            user.setUserName(name);
            user.setUserIp(ip);
            // Role strings map to 0, 1 and 4, matching parseRole; any other role string, such as
            // auditor, leaves the user role unset here.
            if (role.equals(ROLE_PRESENTER)) {
                user.setUserRole(0);

            } else if (role.equals(ROLE_TALKER)) {
                user.setUserRole(1);

            } else if (role.equals(ROLE_ASSISTANT)) {
                user.setUserRole(4);
            }
            user.setStreamId(streamId);
            // Platform strings 2 and 3 are grouped as platform 1 and everything else as 0;
            // getString turns a numeric platform into its text, so a number 3 also matches.
            if (platform.equals(PLATFORM_TYPE_THREE) || platform.equals(PLATFORM_TYPE_TWO)) {
                user.setPlatForm(1);
            } else {
                user.setPlatForm(0);
            }
            user.setLianmaiStatus(lianmaiStatus);
            user.setRequestTime(requestTime);
            user.setPublishTime(publishTime);
            user.setSocketId(socketId);
            // Both flags start false; they are turned on below only for users found in the
            // previous list.
            user.setUpmai(false);
            user.setDownmai(false);
            user.setUserSetting(new UserSetting());
            String jsonCustom = "custom";
            // custom is optional: a blank string gives 0 and a decimal string gives its value.
            // Anything else, such as abc, throws NumberFormatException, which is caught and
            // logged, so custom is simply not set for that user.
            try {
                if (!onLineUser.isNull(jsonCustom)) {
                    String custom = onLineUser.getString("custom");
                    if (custom.trim().length() == 0) {
                        user.setCustom(0);
                    } else {
                        int customId = Integer.parseInt(custom);
                        user.setCustom(customId);
                    }
                }
            } catch (Exception e) {
                Log.i(TAG, "_parseOnLineUsers: " + e.getMessage());
            }
            // lock is optional; when it is missing or not a boolean, the exception is logged and
            // lock is not set.
            try {
                boolean isLock = onLineUser.getBoolean("lock");
                user.setLock(isLock);
            } catch (Exception e) {
                Log.i(TAG, "_parseOnLineUsers: " + e.getMessage());
            }
            // Users from the previous list are matched through contains and indexOf, so
            // CCUser.equals decides what counts as the same user.
            if (curOnLineUsers != null && curOnLineUsers.contains(user)) {
                CCUser temp = curOnLineUsers.get(curOnLineUsers.indexOf(user));
                // When the lianmai status is unchanged, the earlier previous-status is kept and
                // upmai or downmai is raised for status 2 or 0. When it changed, the old status
                // becomes the previous status and both flags stay false. Example: old 1, new 2
                // gives previous 1 and upmai false; old 2, new 2 keeps the earlier previous value
                // and sets upmai true.
                if (lianmaiStatus == temp.getLianmaiStatus()) {
                    user.setLianmaiStatusPre(temp.getLianmaiStatusPre());
                    user.setUpmai(lianmaiStatus == 2);
                    user.setDownmai(lianmaiStatus == 0);
                } else {
                    user.setLianmaiStatusPre(temp.getLianmaiStatus());
                }
                // The old user's settings carry over when present, replacing the default set
                // above; parseRoomContext may overwrite them again from userSettings.
                if (temp.getUserSetting() != null) {
                    user.setUserSetting(temp.getUserSetting());
                }
            }
            users.add(user);
        }
        return users;
    }

    /**
     * 解析时间戳
     *
     * @param json
     */
    public static long parseTimestamp(String json) throws JSONException {
        // Expects a plain object with a numeric time field; there is no result unwrapping.
        checkJson("parseTimestamp", json, true);
        return new JSONObject(json).getLong("time");
    }

    /**
     * 解析所有的在线用户
     *
     * @param json
     */
    public static ArrayList<CCUser> parseOnLineUsers(String json, ArrayList<CCUser> curOnLineUsers) throws JSONException {
        checkJson("parseOnLineUsers", json, true);
        // Both overloads share buildOnLineUsers; a null curOnLineUsers just skips the carry-over
        // of earlier state.
        JSONArray onlineUsers = new JSONObject(json).getJSONArray("onlineUsers");
        return buildOnLineUsers(onlineUsers, curOnLineUsers);
    }

    /**
     * 解析所有的在线用户
     *
     * @param jsonObj
     */
    public static ArrayList<CCUser> parseOnLineUsers(JSONObject jsonObj, ArrayList<CCUser> curOnLineUsers) throws JSONException {
        // Takes an object that is already parsed, so no empty check or logging happens here;
        // onlineUsers must be an array.
        JSONArray onlineUsers = jsonObj.getJSONArray("onlineUsers");
        return buildOnLineUsers(onlineUsers, curOnLineUsers);
    }

    /**
     * user setting 数据
     *
     * @param userSettings
     * @throws JSONException
     */
    private static Map<String, UserSetting> parseUserSettingMap(JSONObject userSettings) throws JSONException {
        // Each key of userSettings is a user id whose value is a settings object. allow_chat,
        // allow_video and allow_audio are required booleans, while allow_draw, hand_up and
        // allow_assistant default to false when missing. The constructor takes chat, video, audio,
        // draw and assistant in that order, and hand_up is set afterwards.
        Iterator<String> keyIds = userSettings.keys();
        Map<String, UserSetting> idUserSettings = new HashMap<>();
        while (keyIds.hasNext()) {
            String keyId = keyIds.next();
            JSONObject allStatus = userSettings.getJSONObject(keyId);
            boolean isAllowChat = allStatus.getBoolean("allow_chat");
            boolean isAllowVidoe = allStatus.getBoolean("allow_video");
            boolean isAllowAudio = allStatus.getBoolean("allow_audio");
            boolean isAllowDraw = allStatus.optBoolean("allow_draw");
            boolean isHandup = allStatus.optBoolean("hand_up");
            boolean isALLSetupTeacher = allStatus.optBoolean("allow_assistant");
            UserSetting userSetting = new UserSetting(isAllowChat, isAllowVidoe, isAllowAudio, isAllowDraw, isALLSetupTeacher);
            userSetting.setHandUp(isHandup);
            idUserSettings.put(keyId, userSetting);
            Log.i(TAG, "wdh-------->_parseUserSetting: " + isAllowAudio + "---->" + isAllowVidoe);
        }

        return idUserSettings;
    }

    /**
     * 解析房间上下文
     *
     * @param json
     */
    public static RoomContext parseRoomContext(String json, RoomContext curRoomContext, CCInteractBean interactBean) throws JSONException {
        // Rebuilds the room context from a full snapshot. Online users are merged with the
        // previous context's users, then each user's settings are replaced by its userSettings
        // entry or a default. The interact bean's own settings are updated too when its user id
        // has an entry. A null curRoomContext or interactBean is accepted.
        checkJson("parseRoomContext", json, true);
        JSONObject obj = new JSONObject(json);
        JSONArray onlineUsers = obj.getJSONArray("onlineUsers");
        ArrayList<CCUser> curUsers = null;
        if (curRoomContext != null) {
            curUsers = curRoomContext.getOnLineUsers();
        }
        ArrayList<CCUser> users = buildOnLineUsers(onlineUsers, curUsers);
        RoomContext roomContext = new RoomContext();
        // userCount and roomId are stored only when present: optInt gives 0 and optString an empty
        // string for missing keys, and those leave the new context's defaults in place.
        int userCount = obj.optInt("userCount");
        String roomId = obj.optString("roomId");
        if (!TextUtils.isEmpty(roomId)) {
            roomContext.setRoomId(roomId);
        }
        if (userCount > 0) {
            roomContext.setUserCount(userCount);
        }

        JSONObject userSettings = obj.getJSONObject("userSettings");
        //得到所有用户的权限的情况
        Map<String, UserSetting> idUserSettings = parseUserSettingMap(userSettings);
        // Every user ends up with a setting: the entry under its user id, or a fresh default when
        // the snapshot has none, which discards any setting carried over by buildOnLineUsers.
        for (CCUser user : users) {
            // 查看用户的权限的数据
            if (idUserSettings.get(user.getUserId()) != null) {
                user.setUserSetting(idUserSettings.get(user.getUserId()));
            } else {
                //设置成默认
                user.setUserSetting(new UserSetting());
            }
        }

        // The current user's setting is replaced only when an entry exists for its id; otherwise
        // it keeps the setting it already had.
        if (interactBean != null) {
            if (idUserSettings.get(interactBean.getUserId()) != null) {
                interactBean.setUserSetting(idUserSettings.get(interactBean.getUserId()));
            }
        }


        // This second pass over userSettings builds another UserSetting for each entry and gives
        // it to the interact bean when the key equals the bean's user id, so the bean ends up
        // holding an instance separate from the one stored in the map.
        Iterator<String> keyIds = userSettings.keys();
        while (keyIds.hasNext()) {
            String keyId = keyIds.next();
            JSONObject allStatus = userSettings.getJSONObject(keyId);
            boolean isAllowChat = allStatus.getBoolean("allow_chat");
            boolean isAllowVidoe = allStatus.getBoolean("allow_video");
            boolean isAllowAudio = allStatus.getBoolean("allow_audio");
            boolean isAllowDraw = allStatus.optBoolean("allow_draw");
            boolean isHandup = allStatus.optBoolean("hand_up");
            boolean isALLSetupTeacher = allStatus.optBoolean("allow_assistant");
            UserSetting userSetting = new UserSetting(isAllowChat, isAllowVidoe, isAllowAudio, isAllowDraw, isALLSetupTeacher);
            userSetting.setHandUp(isHandup);
            for (CCUser user : users) {
                if (user.getUserId().equals(keyId)) {
                    user.setUserSetting(user.getUserSetting());
                }
            }

            Log.i(TAG, "wdh-------->parseRoomContext: " + isAllowAudio + "---->" + isAllowVidoe);

            if (interactBean != null) {
                // A null user id on the bean would throw inside the equals call; the try block
                // prints that and moves on to the next key.
                try {
                    if (interactBean.getUserId().equals(keyId)) {
                        interactBean.setUserSetting(userSetting);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }


        roomContext.setOnLineUsers(users);
        return roomContext;
    }

    /**
     * 解析现在上下文修改了的类型
     *
     * @param json
     */
    public static ArrayList<String> parseChangeAction(String json) throws JSONException {
        // Returns the entries of the changed array as strings in their original order; getString
        // turns numbers in it into their text form.
        checkJson("parseChangeAction", json, true);
        JSONArray array = new JSONObject(json).getJSONArray("changed");
        ArrayList<String> changeds = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            String changed = array.getString(i);
            changeds.add(changed);
        }
        return changeds;
    }

    /**
     * 解析房间设置
     *
     * @param json
     */
    public static void parseSetting(String json, CCInteractBean interactBean) throws JSONException {
        // Applies a settings update to the given bean in place. Each field sits in its own try
        // block, so a missing or mistyped key skips only that field and the rest still apply. Some
        // key names differ from the login payload, for example templatetype and classtype instead
        // of template and class_type. interactBean must not be null, since only JSONException is
        // caught.
        checkJson("parseSetting", json, true);
        JSONObject object = new JSONObject(json);
        // settings itself is required; without it the method throws before any field changes.
        JSONObject settingObj = object.getJSONObject("settings");

        try {
            int templateType = settingObj.getInt("templatetype");
            interactBean.setTemplate(templateType);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            boolean isAllowChat = settingObj.getBoolean("allow_chat");
            interactBean.setAollowChat(isAllowChat);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            String followId = settingObj.getString("is_follow");
            interactBean.setFollowId(followId);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int presenterBitrate = settingObj.getInt("publisher_bitrate");
            interactBean.setPresenterBitrate(presenterBitrate);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int mediaMode = settingObj.getInt("video_mode");
            // Same mappings as parseLogin: video_mode 2 becomes 0 and any other value 1; classtype
            // 2 becomes 0, 3 stays 3 and any other value becomes 1.
            interactBean.setMediaMode(mediaMode == 2 ? 0 : 1);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int lianmaiMode = settingObj.getInt("classtype");
            interactBean.setLianmaiMode(lianmaiMode == 2 ? 0 : lianmaiMode == 3 ? 3 : 1);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int talkerBitrate = settingObj.getInt("talker_bitrate");
            interactBean.setTalkerBitrate(talkerBitrate);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int maxStreams = settingObj.getInt("max_streams");
            interactBean.setRoomMaxMaiCount(maxStreams);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            boolean allowAudio = settingObj.getBoolean("allow_audio");
            interactBean.setAllAllowAudio(allowAudio);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int talkerAudio = settingObj.getInt("talker_audio");
            interactBean.setTalkerOpenAudio(talkerAudio);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }
    }

    /**
     * 解析房间设置
     *
     * @param json
     */
    public static CCInteractBean parseSetting(String json) throws JSONException {
        checkJson("parseSetting", json, true);
        // Makes the same field updates as the overload above, on the bean returned by
        // CCAtlasClient.getInstance().getInteractBean(); the method returns that same reference,
        // so the changes are seen by anything else holding it.
        CCInteractBean interactBean = CCAtlasClient.getInstance().getInteractBean();
        JSONObject object = new JSONObject(json);
        JSONObject settingObj = object.getJSONObject("settings");

        try {
            int templateType = settingObj.getInt("templatetype");
            interactBean.setTemplate(templateType);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            boolean isAllowChat = settingObj.getBoolean("allow_chat");
            interactBean.setAollowChat(isAllowChat);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            String followId = settingObj.getString("is_follow");
            interactBean.setFollowId(followId);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int presenterBitrate = settingObj.getInt("publisher_bitrate");
            interactBean.setPresenterBitrate(presenterBitrate);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int mediaMode = settingObj.getInt("video_mode");
            interactBean.setMediaMode(mediaMode == 2 ? 0 : 1);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int lianmaiMode = settingObj.getInt("classtype");
            interactBean.setLianmaiMode(lianmaiMode == 2 ? 0 : lianmaiMode == 3 ? 3 : 1);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int talkerBitrate = settingObj.getInt("talker_bitrate");
            interactBean.setTalkerBitrate(talkerBitrate);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int maxStreams = settingObj.getInt("max_streams");
            interactBean.setRoomMaxMaiCount(maxStreams);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            boolean allowAudio = settingObj.getBoolean("allow_audio");
            interactBean.setAllAllowAudio(allowAudio);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }

        try {
            int talkerAudio = settingObj.getInt("talker_audio");
            interactBean.setTalkerOpenAudio(talkerAudio);
        } catch (JSONException ex) {
            Log.i(TAG, "parseLogin: " + ex);
        }
        return interactBean;
    }

    /**
     * 解析用户权限设置
     *
     * @param json
     */
    public static UserSettingResult parseUserSetting(String json) throws JSONException {
        // Reads changed and userId, then the settings object, into a UserSettingResult. allow_chat
        // is always required. When changed is reset, video and audio are forced true, hand_up
        // false, and the three-argument constructor is used, leaving draw and assistant to its
        // defaults. Example: reset with settings {"allow_chat":false} gives chat false, video
        // true, audio true and hand up false.
        checkJson("parseUserSetting", json, true);
        JSONObject userSettingObj = new JSONObject(json);
        UserSettingResult userSettingResult = new UserSettingResult();
        String changed = userSettingObj.getString("changed");
        String userid = userSettingObj.getString("userId");
        userSettingResult.setChanged(changed);
        userSettingResult.setUserId(userid);
        JSONObject allStatus = userSettingObj.getJSONObject("settings");
        boolean isAllowChat = allStatus.getBoolean("allow_chat");
        // Outside a reset, allow_video and allow_audio are required and a missing one throws.
        boolean isAllowVideo = !changed.equals("reset") ? allStatus.getBoolean("allow_video") : true;
        boolean isAllowAudio = !changed.equals("reset") ? allStatus.getBoolean("allow_audio") : true;
        //如果是改变的全部后是不具备的
        boolean isHandup = !changed.equals("reset") ? allStatus.optBoolean("hand_up") : false;
        // For any other change the five-argument form is used, with allow_draw and allow_assistant
        // defaulting to false when absent.
        UserSetting userSetting = !changed.equals("reset") ? new UserSetting(isAllowChat, isAllowVideo, isAllowAudio, allStatus.optBoolean("allow_draw"), allStatus.optBoolean("allow_assistant"))
                : new UserSetting(isAllowChat, isAllowVideo, isAllowAudio);
        userSetting.setHandUp(isHandup);
        userSettingResult.setUserSetting(userSetting);
        return userSettingResult;
    }

    /**
     * 解析历史文档的信息
     */
    public static JSONObject parseDocHistoryInfo(String json) throws JSONException, ApiException {
        // This response uses success and msg instead of result, so getJsonObj does not apply. msg
        // is read before success is checked, so it must be present even on success. A false
        // success throws ApiException carrying msg; otherwise datas.meta is returned.
        checkJson("parseDocHistoryInfo", json, true);
        JSONObject historyJsonObject = new JSONObject(json);
        boolean isSuccess = historyJsonObject.getBoolean("success");
        String msg = historyJsonObject.getString("msg");

        if (!isSuccess) {
            throw new ApiException(msg);
        }

        JSONObject historyDocInfo = historyJsonObject.getJSONObject("datas").getJSONObject("meta");
        return historyDocInfo;
    }

    /**
     * 解析用户统计
     *
     * @param json
     */
    public static Count parseUserCount(String json) throws JSONException {
        // Logging is off for this payload. Both counts are required integers, stored as the
        // audience count and the class count.
        checkJson("parseUserCount", json, false);
        JSONObject object = new JSONObject(json);
        Count count = new Count();
        int audienceCount = object.getInt("live_user_count");//非vunion观众数
        int classCount = object.getInt("class_user_count");//在线人数（vunion）
        count.setAudienceCount(audienceCount);
        count.setClassCount(classCount);
        return count;
    }

    /**
     * 解析Rtmp数据
     */
    public static CCRtmpBean parseAuitCCRtmpBeanLogin(String json) throws JSONException, ApiException {
        // Here live is read straight from the unwrapped top level, not from under data as in the
        // other login parsers. status, stream, host and audioStream are required; liveId is
        // optional and stays null when the key is absent.
        checkJson("parseLogin", json, true);
        JSONObject jsonObj = null;
        try {
            jsonObj = getJsonObj(json);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        String liveId = null;
        List<String> host = new ArrayList<>();
        List<String> audioStream = new ArrayList<>();
        JSONObject liveJsonObject = jsonObj.getJSONObject("live");
        int status = liveJsonObject.getInt("status");
        if (liveJsonObject.has("liveId"))
            liveId = liveJsonObject.getString("liveId");
        String stream = liveJsonObject.getString("stream");
        JSONArray hostJson = liveJsonObject.getJSONArray("host");
        JSONArray audioStreamJson = liveJsonObject.getJSONArray("audioStream");
        // host and audioStream entries are copied into new lists in array order; an empty array
        // gives an empty list.
        for (int i = 0; i < hostJson.length(); i++) {
            host.add(hostJson.getString(i));
        }
        for (int i = 0; i < audioStreamJson.length(); i++) {
            audioStream.add(audioStreamJson.getString(i));
        }
        CCRtmpBean ccRtmpBean = new CCRtmpBean();
        ccRtmpBean.setStatus(status);
        ccRtmpBean.setLiveId(liveId);
        ccRtmpBean.setStream(stream);
        ccRtmpBean.setHost(host);
        ccRtmpBean.setAudioStream(audioStream);
        return ccRtmpBean;
    }

    /**
     * 解析路由动作
     *
     * @param json
     */
    public static String parseRouterAction(String json) throws JSONException {
        // Returns the action field of a plain object, with no result unwrapping.
        checkJson("parseRouterAction", json, true);
        return new JSONObject(json).getString("action");
    }

    /**
     * 解析路由类型
     *
     * @param json
     */
    public static String parseRouterType(String json) throws JSONException {
        // Returns the type field of the same kind of router message that parseRouterAction reads.
        checkJson("parseRouterAction", json, true);
        return new JSONObject(json).getString("type");
    }

    /**
     * 解析房间域名
     *
     * @param json
     */
    public static RoomDomain parseRoomDomain(String json) throws JSONException, ApiException {
        // There is no checkJson call here; getJsonObj rejects empty input and FAIL responses
        // itself. data must be an array of domain entries, each turned into a CCDispatchBean in
        // order.
        JSONArray domainArr = getJsonObj(json).getJSONArray("data");
        ArrayList<CCDispatchBean> domainBean = new ArrayList<>();
        for (int i = 0; i < domainArr.length(); i++) {
            CCDispatchBean mDispatchBean = parseDispatchBean(domainArr.getJSONObject(i));
            domainBean.add(mDispatchBean);
        }

        RoomDomain roomDomain = new RoomDomain();
        roomDomain.setDispatchBean(domainBean);
        return roomDomain;
    }

    private static CCDispatchBean parseDispatchBean(JSONObject jsonObject) throws JSONException {
        // domain, area_code and is_abroad are all required, and is_abroad must be an integer or a
        // numeric string.
        String domain = jsonObject.getString("domain");
        String areaCode = jsonObject.getString("area_code");
        int abroad = jsonObject.getInt("is_abroad");
        CCDispatchBean dispatchBean = new CCDispatchBean();
        dispatchBean.setAreaCode(areaCode);
        dispatchBean.setDomain(domain);
        dispatchBean.setAbroad(abroad);

        return dispatchBean;
    }

    /**
     * 解析点名信息
     *
     * @param json
     */
    public static NamedInfo parseNamedInfo(String json) throws JSONException {
        // duration, rollcallId and publisherId are required and passed to NamedInfo in that order.
        checkJson("parseNamedInfo", json, true);
        JSONObject object = new JSONObject(json);
        int duration = object.getInt("duration");
        String rollcallId = object.getString("rollcallId");
        String publisherId = object.getString("publisherId");
        return new NamedInfo(duration, rollcallId, publisherId);
    }

    /**
     * 解析点名结果
     *
     * @param json
     */
    public static NamedResult parseNamedResult(String json) throws JSONException {
        checkJson("parseNamedResult", json, true);
        JSONObject object = new JSONObject(json);
        boolean isAllow = object.getBoolean("allowRollcall");
        JSONArray array = object.getJSONArray("userList");
        ArrayList<String> ids = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject userObj = array.getJSONObject(i);
            String role = userObj.optString("role");
            // && binds tighter than ||, so a user is kept when its role is empty or missing, or is
            // neither presenter nor assistant. Example: users with roles presenter, talker and
            // none yield the ids of the last two.
            if (TextUtils.isEmpty(role) || !role.equals("presenter") && !role.equals("assistant")) {
                String id = userObj.getString("id");
                ids.add(id);
            }
        }
        return new NamedResult(isAllow, ids);
    }

    /**
     * 解析userId
     *
     * @param json
     */
    public static String parseUserId(String json) throws JSONException {
        // Returns the userId field of a plain object; it is required.
        checkJson("parseUserId", json, true);
        return new JSONObject(json).getString("userId");
    }

    /**
     * 解析房间计时器
     *
     * @param json
     */
    public static long[] parseRoomTimer(String json) throws JSONException {
        // Returns a two-element array with start_time at index 0 and last at index 1, so callers
        // must read it in that order; parseLogin stores the same pair from its room_timer object.
        checkJson("parsePicToken", json, true);
        JSONObject jsonObject = new JSONObject(json);
        long startTime = jsonObject.getLong("start_time");
        long lastTime = jsonObject.getLong("last");
        return new long[]{startTime, lastTime};
    }

    /**
     * 解析发起新的投票
     *
     * @param json
     */
    public static Vote parseVote(String json) throws JSONException {
        // publisherId, voteCount, voteId and voteType are all required.
        checkJson("parsePicToken", json, true);
        JSONObject jsonObject = new JSONObject(json);
        String publisherId = jsonObject.getString("publisherId");
        int voteCount = jsonObject.getInt("voteCount");
        String voteId = jsonObject.getString("voteId");
        int voteType = jsonObject.getInt("voteType");

        Vote vote = new Vote();
        vote.setPublisherId(publisherId);
        vote.setVoteCount(voteCount);
        vote.setVoteId(voteId);
        vote.setVoteType(voteType);

        return vote;
    }

    /**
     * 解析投票id
     *
     * @param json
     */
    public static String parseVoteId(String json) throws JSONException {
        // Returns only the voteId field, which is required.
        checkJson("parsePicToken", json, true);
        return new JSONObject(json).getString("voteId");
    }

    /**
     * 解析公布投票结果
     *
     * @param json
     */
    public static VoteResult parseVoteResult(String json) throws JSONException {
        checkJson("parsePicToken", json, true);
        JSONObject jsonObject = new JSONObject(json);
        VoteResult voteResult = new VoteResult();
        int answerCount = jsonObject.getInt("answerCount");
        // correctOption comes in two shapes. An array marks several correct answers and is copied
        // into an int array; any other value is cast to Integer as a single answer, where -1 means
        // none was set. Example: 2 gives set true and single option 2, while -1 gives set false.
        Object correctOption = jsonObject.get("correctOption");
        if (correctOption instanceof JSONArray) {
            int[] optionMuls = new int[((JSONArray) correctOption).length()];
            for (int i = 0; i < ((JSONArray) correctOption).length(); i++) {
                int optionMul = ((JSONArray) correctOption).getInt(i);
                optionMuls[i] = optionMul;
            }
            voteResult.setCorrectOptionMul(optionMuls);
        } else {
            int correctOptionSingle = (Integer) correctOption;
            voteResult.setSet(correctOptionSingle != -1);
            voteResult.setCorrectOptionSingle(correctOptionSingle);
        }
        int voteCount = jsonObject.getInt("voteCount");
        String voteId = jsonObject.getString("voteId");
        int voteType = jsonObject.getInt("voteType");
        voteResult.setAnswerCount(answerCount);
        voteResult.setVoteCount(voteCount);
        voteResult.setVoteId(voteId);
        voteResult.setVoteType(voteType);
        // Each statisics entry gives a count, an option and a percent kept as text, collected in
        // array order.
        JSONArray statisics = jsonObject.getJSONArray("statisics");
        ArrayList<VoteResult.Statisic> statisicList = new ArrayList<>();
        for (int i = 0; i < statisics.length(); i++) {
            JSONObject statisicObj = statisics.getJSONObject(i);
            int count = statisicObj.getInt("count");
            int option = statisicObj.getInt("option");
            String percent = statisicObj.getString("percent");
            VoteResult.Statisic statisic = new VoteResult.Statisic();
            statisic.setCount(count);
            statisic.setOption(option);
            statisic.setPercent(percent);
            statisicList.add(statisic);
        }
        voteResult.setStatisics(statisicList);
        return voteResult;
    }

    /**
     * 解析锁屏的数据
     *
     * @param json
     */
    public static JSONObject parseLockData(String json) throws JSONException {
        // Returns the nested user object as is; it is required.
        checkJson("parseLockData", json, true);
        return new JSONObject(json).getJSONObject("user");
    }

    /**
     * 解析头脑风暴的数据
     *
     * @param json
     */
    public static BrainStom parseBrainStomData(String json) throws JSONException {
        // All five fields under data are required: id, uid as the publisher id, uname as the
        // publisher name, title and content.
        checkJson("parseBrainStomData", json, true);
        JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
        String BrainStomID = jsonObject.getString("id");
        String pusherID = jsonObject.getString("uid");
        String pusherName = jsonObject.getString("uname");
        String titleName = jsonObject.getString("title");
        String content = jsonObject.getString("content");
        BrainStom brainStom = new BrainStom();
        brainStom.setBrainStomID(BrainStomID);
        brainStom.setPusherID(pusherID);
        brainStom.setPusherName(pusherName);
        brainStom.setTileName(titleName);
        brainStom.setContent(content);

        return brainStom;
    }

    /**
     * 解析用户自定义数据,custom
     *
     * @param customData
     */
    public static CCCustomBean parseCustomData(String customData) throws JSONException {
        // Both fields under data are optional, and an absent or null one leaves the bean
        // unchanged; custom must be an integer or a numeric string when present.
        checkJson("parseCustomData", customData, true);
        JSONObject data = new JSONObject(customData).getJSONObject("data");
        CCCustomBean ccCustomBean = new CCCustomBean();
        String userid = "userid";
        if (!data.isNull(userid)) {
            ccCustomBean.setUserId(data.getString(userid));
        }
        String custom = "custom";
        if (!data.isNull(custom)) {
            ccCustomBean.setCustom(data.getInt(custom));
        }
        return ccCustomBean;
    }

    /**
     * 解析投票的数据
     *
     * @param json
     */
    public static Ballot parseBallotData(String json) throws JSONException {
        // id, uid, uname, title and type under data are required.
        checkJson("parseBallotData", json, true);
        JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
        String ballotID = jsonObject.getString("id");
        String pusherID = jsonObject.getString("uid");
        String pusherName = jsonObject.getString("uname");
        String titleName = jsonObject.getString("title");
        int ballotType = jsonObject.getInt("type");
        Ballot ballot = new Ballot();
        ballot.setBallotId(ballotID);
        ballot.setPublisherId(pusherID);
        ballot.setPublishName(pusherName);
        ballot.setTileName(titleName);
        ballot.setBallotType(ballotType);

        // Each choice string becomes one Ballot.Statisic with only its content set, in array
        // order, and is also logged.
        JSONArray ballotCount = jsonObject.getJSONArray("choices");
        ArrayList<Ballot.Statisic> statisicList = new ArrayList<>();
        for (int i = 0; i < ballotCount.length(); i++) {
            Ballot.Statisic statisic = new Ballot.Statisic();
            Log.i(TAG, "parseBallotData: " + ballotCount.getString(i));
            statisic.setContent(ballotCount.getString(i));
            statisicList.add(statisic);
        }
        ballot.setContent(statisicList);
        return ballot;
    }

    /**
     * 解析投票结果的数据
     *
     * @param json
     */
    public static BallotResult parseBallotResultData(String json) throws JSONException {
        // id and the votoListLen count are required, and the choices are copied as strings into
        // BallotResult.choices in array order.
        checkJson("parseBallotResultData", json, true);
        JSONObject jsonObject = new JSONObject(json).getJSONObject("data");

        BallotResult ballotResult = new BallotResult();
        String ballotResultID = jsonObject.getString("id");
        int ballotResultNum = jsonObject.getInt("votoListLen");
        ballotResult.setBallotResultId(ballotResultID);
        ballotResult.setBallotResultNum(ballotResultNum);

        JSONArray ballotCount = jsonObject.getJSONArray("choices");
        ArrayList<BallotResult.choices> choices1 = new ArrayList<>();
        for (int i = 0; i < ballotCount.length(); i++) {
            BallotResult.choices choicesResult = new BallotResult.choices();
            Log.i(TAG, "parseBallotResultData: " + ballotCount.getString(i));
            choicesResult.setContent(ballotCount.getString(i));
            choices1.add(choicesResult);
        }
        ballotResult.setContent(choices1);
        return ballotResult;
    }

    /**
     * 解析打赏数据
     *
     * @param json
     */
    public static SendReward parseRewardData(String json) throws JSONException {
        // id, uid and uname are required; sender is optional and becomes the pusher id only when
        // present and not null.
        checkJson("parseRewardData", json, true);
        JSONObject jsonObject = new JSONObject(json).getJSONObject("data");
        SendReward mReward = new SendReward();
        String rewardId = jsonObject.getString("id");
        String userId = jsonObject.getString("uid");
        String userName = jsonObject.getString("uname");
        String sender = "sender";
        if (!jsonObject.isNull(sender)) {
            String pusherId = jsonObject.getString(sender);
            mReward.setPusherId(pusherId);
        }
        mReward.setRewardId(rewardId);
        mReward.setUserId(userId);
        mReward.setUserName(userName);
        return mReward;

    }

    /**
     * 解析历史打赏信息
     */
    public static JSONObject parseRewardHistoryInfo(String json) throws JSONException, ApiException {
        // Returns the data object as it is, for the caller to read; only the presence of data is
        // checked.
        checkJson("parseRewardHistoryInfo", json, true);
        JSONObject jsonObject = new JSONObject(json);

        //打赏的数据
        JSONObject rewardDocInfo = jsonObject.getJSONObject("data");
        return rewardDocInfo;
    }

    /**
     * 解析上传图片地址
     */
    public static String getUploadImageUrl(String json) throws JSONException, ApiException {
        // Reads data.upload_url from a plain object with no result unwrapping; both levels are
        // required.
        checkJson("getUploadImageUrl", json, true);
        String url = new JSONObject(json).getJSONObject("data").getString("upload_url");
        return url;
    }

    /**
     * 解析上传图片token
     *
     * @param json
     */
    public static PicToken parsePicToken(String json) throws JSONException {
        // All seven fields are required and stored as strings; getString turns a numeric value
        // into its text, so an expire of 60 is stored as "60".
        checkJson("parsePicToken", json, true);
        JSONObject tokenObj = new JSONObject(json);
        String mAccessid = tokenObj.getString("accessid");
        String mCallback = tokenObj.getString("callback");
        String mDir = tokenObj.getString("dir");
        String mExpire = tokenObj.getString("expire");
        String mHost = tokenObj.getString("host");
        String mPolicy = tokenObj.getString("policy");
        String mSignature = tokenObj.getString("signature");
        PicToken picToken = new PicToken();
        picToken.setAccessid(mAccessid);
        picToken.setCallback(mCallback);
        picToken.setDir(mDir);
        picToken.setExpire(mExpire);
        picToken.setHost(mHost);
        picToken.setPolicy(mPolicy);
        picToken.setSignature(mSignature);
        return picToken;
    }


    /**
     * 解析聊天历史消息
     *
     * @param json
     */
    public static String parseRoomMsg(String json) throws JSONException, ApiException {
        // Unwraps the response with getJsonObj and returns the data object serialized again with
        // toString, so callers get text rather than a JSONObject.
        checkJson("parseRoomMsg", json, true);
        JSONObject object = getJsonObj(json).getJSONObject("data");
        return object.toString();
    }

    /**
     * Does not call checkJson, so empty input goes straight to the JSONObject constructor. data,
     * area_code, result and loc are required, and the result value is stored, not checked. Each
     * data entry becomes a CCCityInteractBean in order, and the raw response is kept in the set as
     * its base JSON.
     */
    public static CCCityListSet parseDispatch(String json) throws JSONException, ApiException {
        Log.i(TAG, "initdispatch: " + json);
        ArrayList<CCCityInteractBean> mCitySet;
        mCitySet = new ArrayList<>();
        JSONObject object = new JSONObject(json);
        JSONArray data = object.getJSONArray("data");
        String area_code = object.getString("area_code");
        String result = object.getString("result");
        String loc = object.getString("loc");
        for (int i=0;i<data.length();i++) {
            CCCityInteractBean ccCityInteractBean=parseCityInteract(data.getJSONObject(i));
            mCitySet.add(ccCityInteractBean);
        }
        CCCityListSet mCityListSet = new CCCityListSet();
        mCityListSet.setareacode(area_code);
        mCityListSet.setloc(loc);
        mCityListSet.setresult(result);
        mCityListSet.setBaseJson(json);
        mCityListSet.setLiveListSet(mCitySet);

        return mCityListSet;
    }

    /**
     * Same as parseDispatch, except that each entry goes through parseCityInteractWithPing, so one
     * ping runs per entry in list order and each bean carries a measured ping time.
     */
    public static CCCityListSet parseDispatchDelay(String json) throws JSONException, ApiException {
        Log.i(TAG, "initdispatch: " + json);
        ArrayList<CCCityInteractBean> mCitySet;
        mCitySet = new ArrayList<>();
        JSONObject object = new JSONObject(json);
        JSONArray data = object.getJSONArray("data");
        String area_code = object.getString("area_code");
        String result = object.getString("result");
        String loc = object.getString("loc");
        for (int i=0;i<data.length();i++) {
            CCCityInteractBean ccCityInteractBean=parseCityInteractWithPing(data.getJSONObject(i));
            mCitySet.add(ccCityInteractBean);
        }
        CCCityListSet mCityListSet = new CCCityListSet();
        mCityListSet.setareacode(area_code);
        mCityListSet.setloc(loc);
        mCityListSet.setresult(result);
        mCityListSet.setBaseJson(json);
        mCityListSet.setLiveListSet(mCitySet);

        return mCityListSet;
    }

    private static CCCityInteractBean parseCityInteractWithPing(JSONObject docInfoObj) throws JSONException, ApiException {
        Log.i(TAG, "initdispatch: " + docInfoObj);
        CCCityInteractBean ccCityInteractBean=new CCCityInteractBean();
        String domain=docInfoObj.getString("domain");
        // The ping entity is built from the domain and passed to PingNet.ping; the ping time of
        // the entity it returns is stored on the bean below.
        PingNetEntity pingNetEntity=new PingNetEntity(domain, 1, 1, new StringBuffer());
        pingNetEntity=PingNet.ping(pingNetEntity);

        String data_areacode = docInfoObj.getString("area_code");
        String data_loc = docInfoObj.getString("loc");
        ccCityInteractBean.setdataareacode(data_areacode);
        ccCityInteractBean.setdataloc(data_loc);
        Log.i(TAG, "wdh---->parseDispatchDelay: " + pingNetEntity.getPingTime());

        // The domain is kept too: join's updateBaseUrl builds the base URL from it.
        ccCityInteractBean.setDomain(domain);
        ccCityInteractBean.setPingTime(pingNetEntity.getPingTime());
        return ccCityInteractBean;

    }

    /**
     * domain, area_code and loc are required; no ping is made, so the ping time is not set.
     */
    private static CCCityInteractBean parseCityInteract(JSONObject docInfoObj) throws JSONException, ApiException {
        Log.i(TAG, "initdispatch: " + docInfoObj);
        CCCityInteractBean ccCityInteractBean=new CCCityInteractBean();
        ccCityInteractBean.setDomain(docInfoObj.getString("domain"));
        String data_areacode = docInfoObj.getString("area_code");
        String data_loc = docInfoObj.getString("loc");
        ccCityInteractBean.setdataareacode(data_areacode);
        ccCityInteractBean.setdataloc(data_loc);
        return ccCityInteractBean;

    }

    /**
     * 获取角色名
     *
     * @param role
     * @return
     */
    public static String parseRole(int role) {
        // Inverse of the role codes used in buildOnLineUsers, plus 2 and 3 for auditor and
        // inspector. Any other code comes back as its decimal text, for example 7 gives "7", so
        // the result is never null.
        String roleValue;
        if (role == 0) {
            roleValue = "presenter";

        } else if (role == 1) {
            roleValue = "talker";

        } else if (role == 4) {
            roleValue = "assistant";

        } else if (role == 2) {
            roleValue = "auditor";

        } else if (role == 3) {
            roleValue = "inspector";

        } else {
            roleValue = String.valueOf(role);
        }
        return roleValue;
    }
}
