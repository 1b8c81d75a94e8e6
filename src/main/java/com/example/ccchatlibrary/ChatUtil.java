/*
 * Turns chat JSON from the server into ChatPublic, ChatMsgHistory and PicToken beans, and checks
 * OK/FAIL replies for room-control requests. Live messages use lowercase keys such as userid,
 * username and msg, while history entries use camelCase keys such as userId and content. Both
 * paths build a CCUser with a numeric role and a ChatMsg typed 0 for text or 1 for image, then
 * pair them in a ChatPublic. String inputs first pass through validateJson, which rejects empty
 * text and logs it. Bracketed bodies are unwrapped by transformPicMsg for images and by extractUri
 * for links.
 */
package com.example.ccchatlibrary;

import android.text.TextUtils;

import com.bokecc.sskt.base.bean.CCUser;
import com.bokecc.sskt.base.bean.ChatMsg;
import com.bokecc.sskt.base.bean.ChatMsgHistory;
import com.bokecc.sskt.base.bean.ChatPublic;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.common.exception.ApiException;
import com.bokecc.sskt.base.common.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 聊天工具类
 */
public class ChatUtil {
    /**
     * Throwing blocks instances even when the private constructor is reached by reflection.
     */
    private ChatUtil() {
        throw new UnsupportedOperationException();
    }

    private static final String TAG = ChatUtil.class.getSimpleName();
    private static final String RESULT_OK = "OK";
    private static final String RESULT_FAIL = "FAIL";
    private static final String CODE_THREE = "3";

    private static final String ROLE_PRESENTER = "presenter";
    private static final String ROLE_TALKER = "talker";
    private static final String ROLE_ASSISTANT = "assistant";
    private static final String CODE_TWO   = "2";

    /**
     * Empty means null or zero length. The scope only labels the exception message, and verbose
     * logs the full payload.
     */
    private static void validateJson(String scope, String json, boolean verbose) throws JSONException {
        if (TextUtils.isEmpty(json)) {
            throw new JSONException("[ " + scope + " ] json data is empty");
        }
        if (verbose) {
            LogUtil.i(TAG, json);
        }
    }

    /**
     * Writes startLiveTime into the caller's object, so the argument is changed, then reads it
     * back. For non-null input the result matches startLiveTime.
     */
    public static String parseHistoryData(JSONObject historyInfo, String startLiveTime) throws JSONException {
        historyInfo.put("startLiveTime",startLiveTime);
        String liveClaestime = historyInfo.getString("startLiveTime");
        return liveClaestime;
    }

    /**
     * Keeps entry order. An empty array yields a history holding an empty list, and one malformed
     * entry aborts the whole parse with JSONException.
     */
    public static ChatMsgHistory parseChatMsgHistroy(JSONArray ArrayHistory) throws JSONException {
        ChatMsgHistory mChatMsgHistory;
        ArrayList<ChatPublic> mChatPublic = new ArrayList<ChatPublic>();

        for (int i = 0; i < ArrayHistory.length(); i ++) {
            ChatPublic chatPublic;
            // An entry counts as an image when its serialized JSON contains [img_https anywhere,
            // in any field. Every other entry is parsed as text.
            if (ArrayHistory.getJSONObject(i).toString().contains("[img_https")) {
                chatPublic = parseImageMsg(ArrayHistory.getJSONObject(i));
            } else {
                chatPublic = parseTextMsg(ArrayHistory.getJSONObject(i));
            }
            mChatPublic.add(chatPublic);
        }

        mChatMsgHistory = new ChatMsgHistory();
        mChatMsgHistory.setChatHistoryData(mChatPublic);
        return mChatMsgHistory;
    }

