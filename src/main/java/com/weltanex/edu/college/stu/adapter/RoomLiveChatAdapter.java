/*
 * Builds each live-room chat row as one styled line in a single TextView: a role icon, then the
 * sender name cut to a width budget in the name colour, then the message with its emoticon codes
 * turned into images. The icon is placed by first writing the placeholder text "role " and then
 * covering its first four characters with an ImageSpan chosen from userRole. The row background
 * switches between a highlighted and a normal shape.
 */
package com.weltanex.edu.college.stu.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.ItemLiveChat;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.utils.display.FaceStringUtil;

import java.util.List;

/**
 * 课堂互动消息适配器
 */

public class RoomLiveChatAdapter extends BaseQuickAdapter<ItemLiveChat, BaseViewHolder> {


    /**
     * Every chat item uses the single item_live_chat layout.
     */
    public RoomLiveChatAdapter(List<ItemLiveChat>data) {
        super(R.layout.item_live_chat, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemLiveChat item) {

        // Both branches set a background because rows are recycled, and a reused view would
        // otherwise keep the previous item's highlight.
        if(item.isHighLight){
            helper.getConvertView().setBackgroundResource(R.drawable.shape_live_item_bg_highlight);
        }else{
            helper.getConvertView().setBackgroundResource(R.drawable.shape_live_item_bg);
        }

        // userName and userRole must be non-null, since they are dereferenced without checks.
        char[] userNameChars = item.userName.toCharArray();
        int myLength = 0;
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("role ");
        // Chars 0–255 cost 1 and others cost 2. The first char that pushes the total above 20 is
        // dropped and replaced by "...". Example: ten CJK chars reach exactly 20 and all show, and
        // an eleventh brings it to 22, so it becomes "...". A Latin name fits 20 chars.
        for(int i=0; i<userNameChars.length; i++){
            if(userNameChars[i] >= 0 && userNameChars[i] <= 255){
                myLength++;
            }else{
                myLength = myLength + 2;
            }
            if(myLength > 20){
                //name后面加省略号
                stringBuffer.append("...");
                break;
            }
            stringBuffer.append(userNameChars[i]);
        }
        stringBuffer.append(" : ");
        // The message starts at this index, and it also ends the name colour span, which covers
        // the name and the " : " separator.
        int beforeMessageLength = stringBuffer.length();

        // Offsets 0–3 are the word "role", which the icon replaces. Offset 4 is the space, and the
        // name begins at 5.
        SpannableString mSpanStr = new SpannableString(stringBuffer.toString());
        //图片
        String userRole = item.userRole;
        LogUtil.e("userRole:"+userRole);
        // Both spellings get the same icon. Any role not matched below falls through to that icon
        // in the final else.
        if(userRole.equals("publisher") || userRole.equals("pubilsher") ){
            Drawable drawable = DisplayUtils.getDrawable(R.mipmap.room_item_role_doc);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, Constant.ROLE_HEIGH, Constant.ROLE_WIDTH);
            ImageSpan span = new ImageSpan(drawable);
            //用这个drawable 对象代替字符串role
            mSpanStr.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if(item.userRole.equals("teacher")){
            Drawable drawable = DisplayUtils.getDrawable(R.mipmap.room_item_role_teacher);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, Constant.ROLE_HEIGH, Constant.ROLE_WIDTH);
            ImageSpan span = new ImageSpan(drawable);
            //用这个drawable 对象代替字符串role
            mSpanStr.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if(item.userRole.equals("host")){
            Drawable drawable = DisplayUtils.getDrawable(R.mipmap.room_item_role_host);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, Constant.ROLE_HEIGH, Constant.ROLE_WIDTH);
            ImageSpan span = new ImageSpan(drawable);
            //用这个drawable 对象代替字符串role
            mSpanStr.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if(item.userRole.equals("broadcast")){
            Drawable drawable = DisplayUtils.getDrawable(R.mipmap.room_item_role_broadcast);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, Constant.ROLE_HEIGH_BROADCAST, Constant.ROLE_WIDTH);
            ImageSpan span = new ImageSpan(drawable);
            //用这个drawable 对象代替字符串role
            mSpanStr.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else if(item.userRole.equals("student")){
            Drawable drawable = DisplayUtils.getDrawable(R.mipmap.room_item_role_student);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, Constant.ROLE_HEIGH, Constant.ROLE_WIDTH);
            ImageSpan span = new ImageSpan(drawable);
            //用这个drawable 对象代替字符串role
            mSpanStr.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            // Unknown roles reuse the publisher icon instead of leaving "role" visible as text.
            Drawable drawable = DisplayUtils.getDrawable(R.mipmap.room_item_role_doc);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, Constant.ROLE_HEIGH, Constant.ROLE_WIDTH);
            ImageSpan span = new ImageSpan(drawable);
            //用这个drawable 对象代替字符串role
            mSpanStr.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //颜色
        mSpanStr.setSpan(new ForegroundColorSpan(DisplayUtils.getColorRes(R.color.live_user_name)), 5, beforeMessageLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView roleNameMsgTv = helper.getView(R.id.item_live_ppt_chat);
        // setText replaces whatever a recycled row showed before, and append then adds the message
        // after the prefix. The order matters: appending first would stack text from earlier
        // bindings.
        roleNameMsgTv.setText(mSpanStr);

        String message = item.message;
        //表情
        roleNameMsgTv.append(FaceStringUtil.parseFaceMsg(WeltanexApplication.getContext(), message));
    }

}
