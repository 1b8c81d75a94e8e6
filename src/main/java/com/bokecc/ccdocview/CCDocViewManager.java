/*
 * Keeps a document view and its PPT web view in step with a live class. Page-turn, PPT animation
 * and drawing events arrive from the socket and from message sync. They are filtered by timestamp
 * and duplicate page, held while the web view is still loading, and applied on the main thread.
 * setDocHistory must run first: it attaches both views and restores the last page, animation step
 * and strokes from the view-info request. Page turns and animations that arrive during loading
 * wait in waitingPageJson and pendingAnimationJson, and PageTurnListener replays them when the web
 * view reports a page change. The same singleton also wraps room-document list, single-document
 * and delete requests, page-turn and animation sends and permission switches, several of them
 * limited by the client role value.
 */
package com.bokecc.ccdocview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bokecc.ccdocview.model.DocInfo;
import com.bokecc.ccdocview.model.PageInfo;
import com.bokecc.ccdocview.model.RoomDocs;
import com.bokecc.ccdocview.net.OKHttpOptions;
import com.bokecc.ccdocview.net.OKHttpStatusListener;
import com.bokecc.ccdocview.net.OKHttpUtil;
import com.bokecc.common.utils.Tools;
import com.bokecc.sskt.base.CCAtlasClient;
import com.bokecc.sskt.base.callback.IPPTView;
import com.bokecc.sskt.base.callback.OnDocSyncMessageListener;
import com.bokecc.sskt.base.callback.OnDoubleTeacherDocListener;
import com.bokecc.sskt.base.callback.OnOperationDocListener;
import com.bokecc.sskt.base.common.exception.ApiException;
import com.bokecc.sskt.base.common.util.CCInteractSDK;
import com.bokecc.sskt.base.common.util.LogUtil;
import com.bokecc.sskt.base.common.util.ParseUtil;
import com.bokecc.sskt.base.socket.CCSocketManager;
import com.bokecc.sskt.base.socket.listener.CCDocSocketListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared instance obtained through getInstance; its state lives until release clears the
 * views and paging fields.
 */
public class CCDocViewManager {

    /**
     * Lazily created singleton. volatile lets the double-checked lock in getInstance publish a
     * fully built object to other threads.
     */
    private static volatile CCDocViewManager instance = null;
    private boolean allowSetupTeacher = false;//演示者是否被授权演示状态

    /**
     * 历史文档数据是否正在加载
     */
    public static volatile boolean isLoadingHistory = false;

    /**
     * Background modes for setDocHistory. DOC_MODE_FIT goes through IPPTView.setDocBackground();
     * any other value is passed to DocWebView.setDocBackground(int).
     */
    public static final int DOC_MODE_FIT = 1;
    public static final int DOC_MODE_FILL_WIDTH = 2;

    /**
     * docView and pptView are set by setDocHistory and nulled by release. The event handlers check
     * them first and drop the event when they are null.
     */
    private IDocView docView;
    private IPPTView pptView;
    private OnDocPageChangeListener docPageChangeListener;
    private OnTalkerAuthDocListener talkerAuthDocListener;
    private RoomDocRelate roomDocRelate;
    private DocInfo docInfo;
    private PageTurnListener pageTurnListener;

    /**
     * 当前翻页的页码和文档 id
     */
    private int currentPage;
    /**
     * Used together with currentPage, which is set in onPageChangeJson and parseHistoryPageChange,
     * to skip a page-turn event for the page already shown. release sets currentPage to -1 and
     * this field to null.
     */
    private String currentDocId;
    /**
     * 最新的ppt部分动画数据
     */
    private JSONObject pendingAnimationJson;
    /**
     * Highest "currentTime" accepted from a page-turn event. Events with an equal or lower value
     * are ignored, and sync messages are applied only when their "timestamp" is greater.
     */
    private long lastPageTimestamp = 0;

