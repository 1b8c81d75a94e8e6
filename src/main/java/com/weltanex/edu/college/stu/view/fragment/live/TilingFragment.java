/*
 * Supplies the tiled live layout to the base fragment and holds bound references to the video grid
 * and the full-screen video views. Injection and view setup are left empty, so the exit click is
 * the fragment's only behaviour.
 */
package com.weltanex.edu.college.stu.view.fragment.live;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;

/**
 * Tiled template of the interactive classroom (its layout: every video in a grid, and a full-screen
 * area that the exit control closes).
 */
public class TilingFragment extends BaseFragment {
    @BindView(R.id.id_tiling_videos)
    RecyclerView mVideos;
    @BindView(R.id.id_video_full_screen_layout)
    RelativeLayout mVideoFullScreenLayout;
    @BindView(R.id.id_video_full_screen_container)
    RelativeLayout mSurfaceContainer;
    @BindView(R.id.id_video_full_screen_other_layout)
    RelativeLayout mOtherLayout;
    @BindView(R.id.id_video_full_screen_mic_close)
    ImageView mMicClose;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_live_tiling;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * Empties the full-screen container before hiding its layout, so no video view stays attached
     * under a hidden parent; the grid itself is not touched.
     */
    @OnClick(R.id.id_video_exit)
    public void doExitVideoFullScreen() {
        mSurfaceContainer.removeAllViews();
        mVideoFullScreenLayout.setVisibility(View.GONE);
    }
}
