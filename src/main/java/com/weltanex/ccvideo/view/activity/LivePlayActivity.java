package com.weltanex.ccvideo.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weltanex.ccvideo.view.activity.classroom.CCRoomActivity;
import com.weltanex.edu.college.stu.R;

/**
 * Live room opened by CCVideoConfig after the DWLive login, with the template flags "chat", "pdf"
 * and "qa" ("1" when the template has that area) and the "liveType". It shows the video area and,
 * when the template has them, the document and Q&amp;A areas. It turns with the device
 * (configChanges in the manifest), and back leaves the room.
 */
public class LivePlayActivity extends CCRoomActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_play;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mContext = this;
        Bundle extras = getIntent().getExtras();
        boolean hasPdf = extras != null && "1".equals(extras.getString("pdf"));
        boolean hasQa = extras != null && "1".equals(extras.getString("qa"));
        findViewById(R.id.live_play_doc).setVisibility(hasPdf ? View.VISIBLE : View.GONE);
        findViewById(R.id.live_play_qa).setVisibility(hasQa ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.live_play_title)).setText("直播");
        findViewById(R.id.live_play_back).setOnClickListener(v -> exitRoom());
    }

    @Override
    public void onBackPressedSupport() {
        exitRoom();
    }
}