    /**
     * Socket callbacks run on whatever thread the socket manager uses, so any change to the views
     * is posted to the main-looper handler.
     */
    private CCDocSocketListener docSocketListener = new CCDocSocketListener() {
        @Override
        public void PageChangeListener(String json) {
            log("==收到pusher翻页事件通知=====");
            onPageChangeJson(json);
        }

        @Override
        public void PPtAnimationListener(final String json) {
            try {
                log("--收到局部动画事件通知--\n" + json);
                // With no attached document view, the event is dropped rather than parked.
                if (docView == null) {
                    log("--控件已销毁，局部动画事件结束--");
                    return;
                }
                log(json);
                // getJSONObject throws when "value" is missing; the exception is caught below and
                // the event is lost.
                final JSONObject pageJsonObject = new JSONObject(json);
                final JSONObject valueObject = pageJsonObject.getJSONObject("value");
                JSONObject animation = new JSONObject();
                animation.put("docid", valueObject.opt("docid"));
                animation.put("step", valueObject.opt("step"));
                animation.put("page", valueObject.opt("page"));
                // Roles 1 and 3 copy the latest step into docInfo, if one exists, so the current
                // DocInfo carries the animation position.
                if ((atlasClient.getRole() == 1
                        || atlasClient.getRole() == 3) && docInfo != null) {
                    docInfo.setStep(animation.optInt("step"));
                }
                // The cast assumes pptView is a DocWebView. Any other type throws, the exception
                // is caught below and the event is lost.
                boolean isLoadComplete = ((DocWebView) pptView).isLoadComplete();

                // The whole event JSON is parked, replacing any earlier one. PageTurnListener
                // applies it once the web view reports loading done, and a later page turn clears
                // it.
                if (!isLoadComplete) {
                    //ppt正在加载，不加载动画
                    pendingAnimationJson = pageJsonObject;
                    log("==ppt is loading ,PPtAnimation waiting=====");
                    return;
                }
                // Applied on the main thread because pptView is a view.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        pptView.setPPTDocBackground(pageJsonObject);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void drawlistenerlistener(String json) {
            try {
                log("receive drawlistenerlistener json");
                if (docView == null) {
                    log("控件销毁，stop drawlistenerlistener");
                    return;
                }
                JSONObject jsonObject = new JSONObject(json);
                // Only a JSON object under value.data is drawn. If "data" is missing or is not an
                // object, optJSONObject gives null and drawData returns at once.
                JSONObject valueJson = jsonObject.optJSONObject("value");
                if (valueJson != null) {
                    JSONObject data = valueJson.optJSONObject("data");
                    drawData(data);

                }
            } catch (Exception e) {
                Tools.handleException(TAG, e);
            }
        }

        @Override
        public void onReconnect() {
            // 重连时，请求文档历史数据
            if (docView != null && pptView != null) {
                // Reruns the full history request with the same views. The two-argument overload
                // resets the background mode to DOC_MODE_FIT.
                log("onReconnect: doc data restore...");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        setDocHistory(docView, pptView);
                    }
                });
            }
        }

    };
    /**
     * The most recently accepted page event. The runnable posted in onPageChangeJson reads this
     * field when it runs, so if several events land before it runs, each run applies the newest.
     */
    private String latestPageJson = null;
    /**
     * A page event parked while the web view or history is loading. PageTurnListener consumes it
     * and clears it; hasWaitingData reports whether one is held.
     */
    private String waitingPageJson = null;
    private OnDocSyncMessageListener docSyncMessageListener = new OnDocSyncMessageListener() {
        @Override
        public void OnDocSyncMessageReceived(JSONObject jsonData) {
            log("====receive mqtt pagechange msg");
            try {
                // Fallback path: a sync message is applied only if it is newer than the last page
                // event seen. For example, with lastPageTimestamp 1200, a timestamp of 1000 is
                // ignored; with 1500, pageData goes to onPageChangeJson, which runs its own
                // currentTime check.
                if (lastPageTimestamp < jsonData.optLong("timestamp")) {
                    log("====pusher The message was not received, mqtt received the page changing synchronization message======");
                    String pageData = jsonData.optString("pageData");
                    if (TextUtils.isEmpty(pageData)) {
                        return;
                    }
                    onPageChangeJson(pageData);
                }
            } catch (Exception e) {
                Tools.handleException(TAG, e);
            }
        }
    };
    /**
     * 课程授权绘图
     */
    private OnOperationDocListener operationDocListener = new OnOperationDocListener() {
        @Override
        public void onAuth(String userid, boolean isgranted) {
            // Draw-permission changes are only forwarded; nothing is stored here.
            if (talkerAuthDocListener != null) {
                talkerAuthDocListener.onAuth(userid, isgranted);
            }
        }

        @Override
        public void onSetTeacherStatus(String userid, boolean isgranted) {
            // Roles 3, 0 and 4 just forward the status. For other roles, when the user id is the
            // local user and the role is 1, the grant is stored in allowSetupTeacher, which later
            // page handling copies into each new DocInfo. The current docInfo is also updated and
            // pushed through onSetTeacherToPage, and the status is then forwarded.
            if (talkerAuthDocListener != null) {
                if (CCAtlasClient.getInstance().getRole() == 3) {
                    talkerAuthDocListener.onSetTeacherStatus(userid, isgranted);
                } else if (CCAtlasClient.getInstance().getRole() == 0) {
                    talkerAuthDocListener.onSetTeacherStatus(userid, isgranted);
                } else if (CCAtlasClient.getInstance().getRole() == 4) {
                    talkerAuthDocListener.onSetTeacherStatus(userid, isgranted);
                } else {
                    //如果此老师是当前小黑板上的演示者
                    if (atlasClient.getInteractBean().getUserId().equals(userid) && CCAtlasClient.getInstance().getRole() == 1) {
                        allowSetupTeacher = isgranted;
                        if (docInfo != null) {
                            docInfo.setSetupTeacher(isgranted);
                            talkerAuthDocListener.onSetTeacherToPage(docInfo, docInfo.getPosition());
                        }
                    }
                    talkerAuthDocListener.onSetTeacherStatus(userid, isgranted);
                }
            }
        }
    };
    private OnDoubleTeacherDocListener doubleTeacherDocListener = new OnDoubleTeacherDocListener() {
        @Override
        public void doubleTeacherToDoc(String techRoomId) {
            // Fetches view info for the given teacher room and applies only its latest page
            // change. Unlike setDocHistory, it does not touch isLoadingHistory, restores no
            // animation or drawing, and on failure only logs.
            Map<String, Object> params = new HashMap<>();
            params.put("roomid", techRoomId);
            params.put("userid", CCAtlasClient.getInstance().getUserId());
            params.put("key", CCAtlasClient.getInstance().getmSessionId());
            OKHttpOptions options = new OKHttpOptions.OKHttpOptionsBuilder()
                    .method(1)
                    .url(CCAtlasClient.getInstance().getDomainUrl() + "api/view/info")
                    .params(params)
                    .build();
            OKHttpUtil.accessNetwork(CCInteractSDK.getInstance().getContext(), options, new OKHttpStatusListener() {
                @Override
                public void onFailed(int code, String errorMsg) {
                    Log.i("CCDocViewManager", "jdoe----->onFailure: " + errorMsg);
                }

                @Override
                public void onSuccessed(String result) {
                    // The result is ignored unless the room is live, and parse errors only print a
                    // stack trace.
                    log("==onSuccessed======" + Thread.currentThread());
                    //成功
                    if (CCAtlasClient.getInstance().isRoomLive()) {
                        try {
                            JSONObject DocHistoryData = ParseUtil.parseDocHistoryInfo(result);
                            JSONArray pageChangeInfo = DocHistoryData.getJSONArray("pageChange");
                            parseHistoryPageChange(pageChangeInfo);
                        } catch (JSONException | ApiException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    };
    private long unusedTimestamp = 0;
    /**
     * sdk实例
     */
    private CCAtlasClient atlasClient;
    private DrawMessageHandler handler;

    /**
     * The handler is bound to the main looper so posted runnables run on the UI thread. Listeners
     * are registered once here, so they stay for the life of the singleton.
     */
    private CCDocViewManager() {
        atlasClient = CCAtlasClient.getInstance();
        handler = new DrawMessageHandler(Looper.getMainLooper());
        OKHttpUtil.init();

        initListeners();
        atlasClient.setDocSyncMessageListener(docSyncMessageListener);
    }

    /**
     * Double-checked locking: the unsynchronized first check avoids locking after creation, and
     * the second check stops two threads from both constructing.
     */
    public static CCDocViewManager getInstance() {
        if (instance == null) {
            synchronized (CCDocViewManager.class) {
                if (instance == null) {
                    instance = new CCDocViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Connects this instance to the socket manager and client so that page, animation, draw,
     * reconnect, permission and double-teacher events reach the anonymous listeners above.
     */
    private void initListeners() {
        //文档 socket 事件通知
        CCSocketManager.getInstance().setDocSocketListener(docSocketListener);
        //课程中的授权事件监听
        atlasClient.setOnOperationDocListener(operationDocListener);
        atlasClient.setDoubleTeacherDocListener(doubleTeacherDocListener);

    }

    /**
     * 处理ppt页码通知
     *
     * @param json ppt页码通知
     */
    private void onPageChangeJson(String json) {
        try {
            log("==翻页事件数据=====\n" + json);
            if (docView == null || pptView == null) {
                log("==控件已销毁，翻页事件结束=====");
                return;
            }
            JSONObject jsonObject = new JSONObject(json);
            JSONObject valueJson = jsonObject.optJSONObject("value");
            // If "value" is missing, valueJson is null and optInt throws. The exception is caught
            // below and the event is dropped.
            int tempPage = valueJson.optInt("page");
            String tempDocId = valueJson.optString("docid");
            log("翻页文档 DocId：" + tempDocId + "  ，翻页文档页码：" + tempPage);

            /**
             * 判断页码数据是不是最新
             */
            if (valueJson.has("currentTime")) {
                // Only events that carry currentTime are ordered. For example, with the last value
                // at 1000, an event at 900 or 1000 is dropped and one at 1100 is accepted and
                // stored. Events without currentTime skip this check.
                long currentTime = valueJson.optLong("currentTime");
                if (lastPageTimestamp >= currentTime) {
                    log("--翻页数据不是最新，停止加载");
                    return;
                }
                lastPageTimestamp = currentTime;
            }
            // Same page and same doc id counts as a duplicate and is not reloaded. After release,
            // currentDocId is null, so the next event passes because TextUtils.equals(null, id) is
            // false for the non-null id that optString returns.
            if (currentPage == tempPage && TextUtils.equals(currentDocId, tempDocId)) {
                log("相同文档 id 和相同文档页码，停止加载");
                return;
            }
            // A new page invalidates any animation parked for the old one.
            pendingAnimationJson = null;
            latestPageJson = json;
            currentPage = tempPage;
            currentDocId = tempDocId;
            log("DocWebView.isLoadComplete()=" + ((DocWebView) pptView).isLoadComplete());
            boolean isLoadComplete = ((DocWebView) pptView).isLoadComplete();
            // latestPageJson was just set, so this waits when the web view is still loading or
            // history is loading. The waiting event is replayed by PageTurnListener.
            if (latestPageJson != null && (!isLoadComplete || isLoadingHistory)) {
                //ppt正在加载，等待加载完成
                waitingPageJson = json;
                log("ppt 正在加载，进入等待加载翻页数据");
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    handlePageChangeData(latestPageJson);
                }
            });
        } catch (Exception e) {
            Tools.handleException(TAG, e);
        }
    }


    /**
     * Synchronized because it is called from the socket thread and from the history HTTP callback.
     * Strokes go to docView on the calling thread. Then, on the main thread, painting starts once
     * if the web view has loaded; otherwise PageTurnListener starts it when loading ends.
     */
    private synchronized void drawData(Object oData) {
        try {
            if (oData == null) {
                return;
            }
            if (docView == null) {
                return;
            }
            log("----handleDrawData--" + oData.toString());

            // Objects of any other type are ignored, but the paint runnable is still posted.
            if (oData instanceof JSONObject) {
                docView.drawContent((JSONObject) oData);
            } else if (oData instanceof JSONArray) {
                docView.drawContent((JSONArray) oData);
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (pptView == null || docView == null) {
                        return;
                    }
                    DocView docView1 = (DocView) docView;
                    boolean webviewLoadComplete = ((DocWebView) pptView).isLoadComplete();
                    if (webviewLoadComplete) {
                        docView1.enableDrawOnce();
                        log(" ppt 数据加载完成，画笔数据准备加载");
                        //ppt 数据加载完成，画笔数据准备加载
                        ((DocView) docView).startDrawPaint();
                    } else {
                        log("正在加载 ppt，画笔数据稍后加载。。。");
                    }
                    // Runs on both branches, so the one-shot draw flag is always off after this
                    // runnable.
                    docView1.disableDrawOnce();
                }
            });
        } catch (Exception e) {
            Tools.handleException(TAG, e);
        }
    }

    /**
     * Main-looper handler. Besides running posted runnables, it draws any JSONObject or JSONArray
     * carried in a Message's obj while docView is attached.
     */
    private final class DrawMessageHandler extends Handler {
        DrawMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (docView != null && msg != null) {
                DocView docView1 = (DocView) docView;
                if (msg.obj != null) {
                    if (msg.obj instanceof JSONObject) {
                        docView.drawContent((JSONObject) msg.obj);
                    } else if (msg.obj instanceof JSONArray) {
                        docView.drawContent((JSONArray) msg.obj);
                    }
                }
            } else {
                log("==mDocView==" + docView + "====msg" + msg);
            }
        }
    }

    /**
     * Set on DocWebView by setDocHistory. On each web-view page change it first replays a waiting
     * page turn. Only when none is waiting does it apply the parked animation and start stroke
     * painting, so strokes and animation wait for the latest page.
     */
    private class PageTurnListener implements OnPageChangeListener {

        @Override
        public void onPageChange() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    log("==onPageChange==start" + Thread.currentThread());
                    if (pptView != null) {
                        if (waitingPageJson != null) {//有翻页数据
                            // The parked event is cleared before handling, so an event stored
                            // meanwhile by the socket thread is kept for the next page-change
                            // callback.
                            String tempJson = new String(waitingPageJson);
                            waitingPageJson = null;
                            log("==Page turning data will be loaded soon==" + tempJson);
                            handlePageChangeData(tempJson);
                        } else {//ppt 加载完成
                            // PPT 可见的时候开始上画笔
                            if (pendingAnimationJson != null) {
                                log("==Partial animation is about to load==" + pendingAnimationJson.toString());
                                pptView.setPPTDocBackground(pendingAnimationJson);
                                pendingAnimationJson = null;
                            }
                            ((DocView) docView).startDrawPaint();
                        }
                        log("==onPageChange==end");
                    }
                }
            });
        }
    }

    /**
     * Applies one page-turn event. For roles 1, 3, 4 and 0 it rebuilds docInfo from the event and
     * notifies the talker listener. It then sets the document background and web-view data and
     * reports the doc id to docPageChangeListener.
     */
    private void handlePageChangeData(String data) {
        try {
            log("--handlePageChangeData--");
            JSONObject jsonObject = new JSONObject(data);
            JSONObject valueJson = jsonObject.optJSONObject("value");
            PageInfo pageInfo = new PageInfo(valueJson);
            int totalPage = valueJson.optInt("totalPage");

            if (atlasClient.getRole() == 1 ||
                    atlasClient.getRole() == 3 ||
                    atlasClient.getRole() == 4 ||
                    atlasClient.getRole() == 0) {
                docInfo = new DocInfo();
                docInfo.setDocId(pageInfo.getDocId());
                docInfo.setName(pageInfo.getFileName());
                docInfo.setPageTotalNum(totalPage);
                docInfo.setWidth(pageInfo.getWith());
                docInfo.setHeight(pageInfo.getHeight());
                docInfo.setUseSDK(pageInfo.isUseSDK());
                docInfo.setDocMode(pageInfo.getDocMode());
                final ArrayList<String> allImgUrls = new ArrayList<>();
                // Image URLs keep the page URL up to and including its last "/" and append 0 to
                // totalPage-1 with ".jpg". For example, "a/b/3.jpg" with totalPage 3 gives
                // "a/b/0.jpg", "a/b/1.jpg" and "a/b/2.jpg". A URL without "/" gives bare "0.jpg"
                // and so on. The "WhiteBorad" id or a totalPage of 0 gives an empty list.
                if (!pageInfo.getDocId().equals("WhiteBorad")) {
                    String url = pageInfo.getPageUrl().substring(0, pageInfo.getPageUrl().lastIndexOf("/") + 1);
                    for (int i = 0; i < totalPage; i++) {
                        String imgUrl = url + i + ".jpg";
                        allImgUrls.add(imgUrl);
                    }
                }
                docInfo.setPosition(pageInfo.getPageIndex());
                docInfo.setAllImgUrls(allImgUrls);
                // Carries the grant last seen in onSetTeacherStatus into the new DocInfo. A role 1
                // client holding the grant is then sent onSetTeacherToDoc.
                docInfo.setSetupTeacher(allowSetupTeacher);
                if (talkerAuthDocListener != null && CCAtlasClient.getInstance().getRole() == 1) {
                    if (docInfo.isSetupTeacher()) {//已经被授权了
                        talkerAuthDocListener.onSetTeacherToDoc(docInfo, docInfo.getPosition());
                    }
                }
            }
            // Role 0 also receives the page index through onTeacherToTalkerAuth.
            if (CCAtlasClient.getInstance().getRole() == 0) {
                if (talkerAuthDocListener != null) {
                    talkerAuthDocListener.onTeacherToTalkerAuth(pageInfo.getPageIndex());
                }
            }
            // A null docView here throws into the catch below, and the event is dropped.
            docView.setDocBackground(pageInfo);

            docView.setWebViewData(valueJson);
            if (docPageChangeListener != null) {
                docPageChangeListener.onDocPageChange(pageInfo.getDocId());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the three-argument form with DOC_MODE_FIT.
     */
    public void setDocHistory(IDocView docView, IPPTView pptView) {
        setDocHistory(docView, pptView, DOC_MODE_FIT);
    }


    /**
     * 历史文档请求
     *
     * @param docView
     * @param pptView
     * @param mode    1：fit 2：fillwidth
     */
    public void setDocHistory(IDocView docView, IPPTView pptView, final int mode) {
        // The views are stored before the request, so live events can be applied against them.
        // Page events are parked once isLoadingHistory is set below.
        this.docView = docView;
        this.pptView = pptView;

        // The page-turn listener is created once and reused across calls. release nulls it, so the
        // next call creates a new one.
        if (this.pptView instanceof DocWebView) {
            if (pageTurnListener == null) {
                pageTurnListener = new PageTurnListener();
            }

            ((DocWebView) this.pptView).setOnPageChangeListener(pageTurnListener);
        }
        // Any mode other than DOC_MODE_FIT casts pptView to DocWebView.
        if (mode == CCDocViewManager.DOC_MODE_FIT) {
            this.pptView.setDocBackground();
        } else {
            ((DocWebView) this.pptView).setDocBackground(mode);
        }

        log("setDocHistory");
        Map<String, Object> params = new HashMap<>();

        // With the double-teacher switch at 1, the teacher room id is requested instead of the
        // client's room id.
        params.put("roomid", atlasClient.getInteractBean().getDoubleTechSwitch() == 1 ? atlasClient.getInteractBean().getTechRoomId() : CCAtlasClient.getInstance().getRoomId());
        params.put("userid", CCAtlasClient.getInstance().getUserId());
        params.put("key", CCAtlasClient.getInstance().getmSessionId());
        OKHttpOptions options = new OKHttpOptions.OKHttpOptionsBuilder()
                .method(1)
                .url(CCAtlasClient.getInstance().getDomainUrl() + "api/view/info")
                .params(params)
                .build();
        // Set before the request and cleared in both callbacks. While it is true, onPageChangeJson
        // parks page events in waitingPageJson instead of applying them.
        isLoadingHistory = true;
        OKHttpUtil.accessNetwork(CCInteractSDK.getInstance().getContext(), options, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                isLoadingHistory = false;
                log("==onFailed====code：" + code + " ，errorMsg" + errorMsg);
            }

            @Override
            public void onSuccessed(String result) {
                log("==onSuccessed======");
                isLoadingHistory = false;
                // 成功
                if (CCAtlasClient.getInstance().isRoomLive()) {
                    try {
                        JSONObject historyJsonObject = new JSONObject(result);
                        boolean isSuccess = historyJsonObject.optBoolean("success");

                        // getString throws when "msg" is missing; that lands in the catch and
                        // skips the whole restore.
                        String msg = historyJsonObject.getString("msg");
                        JSONObject data = null;

                        if (!isSuccess) {
                            log("fail msg:" + msg);
                            return;
                        } else {
                            JSONObject dataObj = historyJsonObject.optJSONObject("datas");
                            if (dataObj != null) {
                                data = dataObj.optJSONObject("meta");
                            }
                            if (data == null) {
                                log("fail msg:history data error");
                                return;
                            }

                            // Order matters. The page change builds docInfo and sets the current
                            // page, parseHistoryAnimation then stores the step in that docInfo,
                            // and strokes come last and are painted only once the web view has
                            // loaded.
                            JSONArray pageChangeData = data.optJSONArray("pageChange");
                            if (pageChangeData != null) {
                                parseHistoryPageChange(pageChangeData);
                                //pptAnimation
                                parseHistoryAnimation(pageChangeData, data.optJSONArray("animation"));
                                //历史画笔数据
                                handleHistoryDraw(data.optJSONArray("draw"));
                            } else {
                                log("fail msg:history data error");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Restores only the last entry of pageChange, the most recent page, and ignores earlier ones.
     * An empty array only logs. currentPage and currentDocId are set so that a live event for the
     * same page is skipped afterwards.
     */
    private void parseHistoryPageChange(JSONArray pageChangeInfo) throws JSONException {
        try {
            if (pageChangeInfo.length() > 0) {
                JSONObject jsonObject = (JSONObject) pageChangeInfo.get(pageChangeInfo.length() - 1);
                log("===parseHistoryPageChange==\n" + jsonObject.toString());
                int pageTotalNum = jsonObject.optInt("docTotalPage");//老师分享的文档一共多少页
                currentPage = jsonObject.optInt("page");
                currentDocId = jsonObject.optString("encryptDocId");
                log("history DocId：" + currentDocId + "  ，history doc page：" + currentPage);

                PageInfo pageInfo = new PageInfo();
                pageInfo.setHistoryPageInfo(jsonObject);
                if (CCAtlasClient.getInstance().getRole() == 1 ||
                        CCAtlasClient.getInstance().getRole() == 3 ||
                        CCAtlasClient.getInstance().getRole() == 4 ||
                        CCAtlasClient.getInstance().getRole() == 0) {
                    docInfo = new DocInfo();
                    docInfo.setDocId(pageInfo.getDocId());
                    docInfo.setName(pageInfo.getFileName());
                    docInfo.setPageTotalNum(pageTotalNum);
                    docInfo.setRoomId(CCAtlasClient.getInstance().getRoomId());
                    docInfo.setWidth(pageInfo.getWith());
                    docInfo.setHeight(pageInfo.getHeight());
                    docInfo.setUseSDK(pageInfo.isUseSDK());
                    docInfo.setDocMode(pageInfo.getDocMode());
                    final ArrayList<String> allImgUrls = new ArrayList<>();
                    if (!pageInfo.getDocId().equals("WhiteBorad")) {
                        for (int i = 0; i < pageTotalNum; i++) {
                            // Same URL rule as handlePageChangeData, using docTotalPage as the
                            // count.
                            String url = pageInfo.getPageUrl().substring(0, pageInfo.getPageUrl().lastIndexOf("/") + 1);
                            String imgUrl = url + i + ".jpg";
                            allImgUrls.add(imgUrl);
                        }
                    }
                    docInfo.setAllImgUrls(allImgUrls);
                    docInfo.setPosition(pageInfo.getPageIndex());
                    docInfo.setSetupTeacher(allowSetupTeacher);

                    // Unlike live page turns, roles 4 and 0 always get onSetTeacherToDoc here.
                    // Role 1 gets it only when already granted, and role 3 gets nothing.
                    if (talkerAuthDocListener != null) {
                        if (CCAtlasClient.getInstance().getRole() == 1) {
                            if (docInfo.isSetupTeacher()) {
                                log("---mDocInfo.isSetupTeacher()");
                                talkerAuthDocListener.onSetTeacherToDoc(docInfo, docInfo.getPosition());
                            }
                        } else if (CCAtlasClient.getInstance().getRole() == 4 ||
                                CCAtlasClient.getInstance().getRole() == 0) {
                            log("---老师进入---");
                            talkerAuthDocListener.onSetTeacherToDoc(docInfo, docInfo.getPosition());
                        }
                    }
                }
                docView.setDocBackground(pageInfo);
                // History uses setHistoryData where live page turns use setWebViewData.
                docView.setHistoryData(jsonObject);
                if (docPageChangeListener != null) {
                    docPageChangeListener.onDocPageChange(pageInfo.getDocId());
                }

            } else {
                log("--文档历史接口-文档数据为空---" + pageChangeInfo);
            }
        } catch (Exception e) {
            Tools.handleException(TAG, e);
        }
    }

    /**
     * Compares the last page change with the last animation. The animation is kept when docId and
     * pageNum match and its time is not earlier; for example, page at 50 and animation at 60 is
     * kept, but animation at 40 is not. A kept animation waits in pendingAnimationJson; otherwise
     * the background is reset without animation. A missing key throws JSONException to the caller.
     */
    private void parseHistoryAnimation(JSONArray pageChangeInfo, JSONArray animationInfo) throws JSONException {
        if (animationInfo != null && pageChangeInfo.length() > 0 && animationInfo.length() > 0) {
            JSONObject pageChangeObject = (JSONObject) pageChangeInfo.get(pageChangeInfo.length() - 1);
            JSONObject animationObject = (JSONObject) animationInfo.get(animationInfo.length() - 1);
            if (pageChangeObject.getString("docId").equals(animationObject.getString("docId"))
                    && pageChangeObject.getString("pageNum").equals(animationObject.getString("pageNum"))
                    && pageChangeObject.getInt("time") <= animationObject.getInt("time")) {
                pendingAnimationJson = animationObject;

                if (CCAtlasClient.getInstance().getRole() == 1 ||
                        CCAtlasClient.getInstance().getRole() == 3) {
                    if (docInfo != null) {
                        docInfo.setStep(animationObject.optInt("step"));
                    }
                }
            } else {
                // 动画数据不可用，恢复为无动画的背景
                Tools.log(TAG, "parseHistoryAnimation not available animation data");
                pptView.setNOPPTDocBackground();
            }
        }
    }


    /**
     * Only roles 0 and 4 send the request. For other roles nothing happens and the callback is
     * never called. An empty roomid falls back to the client's room.
     */
    public void getRoomDocs(@Nullable String roomid, final AtlasCallBack<RoomDocs> callBack) {
        log("---getRoomDocs---");
        if (CCAtlasClient.getInstance().getRole() == 0 ||
                CCAtlasClient.getInstance().getRole() == 4) {

            requestRoomDocs(CCInteractSDK.getInstance().getContext(), atlasClient.getUserId(), TextUtils.isEmpty(roomid) ? atlasClient.getRoomId() : roomid, new ServerApiCallBack<RoomDocs>() {
                @Override
                public void onSuccessed(RoomDocs roomDocs) {
                    handleRoomDocs(roomDocs);
                }

                @Override
                public void onFailed(String err) {
                    if (callBack != null) {
                        callBack.onFailure(err);
                    }
                }
                public void handleRoomDocs(RoomDocs roomDocs) {
                    if (callBack != null) {
                        // roomDocRelate is replaced on each call, and through the loop it ends up
                        // holding the ids of the last finished document. Both branches report the
                        // same roomDocs.
                        roomDocRelate = new RoomDocRelate();
                        if (roomDocs.getDoneDocs().size() > 0) {
                            for (int i = 0; i < roomDocs.getDoneDocs().size(); i++) {
                                roomDocRelate.setmDocid(roomDocs.getDoneDocs().get(i).getDocId());
                                roomDocRelate.setmRoomId(roomDocs.getDoneDocs().get(i).getRoomId());
                            }
                            callBack.onSuccess(roomDocs);
                        } else {
                            callBack.onSuccess(roomDocs);
                        }
                    }
                }
            });
        }
    }

    /**
     * No role check is made. If the doc server host is null, requestRoomDoc returns without
     * calling back.
     */
    public void getRoomDoc(@Nullable String roomid, @NonNull String docid, final AtlasCallBack<DocInfo> callBack) {
        log("getRoomDoc");
        requestRoomDoc(CCInteractSDK.getInstance().getContext(), atlasClient.getInteractBean().getDocServer(),
                TextUtils.isEmpty(roomid) ? atlasClient.getRoomId() : roomid,
                docid, new ServerApiCallBack<DocInfo>() {
                    @Override
                    public void onSuccessed(DocInfo docInfo) {
                        handleRoomDoc(docInfo);
                    }

                    @Override
                    public void onFailed(String err) {
                        if (callBack != null) {
                            callBack.onFailure(err);
                        }
                    }
                    public void handleRoomDoc(DocInfo docInfo) {
                        if (callBack != null) {
                            callBack.onSuccess(docInfo);
                        }
                    }
                }
        );
    }

    private static void requestRoomDoc(Context context, final String host, String roomid, String docid,
                                       final ServerApiCallBack<DocInfo> callBack) {
        if (host == null) {
            return;
        }
        String DOC_SERVLET;
        // Joins host and path with exactly one slash: both "x/" and "x" give "x/servlet/doc".
        if (host.endsWith("/")) {
            DOC_SERVLET = "servlet/";
        } else {
            DOC_SERVLET = "/servlet/";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("roomid", roomid);
        params.put("docid", docid);

        OKHttpOptions options = new OKHttpOptions.OKHttpOptionsBuilder()
                .method(1)
                .url(host + DOC_SERVLET + "doc")
                .params(params)
                .build();
        OKHttpUtil.accessNetwork(context, options, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                if (callBack != null) {
                    callBack.onFailed(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                try {
                    // Parse errors are reported through onFailed with the exception message.
                    DocInfo docInfo = DocUtil.parseRoomDoc(result);
                    if (callBack != null) {
                        callBack.onSuccessed(docInfo);
                    }
                } catch (JSONException | ApiException e) {
                    if (callBack != null) {
                        callBack.onFailed(e.getMessage());
                    }
                }
            }
        });

    }


    /**
     * 房间所有文档列表接口
     */
    static void requestRoomDocs(Context context, String userId, String roomid,
                                final ServerApiCallBack<RoomDocs> callBack) {
        // Posts to the fixed Config.ROOM_DOCS_URL with is_migrate always 1. Parse errors are
        // logged and passed to onFailed.
        Map<String, Object> params = new HashMap<>();
        params.put("room_id", roomid);
        params.put("account_id", userId);
        params.put("is_migrate", 1);

        OKHttpOptions options = new OKHttpOptions.OKHttpOptionsBuilder()
                .method(1)
                .url(Config.ROOM_DOCS_URL)
                .params(params)
                .build();
        OKHttpUtil.accessNetwork(context, options, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                //onFailure return failure msg
                if (callBack != null) {
                    callBack.onFailed(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                try {
                    RoomDocs roomDocs = DocUtil.parseRoomDocsList(result);
                    if (callBack != null) {
                        callBack.onSuccessed(roomDocs);
                    }
                } catch (JSONException | ApiException e) {
                    LogUtil.e(TAG, "onSuccessed: " + e.getMessage());
                    Tools.handleException(TAG, e);
                    if (callBack != null) {
                        callBack.onFailed(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 文档删除接口
     */
    static void requestDelDoc(Context context, String userId, String roomid, String docid, final ServerApiCallBack<Void> callBack) {
        // Success is reported only after parseRoomDocsListDelResult returns without throwing. A
        // throw becomes onFailed, and on success the callback receives null.
        Map<String, Object> params = new HashMap<>();
        params.put("doc_id", docid);
        params.put("room_id", roomid);
        params.put("account_id", userId);
        params.put("is_migrate", 1);

        OKHttpOptions options = new OKHttpOptions.OKHttpOptionsBuilder()
                .method(1)
                .url(Config.DEL_DOC_URL)
                .params(params)
                .build();
        OKHttpUtil.accessNetwork(context, options, new OKHttpStatusListener() {
            @Override
            public void onFailed(int code, String errorMsg) {
                //onFailure return failure msg
                if (callBack != null) {
                    callBack.onFailed(errorMsg);
                }
            }

            @Override
            public void onSuccessed(String result) {
                try {
                    DocUtil.parseRoomDocsListDelResult(result);
                    if (callBack != null) {
                        callBack.onSuccessed(null);
                    }
                } catch (JSONException | ApiException e) {
                    if (callBack != null) {
                        callBack.onFailed(e.getMessage());
                    }
                }
            }
        });
    }


    /**
     * doc delete
     */
    public void delDoc(String roomid, String docid, final AtlasCallBack<Void> callBack) {
        // Roles other than 0 and 4 fail at once with a no-permission message and send no request.
        log("---delDoc===");
        if (CCAtlasClient.getInstance().getRole() == 0 ||
                CCAtlasClient.getInstance().getRole() == 4) {

            requestDelDoc(CCInteractSDK.getInstance().getContext(), CCAtlasClient.getInstance().getUserId(), TextUtils.isEmpty(roomid) ? atlasClient.getRoomId() : roomid, docid, new ServerApiCallBack<Void>() {
                @Override
                public void onSuccessed(Void aVoid) {
                    handleDelResult(aVoid);
                }

                @Override
                public void onFailed(String err) {
                    if (callBack != null) {
                        callBack.onFailure(err);
                    }
                }

                public void handleDelResult(Void aVoid) {
                    if (callBack != null) {
                        callBack.onSuccess(aVoid);
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.onFailure("没有权限");
            }
        }
    }

    /**
     * 文档翻页
     *
     * @param docid    docid
     * @param fileName docname
     * @param page     totalpage
     * @param url      docurl
     * @param useSDK   usesdk
     * @param index    pageindex
     * @param mode     docmode
     * @param width    docwidth
     * @param height   docheight
     * @return 是否发送成功
     */
    public boolean docPageChange(String docid, String fileName, int page, String url, boolean useSDK, int index,
                                 int mode, int width, int height) {
        boolean result = false;
        try {
            log("-----docPageChange--width=" + width + "----height=" + height);
            // The current live time is sent with the page data. Any exception leaves the result
            // false.
            result = CCSocketManager.getInstance().socketdocPageChange(docid, fileName, page, url, useSDK, index, mode, width, height, atlasClient.getLiveTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 局部动画
     *
     * @param docid    ：文档 id
     * @param animastp ：动画 step
     * @param index    ：页码
     * @return res ：是否发送成功
     */
    public boolean pptAnimationChange(String docid, int animastp, int index) {
        try {
            // In a live room the step is only sent. When not live and the role is 0, the returned
            // JSON is applied to pptView directly. Otherwise nothing is sent, yet true is still
            // returned; only a JSONException gives false.
            if (atlasClient.isRoomLive()) {
                CCSocketManager.getInstance().pptAnimationChange(docid, animastp, index, System.currentTimeMillis(), true);
            } else if (atlasClient.getRole() == 0) {
                JSONObject jsonObject = CCSocketManager.getInstance().pptAnimationChange(docid, animastp, index, System.currentTimeMillis(), true);
                pptView.setPPTDocBackground(jsonObject);
            }
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }


    public void setOnTalkerAuthDocListener(OnTalkerAuthDocListener listener) {
        log("---setOnTalkerAuthDocListener");
        // Kept until replaced. Every talker callback above checks it for null first.
        talkerAuthDocListener = listener;
    }

    /**
     * 授权老师
     *
     * @param studentId
     * @return
     */
    public boolean authUserTeacher(@NonNull String studentId) {
        log("---authUserTeacher");
        // Returns the client's result unchanged.
        return atlasClient.AuthTeacherToTalker(true, studentId);
    }

    /**
     * 取消授权老师
     *
     * @param studentId
     * @return
     */
    public boolean cancleAuthUserTeacher(@NonNull String studentId) {
        log("---cancleAuthUserTeacher");
        return atlasClient.AuthTeacherToTalker(false, studentId);
    }

    /**
     * 授权画笔
     *
     * @param studentId
     * @return
     */
    public boolean authUserDraw(@NonNull String studentId) {
        log("---authUserDraw");
        return atlasClient.switchAuthUserDraw(true, studentId);
    }

    /**
     * 取消授权画笔
     *
     * @param studentId
     * @return
     */
    public boolean cancleAuthUserDraw(@NonNull String studentId) {
        log("---cancleAuthUserDraw");
        return atlasClient.switchAuthUserDraw(false, studentId);
    }

    /**
     * 处理历史画笔数据
     *
     * @param drawInfo
     * @throws JSONException
     */
    private void handleHistoryDraw(JSONArray drawInfo) throws JSONException {
        // History strokes take the same drawData path as live strokes, including the wait for the
        // web view to load.
        drawData(drawInfo);
    }


    public void setDocPageChangeListener(OnDocPageChangeListener l) {
        log("--setDocPageChangeListener--");
        this.docPageChangeListener = l;
    }


    /**
     * Result callback for the public document requests. onFailure receives the server error text
     * or a parse exception message.
     */
    public interface AtlasCallBack<Result> {
        void onSuccess(Result data);

        void onFailure(String err);
    }


    public interface OnDocPageChangeListener {
        void onDocPageChange(String docId);
    }

    public interface OnTalkerAuthDocListener {
        //授权老师到小黑板
        void onSetTeacherToDoc(DocInfo docInfo, int pageIndex);

        //演示者授权状态变化时返回当前文档
        void onSetTeacherToPage(DocInfo docInfo, int pageIndex);

        //将老师状态返回
        void onSetTeacherStatus(String userId, boolean isSetupTeacher);

        //授权画笔
        void onAuth(String userId, boolean isAuth);

        //翻页时返回页码
        void onTeacherToTalkerAuth(int index);
    }

    public void release() {

        try {

            // Clears paging, parked and timestamp state so a later setDocHistory starts fresh and
            // no incoming event is treated as a duplicate.
            currentDocId = null;
            currentPage = -1;
            waitingPageJson = null;
            pendingAnimationJson = null;
            docSocketListener = null;
            lastPageTimestamp = 0;
            pageTurnListener = null;
            if (pptView != null && pptView instanceof DocWebView) {
                DocWebView mWebView = (DocWebView) pptView;
                // The web view is detached from its parent before it is stopped and destroyed.
                ViewParent parent = mWebView.getParent();
                if (parent != null) {
                    ((ViewGroup) parent).removeView(mWebView);
                }

                mWebView.removeAllViews();
                mWebView.stopLoading();
                mWebView.clearHistory();
                mWebView.destroy();
            }

            ((DocView) docView).recycle();
            if (handler != null) {
                // Drops queued runnables so none of them runs against the views that are nulled
                // next.
                handler.removeCallbacksAndMessages(null);
            }
            // The singleton itself remains; the next setDocHistory attaches new views.
            docView = null;
            pptView = null;
        } catch (Exception e) {
            Tools.handleException(TAG, e);
        }


    }

    /**
     * Fixed one-page descriptor for the whiteboard. It uses the same "WhiteBorad" id that makes
     * page handling skip image URLs.
     */
    public DocInfo getWhiteBoardInfo() {
        DocInfo docInfo = new DocInfo();
        docInfo.setDocMode(0);
        docInfo.setUseSDK(false);
        docInfo.setPosition(1);
        docInfo.setPageTotalNum(1);
        docInfo.setDocId("WhiteBorad");
        docInfo.setName("WhiteBorad");
        docInfo.setAllImgUrls(new ArrayList<String>());
        return docInfo;
    }

    /**
     * True while a page event is parked waiting for the web view to finish loading.
     */
    protected boolean hasWaitingData() {
        return waitingPageJson != null;
    }

    /**
     * Implemented by PageTurnListener and set on DocWebView in setDocHistory.
     */
    protected interface OnPageChangeListener {
        public void onPageChange();
    }

    private static final String TAG = "CCDocViewManager";

    private void log(String msg) {
        // All logging goes through Tools.log under one tag.
        Tools.log(TAG, msg);
    }

}
