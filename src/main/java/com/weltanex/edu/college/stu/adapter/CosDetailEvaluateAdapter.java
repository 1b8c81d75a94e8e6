/*
 * Binds course review rows. Each row shows the reviewer's avatar loaded through Glide tied to the
 * fragment, and a StarBar set to the review score. It also shows the reviewer's name, the comment
 * text, and the creation time reformatted by TimeUtils into a year-month-day date.
 */
package com.weltanex.edu.college.stu.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanComment;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.widget.StarBar;

import java.util.List;

public class CosDetailEvaluateAdapter extends BaseQuickAdapter<BeanComment, BaseViewHolder> {

    private BaseFragment fragment;

    public CosDetailEvaluateAdapter(List<BeanComment> data, BaseFragment fragment) {
        super(R.layout.item_cos_detail_evaluate, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanComment item) {

        ImageView headerIv = helper.getView(R.id.item_cos_evaluate_iv);
        Glide.with(fragment)
                .load(item.userHeadImage)
                .placeholder(R.mipmap.default_header)
                .dontAnimate()
                .centerCrop()
                .into(headerIv);

        // Touch is disabled on the star bar, so each row only displays its score and a tap cannot
        // change the displayed rating.
        StarBar starBar = helper.getView(R.id.item_cos_evaluate_starBar);
        starBar.setStarMark(item.score);
        starBar.setTouchEnable(false);

        // createTime is passed to TimeUtils.changeFormater with the "yyyy-MM-dd" pattern; which
        // input formats are accepted is decided there.
        helper.setText(R.id.item_cos_evaluate_name, item.userName)
                .setText(R.id.item_cos_evaluate_introduce, item.comment)
                .setText(R.id.item_cos_evaluate_date, TimeUtils.changeFormater(item.createTime, "yyyy-MM-dd"));

    }
}
