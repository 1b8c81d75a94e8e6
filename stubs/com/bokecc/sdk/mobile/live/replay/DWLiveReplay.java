// Stand-in for the CC (bokecc) video SDK, which no registry serves. Written from the project's callers.
package com.bokecc.sdk.mobile.live.replay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

/**
 * Replay room client. The stand-in reaches no platform: a login with a room, a user and a live id
 * enters the replay; a login missing one of them fails. The answer comes on the main looper.
 * The replay's questions and answers are those the platform recorded for that room and live
 * (record), handed to the listener the app registers.
 */
public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    private final Map<String, TreeSet<ReplayQAMsg>> recordedQA = new HashMap<>();

    private DWLiveReplay() {
    }

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo loginInfo) {
        this.loginListener = listener;
        this.loginInfo = loginInfo;
    }

    public void startLogin() {
        final DWLiveReplayLoginListener listener = loginListener;
        final ReplayLoginInfo info = loginInfo;
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            if (info == null || TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getUserId())
                    || TextUtils.isEmpty(info.getLiveId())) {
                listener.onException(new DWLiveException("roomid, userid and liveid are required"));
            } else {
                listener.onLogin(new TemplateInfo("1", "1", "1"), new Marquee());
            }
        });
    }

    /** The platform's side: a question of a live, with its answers, kept for that live's replay. */
    public void record(String roomId, String liveId, ReplayQAMsg qaMsg) {
        recordedQA.computeIfAbsent(roomId + "/" + liveId, k -> new TreeSet<>()).add(qaMsg);
    }

    /** The replay logged in to delivers its questions and answers to the listener, on the main looper. */
    public void setReplayListener(DWLiveReplayListener listener) {
        final ReplayLoginInfo info = loginInfo;
        if (info == null || listener == null) {
            return;
        }
        TreeSet<ReplayQAMsg> recorded = recordedQA.get(info.getRoomId() + "/" + info.getLiveId());
        final TreeSet<ReplayQAMsg> qaMsgs = recorded == null ? new TreeSet<>() : new TreeSet<>(recorded);
        handler.post(() -> listener.onQuestionAnswer(qaMsgs));
    }
}
