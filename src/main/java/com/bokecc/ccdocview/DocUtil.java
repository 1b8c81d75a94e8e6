/*
 * Turns server JSON responses about room documents into DocInfo and RoomDocs models. Malformed or
 * empty text raises JSONException, and a failure reported by the server raises ApiException. Each
 * public parser first runs checkJsonNotEmpty, which also logs the raw text. getJsonObj then
 * unwraps the "result" envelope, and each document object goes through parseDocInfo or
 * parseDocInfoWithStatus, which build page image URLs from the picDomain host, room id and
 * document id. parseRoomDoc reads the envelope itself because it also accepts a "CONVERT" result,
 * for which it returns null.
 */
package com.bokecc.ccdocview;

import android.text.TextUtils;
import android.util.Log;

import com.bokecc.ccdocview.model.DocInfo;
import com.bokecc.ccdocview.model.RoomDocs;
import com.bokecc.sskt.base.common.exception.ApiException;
import com.bokecc.sskt.base.common.util.LogUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播文档信息解析类
 */

public class DocUtil {
    private static final String TAG = DocUtil.class.getSimpleName();

    /**
     * Throwing here means the class cannot be instantiated, even by reflection; every member is
     * static.
     */
    private DocUtil() {
        throw new UnsupportedOperationException();
    }

    // json数据不能为空
    private static void checkJsonNotEmpty(String method, String json, boolean isNeedLog) throws
            JSONException {
        // TextUtils.isEmpty is true for both null and "", so either one throws before any parsing
        // happens.
        if (TextUtils.isEmpty(json)) {
            throw new JSONException("[ " + method + " ] json data is empty");
        }
        // Every caller shown passes true, so each response that gets past the empty check is
        // logged in full at info level.
        if (isNeedLog) {
            LogUtil.i(TAG, json);
        }
    }

    /**
     * Returns the parsed object only when "result" is "OK". A missing "result" key makes getString
     * throw JSONException, and any value other than "OK" or "FAIL" gives an ApiException with the
     * fixed text "unknown error".
     */
    private static JSONObject getJsonObj(String data) throws JSONException, ApiException{
        if (TextUtils.isEmpty(data)) {
            throw new JSONException("[ " + data + " ] json data is empty");
        }

        JSONObject obj = new JSONObject(data);
        String result = obj.getString("result");
        // A String switch compares with equals, so the match is case-sensitive and "ok" falls
        // through to default.
        switch (result) {
            case "OK":
                return obj;
            case "FAIL":
                String err = obj.optString("errorMsg");
                if (TextUtils.isEmpty(err)) {
                    err = obj.optString("string");
                }
                if (TextUtils.isEmpty(err)) {
                    err = obj.optString("reason");
                }
                // optString returns "" for absent keys, so the first non-empty of errorMsg, string
                // and reason wins. For example, {"result":"FAIL","reason":"x"} throws
                // ApiException("x"), and a FAIL with none of the three keys uses the whole raw
                // response as the message.
                throw new ApiException(TextUtils.isEmpty(err) ? data : err);
            default:
                throw new ApiException("unknown error");
        }
    }

    /**
     * 解析删除课件结果
     * @param json              返回的json数据
     * @throws JSONException    如果解析异常
     * @throws ApiException     如果服务器返回失败的结果
     */
    public static void parseDelResult(String json) throws JSONException, ApiException {
        checkJsonNotEmpty("parseDelResult", json, true);

        // The returned object is discarded; the call is made only so that a failed or malformed
        // response surfaces as an exception.
        getJsonObj(json);
    }

    /**
     * 解析删除课程课件列表课件结果
     * @param json              返回的json数据
     * @throws JSONException    如果解析异常
     * @throws ApiException     如果服务器返回失败的结果
     */
    public static void parseRoomDocsListDelResult(String json) throws JSONException, ApiException {
        // Runs the same validation as parseDelResult, and a successful response returns normally.
        checkJsonNotEmpty("parseDelResult", json, true);

        getJsonObj(json);
    }

