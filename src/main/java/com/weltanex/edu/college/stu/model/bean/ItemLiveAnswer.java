/*
 * Wraps one live-room answer from the bokecc SDK as a list entry whose view type is always
 * RoomLiveQAAdapter.TYPE_ANSWER.
 */
package com.weltanex.edu.college.stu.model.bean;

import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.weltanex.edu.college.stu.adapter.RoomLiveQAAdapter;

/**
 * 直播间回答
 */

public class ItemLiveAnswer implements MultiItemEntity {

    public Answer mAnswer;

    public ItemLiveAnswer(Answer answer){
        mAnswer = answer;
    }

    /**
     * Starts false and this class never changes it, so callers set it.
     */
    public boolean isHighLight = false;

    @Override
    public int getItemType() {
        return RoomLiveQAAdapter.TYPE_ANSWER;
    }
}