    //解析聊天文本
    private static ChatPublic parseTextMsg(JSONObject response) throws JSONException {
        // All seven keys must be present, or getString or getInt throws. The role set below comes
        // from the numeric role field, not from userRole.
        String userId = response.getString("userId");
        String userName = response.getString("userName");
        String userRole = response.getString("userRole");
        String userAvatar = response.getString("userAvatar");
        int mRole = response.getInt("role");
        String content = response.getString("content");
        String time = response.getString("time");

        CCUser user = new CCUser();
        user.setUserId(userId);
        user.setUserName(userName);
        // Numeric codes map 10 to 0, 11 to 1, 12 to 2, 13 to 3, 14 to 4 and 4 to 2. Any other code
        // gives -1, whereas the string-based mappings in this class fall back to 2.
        if (mRole == 10) {
            user.setUserRole(0);
        } else if (mRole == 11) {
            user.setUserRole(1);
        } else if (mRole == 12) {
            user.setUserRole(2);
        } else if (mRole == 13) {
            user.setUserRole(3);
        } else if (mRole == 14) {
            user.setUserRole(4);
        } else if (mRole == 4) {
            user.setUserRole(2);
        } else {
            user.setUserRole(-1);
        }
        user.setUserAvatar(userAvatar);

        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setMsg(content);
        chatMsg.setTime(time);
        // Type 0 marks a text message; the image parsers set 1.
        chatMsg.setType(0);


        ChatPublic chatPublic = new ChatPublic();
        chatPublic.setMsg(chatMsg);
        chatPublic.setFrom(user);

        return chatPublic;
    }


    // 解析聊天图片
    private static ChatPublic parseImageMsg(JSONObject response) throws JSONException {
        String userId = response.getString("userId");
        String userName = response.getString("userName");
        String userRole = response.getString("userRole");
        String userAvatar = response.getString("userAvatar");
        int mRole = response.getInt("role");
        String content = response.getString("content");
        // transformPicMsg unwraps content of the form [img_...], so [img_abc] gives abc. Content
        // without that wrapper leaves the message null.
        String real_content = transformPicMsg(content);
        String time = response.getString("time");

        CCUser user = new CCUser();
        user.setUserId(userId);
        user.setUserName(userName);
        // The role comes from the userRole string: presenter gives 0, talker 1, assistant 4, and
        // anything else 2.
        if (userRole.equals(ROLE_PRESENTER)) {
            user.setUserRole(0);
        } else if (userRole.equals(ROLE_TALKER)) {
            user.setUserRole(1);
        } else if (userRole.equals(ROLE_ASSISTANT)) {
            user.setUserRole(4);
        } else {
            user.setUserRole(2);
        }
        user.setUserAvatar(userAvatar);

        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setMsg(real_content);
        chatMsg.setTime(time);
        chatMsg.setType(1);


        ChatPublic chatPublic = new ChatPublic();
        chatPublic.setMsg(chatMsg);
        chatPublic.setFrom(user);

        return chatPublic;
    }

    /**
     * 聊天消息解析
     * @param chatMsgJson JSON格式的聊天消息
     * @return {ChatPublic}
     * @throws JSONException
     */
    public static ChatPublic parseChatMsg(String chatMsgJson) throws JSONException {
        validateJson("parseChatMsg", chatMsgJson, true);
        JSONObject chatObj = new JSONObject(chatMsgJson);

        String userId = chatObj.getString("userid");
        String userName = chatObj.getString("username");
        String userRole = chatObj.getString("userrole");
        String userAvatar = chatObj.getString("useravatar");
        String msg = chatObj.getString("msg");
        // extractUri trims msg and strips the [uri_ ... ] wrapper only around http links. Any
        // other text stays as sent, apart from the trim.
        String real_msg = extractUri(msg);
        String time = chatObj.getString("time");

        CCUser user = new CCUser();
        user.setUserId(userId);
        user.setUserName(userName);
        if(userRole.equals(ROLE_PRESENTER)){
            user.setUserRole(0);
        }else if(userRole.equals(ROLE_TALKER)){
            user.setUserRole(1);
        }else if (userRole.equals(ROLE_ASSISTANT)) {
            user.setUserRole(4);
        }
        else{
            user.setUserRole(2);
        }
        user.setUserAvatar(userAvatar);

        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setMsg(real_msg);
        chatMsg.setTime(time);
        chatMsg.setType(0);

        ChatPublic chatPublic = new ChatPublic();
        chatPublic.setMsg(chatMsg);
        chatPublic.setFrom(user);
        return chatPublic;
    }

