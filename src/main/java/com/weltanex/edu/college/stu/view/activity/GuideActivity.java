/*
 * Shows a swipeable guide of two full-screen images above a row of dots, with a highlighted dot
 * that slides as the pages move. Tapping the last image ends the guide. With Guide_Enter 0 it
 * records that the guide was shown and opens the login screen or the main screen, depending on
 * whether a cookie is stored; with 1 it just closes. The dot row is built in initdata() before the
 * adapter is set, and the dot spacing that the page listener uses is measured only after the first
 * layout. The screen also closes on a DoSplash event and asks for notification permission when it
 * opens.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.model.event.DoSplash;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity {

    private ViewPager mViewPager;
    private ArrayList<ImageView> mImageList;
    private LinearLayout llPointGroup;
    private View viewBluePoint;
    /**
     * Pixel distance between the left edges of two neighbouring dots; it stays 0 until the first
     * layout, so the highlight does not move before then.
     */
    private int mPointWidth;
    //从哪里进来的
    private int mEnterFromWhere;
    /**
     * Counts onResume calls; together with a stored cookie, the third resume sends the user
     * straight to MainActivity.
     */
    private int i = 0;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initData() {

        // Defaults to -1 when the extra is missing, and then tapping the last image does nothing.
        mEnterFromWhere = getIntent().getIntExtra("Guide_Enter", -1);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        llPointGroup = (LinearLayout) findViewById(R.id.ll_point_group);
        viewBluePoint = findViewById(R.id.view_blue_point);

        requestPermission(this);
        // Must run before the adapter and the layout listener are set, because the adapter counts
        // mImageList and the listener reads the first two dots from llPointGroup.
        initdata();

        mViewPager.setAdapter(new GuideAdapter());
        viewBluePoint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first call so the measurement runs only once.
                viewBluePoint.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                //相邻两个点之间的距离
                mPointWidth = llPointGroup.getChildAt(1).getLeft() - llPointGroup.getChildAt(0).getLeft();

            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //position 当前位置
                //positionOffset 偏移比例
                //positionOffsetPixels 偏移像素


                int leftMargin = (int) (mPointWidth * (position + positionOffset));


                // The cast assumes the highlight dot sits in a RelativeLayout; setting the params
                // again makes the new margin take effect.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewBluePoint.getLayoutParams();
                lp.leftMargin = leftMargin;
                viewBluePoint.setLayoutParams(lp);


            }

            @Override
            public void onPageSelected(int position) {
                // Only on the last page is the pager made clickable.
                if (position == mImageList.size() - 1) {
                    mViewPager.setClickable(true);
                } else {
                    mViewPager.setClickable(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Static so any activity can call it. When JPush reports 0 for notifications enabled, a dialog
     * the user cannot cancel offers to open the app's notification settings, and the negative
     * button just closes it.
     */
    public static void requestPermission(Activity activity) {
        if (JPushInterface.isNotificationEnabled(activity) == 0) {
            new AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setMessage("通知权限未打开，是否前去打开？")
                    .setPositiveButton("是", (dialog, which) -> {
                        JPushInterface.goToAppNotificationSettings(activity);
                    })
                    .setNegativeButton("否", null)
                    .show();
        }
        // Runs whether or not the dialog was shown, and without waiting for the user's answer.
        JPushInterface.requestPermission(activity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty string means no cookie was stored.
        String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
        i++;
        LogUtil.d("====j:" + i);
//        判断用户登录状态
        if (!cookie.equals("") && i == 3) {
            // Taken only on exactly the third resume; later resumes skip it even when a cookie
            // exists.
            IntentUtil.open(this, MainActivity.class);
            finish(false);
        }
    }

    /**
     * Builds one ImageView per resource ID and one 10dp dot per image in llPointGroup, so the page
     * count and the dot count always match.
     */
    private void initdata() {

        //加载图片id数组
        int[] imageResIDs = new int[]{R.mipmap.act_guide1, R.mipmap.act_guide2};
        //准备图片数据
        mImageList = new ArrayList<>();

        for (int i = 0; i < imageResIDs.length; i++) {
            ImageView image = new ImageView(this);
            image.setImageResource(imageResIDs[i]);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageList.add(image);            //向集合中添加数据


            //初始化小圆点
            View point = new View(this);
            point.setBackgroundResource(R.drawable.shape_guide_point_default);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DisplayUtils.dip2px(10.0F), DisplayUtils.dip2px(10.0F));
            // The first dot gets no left margin, so the gaps fall only between dots.
            if (i != 0) {
                params.leftMargin = DisplayUtils.dip2px(10.0F);
            }
            point.setLayoutParams(params);
            llPointGroup.addView(point);
        }
    }

    /**
     * Closes the guide whenever a DoSplash event is posted; it is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoSplash doSplash) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops DoSplash events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //ViewPager的数据适配器
    class GuideAdapter extends PagerAdapter {

        //返回有多少条数据
        @Override
        public int getCount() {
            // mImageList is filled in initdata() before the adapter is attached, so the count is
            // already final.
            return mImageList.size();
        }

        //判断两个对象是否已关联
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so comparing by identity is enough.
            return arg0 == arg1;
        }

        //实例化指定位置的条目
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {


            // The listener is set again each time the page is instantiated; it acts only for the
            // last position.
            mImageList.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (position == mImageList.size() - 1) {
                        if (mEnterFromWhere == 0) {
                            // The flag is stored only on this path, when the guide was opened with
                            // Guide_Enter 0.
                            SPUtil.put(GuideActivity.this, "is_user_guide_showed", Boolean.valueOf(true));
                            String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
                            //判断用户登录状态
                            if (cookie.equals("")) {
                                startActivity(new Intent(GuideActivity.this, FirstActivity.class));
                            } else {
                                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                            }
                            finish(false);
                        } else if (mEnterFromWhere == 1) {
                            finish();
                        }
                    }

                }
            });

            // The same ImageView objects are reused, and Android does not allow adding a view that
            // already has a parent, so destroyItem must remove each one before it is added again.
            container.addView(mImageList.get(position));            //添加条目页面
            return mImageList.get(position);
        }

        //销毁指定位置的对象
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Removes the view that instantiateItem added; the view stays in mImageList for reuse.
            container.removeView((ImageView) object);
        }

    }
}
