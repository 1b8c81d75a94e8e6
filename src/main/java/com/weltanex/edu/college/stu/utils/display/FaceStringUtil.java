/*
 * Replaces chat emoticon codes in a message with inline images. Each match of FACE is looked up by
 * its bracketed name, first as a drawable and then as a mipmap, and a found image is laid over the
 * whole code, brackets included, as a square ImageSpan. A null message yields an empty string.
 */
package com.weltanex.edu.college.stu.utils.display;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：聊天表情解析。消息中的 [em2_01] 这类表情码换成同名的 drawable/mipmap 图片，
 * 没有对应图片的表情码保留原文
 */
public class FaceStringUtil {

    /**
     * Group 1 is the name without brackets: "[em_7]" and "[em2_123]" match, while "[em2_1234]" and
     * "[em2_]" do not.
     */
    private static final Pattern FACE = Pattern.compile("\\[(em2?_\\d{1,3})\\]");

    public static CharSequence parseFaceMsg(Context context, String msg) {
        if (msg == null) return "";
        SpannableString span = new SpannableString(msg);
        Matcher matcher = FACE.matcher(msg);
        // This is 20dp in pixels, truncated: density 2.75 gives 55 and density 1.5 gives 30.
        int size = (int) (context.getResources().getDisplayMetrics().density * 20);
        while (matcher.find()) {
            int resId = context.getResources().getIdentifier(matcher.group(1), "drawable", context.getPackageName());
            if (resId == 0) {
                resId = context.getResources().getIdentifier(matcher.group(1), "mipmap", context.getPackageName());
            }
            // A code with no image under either resource type gets no span, so its text stays
            // visible.
            if (resId == 0) continue;
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable == null) continue;
            drawable.setBounds(0, 0, size, size);
            // start() to end() covers the brackets as well, so the image stands in for the whole
            // code.
            span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