    public static ChatPublic parseChatImageMessage(String imgMsg) throws JSONException {
        validateJson("parseChatImageMessage", imgMsg, true);

        JSONObject chatObj = new JSONObject(imgMsg);
        String userId = chatObj.getString("userid");
        String userName = chatObj.getString("username");
        String userRole = chatObj.getString("userrole");
        String userAvatar = chatObj.getString("useravatar");
        String time = chatObj.getString("time");

        // Here msg is itself a JSON document, and its content field is used as the image data
        // without unwrapping.
        JSONObject msgObj = new JSONObject(chatObj.getString("msg"));
        String msgData = msgObj.getString("content");

        CCUser user = new CCUser();
        user.setUserId(userId);
        user.setUserName(userName);
        if(userRole.equals(ROLE_PRESENTER)){
            user.setUserRole(0);
        }else if(userRole.equals(ROLE_TALKER)){
            user.setUserRole(1);
        }else if (userRole.equals(ROLE_ASSISTANT)) {
            user.setUserRole(4);
        }
        else{
            user.setUserRole(2);
        }
        user.setUserAvatar(userAvatar);

        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setMsg(msgData);
        chatMsg.setTime(time);
        chatMsg.setType(1);

        ChatPublic chatPublic = new ChatPublic();
        chatPublic.setMsg(chatMsg);
        chatPublic.setFrom(user);
        return chatPublic;
    }


    public static ChatPublic parseChatImageMessageNew(String imgMsg) throws JSONException {
        // Uses the same scope label as parseChatImageMessage, so empty-input errors from the two
        // read alike.
        validateJson("parseChatImageMessage", imgMsg, true);

        JSONObject chatObj = new JSONObject(imgMsg);
        String userId = chatObj.getString("userid");
        String userName = chatObj.getString("username");
        String userRole = chatObj.getString("userrole");
        String userAvatar = chatObj.getString("useravatar");

        String time = chatObj.getString("time");
        // In this format msg is the bracketed [img_...] string rather than nested JSON. A body
        // without that wrapper gives a null message.
        String msg = chatObj.getString("msg");

        String real_msg = transformPicMsg(msg); // 提取图片地址

        CCUser user = new CCUser();
        user.setUserId(userId);
        user.setUserName(userName);
        if(userRole.equals(ROLE_PRESENTER)){
            user.setUserRole(0);
        }else if(userRole.equals(ROLE_TALKER)){
            user.setUserRole(1);
        }else if (userRole.equals(ROLE_ASSISTANT)) {
            user.setUserRole(4);
        }
        else{
            user.setUserRole(2);
        }
        user.setUserAvatar(userAvatar);

        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setMsg(real_msg);
        chatMsg.setTime(time);
        chatMsg.setType(1);

        ChatPublic chatPublic = new ChatPublic();
        chatPublic.setMsg(chatMsg);
        chatPublic.setFrom(user);
        return chatPublic;
    }

    private static String transformPicMsg(String msg) {
        String real_msg = null;
        // Both the prefix and the closing bracket must be present. The substring drops the five
        // prefix characters and the last one, so [img_x] gives x and [img_] gives an empty string.
        // Any other form returns null.
        if (msg.startsWith("[img_") && msg.endsWith("]")) {
            real_msg = msg.substring("[img_".length(), msg.length() - 1);
        }
        return real_msg;
    }

    private static String extractUri(String msg) {
        // The trim comes first, so surrounding whitespace is removed even when no wrapper is
        // found.
        String real_msg = msg.trim();
        // The wrapper is removed only when the text starts with [uri_, ends with ] and contains
        // [uri_http. For example [uri_httpX] gives httpX, while [uri_ftpX] comes back unchanged.
        if (real_msg != null &&
                real_msg.contains("[uri_http") &&
                real_msg.startsWith("[uri_") &&
                real_msg.endsWith("]")) {
            real_msg = real_msg.substring("[uri_".length(), real_msg.length() - 1);
        }
        return real_msg;
    }

    public static PicToken parsePicToken(String picTokenJson) throws JSONException {
        validateJson("parsePicToken", picTokenJson, true);

        JSONObject picTokenObj = new JSONObject(picTokenJson);

        // All eight fields are required as strings. A missing one throws JSONException before any
        // PicToken is built.
        String mAccessid = picTokenObj.getString("accessid");
        String mCallback = picTokenObj.getString("callback");
        String mDir = picTokenObj.getString("dir");
        String mExpire = picTokenObj.getString("expire");
        String mHost = picTokenObj.getString("host");
        String mPolicy = picTokenObj.getString("policy");
        String mSignature = picTokenObj.getString("signature");
        String mMediaCDNUrl = picTokenObj.getString("media_cdnurl");

        PicToken picToken = new PicToken();
        picToken.setAccessid(mAccessid);
        picToken.setCallback(mCallback);
        picToken.setDir(mDir);
        picToken.setExpire(mExpire);
        picToken.setHost(mHost);
        picToken.setPolicy(mPolicy);
        picToken.setSignature(mSignature);
        picToken.setnMediaCDNUrl(mMediaCDNUrl);

        return picToken;
    }

