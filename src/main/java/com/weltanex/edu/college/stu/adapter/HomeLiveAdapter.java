/*
 * Binds live-session rows. Each row shows a time line, the session name, the teacher's name, job
 * title, hospital and subject, a live tag, and the teacher's avatar loaded through Glide tied to
 * the fragment. The time line is built from the start date plus the start and end clock times.
 * Taps are not handled here. The course-belong label and the whole item are registered as
 * child-click views, so whoever owns this adapter must set an item-child click listener to react
 * to them.
 */
package com.weltanex.edu.college.stu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.utils.TimeUtils;

import java.util.List;

public class HomeLiveAdapter extends BaseQuickAdapter<BeanSection, BaseViewHolder> {

    private BaseFragment fragment;

    public HomeLiveAdapter(List<BeanSection> data, BaseFragment fragment) {
        super(R.layout.item_live, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanSection item) {
        // The text is built as the startTime date, two spaces, the startTime clock time, " - ",
        // then the endTime clock time. The date comes only from startTime, so a session that ends
        // on a later day still shows a single date.
        helper.setText(R.id.tv_time, TimeUtils.changeFormater(item.startTime, "yyyy-MM-dd") + "  " + TimeUtils.changeFormater(item.startTime, "HH:mm") + " - " + TimeUtils.changeFormater(item.endTime, "HH:mm")).setText(R.id.tv_live_name, item.name).setText(R.id.tv_teacher_name, item.teacherName)
                .setText(R.id.tv_teacher_job, item.teacherJobTitle)
                .setText(R.id.tv_teacher_hospital, item.teacherHospitalName)
                .addOnClickListener(R.id.tv_course_belong)
                .addOnClickListener(R.id.cl_item)
                .setText(R.id.tv_teacher_subject, item.teacherSubject);

        // The tag is visible only when roomLiveStatus is 1. Otherwise setVisible hides it without
        // collapsing it, so the layout keeps its space.
        helper.setVisible(R.id.iv_live_tag, item.roomLiveStatus == 1);

        Glide.with(fragment)
                .load(item.teacherHeadImage)
                .placeholder(R.mipmap.default_header)
                .dontAnimate()
                .centerCrop()
                .into((ImageView) helper.getView(R.id.civ_photo));
    }
}
