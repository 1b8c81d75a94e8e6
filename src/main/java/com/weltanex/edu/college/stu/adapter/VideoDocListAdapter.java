/*
 * Shows each BeanDocument as a row holding its file name. The row tinted with the primary color is
 * the one whose bean has isSelected set. Selection lives in the beans themselves, so changing the
 * flag only shows up when the row is bound again.
 */
package com.weltanex.edu.college.stu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanDocument;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.List;

import javax.inject.Inject;

public class VideoDocListAdapter extends BaseQuickAdapter<BeanDocument, BaseViewHolder> {
    @Inject
    public VideoDocListAdapter(List<BeanDocument> data) {
        super(R.layout.item_video_doc_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanDocument item) {
        TextView titleTv = helper.getView(R.id.item_video_doc_list_title);
        titleTv.setText(item.fileName);
        // Both branches set a color so a recycled row never keeps the previous document's
        // highlight.
        if (item.isSelected) {
            titleTv.setTextColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
        } else {
            titleTv.setTextColor(DisplayUtils.getColorRes(R.color.video_normal_title));
        }
    }
}
