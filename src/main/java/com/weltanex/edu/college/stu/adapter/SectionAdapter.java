/*
 * Binds course section rows. Each row gets a type icon, an enter button whose style and text
 * depend on the type and the status fields, a time line, an access-window line, the scenario and
 * teacher, and a title. The title gets a free-trial prefix when the course has a positive price
 * and the section's isPay is 0. The price comes from setCoursePay. Taps on the enter button go to
 * the adapter's child-click listener.
 */
package com.weltanex.edu.college.stu.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.List;

public class SectionAdapter extends BaseQuickAdapter<BeanSection, BaseViewHolder> {

    /**
     * It stays 0 until setCoursePay is called, and while it is 0 no title gets the trial prefix.
     */
    private float price;

    public SectionAdapter(List<BeanSection> data) {
        super(R.layout.item_section, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanSection item) {

        String startData = TimeUtils.changeFormater(item.startTime, "MM月dd日 HH:mm");//开播时间
        String endData = TimeUtils.changeFormater(item.endTime, "HH:mm");//结束时间

        // Both window strings are formatted for every row, but they are shown only when publicOpen
        // is not 20.
        String publicStartTime = TimeUtils.changeFormater(item.publicStartTime, "yyyy/MM/dd HH:mm");//公开开始时间
        String publicEndTime = TimeUtils.changeFormater(item.publicEndTime, "yyyy/MM/dd HH:mm");//公开结束时间

        TextView viewBtn = helper.getView(R.id.include_section_enter_tv);
        TextView publicTimeText = helper.getView(R.id.include_section_time2_tv);
        // Types 10, 30 and 50 take the live-style path and types 20 and 40 the self-study path.
        // Any other type leaves the icon, button and time texts as the recycled view had them.
        if(item.type == 10 || item.type == 30 || item.type == 50){
            //直播类型
            if(item.type == 10){
                helper.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_live);
            }else if(item.type == 30){
                helper.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_class);
            }else{
                helper.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_interact);
            }

            // The live tag shows only when roomLiveStatus is 1.
            if (item.roomLiveStatus == 1) {
                helper.setVisible(R.id.iv_live_tag, true);
            } else {
                helper.setVisible(R.id.iv_live_tag, false);
            }
            //进入按钮状态
            if (item.status == 1) {
                helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                        .setText(R.id.include_section_enter_tv, "未开始");
                viewBtn.setTextSize(14);
            } else if (item.status == 2) {
                helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_lightgray)
                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.item_mine_btn2_text))
                        .setText(R.id.include_section_enter_tv, "");
                viewBtn.setTextSize(10);
            } else if (item.status == 3) {
                helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_orange)
                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                        .setText(R.id.include_section_enter_tv, "立即进入");
                viewBtn.setTextSize(14);
            } else if (item.status == 4) {
                // openStatus 3 is checked before canReplay, so a closed section shows the ended
                // label even when a replay exists.
                if(item.openStatus == 3) {
                    helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                            .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                            .setText(R.id.include_section_enter_tv, "已结束");
                } else if(item.canReplay){
                    //支持回放
                    helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_primary)
                            .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                            .setText(R.id.include_section_enter_tv, "查看回放");
                }else{
                    //暂未生成回放
                    helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                            .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                            .setText(R.id.include_section_enter_tv, "暂无回放");
                }
                viewBtn.setTextSize(14);
            }
            helper.setText(R.id.include_section_time_tv, "直播时间：" + startData + " - " + endData);
            //回放时间
            if(item.publicOpen == 20){
                //无限制
                publicTimeText.setText("回放时间：不限");
            } else {
                //自定义
                publicTimeText.setText("回放时间：" + publicStartTime + " - " + publicEndTime);
            }
        }else if(item.type == 20  || item.type == 40){
            // Self-study types never show the live tag. It is hidden explicitly so a recycled live
            // row doesn't leak it.
            helper.setVisible(R.id.iv_live_tag, false);
            if(item.type == 20){
                //点播
                helper.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_video);
            }else{
                //文档
                helper.setImageResource(R.id.include_section_type_iv, R.mipmap.new_icon_doc);
            }
            // Here the button depends only on openStatus. Any value other than 1 or 3 shows the
            // enter-study style.
            if (item.openStatus == 1) {
                helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                        .setText(R.id.include_section_enter_tv, "未开始");
            } else if (item.openStatus == 3) {
                helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_darkgray)
                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                        .setText(R.id.include_section_enter_tv, "已结束");
            } else {
                helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_orange)
                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                        .setText(R.id.include_section_enter_tv, "进入学习");
            }
            // duration is shown as a number of minutes.
            helper.setText(R.id.include_section_time_tv, "学习时长：" + item.duration + "分钟");
            viewBtn.setTextSize(14);
            //开放时间
            if (item.publicOpen == 20) {//无限制
                publicTimeText.setText("开放时间：不限");
            } else {//自定义
                publicTimeText.setText("开放时间：" + publicStartTime + " - " + publicEndTime);
            }
        }

        //场景；老师
        helper.setText(R.id.include_section_skill_tv, item.scenarioName)
                .setText(R.id.include_section_teacher_tv, "授课专家：" + item.teacherName);

        TextView title = helper.getView(R.id.include_section_title_tv);
        // Example: with price 99.0 and isPay 0 the title becomes the coloured trial tag followed
        // by the name. With isPay 1 or price 0 it is the plain name.
        if(price > 0 && item.isPay == 0){
            //免费试看
            title.setText(Html.fromHtml("<font color = '#157082'>[免费试看]</font>" + item.name));
        }else{
            //正常看
            title.setText(item.name);
        }

        // Registers the button so clicks reach OnItemChildClickListener with this row's position.
        // This happens on every bind.
        helper.addOnClickListener(R.id.include_section_enter_tv);
    }

    /**
     * Only rows bound afterwards use the new price. Rows already on screen keep their title until
     * they are rebound.
     */
    public void setCoursePay(float price){
        this.price = price;
    }
}
