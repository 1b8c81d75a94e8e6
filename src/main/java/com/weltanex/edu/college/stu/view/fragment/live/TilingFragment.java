package com.weltanex.edu.college.stu.view.fragment.live;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.LiveVideoAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tiled template of the interactive classroom: every video in a grid. Tapping a video shows it
 * full screen until the exit control is tapped.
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

    private final List<SurfaceView> mVideoList = new ArrayList<>();
    private LiveVideoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_live_tiling;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = new LiveVideoAdapter(mVideoList);
        mVideos.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mVideos.setAdapter(mAdapter);
    }

    public void setVideos(List<SurfaceView> videos) {
        mVideoList.clear();
        for (SurfaceView surfaceView : videos) {
            surfaceView.setOnClickListener(v -> showFullScreen((SurfaceView) v));
            mVideoList.add(surfaceView);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showFullScreen(SurfaceView surfaceView) {
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        mSurfaceContainer.removeAllViews();
        mSurfaceContainer.addView(surfaceView);
        mVideoFullScreenLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.id_video_exit)
    public void doExitVideoFullScreen() {
        mSurfaceContainer.removeAllViews();
        mVideoFullScreenLayout.setVisibility(View.GONE);
        mAdapter.notifyDataSetChanged();
    }
}
