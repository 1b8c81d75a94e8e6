/*
 * Shows a grid or list of document page thumbnails. Glide loads each image from its URL, and a
 * selection marker is shown on the item whose bean has isSelected set. The supplied activity is
 * used as Glide's context, which ties image requests to that activity's lifecycle.
 */
package com.weltanex.edu.college.stu.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.model.bean.BeanDocThumb;

import java.util.List;

import javax.inject.Inject;

public class VideoDocThumbAdapter extends BaseQuickAdapter<BeanDocThumb, BaseViewHolder> {

    /**
     * Holds the constructor's activity. The cast there throws ClassCastException unless the
     * activity passed in is a BaseActivity.
     */
    BaseActivity mActivity;
    @Inject
    public VideoDocThumbAdapter(List<BeanDocThumb> data, Activity activity) {
        super(R.layout.item_video_doc_thumb, data);

        mActivity = (BaseActivity) activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanDocThumb item){
        // The marker is set in both branches so recycled cells drop a previous item's selection.
        if(item.isSelected){
            helper.setVisible(R.id.item_video_doc_selected, true);

        }else{
            helper.setVisible(R.id.item_video_doc_selected, false);
        }
        ImageView view = helper.getView(R.id.item_video_doc_thumb);
        // Shows the small loading image until the load finishes and the failure image if it fails.
        // dontAnimate and fitCenter show the thumbnail scaled inside the view without a crossfade.
        Glide.with(mActivity).load(item.imageThumbUrl)
                .placeholder(R.mipmap.doc_loading_small)
                 .error(R.mipmap.doc_failure_small)
                .dontAnimate().fitCenter()
                .into(view);
    }
}
