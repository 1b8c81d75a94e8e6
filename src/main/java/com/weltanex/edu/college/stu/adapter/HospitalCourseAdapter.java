/*
 * Binds each course to one row of the item_hospital_course layout, filling a progress ring, a
 * status icon, the name, the section count and a start-to-end date range. Tapping the row's detail
 * text opens CourseHospitalActivity and passes the course's own fields as extras, so the next
 * screen gets them straight from the bound item.
 */
package com.weltanex.edu.college.stu.adapter;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.view.activity.CourseHospitalActivity;
import com.weltanex.edu.college.stu.widget.RoundProgressBar;

import java.util.List;

public class HospitalCourseAdapter extends BaseQuickAdapter<BeanCourse, BaseViewHolder> {

    private BaseFragment fragment;

    public HospitalCourseAdapter(List<BeanCourse> datas, BaseFragment baseFragment) {
        super(R.layout.item_hospital_course, datas);
        fragment = baseFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanCourse item) {

        RoundProgressBar progressBar = helper.getView(R.id.schedule_pb);

        // Negative progress is set to 0 in the bean itself, so the ring shows no negative value
        // and the click handler also sends the corrected value as the "progress" extra.
        if (item.progress < 0) item.progress = 0;
        progressBar.setProgress(item.progress);
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        int[] images = new int[3];
        images[0] = R.mipmap.icon_course_unstart;
        images[1] = R.mipmap.icon_course_ing;
        images[2] = R.mipmap.icon_course_end;

        // displayStatus 1, 2 and 3 pick the not-started, in-progress and ended icons. Any other
        // value clears the icon.
        if (item.displayStatus == 1) {
            iv_tag.setImageResource(images[0]);
        } else if (item.displayStatus == 2) {
            iv_tag.setImageResource(images[1]);
        } else if (item.displayStatus == 3) {
            iv_tag.setImageResource(images[2]);
        } else {
            iv_tag.setImageResource(0);
        }

        // The section count is wrapped as "共N节" (N sections), so 12 gives "共12节"; both dates go
        // through TimeUtils.changeFormater with the same year-month-day pattern.
        helper.setText(R.id.tv_course_name, item.name)
                .setText(R.id.tv_section_count, "共" + String.valueOf(item.sectionCount) + "节")
                .setText(R.id.tv_calendar, "起止时间：" + TimeUtils.changeFormater(item.startDate, "yyyy年MM月dd日") + " - " + TimeUtils.changeFormater(item.endDate, "yyyy年MM月dd日"));
        TextView tvDetail = helper.getView(R.id.tv_detail);
        // The lambda captures this bind's item, and a recycled holder gets a new listener on each
        // bind, so a tap opens the course the row currently shows.
        tvDetail.setOnClickListener((view) -> {

            Intent intent = IntentUtil.getIntent(mContext, CourseHospitalActivity.class);
            intent.putExtra("cid", item.id);
            intent.putExtra("displayStatus", item.displayStatus);
            intent.putExtra("sectionCount", item.sectionCount);
            intent.putExtra("name", item.name);
            intent.putExtra("startDate", item.startDate);
            intent.putExtra("endDate", item.endDate);
            intent.putExtra("progress", item.progress);
            // FLAG_ACTIVITY_NEW_TASK lets mContext start the activity even when it is not an
            // Activity, and FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
            // CourseHospitalActivity in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(intent);
        });
    }
}
