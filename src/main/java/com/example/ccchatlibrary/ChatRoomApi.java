/*
 * Wraps the room's HTTP endpoints in static calls that report back through a two-method callback.
 * Each call builds a parameter map and hands an OKHttpOptions to OKHttpUtil.accessNetwork. Its
 * listener then turns the response string into a result with a ChatUtil parser. The six
 * room-setting calls share updateRoomSettings, which adds the user and room ids to the caller's
 * map and posts to the client domain plus ROOM_SETTING. Parser exceptions become onError with
 * their message, and transport failures pass the listener's error text through unchanged.
 */
package com.example.ccchatlibrary;

import android.content.Context;

import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.bean.PicToken;
import com.bokecc.sskt.base.common.exception.ApiException;
import com.bokecc.sskt.base.common.network.OkhttpNet.OKHttpOptions;
import com.bokecc.sskt.base.common.network.OkhttpNet.OKHttpStatusListener;
import com.bokecc.sskt.base.common.network.OkhttpNet.OKHttpUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds static methods only; the private constructor prevents instances.
 */
final class ChatRoomApi {

    private ChatRoomApi() {
    }

    /**
     * The listeners in this class call at most one of these per response, and calls typed Void
     * pass null to onSuccess.
     */
    interface Callback2<Result> {
        void onSuccess(Result result);
        void onError(String errorMsg);
    }

