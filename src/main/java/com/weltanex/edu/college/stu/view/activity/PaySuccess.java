/*
 * Shows the receipt after a course purchase. initData reads the BeanOrder passed as the "buy"
 * parcelable extra, and initViews fills the labels from it. The study button opens the purchased
 * course's details. Leaving with back posts refresh events for the course description, catalog and
 * evaluation screens. Both uses of the order are skipped when the extra is missing.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.model.bean.BeanOrder;
import com.weltanex.edu.college.stu.model.event.DoCatalogRefresh;
import com.weltanex.edu.college.stu.model.event.DoCosDescRefresh;
import com.weltanex.edu.college.stu.model.event.DoEvaluateRefresh;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.display.StatusBarUtil;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class PaySuccess extends BaseActivity
{

    /**
     * Null when the activity is started without the "buy" extra.
     */
    private BeanOrder beanOrder;

    @BindView(R.id.app_bar_layout)
    AppBarLayout        mAppBarLayout;
    @BindView(R.id.tb_back)
    ImageButton         mTbBack;
    @BindView(R.id.toolbar_title)
    TextView            mToolbarTitle;
    @BindView(R.id.tv_course_name)
    TextView            mCourseName;
    @BindView(R.id.tv_order_number)
    TextView            mOrderNumber;
    @BindView(R.id.tv_buy_time)
    TextView            mBuyTime;
    @BindView(R.id.tv_buy_type)
    TextView            mBuyType;
    @BindView(R.id.tv_price)
    TextView            mPrice;

    @BindView(R.id.tv_study)
    TextView            mStudy;

    @Override
    protected int getLayoutId()
    {
        return R.layout.frgmt_pay_success;
    }

    @Override
    protected void initInject()
    {
    }

    @Override
    protected void initData()
    {

        beanOrder = (BeanOrder) getIntent().getParcelableExtra("buy");

    }

    @Override
    protected void initViews(Bundle savedInstanceStatemInviteCode)
    {
        initMyToolbarBack(mTbBack, mToolbarTitle, "购买成功", mAppBarLayout);

        StatusBarUtil.setDrawable(this, R.drawable.bar_states, 0);

        if (beanOrder != null)
        {
            mCourseName.setText("课程名称：" + beanOrder.courseName);
            mOrderNumber.setText("订单号：" + beanOrder.orderCode);
            mBuyTime.setText("购买时间：" + beanOrder.payTime);
            // Codes "1" and "2" pick the two payment labels; any other value leaves the view as
            // laid out.
            if (beanOrder.payType.equals("1"))
                mBuyType.setText("支付方式：微信支付");
            else if (beanOrder.payType.equals("2"))
                mBuyType.setText("支付方式：支付宝");
            // The price is stored in hundredths. 1999 becomes 19.99f, rounded half-up to two
            // decimals. String.valueOf drops trailing zeros, so 1990 shows as "¥ 19.9".
            float f = beanOrder.price / 100.0f;
            float add = new BigDecimal(f).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            mPrice.setText("¥ " + String.valueOf(add));
        }

    }


    @OnClick(R.id.tv_study)
    public void onClick()
    {

        // Reads beanOrder.courseId, so it does nothing when the "buy" extra was not supplied.
        if (beanOrder == null)
            return;
        Intent intent = IntentUtil.getIntent(this, CourseDetailActivity.class);
        intent.putExtra("cid", beanOrder.courseId);
        IntentUtil.openClearTop(intent, this);
    }


    /**
     * All three refresh events, each carrying 0, are posted before super handles back, so
     * listeners are updated as this screen closes.
     */
    @Override
    public void onBackPressedSupport()
    {

        EventBus.getDefault().post(new DoCosDescRefresh(0));
        EventBus.getDefault().post(new DoCatalogRefresh(0));
        EventBus.getDefault().post(new DoEvaluateRefresh(0));
        super.onBackPressedSupport();
    }

}
