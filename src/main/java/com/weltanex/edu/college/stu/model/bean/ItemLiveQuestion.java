/*
 * Wraps one live-room question from the bokecc SDK as an expandable list entry whose children are
 * ItemLiveAnswer items, always reported with view type RoomLiveQAAdapter.TYPE_QUESTION.
 */
package com.weltanex.edu.college.stu.model.bean;

import com.bokecc.sdk.mobile.live.pojo.Question;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weltanex.edu.college.stu.adapter.RoomLiveQAAdapter;

/**
 * 直播间问题
 */

public class ItemLiveQuestion extends AbstractExpandableItem<ItemLiveAnswer> implements MultiItemEntity {

    public Question mQuestion;
    public ItemLiveQuestion(Question question){
        mQuestion = question;
    }

    /**
     * Level 0 puts questions at the top of the expand hierarchy, so their answer children sit
     * beneath them.
     */
    @Override
    public int getLevel() {
        return 0;
    }
    
    public boolean isHighLight = false;

    @Override
    public int getItemType() {
        return RoomLiveQAAdapter.TYPE_QUESTION;
    }
    
    
}
