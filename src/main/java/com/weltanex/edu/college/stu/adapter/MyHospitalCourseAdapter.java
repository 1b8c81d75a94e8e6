/*
 * Shows a two-level expandable list: level 0 rows are BeanMyHospital groups whose arrow row
 * toggles expand and collapse, and level 1 rows are BeanSection lessons. Every lesson row gets the
 * same orange "进入学习" (start learning) button. Tapping the button does not navigate; it posts a
 * DoMyHospitalCosRefresh event carrying the section on the default EventBus, and the registered
 * subscriber decides what happens.
 */
package com.weltanex.edu.college.stu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.BeanMyHospital;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.event.DoMyHospitalCosRefresh;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyHospitalCourseAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    public MyHospitalCourseAdapter(List<MultiItemEntity> datas) {
        super(datas);
        addItemType(0, R.layout.item_hospital_course_levelzero);
        addItemType(1, R.layout.item_hospital_course_levelone);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final BeanMyHospital lv0 = (BeanMyHospital) item;
                helper.setText(R.id.tv_chapters_name, lv0.name)
                        .setImageResource(R.id.item_arrow, lv0.isExpanded() ? R.drawable.vc_icon_arrow_up : R.drawable.vc_icon_arrow);
                helper.itemView.setOnClickListener((view) -> {
                    // The position is read at click time because expanding or collapsing other
                    // groups shifts rows after binding.
                    int pos = helper.getAdapterPosition();
                    if (lv0.isExpanded()) {
                        collapse(pos);
                    } else {
                        expand(pos);
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final BeanSection lv1 = (BeanSection) item;

                helper.setBackgroundRes(R.id.include_section_enter_tv, R.drawable.shape_schedule_item_orange)
                        .setTextColor(R.id.include_section_enter_tv, DisplayUtils.getColorRes(R.color.main_white))
                        .setText(R.id.include_section_enter_tv, "进入学习");

                // The duration is shown as minutes text, so 45 gives "学习时长：45分钟".
                helper.setText(R.id.include_section_time_tv, "学习时长：" + lv1.duration + "分钟");

                // position is zero-based in the bean and shown one-based, so 0 becomes "第1节".
                helper.setText(R.id.include_section_skill_tv, lv1.scenarioName)
                        .setText(R.id.include_section_teacher_tv, "授课专家：" + lv1.teacherName)
                        .setText(R.id.tv_section_num, "第" + (lv1.position + 1) + "节");


                TextView title = helper.getView(R.id.include_section_title_tv);
                title.setText(lv1.name);

                TextView viewBtn = helper.getView(R.id.include_section_enter_tv);

                viewBtn.setOnClickListener((view) -> {
                    // Each tap posts a new event with the section bound to this row, captured when
                    // the listener was set.
                    EventBus.getDefault().post(new DoMyHospitalCosRefresh(lv1));
                });
                break;
        }
    }
}