    /** 解析聊天历史信息 */

    public static JSONObject parseChatHistoryInfo(String result) throws JSONException, ApiException {
        validateJson("parseDocHistoryInfo", result, true);

        JSONObject doc = new JSONObject(result);
        // msg is read before success is checked, so a reply lacking msg throws JSONException even
        // when success is true. On failure msg becomes the ApiException text; on success the
        // nested datas.meta object is returned.
        boolean success = doc.getBoolean("success");
        String msg = doc.getString("msg");
        if (!success) {
            throw new ApiException(msg);            /* 请求失败 */
        }
        JSONObject datas = doc.getJSONObject("datas");
        return datas.getJSONObject("meta");
    }


    /**
     * A missing "result" key throws JSONException. "OK" returns the object. "FAIL" throws
     * ApiException using the first non-empty value of errorMsg, string or reason, else the raw
     * json; for example {"result":"FAIL","errorMsg":"denied"} gives denied. Any other value throws
     * "unknown error".
     */
    private static JSONObject getJsonObj(String json) throws Exception {
        if (TextUtils.isEmpty(json)) {
            throw new JSONException("[ " + json + " ] json data is empty");
        }
        JSONObject object = new JSONObject(json);
        String result = object.getString("result");
        switch (result) {
            case RESULT_OK:
                return object;
            case RESULT_FAIL:
                String errorMsg = object.optString("errorMsg");
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = object.optString("string");
                }
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = object.optString("reason");
                }
                throw new ApiException(TextUtils.isEmpty(errorMsg) ? json : errorMsg);
            default:
                throw new ApiException("unknown error");
        }
    }

    /**
     * 教师房间模式切换
     * @param json 服务端返回的 JSON 字符串
     * @throws Exception
     */
    public static void parseRoomTemplateModeChangeResult(String json) throws Exception {
        validateJson("parseRoomTemplateModeChangeResult", json, true);
        // Only the result check matters here: the object is discarded, so a normal return means
        // OK.
        getJsonObj(json);
    }

    /**
     * 房间音频状态切换
     * @param json 服务端返回的 JSON 字符串
     * @throws Exception
     */
    public static void parseChangeRoomAudioStateResult(String json) throws Exception {
        validateJson("parseChangeRoomAudioStateResult", json, true);
        // Same check: a FAIL reply surfaces as ApiException carrying the server's message.
        getJsonObj(json);
    }

    /**
     * 设置全员下麦
     * @param json 服务端返回的 JSON 字符串
     * @throws Exception
     */
    public static void parseAllKickDownMaiResult(String json) throws Exception {
        validateJson("parseAllKickDownMaiResult", json, true);
        // An empty reply fails in validateJson before any parsing, with this method's name in the
        // message.
        getJsonObj(json);
    }

    /**
     * 对连麦人切换码率
     * @param json 服务端返回的 JSON 字符串
     * @throws Exception
     */
    public static void parseTalkerBitrateChangeResult(String json) throws Exception {
        validateJson("parseTalkerBitrateChangeResult", json, true);
        // A reply without a result key throws JSONException rather than ApiException.
        getJsonObj(json);
    }

    /**
     * 主播请求切换码率
     * @param json 服务端返回的 JSON 字符串
     * @throws Exception
     */
    public static void parsePresenterBitrateChangeResult(String json) throws Exception {
        validateJson("parsePresenterBitrateChangeResult", json, true);
        // Unknown result values such as "ERROR" throw ApiException "unknown error".
        getJsonObj(json);
    }

    /**
     * 教室设置更新
     * @param json 服务端返回的 JSON 字符串
     * @throws Exception
     */
    public static void parseClassUpdateResult(String json) throws Exception {
        validateJson("parseClassUpdateResult", json, true);
        // Returns nothing, so callers learn success only from the absence of an exception.
        getJsonObj(json);
    }

}
