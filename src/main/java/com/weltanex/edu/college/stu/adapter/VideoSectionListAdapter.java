/*
 * Lists the sections of a video course, showing each DataVideoSection's name. Its isSelected flag
 * colors the selected entry, and its wrapped section's type picks the icon and whether a duration
 * appears. Each item must carry a non-null mBeanSection, since every field read goes through it.
 */
package com.weltanex.edu.college.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.DataVideoSection;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.List;

import javax.inject.Inject;

public class VideoSectionListAdapter extends BaseQuickAdapter<DataVideoSection, BaseViewHolder> {


    @Inject
    public VideoSectionListAdapter(List<DataVideoSection> data) {
        super(R.layout.item_video_right_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataVideoSection item) {
        ImageView imageView = helper.getView(R.id.item_video_section_list_iv);
        TextView timeTv = helper.getView(R.id.item_video_section_list_time);
        TextView titleTv = helper.getView(R.id.item_video_section_list_title);

        titleTv.setText(item.mBeanSection.name);
        // The title color is set in both branches so a recycled row loses any earlier highlight.
        if (item.isSelected) {
            titleTv.setTextColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
        } else {
            titleTv.setTextColor(DisplayUtils.getColorRes(R.color.video_normal_title));
        }
        // Type 20 shows its duration in minutes: a duration of 30 gives "30分钟". Type 40 hides that
        // field. Other types leave the icon and time view as the previous bind left them.
        if (item.mBeanSection.type == 20) {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(item.mBeanSection.duration+"分钟");
            if (item.isSelected) {
                imageView.setImageResource(R.drawable.vc_video_icon_video_selected);
                timeTv.setTextColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
            } else {
                imageView.setImageResource(R.drawable.vc_video_icon_video_normal);
                timeTv.setTextColor(DisplayUtils.getColorRes(R.color.video_normal_title));
            }
        } else if (item.mBeanSection.type == 40) {
            // GONE rather than INVISIBLE, so the hidden time field takes no space in the row.
            timeTv.setVisibility(View.GONE);
            if (item.isSelected) {
                imageView.setImageResource(R.mipmap.video_icon_page_selected);
            } else {
                imageView.setImageResource(R.mipmap.video_icon_page_normal);
            }
        }
    }
}
