/*
 * Binds home doctor cards with the doctor's name, job name and a photo loaded through Glide tied
 * to the fragment. Tapping a card starts DoctorVideoActivity from the fragment and passes the
 * doctor's tUserTeacherAccessId under "teacherId".
 */
package com.weltanex.edu.college.stu.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanDoctor;
import com.weltanex.edu.college.stu.view.activity.DoctorVideoActivity;

import java.util.List;

/**
 * 首页-医生学院
 */

public class HomeDoctorAdapter extends BaseQuickAdapter<BeanDoctor, BaseViewHolder> {

    private BaseFragment fragment;

    public HomeDoctorAdapter(List<BeanDoctor> data, BaseFragment fragment) {
        super(R.layout.item_home_doctor, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, BeanDoctor doctor) {
        holder.setText(R.id.tv_doctor_name, doctor.name)
                .setText(R.id.tv_doctor_job, doctor.jobname);
        ImageView bgIv = holder.getView(R.id.iv_home_doctor);
        // fitCenter keeps the whole photo visible, and the colour placeholder shows only while it
        // loads.
        Glide.with(fragment)
                .load(doctor.imgUrl)
                .fitCenter()
                .placeholder(R.color.main_default_bg)
                .into(bgIv);

        // The launch goes through fragment.startActivity, which requires the fragment to still be
        // attached to its activity when the card is tapped; otherwise the framework throws.
        holder.itemView.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, DoctorVideoActivity.class);
                intent.putExtra("teacherId", doctor.tUserTeacherAccessId);
                fragment.startActivity(intent);
        });
    }
}