    /**
     * 解析课程所有课件信息
     * @param json              返回的json数据
     * @throws JSONException    如果解析异常
     * @throws ApiException     如果服务器返回失败的结果
     */
    public static RoomDocs parseRoomDocs(String json) throws JSONException, ApiException {
        checkJsonNotEmpty("parseRoomDocs", json, true);
        // Each call builds its own list of done docs.
        ArrayList<DocInfo> docList = new ArrayList<>();

        // picDomain, docs and undoneDocs are all required here, and a missing key throws
        // JSONException before any RoomDocs is returned.
        JSONObject json2 = getJsonObj(json);
        String imgHost = json2.getString("picDomain");
        JSONArray docs = json2.getJSONArray("docs");
        for (int i = 0; i < docs.length(); i++) {
            // Entries go through parseDocInfo, so any document lacking md5 or another required key
            // aborts the whole parse.
            DocInfo docInfo = parseDocInfo(imgHost, docs.getJSONObject(i));
            docList.add(docInfo);
        }
        // Like docs, this list is built fresh on each call.
        JSONArray undoneDocs = json2.getJSONArray("undoneDocs");
        ArrayList<DocInfo> docUnList = new ArrayList<>();
        for (int i = 0; i < undoneDocs.length(); i++) {
            DocInfo  undocList = parseDocInfo(imgHost, undoneDocs.getJSONObject(i));
            docUnList.add(undocList);
        }
        // The host is kept alongside both lists so callers can build further image URLs
        // themselves.
        RoomDocs roomDocs = new RoomDocs();
        roomDocs.setImgHost(imgHost);
        roomDocs.setDoneDocs(docList);
        roomDocs.setUndoneDocs(docUnList);
        return roomDocs;
    }

    /**
     * Requires id, name, md5, pageSize, roomId, useSDK and size, and throws JSONException if any
     * is missing; only mode is optional.
     */
    private static DocInfo parseDocInfo(String imgHost, JSONObject jsonObject) throws JSONException {
        String docId = jsonObject.getString("id");
        String name = jsonObject.getString("name");
        String md5 = jsonObject.getString("md5");
        int pageSize = jsonObject.getInt("pageSize");
        String roomId = jsonObject.getString("roomId");
        int mode = 0;
        // A missing or non-integer mode is logged and left at 0 rather than failing the document.
        try {
            mode = jsonObject.getInt("mode");
        } catch (JSONException e) {
            Log.i(TAG, "parseLogin: " + e);
        }
        int tmpUseSDK = jsonObject.getInt("useSDK");
        boolean useSDK = false;
        // Any non-zero value counts as true, so 2 and -1 both set useSDK.
        if (tmpUseSDK == 0) {
            useSDK = false;
        } else {
            useSDK = true;
        }
        long size = jsonObject.getLong("size");
        DocInfo docInfo = new DocInfo();
        docInfo.setDocId(docId);
        docInfo.setName(name);
        docInfo.setMD5(md5);
        docInfo.setPageTotalNum(pageSize);
        docInfo.setRoomId(roomId);
        docInfo.setUseSDK(useSDK);
        docInfo.setSize(size);
        docInfo.setDocMode(mode);
        // The thumbnail is the page-0 image, the same URL as the first entry of allImgUrls.
        docInfo.setThumbnailsUrl(imgHost + "/image/" + roomId + "/" + docId + "/0.jpg");
        ArrayList<String> allImgUrls = new ArrayList<String>();
        // Builds one URL per page, numbered from 0. With host H, room R, doc D and pageSize 3 it
        // gives H/image/R/D/0.jpg, 1.jpg and 2.jpg; a pageSize of 0 or less leaves the list empty.
        for (int i = 0; i < pageSize; i++) {
            String imgUrl = imgHost + "/image/" + roomId + "/" + docId + "/" + i + ".jpg";
            allImgUrls.add(imgUrl);
        }
        docInfo.setAllImgUrls(allImgUrls);
        return docInfo;
    }

