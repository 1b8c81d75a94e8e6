/*
 * Binds a two-level expandable list in which level 0 rows (BeanMyHospital) are group headers and
 * level 1 rows (BeanSection) are course sections. Tapping a header expands or collapses it in
 * place through the base adapter's expand and collapse calls, which insert or remove that header's
 * child rows. Each section row is styled from its type, status, openStatus, replay flag and time
 * fields. Its action button does not act directly: it posts a DoSkillCosRefresh event carrying the
 * section to the default EventBus, and subscribers handle it from there.
 */
package com.weltanex.edu.college.stu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanMyHospital;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.event.DoSkillCosRefresh;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 技能期次适配器
 */

public class SkillCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item view type values. Every entity in the list must report one of these from getItemType,
     * because convert casts each item to a bean class based on this value.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Registers one layout per view type, so a row of type 0 is inflated from the group layout and
     * a row of type 1 from the section layout.
     */
    public SkillCourseAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_hospital_course_levelzero);
        addItemType(TYPE_LEVEL_1, R.layout.item_section);
    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity item) {
        // Switches on the holder's view type. The holder was created for this item's type, so the
        // casts below depend on each type being paired with the matching bean class.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                final BeanMyHospital lv0 = (BeanMyHospital) item;
                // The arrow is set again on every bind, so it always matches the group's current
                // expanded state, including when the row view is recycled from another group.
                holder.setText(R.id.tv_chapters_name, lv0.name)
                        .setImageResource(R.id.item_arrow, lv0.isExpanded() ? R.drawable.vc_icon_arrow_up : R.drawable.vc_icon_arrow);
                // A new listener is installed on each bind and replaces the previous one, so a
                // recycled header never toggles the group it used to show.
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the click happens, not when the row is bound,
                    // because expanding or collapsing an earlier group shifts this header's
                    // position.
                    int pos = holder.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final BeanSection lv1 = (BeanSection) item;   //一级数据

                // Only the start time includes the date; the end time shows the clock only. A live
                // row therefore reads start, then a dash, then just the end's hours and minutes.
                // All four strings are built for every section, although the public times are used
                // only in the texts chosen further down.
                String startData = TimeUtils.changeFormater(lv1.startTime, "MM月dd日 HH:mm");
                String endData = TimeUtils.changeFormater(lv1.endTime, "HH:mm");
                String publicStartTime = TimeUtils.changeFormater(lv1.publicStartTime, "yyyy/MM/dd HH:mm");
                String publicEndTime = TimeUtils.changeFormater(lv1.publicEndTime, "yyyy/MM/dd HH:mm");

                // The button is kept as a TextView because its text size is set directly on the
                // view, which the holder's chained setters do not do here.
                final TextView viewBtn = holder.getView(R.id.include_section_enter_tv);
                TextView publicTimeText = holder.getView(R.id.include_section_time2_tv);
                //设置课节类型及内容详情
                //设置内容类型图标
                if (lv1.type == 10 || lv1.type == 30 || lv1.type == 50) {    //直播--typeIv=R.mipmap.new_icon_live  演示--typeIv=R.mipmap.new_icon_class  远程演练--typeIv=R.mipmap.new_icon_interact
                    if (lv1.type == 10) {
                        holder.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_live);
                    } else if (lv1.type == 30) {
                        holder.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_class);
                    } else {
                        holder.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_interact);
                    }

                    // Visibility is set in both cases because recycled rows keep whatever the
                    // previous section left behind.
                    if (lv1.roomLiveStatus == 1) {
                        //显示包含直播中标志
                        holder.setVisible(R.id.iv_live_tag, true);
                    } else {
                        //隐藏直播中标志
                        holder.setVisible(R.id.iv_live_tag, false);
                    }
                    //直播 / 演示 / 远程演练
                    if (lv1.status == 1) {      //未开始
                        // Each status branch sets background, text color and text together, so no
                        // part of the previous row's button state carries over.
                        holder.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                                .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                                .setText(R.id.include_section_enter_tv, "未开始");
                        viewBtn.setTextSize(14);
                    } else if (lv1.status == 2) {  //已结束
                        // The finished state uses an empty label and a smaller text size of 10.
                        // Every other live branch sets the size back to 14, so the size has to be
                        // restored explicitly.
                        holder.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_lightgray)
                                .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.item_mine_btn2_text))
                                .setText(R.id.include_section_enter_tv, "");
                        viewBtn.setTextSize(10);
                    } else if (lv1.status == 3) {  //进行中
                        holder.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_orange)
                                .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                                .setText(R.id.include_section_enter_tv, "立即进入");
                        viewBtn.setTextSize(14);
                    } else if (lv1.status == 4) { //已完成
                        // Inside status 4, an openStatus of 3 takes precedence over the replay
                        // flag. The button then shows the ended label whether or not a replay
                        // exists.
                        if (lv1.openStatus == 3) {
                            holder.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                                    .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                                    .setText(R.id.include_section_enter_tv, "已结束");
                        } else {
                            // Only when openStatus is not 3 does canReplay choose between the
                            // replay button and the no-replay label.
                            if (lv1.canReplay) {      //显示回放
                                holder.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_primary)
                                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                                        .setText(R.id.include_section_enter_tv, "查看回放");
                            } else {    //无回放
                                holder.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                                        .setText(R.id.include_section_enter_tv, "暂无回放");
                            }
                        }
                        // Restores size 14 for all status 4 outcomes after the nested choice.
                        viewBtn.setTextSize(14);
                    }
                    //设置课节时间
                    holder.setText(R.id.include_section_time_tv, "直播时间：" + startData + " - " + endData);
                    //设置开放时间文本
                    if (lv1.publicOpen == 20) {
                        // A publicOpen value of 20 replaces the start–end range with the unlimited
                        // text. Any other value prints the formatted public window.
                        publicTimeText.setText("回放时间：不限");
                    } else {
                        publicTimeText.setText("回放时间：" + publicStartTime + " - " + publicEndTime);
                    }
                } else if (lv1.type == 20 || lv1.type == 40) {  //视频--typeIv = R.mipmap.new_icon_video  文档--typeIv=R.mipmap.new_icon_doc
                    // Video and document sections never show the live tag, so it is hidden
                    // explicitly for rows recycled from live sections.
                    holder.setVisible(R.id.iv_live_tag, false);
                    if (lv1.type == 20) {  //视频
                        holder.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_video);
                    } else {   //文档
                        holder.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_doc);
                    }

                    // For these types the button is driven by openStatus rather than status. Any
                    // value other than 1 or 3, including 0, falls through to the orange
                    // enter-learning button.
                    if (lv1.openStatus == 1) {  //未开始
                        holder.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                                .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                                .setText(R.id.include_section_enter_tv, "未开始");
                    } else if (lv1.openStatus == 3) {  //已结束
                        holder.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                                .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                                .setText(R.id.include_section_enter_tv, "已结束");
                    } else {  //学习中
                        holder.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_orange)
                                .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                                .setText(R.id.include_section_enter_tv, "进入学习");
                    }
                    //设置课程时长
                    holder.setText(R.id.include_section_time_tv, "学习时长：" + lv1.duration + "分钟");
                    // Needed because this view may still carry size 10 from a finished live row it
                    // was recycled from.
                    viewBtn.setTextSize(14);  //设置按钮字体大小
                    //设置开放时间
                    if (lv1.publicOpen == 20) {
                        // Same publicOpen rule as for live sections, but with an open-time label
                        // instead of a replay-time label.
                        publicTimeText.setText("开放时间：不限");
                    } else {
                        publicTimeText.setText("开放时间：" + publicStartTime + " - " + publicEndTime);
                    }
                }

                //公共部分
                holder.setText(R.id.include_section_skill_tv, lv1.scenarioName)  //设置所属技能
                        .setText(R.id.include_section_teacher_tv, "授课专家：" + lv1.teacherName);  //设置授课专家
                //设置课节名称
                TextView title = holder.getView(R.id.include_section_title_tv);
                // Section name, skill name and teacher are written for every section type,
                // including types matched by neither branch above.
                title.setText(lv1.name);
                //点击事件
                viewBtn.setOnClickListener(v ->
                        EventBus.getDefault().post(new DoSkillCosRefresh(lv1)));
                // Each click posts a new event object holding the bound section, so subscribers
                // receive the exact row data that was tapped.
                break;
        }
    }
}
