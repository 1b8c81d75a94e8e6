/*
 * Binds each DataCommon row as a single text showing its name; selection state and other fields
 * are not displayed.
 */
package com.weltanex.edu.college.stu.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.DataCommon;

import java.util.List;

import javax.inject.Inject;

public class ChooseInfoAdapter extends BaseQuickAdapter<DataCommon, BaseViewHolder> {

    @Inject
    public ChooseInfoAdapter(List<DataCommon> data) {
        super(R.layout.item_choose_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataCommon item) {

        helper.setText(R.id.item_choose_info_tv,item.name);

    }
}