    /**
     * Requests an upload token for chat images from the CCAtlasClient domain plus the relative
     * PIC_TOKEN path, and turns the JSON reply into a PicToken with ChatUtil.parsePicToken.
     */
    static void fetchPicToken(Context context, String userid, String roomid,
                              final Callback2<PicToken> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomid", roomid);
        params.put("userid", userid);
        // The type value is fixed, so every token fetched here is requested for chat images.
        params.put("type", "chatimg");

        // All requests in this class use method code 1, with the map passed as params.
        OKHttpOptions build = new OKHttpOptions.OKHttpOptionsBuilder()
                .method(1)
                .url(CCAtlasClient.getInstance().getDomainUrl() + ApiConstants.PIC_TOKEN)
                .params(params)
                .build();
        OKHttpUtil.accessNetwork(context, build, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                // A null callback is allowed, and failures are then dropped without notice.
                if (callBack != null) {
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                // Only JSONException is caught here. The reply is parsed only when a callback
                // exists, and a malformed body becomes onError with the parser's message.
                try {
                    if (callBack != null) {
                        callBack.onSuccess(ChatUtil.parsePicToken(result));
                    }
                } catch (JSONException e) {
                    if (callBack != null) {
                        callBack.onError(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Fetches viewer information for a session. The session id travels as the key parameter, and
     * parseChatHistoryInfo turns the reply into a JSONObject.
     */
    static void fetchViewInfo(Context context, String userid, String roomid, String sessionid,
                              final Callback2<JSONObject> callBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomid", roomid);
        params.put("userid", userid);
        params.put("key", sessionid);

        // Unlike the other calls, this one uses the absolute VIEW_INFO_URL and ignores the
        // client's domain.
        OKHttpOptions build = new OKHttpOptions.OKHttpOptionsBuilder()
                .method(1)
                .url(ApiConstants.VIEW_INFO_URL)
                .params(params)
                .build();
        OKHttpUtil.accessNetwork(context, build, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                try {
                    // Parsing runs before the null check, so a reply is processed even when no
                    // callback listens. ApiException is caught alongside JSONException so that a
                    // reply the parser rejects also reaches onError.
                    JSONObject object = ChatUtil.parseChatHistoryInfo(result);
                    if (callBack != null) {
                        callBack.onSuccess(object);
                    }
                } catch (JSONException | ApiException e) {
                    if (callBack != null) {
                        callBack.onError(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Writes allow_chat from isGag in its text form, so true is sent as "true" and false as
     * "false".
     */
    static void setChatAllowed(Context context, String userId, String roomId, boolean isGag,
                               final Callback2<Void> callBack) {
        // A ConcurrentHashMap throws NullPointerException on null keys or values. A null userId or
        // roomId therefore fails inside updateRoomSettings before any request is sent.
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("allow_chat", String.valueOf(isGag));
        updateRoomSettings(context, userId, roomId, params, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                // With no callback, the reply is not parsed at all.
                if (callBack != null) {
                    try {
                        // The parser's return value is ignored; the call serves only to throw when
                        // the reply signals failure.
                        ChatUtil.parseRoomTemplateModeChangeResult(result);
                        callBack.onSuccess(null);
                    } catch (JSONException | ApiException e) {
                        callBack.onError(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Shared by every room-setting call. It mutates the caller's map by adding userid and
     * live_roomid, so the map must be writable, and the listener receives the raw response string.
     */
    private static void updateRoomSettings(Context context, String userId, String roomId,
                                           Map<String, Object> params,
                                           OKHttpStatusListener okHttpStatusListener) {
        // These keys are put after the caller's entries and would overwrite entries with the same
        // names.
        params.put("userid", userId);
        params.put("live_roomid", roomId);
        OKHttpOptions build = new OKHttpOptions.OKHttpOptionsBuilder()
                .method(1)
                .params(params)
                .url(CCAtlasClient.getInstance().getDomainUrl() + ApiConstants.ROOM_SETTING)
                .build();
        OKHttpUtil.accessNetwork(context, build, okHttpStatusListener);
    }

    /**
     * Follows the same flow as setChatAllowed but writes allow_audio. For example, isAllowMic true
     * sends "true", and parseChangeRoomAudioStateResult checks the reply.
     */
    static void setAudioAllowed(Context context, String userId, String roomId, boolean isAllowMic,
                                final Callback2<Void> callBack) {
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("allow_audio", String.valueOf(isAllowMic));
        updateRoomSettings(context, userId, roomId, params, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                if (callBack != null) {
                    try {
                        ChatUtil.parseChangeRoomAudioStateResult(result);
                        callBack.onSuccess(null);
                    } catch (JSONException | ApiException e) {
                        callBack.onError(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Always sends allow_speak as "false"; this call has no parameter that turns speaking back on.
     */
    static void forbidAllSpeak(Context context, String userId, String roomId,
                               final Callback2<Void> callBack) {
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("allow_speak", String.valueOf(false));
        updateRoomSettings(context, userId, roomId, params, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                if (callBack != null) {
                    try {
                        ChatUtil.parseAllKickDownMaiResult(result);
                        callBack.onSuccess(null);
                    } catch (JSONException | ApiException e) {
                        callBack.onError(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The level is sent as decimal text, so 3 becomes talker_bitrate "3". Any int passes through
     * here without a range check.
     */
    static void setTalkerBitrate(Context context, String userId, String roomId, int level,
                                 final Callback2<Void> callBack) {
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("talker_bitrate", String.valueOf(level));
        updateRoomSettings(context, userId, roomId, params, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                if (callBack != null) {
                    try {
                        ChatUtil.parseTalkerBitrateChangeResult(result);
                        callBack.onSuccess(null);
                    } catch (JSONException | ApiException e) {
                        callBack.onError(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Mirrors setTalkerBitrate but writes publisher_bitrate; for example, level 2 sends "2". The
     * reply is checked with parsePresenterBitrateChangeResult.
     */
    static void setPresenterBitrate(Context context, String userId, String roomId, int level,
                                    final Callback2<Void> callBack) {
        Map<String, Object> params = new ConcurrentHashMap<>();
        params.put("publisher_bitrate", String.valueOf(level));
        updateRoomSettings(context, userId, roomId, params, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                if (callBack != null) {
                    try {
                        ChatUtil.parsePresenterBitrateChangeResult(result);
                        callBack.onSuccess(null);
                    } catch (JSONException | ApiException e) {
                        callBack.onError(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The mode is mapped before sending, and the reply is checked with parseClassUpdateResult.
     * setClassType uses the same parser, so both calls share its failure rules.
     */
    static void setVideoMode(Context context, String userId, String roomId, int mediaMode,
                             final Callback2<Void> callBack) {
        Map<String, Object> params = new ConcurrentHashMap<>();
        // media mode 0 is sent as video_mode "2", anything else as "1"
        params.put("video_mode", mediaMode == 0 ? "2" : "1");
        updateRoomSettings(context, userId, roomId, params, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                if (callBack != null) {
                    try {
                        ChatUtil.parseClassUpdateResult(result);
                        callBack.onSuccess(null);
                    } catch (JSONException | ApiException e) {
                        callBack.onError(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Out-of-range modes such as 7 or -1 are not rejected locally; they reach the server as
     * classtype "3".
     */
    static void setClassType(Context context, String userId, String roomId, int lianmaiMode,
                             final Callback2<Void> callBack) {
        Map<String, Object> params = new ConcurrentHashMap<>();
        // lianmai mode 0 -> classtype "2", 1 -> "1", anything else -> "3"
        params.put("classtype", lianmaiMode == 0
                ? "2" : lianmaiMode == 1
                ? "1" : "3");
        updateRoomSettings(context, userId, roomId, params, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onError(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                if (callBack != null) {
                    try {
                        ChatUtil.parseClassUpdateResult(result);
                        callBack.onSuccess(null);
                    } catch (JSONException | ApiException e) {
                        callBack.onError(e.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
