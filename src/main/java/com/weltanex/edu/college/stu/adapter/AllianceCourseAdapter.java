/*
 * Fills one course card per BeanCourse: an org-code label, up to five type icons, a status tag, a
 * validity line, a progress ring and text fields. Tapping the card body opens the course detail,
 * and tapping the college area opens the college detail. Because rows are recycled, each branch
 * sets visibility, background or text explicitly, so nothing from a previous item remains. Binding
 * also writes back into the item: blank teacher or college names become a space, and negative
 * progress becomes 0.
 */
package com.weltanex.edu.college.stu.adapter;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.widget.RoundProgressBar;

import java.util.List;

public class AllianceCourseAdapter extends BaseQuickAdapter<BeanCourse, BaseViewHolder> {

    private BaseFragment fragment;

    public AllianceCourseAdapter(List<BeanCourse> data, BaseFragment fragment) {
        super(R.layout.item_alliance_course, data);
        this.fragment = fragment;

    }

    @Override
    protected void convert(BaseViewHolder holder, final BeanCourse item) {

        ImageView iv_live = holder.getView(R.id.iv_live);
        ImageView iv_video = holder.getView(R.id.iv_video);
        ImageView iv_classroom = holder.getView(R.id.iv_classroom);
        ImageView iv_doc = holder.getView(R.id.iv_doc);
        ImageView iv_interact = holder.getView(R.id.iv_interact);

        TextView tv_gz = holder.getView(R.id.tv_gz);
        //判断是否为国中
        if (!TextUtils.isEmpty(item.dOrgCode) && "1000".equals(item.dOrgCode)) {
            tv_gz.setVisibility(View.VISIBLE);
        } else {
            tv_gz.setVisibility(View.GONE);
        }
        // When types is null, all five icons are hidden.
        if (item.types != null) {
            // Each type code is checked on its own, so an item whose types contain "10" and "30"
            // shows the live and classroom icons and hides the other three.
            if (item.types.contains("10")) {
//                直播
                iv_live.setVisibility(View.VISIBLE);
            } else {
                iv_live.setVisibility(View.GONE);
            }
            if (item.types.contains("20")) {
//                录播
                iv_video.setVisibility(View.VISIBLE);
            } else {
                iv_video.setVisibility(View.GONE);
            }
            if (item.types.contains("30")) {
//                课堂
                iv_classroom.setVisibility(View.VISIBLE);
            } else {
                iv_classroom.setVisibility(View.GONE);
            }
            if (item.types.contains("40")) {
                //图文
                iv_doc.setVisibility(View.VISIBLE);
            } else {
                iv_doc.setVisibility(View.GONE);
            }
            if (item.types.contains("50")) {
//                互动
                iv_interact.setVisibility(View.VISIBLE);
            } else {
                iv_interact.setVisibility(View.GONE);
            }
        } else {
            iv_live.setVisibility(View.GONE);
            iv_video.setVisibility(View.GONE);
            iv_classroom.setVisibility(View.GONE);
            iv_doc.setVisibility(View.GONE);
            iv_interact.setVisibility(View.GONE);
        }


        ImageView iv_tag = holder.getView(R.id.iv_tag);
        // displayStatus 1, 2 and 3 map to not started, in progress and ended. Any other value
        // clears the tag background.
        if (item.displayStatus == 1) {
            iv_tag.setBackgroundResource(R.mipmap.icon_course_unstart);
        } else if (item.displayStatus == 2) {
            iv_tag.setBackgroundResource(R.mipmap.icon_course_ing);
        } else if (item.displayStatus == 3) {
            iv_tag.setBackgroundResource(R.mipmap.icon_course_end);
        } else {
            iv_tag.setBackgroundResource(0);
        }
        TextView validTime = (TextView) holder.getView(R.id.tv_valid_time);
        ImageView validIcon = holder.getView(R.id.iv_valid_time);

        /**
         * 课程有效期状态：
         0：无期限
         1：未开始
         2：进行中 设置有开始时间和结束时间
         3：已过期 设置有开始时间和结束时间
         */
        if (item.validStatus == 0) {
            validTime.setVisibility(View.GONE);
            validIcon.setVisibility(View.GONE);
        } else {
            validTime.setVisibility(View.VISIBLE);
            validIcon.setVisibility(View.VISIBLE);
            // If the time this status needs is empty, the text is cleared.
            if (item.validStatus == 1 && !TextUtils.isEmpty(item.validStartTime)) {
                validTime.setText("有效期：将于" + TimeUtils.changeFormater(item.validStartTime, "yyyy/MM/dd") + "开始");
            } else if (item.validStatus == 2 && !TextUtils.isEmpty(item.validEndTime)) {
                validTime.setText("有效期：将于" + TimeUtils.changeFormater(item.validEndTime, "yyyy/MM/dd") + "结束");
            } else if (item.validStatus == 3 && !TextUtils.isEmpty(item.validEndTime)) {
                validTime.setText("有效期：已于" + TimeUtils.changeFormater(item.validEndTime, "yyyy/MM/dd") + "结束");
            } else {
                // Any status above 3 also lands here, so the label and icon stay visible with
                // empty text.
                validTime.setText("");
            }
        }

        //处理数据
        if (item.teacher == null || item.teacher.equals("") || item.teacher.equals("null")) {
            item.teacher = " ";
        }
        if (item.collegeName == null || item.collegeName.equals("") || item.collegeName.equals("null")) {
            item.collegeName = " ";
        }
        RoundProgressBar schedule_pb = holder.getView(R.id.schedule_pb);
        // Negative progress, such as -5, is clamped to 0 and stored; no upper clamp is applied
        // here.
        if (item.progress < 0) {
            item.progress = 0;
        }
        schedule_pb.setProgress(item.progress);
        // A section count of 12 renders as "共12节"; the calendar line joins the formatted start and
        // end dates with " - ".
        holder.setText(R.id.tv_course_name, item.name)
                .setText(R.id.tv_course_teacher, item.teacher)
                .setText(R.id.tv_section_count, "共" + String.valueOf(item.sectionCount) + "节")
                .setText(R.id.item_college, "所属学院：" + item.collegeName)
                .setText(R.id.tv_calendar, TimeUtils.changeFormater(item.startDate, "yyyy/MM/dd") + " - " + TimeUtils.changeFormater(item.endDate, "yyyy/MM/dd"));
        RelativeLayout rl_course = holder.getView(R.id.rl_course);
        ConstraintLayout cl_college = holder.getView(R.id.cl_college);

        // Listeners are replaced on every bind, so each lambda captures the item currently shown;
        // the course id travels as the "cid" extra.
        rl_course.setOnClickListener(v -> {
            Intent intent = IntentUtil.getIntent(mContext, CourseDetailActivity.class);
            intent.putExtra("cid", item.id);
            // NEW_TASK lets mContext start the activity even when it is not an Activity; CLEAR_TOP
            // reuses an existing CourseDetailActivity in the task by finishing the activities
            // above it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        });

        // The college area opens CollegeDetailActivity with tCollegeId as the "collegeId" extra,
        // using the same flags.
        cl_college.setOnClickListener(v -> {
            Intent intent = IntentUtil.getIntent(mContext, CollegeDetailActivity.class);
            intent.putExtra("collegeId", item.tCollegeId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        });


    }
}
