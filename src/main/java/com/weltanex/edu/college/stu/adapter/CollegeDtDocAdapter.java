/*
 * Binds teacher rows whose introduction collapses to a fixed number of lines, with a "more"
 * toggle. Overflow can only be measured once the TextView is laid out. So on the first bind
 * (STATE_UNKNOW) a one-shot pre-draw listener counts the lines and records either
 * STATE_NOT_OVERFLOW or STATE_COLLAPSED on the bean. Later binds replay that cached state by
 * setting max lines, toggle visibility and arrow icon, without measuring again. Clicking the
 * toggle swaps between collapsed and expanded. Since the state lives on the teacher, it survives
 * view recycling.
 */
package com.weltanex.edu.college.stu.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanTeacher;

import java.util.List;

public class CollegeDtDocAdapter extends BaseQuickAdapter<BeanTeacher, BaseViewHolder> {

    /**
     * This is the number of lines kept while collapsed. A description measuring 5 or more lines
     * gets the toggle; one of exactly 4 lines does not.
     */
    private final int MAX_LINE_COUNT = 4;
    // 未知状态 STATE_UNKNOW、没有超过最大行数 STATE_NOT_OVERFLOW、收缩状态 STATE_COLLAPSED、展开状态 STATE_EXPANDED
    private final int STATE_UNKNOW = 0x00, STATE_NOT_OVERFLOW = 0x01, STATE_COLLAPSED = 0x02, STATE_EXPANDED = 0x03;

    /**
     * Glide requests made in convert follow this fragment's lifecycle.
     */
    private BaseFragment fragment;

    public CollegeDtDocAdapter(List<BeanTeacher> data, BaseFragment fragment) {
        super(R.layout.item_college_dt_doc, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, BeanTeacher teacher) {
        ImageView mItemCollegeDtDocIv = helper.getView(R.id.item_college_dt_doc_iv);
        Glide.with(fragment)
                .load(teacher.headImage)
                .placeholder(R.mipmap.default_header)
                .dontAnimate()
                .centerCrop()
                .into(mItemCollegeDtDocIv);
        // Each count is appended straight after its localized label string, with no separator
        // added here.
        helper.setText(R.id.item_college_dt_doc_name, teacher.name)
                .setText(R.id.item_college_dt_doc_student, mContext.getString(R.string.college_title_info_student) + teacher.subscribingStudentCount)
                .setText(R.id.item_college_dt_doc_time, mContext.getString(R.string.college_title_info_time) + teacher.finishedSectionCount)
                .setText(R.id.item_college_dt_doc_score, mContext.getString(R.string.college_title_info_score) + teacher.score);

        TextView descTv = helper.getView(R.id.item_college_dt_doc_introduce);
        //展开收缩按钮
        LinearLayout moreView = helper.getView(R.id.item_college_dt_doc_more);

        // Only the STATE_UNKNOW branch measures; every other branch reapplies a result that was
        // already computed.
        switch (teacher.state) {
            case STATE_UNKNOW:
                // The listener fires before the next draw, after the text set further down has
                // been laid out, so getLineCount reflects this teacher's full description.
                descTv.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener is removed first so the measurement runs once per bind, not
                        // on every draw pass.
                        descTv.getViewTreeObserver().removeOnPreDrawListener(this);
                        final int lineCount = descTv.getLineCount();

                        // Example: a description laid out as 6 lines is clamped to 4, the toggle
                        // appears with a down arrow and the state becomes STATE_COLLAPSED. A
                        // 3-line description hides the toggle and becomes STATE_NOT_OVERFLOW.
                        if (lineCount > MAX_LINE_COUNT) {
                            descTv.setMaxLines(MAX_LINE_COUNT);
                            moreView.setVisibility(View.VISIBLE);
                            helper.setImageResource(R.id.item_college_dt_doc_more_iv, R.drawable.vc_college_arrow_down);
                            teacher.state = STATE_COLLAPSED;
                        } else {
                            helper.getView(R.id.item_college_dt_doc_more).setVisibility(View.GONE);
                            teacher.state = STATE_NOT_OVERFLOW;
                        }
                        // Returning true lets this draw proceed with the max-lines value just
                        // applied.
                        return true;
                    }
                });
                // Any limit left over from a recycled row is lifted, so the pending measurement
                // counts every line instead of a clamped count.
                descTv.setMaxLines(Integer.MAX_VALUE);
                break;
            case STATE_NOT_OVERFLOW:
                moreView.setVisibility(View.GONE);
                break;
            case STATE_COLLAPSED:
                descTv.setMaxLines(MAX_LINE_COUNT);
                moreView.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.item_college_dt_doc_more_iv, R.drawable.vc_college_arrow_down);
                break;
            case STATE_EXPANDED:
                descTv.setMaxLines(Integer.MAX_VALUE);
                moreView.setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.item_college_dt_doc_more_iv, R.drawable.vc_college_arrow_up);
                break;
        }
        // The text is set after the listener is registered but before drawing, so the measurement
        // sees this description.
        descTv.setText(teacher.description);
        // Clicks only act in STATE_COLLAPSED or STATE_EXPANDED. In the other states the click
        // leaves everything unchanged.
        moreView.setOnClickListener((v) ->{
            if (teacher.state == STATE_COLLAPSED) {
                descTv.setMaxLines(Integer.MAX_VALUE);
                helper.setImageResource(R.id.item_college_dt_doc_more_iv, R.drawable.vc_college_arrow_up);
                teacher.state = STATE_EXPANDED;
            } else if (teacher.state == STATE_EXPANDED) {
                descTv.setMaxLines(MAX_LINE_COUNT);
                helper.setImageResource(R.id.item_college_dt_doc_more_iv, R.drawable.vc_college_arrow_down);
                teacher.state = STATE_COLLAPSED;
            }
        });
    }
}
