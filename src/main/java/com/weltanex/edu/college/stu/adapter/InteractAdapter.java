/*
 * Binds sections to rows of item_interact_section, but fills a row only when the section's type is
 * 50; for other types convert sets nothing. For a type-50 row it shows the live tag, styles the
 * enter button by status, and writes the live and replay times, scenario, teacher, title, course
 * and college. Clicks on the course, college and enter views are registered as child clicks, so
 * the hosting screen handles them through the adapter's item-child-click listener.
 */
package com.weltanex.edu.college.stu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.List;

public class InteractAdapter extends BaseQuickAdapter<BeanSection, BaseViewHolder> {


    public InteractAdapter(List<BeanSection> datas) {
        super(R.layout.item_interact_section, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanSection item) {
        // The start shows month, day and time and the end shows only the time, because the two are
        // joined into one line below, such as "03月05日 14:00 - 15:30".
        String startData = TimeUtils.changeFormater(item.startTime, "MM月dd日 HH:mm");
        String endData = TimeUtils.changeFormater(item.endTime, "HH:mm");

        // Both replay bounds are formatted here even when publicOpen is 20 and they end up unused.
        String publicStartTime = TimeUtils.changeFormater(item.publicStartTime, "yyyy/MM/dd HH:mm");
        String publicEndTime = TimeUtils.changeFormater(item.publicEndTime, "yyyy/MM/dd HH:mm");

        TextView viewBtn = helper.getView(R.id.include_section_enter_tv);

        if (item.type == 50) {
            helper.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_interact);
            // The size is reset to 14 on every bind because status 2 shrinks it to 10, and a
            // recycled holder would otherwise keep the smaller text.
            viewBtn.setTextSize(14);

            //直播中标签
            if (item.roomLiveStatus == 1) {
                helper.setVisible(R.id.iv_live_tag, true);
            } else {
                helper.setVisible(R.id.iv_live_tag, false);
            }

            // Statuses 1 to 4 select a grey "未开始" (not started) button, a blank light-grey button,
            // an orange "立即进入" (enter now) button, or one of three ended states. Any other status
            // sets no background or text, so the button keeps whatever the holder last showed.
            if (item.status == 1) {
                helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                        .setText(R.id.include_section_enter_tv, "未开始"); // 未开始
            } else if (item.status == 2) {
                helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_lightgray)
                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.item_mine_btn2_text))
                        .setText(R.id.include_section_enter_tv, "");
                viewBtn.setTextSize(10);
            } else if (item.status == 3) {
                helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_orange)
                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                        .setText(R.id.include_section_enter_tv, "立即进入"); // 可观看
            } else if (item.status == 4) {
                // openStatus 3 is checked before replayUrl, so "已结束" (ended) wins even when a
                // replay URL is set. A non-null replayUrl, even an empty one, gives "查看回放" (view
                // replay), and null gives "暂无回放" (no replay).
                if (item.openStatus == 3) {
                    helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                            .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                            .setText(R.id.include_section_enter_tv, "已结束"); //  已结束
                } else if (item.replayUrl != null) {
                    helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_primary)
                            .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                            .setText(R.id.include_section_enter_tv, "查看回放"); //  已结束
                } else {
                    helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                            .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                            .setText(R.id.include_section_enter_tv, "暂无回放"); //  已结束
                }
            }

            helper.setText(R.id.include_section_time_tv, "直播时间：" + startData + " - " + endData);

            helper.setText(R.id.include_section_skill_tv, item.scenarioName)
                    .setText(R.id.include_section_teacher_tv, "授课专家：" + item.teacherName);

            TextView title = helper.getView(R.id.include_section_title_tv);
            title.setText(item.name);

            TextView publicTimeText = helper.getView(R.id.include_section_time2_tv);
            // publicOpen 20 shows an unlimited replay window; any other value shows the formatted
            // start and end bounds.
            if (item.publicOpen == 20) {
                publicTimeText.setText("回放时间：不限");
            } else {
                publicTimeText.setText("回放时间：" + publicStartTime + " - " + publicEndTime);
            }
            //所属课程
            helper.setText(R.id.item_interact_course, "所属课程：" + item.courseName);
            //所属学院
            helper.setText(R.id.item_interact_college, "所属学院：" + item.collegeName);
            // These child clicks are registered again on every bind; the adapter reports them to
            // the listener that the screen sets.
            helper.addOnClickListener(R.id.item_interact_course)
                    .addOnClickListener(R.id.item_interact_college)
                    .addOnClickListener(R.id.include_section_enter_tv);
        }

    }
}
