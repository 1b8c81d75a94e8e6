/*
 * Binds each DataCommon row as a name, an image loaded by Glide, and a background that is white
 * when isSelected and light grey otherwise.
 */
package com.weltanex.edu.college.stu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.DataCommon;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.List;

import javax.inject.Inject;

public class ChooseDepLeftAdapter extends BaseQuickAdapter<DataCommon, BaseViewHolder> {
    /**
     * Used as the Glide lifecycle owner, so image loads for these rows follow the fragment's
     * lifecycle.
     */
    private BaseFragment fragment;

    @Inject
    public ChooseDepLeftAdapter(List<DataCommon> data, BaseFragment fragment) {
        super(R.layout.item_choose_depleft, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, DataCommon item) {

        helper.setText(R.id.item_choose_info_level0_tv, item.name);
        ImageView view = helper.getView(R.id.item_choose_info_level0_iv);
        if (item.isSelected) {
            helper.setBackgroundColor(R.id.item_choose_info_level0_ll, DisplayUtils.getColorRes(R.color.main_white));
        } else {
            helper.setBackgroundColor(R.id.item_choose_info_level0_ll, DisplayUtils.getColorRes(R.color.main_light_gray));
        }
        // The default header image shows until the load finishes; dontAnimate shows the result
        // without a transition, and fitCenter scales it to fit inside the view.
        Glide.with(fragment).load(item.imageUrl).dontAnimate()
                .placeholder(R.mipmap.default_header).fitCenter().into(view);
    }
}
