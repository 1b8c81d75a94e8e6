/*
 * Binds each teacher into a list row with an avatar, name, job title, hospital, subject and a
 * description that can be shown or hidden. Glide loads the avatar and is tied to the hosting
 * fragment. The expanded or collapsed flag is stored on the teacher bean itself. Because of that,
 * convert can restore the arrow and description from it whenever a recycled row is rebound, and a
 * row click flips the flag and updates the same views in place.
 */
package com.weltanex.edu.college.stu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanTeacher;

import java.util.List;

public class CollegeDoctorAdapter extends BaseQuickAdapter<BeanTeacher, BaseViewHolder> {


    /**
     * Glide requests made in convert follow this fragment's lifecycle.
     */
    private BaseFragment fragment;

    /**
     * These values are compared with teacher.state. A state equal to neither leaves the arrow and
     * description exactly as the recycled view last showed them, and a click then does nothing.
     */
    private final int STATE_COLLAPSED = 0;
    private final int STATE_EXPANDED = 1;

    public CollegeDoctorAdapter(List<BeanTeacher> data, BaseFragment fragment) {
        super(R.layout.item_college_doctor, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanTeacher teacher) {
        ImageView mItemCollegeDtDocIv = helper.getView(R.id.iv_doctor);
        Glide.with(fragment)
                .load(teacher.headImage)
                .placeholder(R.mipmap.default_header)
                .dontAnimate()
                .centerCrop()
                .into(mItemCollegeDtDocIv);
        helper.setText(R.id.tv_doctor_name, teacher.name)
                .setText(R.id.tv_doctor_job, teacher.jobTitleName)
                .setText(R.id.tv_doctor_h, teacher.hospitalName)
                .setText(R.id.tv_doctor_sub, teacher.subjectName);
        TextView desc = helper.getView(R.id.tv_doctor_dec);
        desc.setText(teacher.description);
        // State is restored before the listener is attached because the holder may have last shown
        // a different teacher.
        if (teacher.state == STATE_EXPANDED) {
            helper.setImageResource(R.id.iv_item_college_doctor, R.drawable.vc_college_arrow_up);
            desc.setVisibility(View.VISIBLE);
        } else if (teacher.state == STATE_COLLAPSED) {
            helper.setImageResource(R.id.iv_item_college_doctor, R.drawable.vc_college_arrow_down);
            desc.setVisibility(View.GONE);
        }
        // The lambda captures this teacher and holder. Each click writes the new state into the
        // bean, so the row comes back in the same state when it is rebound later.
        helper.itemView.setOnClickListener((v) ->{
            if (teacher.state == STATE_COLLAPSED) {
                helper.setImageResource(R.id.iv_item_college_doctor, R.drawable.vc_college_arrow_up);
                teacher.state = STATE_EXPANDED;
                desc.setVisibility(View.VISIBLE);
            } else if (teacher.state == STATE_EXPANDED) {
                helper.setImageResource(R.id.iv_item_college_doctor, R.drawable.vc_college_arrow_down);
                teacher.state = STATE_COLLAPSED;
                desc.setVisibility(View.GONE);
            }
        });
    }
}
