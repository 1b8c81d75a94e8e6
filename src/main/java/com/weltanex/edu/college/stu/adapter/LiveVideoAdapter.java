package com.weltanex.edu.college.stu.adapter;

import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;

import java.util.List;

/**
 * Lists the classroom's video render views: each item moves its SurfaceView into the item's
 * container (out of wherever it was shown before).
 */
public class LiveVideoAdapter extends BaseQuickAdapter<SurfaceView, BaseViewHolder> {

    public LiveVideoAdapter(List<SurfaceView> data) {
        super(R.layout.item_live_video, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SurfaceView surfaceView) {
        FrameLayout container = holder.getView(R.id.item_live_video_container);
        container.removeAllViews();
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        container.addView(surfaceView);
    }
}
