/*
 * Shows questions and their answers as one flat list with two row layouts. Each answer bubble gets
 * a top, middle, bottom or full border depending on where it falls in the run of rows that share
 * its question id. That position comes from mAllQandAIdList, which must be given through
 * setAllQandAIdList before any answer row binds. Entry i of that list must hold the question id of
 * adapter row i, so the question row is the first match and its answers follow it.
 */
package com.weltanex.edu.college.stu.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.model.bean.ItemLiveAnswer;
import com.weltanex.edu.college.stu.model.bean.ItemLiveQuestion;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.List;

/**
 * 直播答疑适配器
 */

public class RoomLiveQAAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 问题
     */
    public static final int TYPE_QUESTION = 1001;
    /**
     * 回答
     */
    public static final int TYPE_ANSWER = 1002;

    //储存所有答疑的问题id
    private List<String> mAllQandAIdList;

    /**
     * Each item's getItemType must return one of the two constants, or no layout is registered for
     * it.
     */
    public RoomLiveQAAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_QUESTION, R.layout.item_live_question);
        addItemType(TYPE_ANSWER, R.layout.item_live_answer);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_QUESTION:
                // The cast assumes the role label's background drawable is a GradientDrawable.
                // setColor then recolours that drawable in place.
                GradientDrawable roleBgQuestion = (GradientDrawable) helper.getView(R.id.item_live_question_role).getBackground();
                ItemLiveQuestion itemLiveQuestion = (ItemLiveQuestion) item;
                int pos = helper.getAdapterPosition();
                //分割线
                if(pos == 0){
                    helper.getView(R.id.item_live_question_divider).setVisibility(View.GONE);
                }else{
                    helper.getView(R.id.item_live_question_divider).setVisibility(View.VISIBLE);
                }

                //学员角色
                roleBgQuestion.setColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
                // Questions always carry the fixed student label, whatever the asker's role.
                helper.setText(R.id.item_live_question_role, "学员")
                        .setText(R.id.item_live_question_name, itemLiveQuestion.mQuestion.getQuestionUserName())
                        //内容
                        .setText(R.id.item_live_question_content, itemLiveQuestion.mQuestion.getContent());
                //是否高亮
                if(itemLiveQuestion.isHighLight){
                    helper.setBackgroundRes(R.id.item_live_question_rl, R.drawable.shape_live_item_bg_qa_highlight);
                }else{
                    helper.setBackgroundColor(R.id.item_live_question_rl, Color.TRANSPARENT);
                }
                break;
            case TYPE_ANSWER:
                GradientDrawable roleBgAnswer = (GradientDrawable) helper.getView(R.id.item_live_answer_role).getBackground();
                View convertView = helper.getConvertView();

                ItemLiveAnswer itemLiveAnswer = (ItemLiveAnswer) item;
                String questionId = itemLiveAnswer.mAnswer.getQuestionId();
                //老师、专家区分
                String userRole = itemLiveAnswer.mAnswer.getUserRole();
                // For roles other than these, neither the label colour nor the text is set here,
                // so they keep whatever the view already holds.
                if (userRole.equals("publisher") || userRole.equals("pubilsher") ) {
                    roleBgAnswer.setColor(DisplayUtils.getColorRes(R.color.live_role_doc));
                    helper.setText(R.id.item_live_answer_role, "专家");
                }else if (userRole.equals("teacher")) {
                    roleBgAnswer.setColor(DisplayUtils.getColorRes(R.color.live_role_teacher));
                    helper.setText(R.id.item_live_answer_role, "助教");
                }
                //背景
                helper.setText(R.id.item_live_answer_name, itemLiveAnswer.mAnswer.getAnswerUserName())
                        .setText(R.id.item_live_answer_content, itemLiveAnswer.mAnswer.getContent());
                //根据所有问题id列表决定回复气泡的样式
                int firstPosition = mAllQandAIdList.indexOf(questionId);
                int lastPosition = mAllQandAIdList.lastIndexOf(questionId);
                int position = helper.getAdapterPosition();
                if(firstPosition + 1 == lastPosition){
                    //只有一条，上下边框都有
                    convertView.setBackgroundResource(R.drawable.shape_live_item_answer_bg);
                }else if(firstPosition + 2 == lastPosition){
                    //只有两条，上边框（两条-起.止分别一条）
                    if(position == firstPosition + 1){
                        convertView.setBackgroundResource(R.drawable.shape_live_item_answer_bg_top);
                    }else if(position == lastPosition){
                        convertView.setBackgroundResource(R.drawable.shape_live_item_answer_bg_bottom);
                    }
                }else if(firstPosition + 2 < lastPosition){
                    //三条或以上,上下边框（三条-起.中.止分别）
                    if(position == firstPosition + 1){
                        convertView.setBackgroundResource(R.drawable.shape_live_item_answer_bg_top);
                    }else if(position == lastPosition){
                        convertView.setBackgroundResource(R.drawable.shape_live_item_answer_bg_bottom);
                    }else{
                        // Middle answers get a flat semi-transparent ARGB fill instead of a
                        // bordered shape.
                        convertView.setBackgroundColor(Color.parseColor("#7FAEDDE7"));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up on the next bind without
     * calling this again.
     */
    public void setAllQandAIdList(List<String> allQandAIdList){
        this.mAllQandAIdList = allQandAIdList;
    }
}
