/*
 * Binds each filter entry as a single text label whose colours show whether it is selected. The
 * adapter only reads isSelected, so whoever toggles it must refresh the list for the change to
 * appear.
 */
package com.weltanex.edu.college.stu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.DataAllFilter;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.List;

import javax.inject.Inject;

public class AllFilterAdapter extends BaseQuickAdapter<DataAllFilter, BaseViewHolder> {


    @Inject
    public AllFilterAdapter(List<DataAllFilter> data) {
        super(R.layout.item_all_filter, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, DataAllFilter item) {
        // Selected: white text on the highlight colour; otherwise grey text on white.
        helper.setTextColor(R.id.item_all_filter, item.isSelected ? DisplayUtils.getColorRes(R.color.main_white) : DisplayUtils.getColorRes(R.color.main_979797));
        helper.setBackgroundColor(R.id.item_all_filter, item.isSelected ? DisplayUtils.getColorRes(R.color.all_filter_hight_light) : DisplayUtils.getColorRes(R.color.main_white));
        helper.setText(R.id.item_all_filter, item.name);
    }
}
