package com.weltanex.edu.college.stu.view.fragment.live;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.LiveVideoAdapter;
import com.weltanex.edu.college.stu.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Main-video template of the interactive classroom: one large video with the others in a row
 * of small videos. Tapping the large video shows or hides its top bar.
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

    private final List<SurfaceView> mVideoList = new ArrayList<>();
    private LiveVideoAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_live_main_video;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mAdapter = new LiveVideoAdapter(mVideoList);
        mVideos.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mVideos.setAdapter(mAdapter);
    }

    /**
     * The first view is the main video, shown under the given name; the others fill the row.
     */
    public void setVideos(List<SurfaceView> videos, String mainName) {
        mSurfaceContainer.removeAllViews();
        mVideoList.clear();
        for (int i = 0; i < videos.size(); i++) {
            SurfaceView surfaceView = videos.get(i);
            if (i == 0) {
                if (surfaceView.getParent() != null) {
                    ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
                }
                mSurfaceContainer.addView(surfaceView);
            } else {
                mVideoList.add(surfaceView);
            }
        }
        mOtherLayout.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        mMainVideoName.setText(mainName);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.id_main_video_layout)
    public void showPopup() {
        mMainVideoTop.setVisibility(mMainVideoTop.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.id_main_video_top_content)
    public void animateTopAndBottom() {
        mMainVideoTop.setVisibility(View.GONE);
    }
}
