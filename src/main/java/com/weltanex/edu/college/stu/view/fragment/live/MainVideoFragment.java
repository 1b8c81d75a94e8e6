/*
 * Main-video layout for the live classroom. Its bound fields cover a row of small videos, the
 * large video's container, and a top bar with user info, a name and microphone, drawing and lock
 * icons. Only two handlers act: tapping the large video toggles the top bar, and tapping the top
 * bar hides it. initView sets nothing up, so the row gets no adapter here.
 */
package com.weltanex.edu.college.stu.view.fragment.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;

/**
 * Main-video template of the interactive classroom (its layout: one large video with the others in
 * a row of small videos). Tapping the large video shows or hides its top bar.
 */
public class MainVideoFragment extends BaseFragment {
    @BindView(R.id.id_main_video_little_videos)
    RecyclerView mVideos;
    @BindView(R.id.id_main_video_layout)
    RelativeLayout mMainVideoLayout;
    @BindView(R.id.id_main_video_top_content)
    RelativeLayout mMainVideoTop;
    @BindView(R.id.id_main_video_user_info)
    LinearLayout mTopUserInfoLayout;
    @BindView(R.id.id_main_video_name)
    TextView mMainVideoName;
    @BindView(R.id.id_main_video_container)
    RelativeLayout mSurfaceContainer;
    @BindView(R.id.id_main_video_layout_camera_close)
    RelativeLayout mOtherLayout;
    @BindView(R.id.id_main_video_mic_close)
    ImageView mMicClose;
    @BindView(R.id.id_main_video_draw)
    ImageView mDrawIcon;
    @BindView(R.id.id_main_video_lock)
    ImageView mLockIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_live_main_video;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @OnClick(R.id.id_main_video_layout)
    public void showPopup() {
        // Toggles between VISIBLE and GONE; a bar that starts INVISIBLE would be made VISIBLE by
        // the first tap.
        mMainVideoTop.setVisibility(mMainVideoTop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.id_main_video_top_content)
    public void animateTopAndBottom() {
        // Tapping the bar itself always hides it, so it can be closed from either the bar or the
        // video.
        mMainVideoTop.setVisibility(View.GONE);
    }
}
