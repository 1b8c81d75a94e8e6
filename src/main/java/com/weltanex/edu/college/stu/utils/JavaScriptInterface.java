/*
 * Exposes toNextPage to page scripts in a WebView through @JavascriptInterface. It reads two
 * static course ids from Constant and opens the course detail screen for the first one that is
 * set.
 */
package com.weltanex.edu.college.stu.utils;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;

/**
 * 描述： JavaScriptInterface
 */
public class JavaScriptInterface {
    Context mContext;

    public JavaScriptInterface(Context c) {
        mContext = c;
    }

    /** 网页调用：打开横幅课程或首个课程的详情页，课程未就绪时提示 */
    @JavascriptInterface
    public void toNextPage() {
        // -1 means unset, so the banner id wins when set and the first-course id is only a
        // fallback; if both are -1 nothing happens.
        if (Constant.CODE_BANNER_CID != -1){
            // 0 means the course exists but is not ready, so the user gets a toast instead of
            // navigation.
            if (Constant.CODE_BANNER_CID == 0) {
                ToastUtil.show("课程正在准备中");
            } else {
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("cid", Constant.CODE_BANNER_CID);
                // NEW_TASK is needed because mContext may not be an activity, and starting an
                // activity from a non-activity context requires it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } else if (Constant.CODE_FIRST_CID != -1){
            if (Constant.CODE_FIRST_CID == 0) {
                ToastUtil.show("课程正在准备中");
            } else {
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("cid", Constant.CODE_FIRST_CID);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }

    }
}
