/*
 * Binds college cards on the home screen. Each card shows the college name, hospital, student
 * count, score and section count, the last three as labelled text. Glide loads a background image
 * and a hospital logo using the adapter's context. A card click opens CollegeDetailActivity with
 * the college id under the "collegeId" extra.
 */
package com.weltanex.edu.college.stu.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;
import com.weltanex.edu.college.stu.view.activity.CollegeDetailActivity;

import java.util.List;

/**
 * 首页-学院
 */
public class HomeCollegeAdapter extends BaseQuickAdapter<BeanCollege, BaseViewHolder> {

    private BaseFragment fragment;

    private int size;

    public HomeCollegeAdapter(List<BeanCollege> data, BaseFragment fragment) {
        super(R.layout.item_home_college, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder holder, BeanCollege college) {
        // The labels are fixed Chinese prefixes, so for example a sectionCount of 12 renders as
        // "共12小节" and a studentCount of 30 as "学员：30".
        holder
                .setText(R.id.tv_college_name, college.name)
                .setText(R.id.tv_person_num, "学员："+String.valueOf(college.studentCount))
                .setText(R.id.tv_college_hospital, college.hospitalName)
                .setText(R.id.iv_score, "评分："+String.valueOf(college.score))
                .setText(R.id.tv_section_count, "共" + String.valueOf(college.sectionCount) + "小节");

        ImageView bgIv = holder.getView(R.id.iv_home_college);
        // The background is center-cropped to fill its view. The hospital logo below uses
        // fitCenter, so the whole logo stays visible inside its bounds.
        Glide.with(mContext)
                .load(college.backgroundMobile)
                .placeholder(R.mipmap.college_placeholder)
                .dontAnimate()
                .centerCrop()
                .into(bgIv);

        ImageView icon = holder.getView(R.id.iv_hospital);
        Glide.with(mContext)
                .load(college.hospitalImage)
                .dontAnimate()
                .placeholder(R.mipmap.default_college)
                .fitCenter()
                .into(icon);

        // The lambda captures this college. The intent is started only when the college is
        // non-null, and the receiving activity gets the id under the "collegeId" key.
        holder.itemView.setOnClickListener((v) ->{
            Intent intent = new Intent(mContext, CollegeDetailActivity.class);
            if (college != null) {
                intent.putExtra("collegeId", college.id);
                mContext.startActivity(intent);
            }
        });
    }

    public void setSize(int size) {
        this.size = size;
    }
}
