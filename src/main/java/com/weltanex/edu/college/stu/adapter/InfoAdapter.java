/*
 * Binds each message to a row of the item_my_info layout, copying its title, creation time and
 * content from the bean into the matching text views without formatting.
 */
package com.weltanex.edu.college.stu.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanInfo;

import java.util.List;

public class InfoAdapter extends BaseQuickAdapter<BeanInfo, BaseViewHolder> {

    private BaseFragment fragment;

    public InfoAdapter(List<BeanInfo> datas, BaseFragment baseFragment) {
        super(R.layout.item_my_info, datas);
        fragment = baseFragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanInfo item) {
        TextView title = helper.getView(R.id.tv_title);
        TextView time = helper.getView(R.id.tv_time);
        TextView tv_content = helper.getView(R.id.tv_content);
        // createTime is shown as the bean's raw string, with no date conversion.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, item.createTime)
                .setText(R.id.tv_content, item.content);
    }
}
