/*
 * Holds mutable static values shared across screens, plus a few constants. Loading the class reads
 * the application's cache directory for PATH_CACHE, so it must not be touched before
 * WeltanexApplication.getContext() returns a context. The int sizes stay 0 until start-up code
 * assigns them, so layout code that reads them earlier gets zero sizes.
 */
package com.weltanex.edu.college.stu.constants;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide values: screen metrics filled in at start-up, shared request codes and state.
 */
public class Constant {

    /**
     * 屏幕参数，WeltanexApplication.getScreenSize 和 MainActivity 赋值
     */
    public static float DENSITY;
    public static int DIMEN_DPI;
    public static int SCREEN_WIDTH;
    public static int SCREEN_HEIGHT;
    public static int REAL_SCREEN_HEIGHT;
    public static int REAL_NAVIGATIONBAR_HEIGHT;

    /**
     * 表情、聊天角色标签的尺寸
     */
    public static int EMOJI_WIDTH;
    public static int EMOJI_HEIGH;
    public static int ROLE_WIDTH;
    public static int ROLE_HEIGH;
    public static int ROLE_HEIGH_BROADCAST;

    /**
     * 从应用设置页返回时的请求码（SplashActivity 同值）
     */
    public static final int REQUEST_CODE = 100;

    /**
     * 专题页进入课程时的课程id，-1 表示没有
     */
    public static int CODE_BANNER_CID = -1;
    /**
     * Static, so the value outlives the screen that set it until something writes -1 back; it is
     * process-wide, not per activity.
     */
    public static int CODE_FIRST_CID = -1;

    /**
     * 已进入过的互动直播小节id，重新进入前需等待 MainActivity 移除
     */
    public static List<Integer> IneractCountList = new ArrayList<>();

    /**
     * 下拉刷新的颜色
     */
    public static int[] refreshColorArray = {R.color.colorPrimary1, R.color.all_pull_hight_light};

    /**
     * 缓存目录（头像拍照等）
     */
    public static final String PATH_CACHE = WeltanexApplication.getContext().getCacheDir().getAbsolutePath();

    /**
     * 评价弹窗宽度占屏幕宽度的比例
     */
    public static final float EVALUATE_DIALOG_SCALE = 0.85f;
}
