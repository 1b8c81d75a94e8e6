/*
 * Shows a two-level expandable list: level 0 rows are colleges (BeanMyCollege) with an arrow, and
 * level 1 rows are the courses (CoursesEntity) under them. The item view type picks both the
 * layout and the branch of convert, and each item is cast to the bean for its level. The data list
 * must therefore pair type 0 with BeanMyCollege and type 1 with CoursesEntity. Tapping a college
 * row expands or collapses it through the adapter's expand and collapse, and tapping a course
 * opens CourseDetailActivity with its id.
 */
package com.weltanex.edu.college.stu.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanMyCollege;
import com.weltanex.edu.college.stu.model.bean.CoursesEntity;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.widget.RoundProgressBar;

import java.util.List;

public class MyCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public MyCourseAdapter(List<MultiItemEntity> datas) {
        super(datas);
        // The types are registered as literal 0 and 1, which must stay equal to the TYPE_LEVEL_0
        // and TYPE_LEVEL_1 values that convert switches on.
        addItemType(0, R.layout.item_my_course_levelzero);
        addItemType(1, R.layout.item_my_course_levelone);
    }

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final BeanMyCollege lv0 = (BeanMyCollege) item;
                helper.setText(R.id.tv_college_name, lv0.name)
                        .setImageResource(R.id.item_arrow, lv0.isExpanded() ? R.drawable.vc_icon_arrow_up : R.drawable.vc_icon_arrow);
                helper.itemView.setOnClickListener((view) -> {
                    // The position is read at click time, not bind time, because expanding or
                    // collapsing other colleges shifts rows after this one was bound.
                    int pos = helper.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final CoursesEntity lv1 = (CoursesEntity) item;

                ImageView iv_live = helper.getView(R.id.iv_live);
                ImageView iv_video = helper.getView(R.id.iv_video);
                ImageView iv_classroom = helper.getView(R.id.iv_classroom);
                ImageView iv_doc = helper.getView(R.id.iv_doc);
                ImageView iv_interact = helper.getView(R.id.iv_interact);

                // types is matched by substring, not by exact token. For example, "10,20,50" shows
                // the live, video and interact icons. If types is null or empty, all five icons
                // are hidden.
                if (lv1.types != null && !lv1.types.equals("")) {
                    if (lv1.types.contains("10")){
                        iv_live.setVisibility(View.VISIBLE);
                    }else{
                        iv_live.setVisibility(View.GONE);
                    }

                    if (lv1.types.contains("20")){
                        iv_video.setVisibility(View.VISIBLE);
                    }else{
                        iv_video.setVisibility(View.GONE);
                    }

                    if (lv1.types.contains("30")){
                        iv_classroom.setVisibility(View.VISIBLE);
                    }else{
                        iv_classroom.setVisibility(View.GONE);
                    }

                    if (lv1.types.contains("40")){
                        iv_doc.setVisibility(View.VISIBLE);
                    }else{
                        iv_doc.setVisibility(View.GONE);
                    }

                    if (lv1.types.contains("50")){
                        iv_interact.setVisibility(View.VISIBLE);
                    }else{
                        iv_interact.setVisibility(View.GONE);
                    }
                } else {
                    iv_live.setVisibility(View.GONE);
                    iv_video.setVisibility(View.GONE);
                    iv_classroom.setVisibility(View.GONE);
                    iv_doc.setVisibility(View.GONE);
                    iv_interact.setVisibility(View.GONE);
                }

                // A null or empty value, or the literal text "null", is replaced in the bean by a
                // single space, so the row shows blank text instead of the word "null".
                if (lv1.teacher == null || lv1.teacher.equals("") || lv1.teacher.equals("null")){
                    lv1.teacher = " ";
                }

                if (lv1.hospitalName == null || lv1.hospitalName.equals("") || lv1.hospitalName.equals("null")){
                    lv1.hospitalName = " ";
                }

                RoundProgressBar progressBar = helper.getView(R.id.schedule_pb);

                // Negative progress is set to 0 in the bean before it reaches the ring.
                if (lv1.progress < 0) lv1.progress = 0;
                progressBar.setProgress(lv1.progress);

                // Dates use a slash pattern joined by a bare hyphen, and the section count reads
                // "共N节", so 8 gives "共8节".
                helper.setText(R.id.tv_course_name, lv1.name)
                        .setText(R.id.tv_course_teacher, lv1.teacher)
                        .setText(R.id.tv_hospital, lv1.hospitalName)
                        .setText(R.id.tv_section_count, "共" + String.valueOf(lv1.sectionCount) + "节")
                        .setText(R.id.tv_calendar, TimeUtils.changeFormater(lv1.startDate, "yyyy/MM/dd") + "-" + TimeUtils.changeFormater(lv1.endDate, "yyyy/MM/dd"));

                // The listener captures lv1, so it opens the course bound to this row; NEW_TASK
                // lets a non-Activity context start the screen.
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = IntentUtil.getIntent(mContext, CourseDetailActivity.class);
                        intent.putExtra("cid", lv1.id);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }
                });

                break;
        }
    }
}
