/*
 * Binds home course cards from the course bean. Codes in the types field choose which type badges
 * appear, and one organisation code shows an extra badge. The card also shows a cover image, a
 * price or category label, the name, teacher and hospital, a date range, the section count and the
 * learner count. An empty teacher or hospital value is replaced with a single space, and that
 * space is written back into the bean. Tapping a card opens CourseDetailActivity with the course
 * id under "cid".
 */
package com.weltanex.edu.college.stu.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;

import java.math.BigDecimal;
import java.util.List;

public class HomeCourseAdapter extends BaseQuickAdapter<BeanCourse, BaseViewHolder> {

    private BaseFragment fragment;

    public HomeCourseAdapter(List<BeanCourse> data, BaseFragment fragment) {
        super(R.layout.item_home_course_levelzero, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, BeanCourse course) {

        ImageView iv_live = holder.getView(R.id.iv_live);
        ImageView iv_video = holder.getView(R.id.iv_video);
        ImageView iv_classroom = holder.getView(R.id.iv_classroom);
        ImageView iv_doc = holder.getView(R.id.iv_doc);
        ImageView iv_interact = holder.getView(R.id.iv_interact);
        ImageView iv_gz = holder.getView(R.id.iv_gz);
        // iv_gz is shown only when dOrgCode equals "1000"; a null, empty or different code hides
        // it.
        if (!TextUtils.isEmpty(course.dOrgCode) && "1000".equals(course.dOrgCode)) {
            iv_gz.setVisibility(View.VISIBLE);
        } else {
            iv_gz.setVisibility(View.GONE);
        }
        // Every badge is set to visible or gone on each bind, because the holder may still show a
        // previous course's badges. A null types field hides all five.
        if (course.types != null) {
            if (course.types.contains("10")) {
                iv_live.setVisibility(View.VISIBLE);
            } else {
                iv_live.setVisibility(View.GONE);
            }
            if (course.types.contains("20")) {
                iv_video.setVisibility(View.VISIBLE);
            } else {
                iv_video.setVisibility(View.GONE);
            }
            if (course.types.contains("30")) {
                iv_classroom.setVisibility(View.VISIBLE);
            } else {
                iv_classroom.setVisibility(View.GONE);
            }
            if (course.types.contains("40")) {
                iv_doc.setVisibility(View.VISIBLE);
            } else {
                iv_doc.setVisibility(View.GONE);
            }
            if (course.types.contains("50")) {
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
        // null, an empty string and the literal text "null" are treated alike. The replacement is
        // stored in the bean, so later readers of course.teacher or course.hospitalName see " ".
        if (course.teacher == null || course.teacher.equals("") || course.teacher.equals("null")) {
            course.teacher = " ";
        }
        if (course.hospitalName == null || course.hospitalName.equals("") || course.hospitalName.equals("null")) {
            course.hospitalName = " ";
        }
        ImageView iv = holder.getView(R.id.iv_home_course);
        // A plain colour placeholder fills the cover until the image loads, and centerCrop makes
        // it fill the view.
        Glide.with(mContext)
                .load(course.image)
                .centerCrop()
                .placeholder(R.color.main_default_bg)
                .into(iv);

        //fee
        TextView textView = holder.getView(R.id.course_price);
        // The main colour is applied first because a recycled label may still carry the paid-price
        // colour.
        if (!TextUtils.isEmpty(course.courseType)) {
            textView.setTextColor(DisplayUtils.getColorRes(R.color.main_33a3b9));
            if (course.courseType.equals("course")) { // 单课程
                // For a free course the label is cleared, and it reads "免费" only when openRange is
                // 0; any other openRange leaves it empty.
                if (course.isPay == 0) { //0-标识免费 1-标识收费
                    textView.setText("");
                    if (course.openRange == 0) {
                        textView.setText("免费");
                    }
                } else {
                    // price is cast to float before dividing, so cents survive. For example, 1999
                    // gives 19.99 after HALF_UP rounding to two places, shown as "¥ 19.99". 2000
                    // becomes 20.0, and the float's string form shows "¥ 20.0".
                    float price = (float) course.price / 100;
                    float realPrice = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    textView.setText("¥ " + String.valueOf(realPrice));
                    textView.setTextColor(DisplayUtils.getColorRes(R.color.course_price_pay));
                }
            } else if (course.courseType.equals("package")) { // 课程包
                textView.setText("课程包");
            } else if (course.courseType.equals("rmu")) { // 医联体
                textView.setText("医联体");
            } else if (course.courseType.equals("skill")) { // 实用技能
                textView.setText("实用技能");
            }
        } else {
            // A null or empty courseType is shown as free, in the main colour.
            textView.setTextColor(DisplayUtils.getColorRes(R.color.main_33a3b9));
            textView.setText("免费");
        }
        holder.setText(R.id.tv_course_name, course.name)
                .setText(R.id.tv_name, course.teacher)//老师名字
                .setText(R.id.tv_hospital, course.hospitalName)
                .setText(R.id.tv_date, TimeUtils.changeFormater(course.startDate, "yyyy/MM/dd") + " - " + TimeUtils.changeFormater(course.endDate, "yyyy/MM/dd"))
                .setText(R.id.tv_section_count, "共" + String.valueOf(course.sectionCount) + "节")
                .setText(R.id.tv_course_person, String.valueOf(course.pageCount) + "人学过");

        // FLAG_ACTIVITY_NEW_TASK allows the start when mContext is not an Activity.
        // FLAG_ACTIVITY_CLEAR_TOP means that if a CourseDetailActivity already exists in the task,
        // the activities above it are finished instead of a new one being stacked.
        holder.itemView.setOnClickListener((v) -> {
            Intent intent = IntentUtil.getIntent(mContext, CourseDetailActivity.class);
            intent.putExtra("cid", course.id);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });
    }
}