    /**
     * 解析课程所有课件信息(获取课程课件列表接口)
     * @param json              返回的json数据
     * @throws JSONException    如果解析异常
     * @throws ApiException     如果服务器返回失败的结果
     */
    public static RoomDocs parseRoomDocsList(String json) throws JSONException, ApiException {
        // Unlike parseRoomDocs, this reads only the "docs" array, so undoneDocs is never set on
        // the returned RoomDocs.
        checkJsonNotEmpty("parseRoomDocs", json, true);
        JSONObject json2 = getJsonObj(json);
        // Each call builds its own list of done docs.
        ArrayList<DocInfo> docList = new ArrayList<>();
        String imgHost = json2.getString("picDomain");
        JSONArray docs = json2.getJSONArray("docs");
        for (int i = 0; i < docs.length(); i++) {
            DocInfo docInfo = parseDocInfoWithStatus(imgHost, docs.getJSONObject(i));
            docList.add(docInfo);
        }

        RoomDocs roomDocs = new RoomDocs();
        roomDocs.setImgHost(imgHost);
        roomDocs.setDoneDocs(docList);
        return roomDocs;
    }


    /**
     * Differs from parseDocInfo in that md5 is not read and "status" is required and stored as the
     * doc status. URL building and the optional mode follow the same rules.
     */
    private static DocInfo parseDocInfoWithStatus(String imgHost, JSONObject jsonObject) throws JSONException {
        String docId = jsonObject.getString("id");
        String name = jsonObject.getString("name");
        int pageSize = jsonObject.getInt("pageSize");
        String roomId = jsonObject.getString("roomId");
        int tmpUseSDK = jsonObject.getInt("useSDK");
        // A document without an integer status throws JSONException and aborts the whole list.
        int mDocStatus = jsonObject.getInt("status");
        int mode = 0;
        try {
            mode = jsonObject.getInt("mode");
        } catch (JSONException e) {
            Log.i(TAG, "parseLogin: " + e);
        }
        boolean useSDK = false;
        if (tmpUseSDK == 0) {
            useSDK = false;
        } else {
            useSDK = true;
        }
        long size = jsonObject.getLong("size");
        DocInfo docInfo = new DocInfo();
        docInfo.setDocId(docId);
        docInfo.setName(name);
        docInfo.setPageTotalNum(pageSize);
        docInfo.setRoomId(roomId);
        docInfo.setUseSDK(useSDK);
        docInfo.setDocMode(mode);
        docInfo.setSize(size);
        docInfo.setDocStatus(mDocStatus);
        docInfo.setThumbnailsUrl(imgHost + "/image/" + roomId + "/" + docId + "/0.jpg");
        ArrayList<String> allImgUrls = new ArrayList<String>();
        for (int i = 0; i < pageSize; i++) {
            String imgUrl = imgHost + "/image/" + roomId + "/" + docId + "/" + i + ".jpg";
            allImgUrls.add(imgUrl);
        }
        docInfo.setAllImgUrls(allImgUrls);
        return docInfo;
    }

    /**
     * 解析课程单个课件信息
     * @param json              返回的json数据
     * @throws JSONException    如果解析异常
     * @throws ApiException     如果服务器返回失败的结果
     */
    public static DocInfo parseRoomDoc(String json) throws JSONException, ApiException {
        checkJsonNotEmpty("parseRoomDoc", json, true);

        // The envelope is handled here instead of in getJsonObj because this endpoint adds a
        // "CONVERT" result.
        JSONObject obj = new JSONObject(json);
        String result = obj.getString("result");
        DocInfo docInfo = null;
        switch (result) {
            case "OK":
                // picDomain and doc are read only on OK, so FAIL and CONVERT responses need not
                // carry them.
                String imgHost = obj.getString("picDomain");
                JSONObject jsonDoc = obj.getJSONObject("doc");
                docInfo = parseDocInfo(imgHost, jsonDoc);
                break;
            case "FAIL":
                String err = obj.optString("errorMsg");
                if (TextUtils.isEmpty(err)) {
                    // The fallback keys here are errorMsg, data and reason, which differ from
                    // getJsonObj's errorMsg, string and reason.
                    err = obj.optString("data");
                }
                if (TextUtils.isEmpty(err)) {
                    err = obj.optString("reason");
                }
                throw new ApiException(TextUtils.isEmpty(err) ? json : err);
            case "CONVERT":
                // CONVERT leaves docInfo null, so callers must handle a null return without an
                // exception.
                break;
            default:
                // Unlike getJsonObj, the message for an unknown result includes the raw response.
                throw new ApiException("unkown error : " + json);
        }
        return docInfo;
    }

}
