/*
 * Lecture layout for the live classroom: a document view, a main video area and a horizontal row
 * of further videos. setVideos splits the list it receives, moving the first SurfaceView into the
 * video area and passing the rest to a LiveVideoAdapter through the shared mVideoList. Two pairs
 * of click handlers enlarge either the video or the document by hiding the other area and the row,
 * and swap which full-screen icon is shown.
 */
package com.weltanex.edu.college.stu.view.fragment.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltanex.ccvideo.view.widget.classroom.doc.CCDocView;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.LiveVideoAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lecture template of the interactive classroom: the document with the teacher's video beside it
 * and the other videos in a row. Either the video or the document can be shown full screen.
 */
public class LectureFragment extends BaseFragment {
    @BindView(R.id.id_live_video)
    RelativeLayout mLiveArea;
    @BindView(R.id.id_live)
    RelativeLayout mLive;
    @BindView(R.id.id_live_fullscreen)
    ImageView mLiveFullScreen;
    @BindView(R.id.id_live_video_exit_fullscreen)
    ImageView mExitLiveFullScreen;
    @BindView(R.id.id_doc_live_videos)
    RecyclerView mVideos;
    @BindView(R.id.id_doc_live_display)
    CCDocView ccDocView;
    @BindView(R.id.id_doc_live_doc_area)
    RelativeLayout mDocArea;
    @BindView(R.id.id_doc_live_exit_fullscreen)
    ImageView mExitFullScreen;
    @BindView(R.id.id_doc_live_fullscreen)
    ImageView mFullScreen;

    /**
     * Shared with mAdapter, which is built on this same list, so the row is updated by clearing
     * and refilling the list and then calling notifyDataSetChanged.
     */
    private final List<SurfaceView> mVideoList = new ArrayList<>();
    private LiveVideoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_live_lecture;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = new LiveVideoAdapter(mVideoList);
        mVideos.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mVideos.setAdapter(mAdapter);
        ccDocView.setDocHistory();
    }

    /**
     * The first view is the teacher's and goes into the video area; the others fill the row.
     */
    public void setVideos(List<SurfaceView> videos) {
        // setVideos needs initView to have run, because mAdapter is created there. Old views are
        // removed and the list is cleared first, so each call replaces the layout rather than
        // adding to it; an empty list leaves both areas empty.
        mLive.removeAllViews();
        mVideoList.clear();
        for (int i = 0; i < videos.size(); i++) {
            SurfaceView surfaceView = videos.get(i);
            if (i == 0) {
                // A view can have only one parent, and addView throws for a child that already has
                // one, so the teacher's SurfaceView is detached from its current container first.
                if (surfaceView.getParent() != null) {
                    ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                }
                mLive.addView(surfaceView);
            } else {
                mVideoList.add(surfaceView);
            }
        }
        // Called once after the loop, so the row refreshes a single time per call.
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.id_live_video)
    public void toggleTopAndBottom(View view) {
        // Tapping the video shows or hides the full-screen icon.
        mLiveFullScreen.setVisibility(mLiveFullScreen.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.id_live_fullscreen)
    public void liveFullScreen() {
        // Video full screen hides the document area and the row and swaps the enter icon for the
        // exit one; doExitLiveFullScreen reverses exactly these four changes.
        mDocArea.setVisibility(View.GONE);
        mVideos.setVisibility(View.GONE);
        mLiveFullScreen.setVisibility(View.GONE);
        mExitLiveFullScreen.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.id_live_video_exit_fullscreen)
    public void doExitLiveFullScreen() {
        mDocArea.setVisibility(View.VISIBLE);
        mVideos.setVisibility(View.VISIBLE);
        mLiveFullScreen.setVisibility(View.VISIBLE);
        mExitLiveFullScreen.setVisibility(View.GONE);
    }

    @OnClick(R.id.id_doc_live_fullscreen)
    public void liveDocFullScreen() {
        // Document full screen mirrors the video case, hiding the video area instead, and
        // doExitLiveDocFullScreen restores it.
        mLiveArea.setVisibility(View.GONE);
        mVideos.setVisibility(View.GONE);
        mFullScreen.setVisibility(View.GONE);
        mExitFullScreen.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.id_doc_live_exit_fullscreen)
    public void doExitLiveDocFullScreen() {
        mLiveArea.setVisibility(View.VISIBLE);
        mVideos.setVisibility(View.VISIBLE);
        mFullScreen.setVisibility(View.VISIBLE);
        mExitFullScreen.setVisibility(View.GONE);
    }
}
