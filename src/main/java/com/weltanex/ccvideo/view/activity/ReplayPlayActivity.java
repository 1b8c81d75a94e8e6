package com.weltanex.ccvideo.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.weltanex.ccvideo.view.activity.classroom.CCRoomActivity;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.view.page.RoomReplayQA;

/**
 * Replay room opened by CCVideoConfig after the DWLiveReplay login. It shows the video area with
 * the replay's Q&amp;A page (RoomReplayQA) below it, listing the questions and answers the replay
 * delivers. It turns with the device (configChanges in the manifest), and back leaves the room.
 */
public class ReplayPlayActivity extends CCRoomActivity {
    private RoomReplayQA mRoomReplayQA;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replay_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        ((TextView) findViewById(R.id.live_play_title)).setText("回放");
        findViewById(R.id.live_play_back).setOnClickListener(v -> exitRoom());
        mRoomReplayQA = new RoomReplayQA(this);
        FrameLayout qaContainer = (FrameLayout) findViewById(R.id.live_play_qa);
        qaContainer.addView(mRoomReplayQA.rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        DWLiveReplay.getInstance().setReplayListener(qaMsgs -> mRoomReplayQA.setQAList(qaMsgs));
    }

    @Override
    public void onBackPressedSupport() {
        exitRoom();
    }

    @Override
    protected void onDestroy() {
        DWLiveReplay.getInstance().setReplayListener(null);
        super.onDestroy();
    }
}
