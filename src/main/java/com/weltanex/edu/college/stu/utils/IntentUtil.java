/*
 * Wraps explicit Intent creation and launch for activities and services. getIntent builds the
 * intent that courseItemJump and both openVideoRoom overloads fill with extras. The extra keys
 * "cid", "sid", "type", "videoId" and "doc" must match what the target activities read.
 */
package com.weltanex.edu.college.stu.utils;

import android.content.Context;
import android.content.Intent;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.model.bean.BeanDocument;
import com.weltanex.edu.college.stu.view.activity.CourseDetailActivity;
import com.weltanex.edu.college.stu.view.activity.RoomVideoActivity;

import java.util.ArrayList;

public class IntentUtil {
    public static void open(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        context.startActivity(intent);
    }

    public static void openService(Context context, Class<?> service) {
        Intent intent = new Intent(context, service);
        context.startService(intent);
    }

    public static Intent getIntent(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        return intent;
    }

    /**
     * 打开Activity(旧Activity无效)
     *
     * @param intent
     * @param baseActivity
     */
    public static void openClearTop(Intent intent, BaseActivity baseActivity) {
        // CLEAR_TOP removes any activities above an existing CourseDetailActivity, or whichever
        // target is given, so the user lands on a single instance instead of a stacked copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        baseActivity.startActivity(intent);
    }

    /*
     * Activity使用覆盖动画打开另一个Activity
     */
    public static void openWithVerticalAnim(BaseActivity activity, Class<?> className) {
        Intent intent = new Intent(activity, className);
        // Uses BaseActivity's two-argument startActivity instead of the plain framework call.
        activity.startActivity(intent, true);
        // Must follow startActivity directly for the vertical enter and exit animations to apply
        // to this transition.
        activity.overridePendingTransition(
                R.anim.v_fragment_enter,
                R.anim.v_fragment_pop_exit);
    }


    /*
    * 后台进入某条课程详情
    * */
    public static void courseItemJump(BaseActivity activity, int cid) {
        Intent intent = getIntent(activity, CourseDetailActivity.class);
        intent.putExtra("cid", cid);
        openClearTop(intent, activity);
    }

    /**
     * 开视频播放的不打开其他的
     *
     * @param activity
     * @param cid
     * @param sid
     * @param mpath
     */
    public static void openVideoRoom(BaseActivity activity, int cid, int sid, int type, String mpath) {
        // No flags are added, so a new RoomVideoActivity is pushed on top of the current stack.
        Intent intent = getIntent(activity, RoomVideoActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("sid", sid);
        intent.putExtra("type", type);
        // The media path is stored under the key "videoId", not under a path key.
        intent.putExtra("videoId", mpath);
        activity.startActivity(intent);
    }

    //打开文档预览的不打开其他的
    public static void openVideoRoom(BaseActivity activity, int cid, int sid, int type, ArrayList<BeanDocument> doc) {
        Intent intent = getIntent(activity, RoomVideoActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("sid", sid);
        intent.putExtra("type", type);
        // Sent as a parcelable list, so BeanDocument has to implement Parcelable for this to
        // compile and travel in the intent.
        intent.putParcelableArrayListExtra("doc", doc);
        activity.startActivity(intent);
    }
}
