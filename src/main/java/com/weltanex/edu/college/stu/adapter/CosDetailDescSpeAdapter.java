/*
 * Lists teachers in a course description. Each row shows the teacher's name, introduction and an
 * avatar loaded through Glide tied to the fragment. The divider is hidden on the one row whose
 * adapter position equals the value given to setSize and shown on all others.
 */
package com.weltanex.edu.college.stu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanTeacher;

import java.util.List;

public class CosDetailDescSpeAdapter extends BaseQuickAdapter<BeanTeacher, BaseViewHolder> {

    private BaseFragment fragment;
    /**
     * This value is compared with the adapter position in convert. It stays 0 until setSize is
     * called, which hides the divider on position 0.
     */
    private int size;

    public CosDetailDescSpeAdapter(List<BeanTeacher> data, BaseFragment fragment) {
        super(R.layout.item_cos_detail_desc, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanTeacher item) {

        helper.setText(R.id.item_cos_desc_name, item.name)
                .setText(R.id.item_cos_desc_introduce, item.description);

        ImageView view = helper.getView(R.id.item_cos_desc_iv);
        Glide.with(fragment)
                .load(item.headImage)
                .placeholder(R.mipmap.default_header)
                .dontAnimate()
                .centerCrop()
                .into(view);
        // getAdapterPosition is the RecyclerView position, not the index into the data list, and
        // the comparison happens only while the row is being bound.
        if (helper.getAdapterPosition() == size) {
            helper.setVisible(R.id.include_divider, false);
        } else {
            helper.setVisible(R.id.include_divider, true);
        }
    }

    /**
     * convert reads this value only at bind time, so rows that are already bound keep their
     * divider until they are rebound.
     */
    public void setSize(int size) {
        this.size = size;
    }
}
