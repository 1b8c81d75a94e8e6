/*
 * Shows a course order and pays for it through the WeChat SDK. initViews reads the comefrom extra:
 * "1" fetches the order by id from the server, and "2" takes a parcelled BeanOrder; both paths
 * fill the labels and mPrice. A tap on pay posts createOrder, keeps the returned order id in
 * mOrderID, sends the signed payment request and keeps the button disabled until 5 seconds have
 * passed. Each later onResume, including the return from the payment app, queries that order and
 * opens PaySuccess when its status is "1". DoBuyCourse events only show toasts for failed or
 * cancelled payments.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.model.bean.BeanOrder;
import com.weltanex.edu.college.stu.model.bean.StaticInfo;
import com.weltanex.edu.college.stu.model.event.DoBuyCourse;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.utils.display.StatusBarUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.utils.system.SystemInfoUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * @Description: 购买课程页面
 */
public class BuyCourse extends BaseActivity {

    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.toolbar)
    Toolbar      mToolbar;
    @BindView(R.id.toolbar_title)
    TextView     mToolbarTitle;
    @BindView(R.id.tb_back)
    ImageButton  mTbBack;
    @BindView(R.id.tb_search)
    ImageButton  mRight;

    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_start_end_time)
    TextView tvStartEndTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.course_price)
    TextView coursePrice;

    /**
     * Stays 0 until createOrder succeeds, and onResume polls the order status only once it is
     * non-zero.
     */
    private int         mOrderID;
    private IWXAPI      mWxapi;
    private final String mWxkey  = "YOUR_WECHAT_APP_ID";
    private BeanOrder   beanOrder;
    /**
     * Order id taken from the int extra "beanCourse" on path "1". At 0, no detail request is made
     * and the labels stay empty.
     */
    private int         orderid;
    /**
     * Set only on path "1", from the detail response; onClick sends it together with body.
     */
    private int         courseid;
    /**
     * Price shown and sent with the order: the server value divided by 100 and rounded half-up to
     * two decimals.
     */
    private float       mPrice;
    /**
     * Keeps the comefrom value so that onClick picks the same data source that initViews used.
     */
    private String      flag;
    private String      body;
    private Subscription mTimeBtnPayTask; // 付款按钮倒计时任务，防重复提交订单
    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_buy_course;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mRight.setVisibility(View.GONE);
        initMyToolbarBack(mTbBack, mToolbarTitle, "购买课程", mAppBarLayout);
        StatusBarUtil.setDrawable(this, R.drawable.bar_states, 0);
        initWX();

        // Callers must pass comefrom, because equals is called on it directly.
        flag = getIntent().getStringExtra("comefrom");
        if (flag.equals("1")) {
            // On this path the "beanCourse" extra carries an int order id, not a course object.
            orderid = getIntent().getIntExtra("beanCourse", 0);
            if (orderid != 0) {
                JsonObject paramsObj = new JsonObject();
                paramsObj.addProperty("id", orderid);
                Subscription orderDetail = HttpHelper.getHttpService()
                        .orderDetail(orderid, paramsObj)
                        .compose(new RxHelper<BaseBean<BeanOrder>>().io_main())
                        .subscribe(new NetSubscriber<BaseBean<BeanOrder>>() {
                            @Override
                            public void _onNext(BaseBean<BeanOrder> beanBaseBean) {
                                // courseid and body are kept for the pay tap; the other fields
                                // only feed the labels.
                                courseid = beanBaseBean.data.courseId;
                                body = beanBaseBean.data.body;
                                tvName.setText(beanBaseBean.data.body);
                                tvTeacherName.setText(beanBaseBean.data.teacherName);
                                tvHospital.setText(beanBaseBean.data.collegeName);
                                tvStartEndTime.setText("起止时间：" + TimeUtils.changeFormater(beanBaseBean.data.courseStartDate, "yyyy年MM月dd日") + "-" + TimeUtils.changeFormater(beanBaseBean.data.courseEndDate, "yyyy年MM月dd日"));
                                // Example: price 1999 gives 19.99f. The BigDecimal step rounds
                                // half-up to two places, so 123.45 stays 123.45 even though the
                                // float holds a value slightly below it. The result is then turned
                                // back into a float.
                                float mPrices = beanBaseBean.data.price / 100f;
                                mPrice = new BigDecimal(mPrices).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                                coursePrice.setText("¥ " + String.valueOf(mPrice));
                                tvPrice.setText("¥ " + String.valueOf(mPrice));
                            }

                            @Override
                            public void _onError(Throwable e) {
                                ToastUtil.show("获取课程信息失败，未能显示课程相关信息");
                            }
                        });
                addSubscrebe(orderDetail);
            }
        } else if (flag.equals("2")) {
            // Path "2" needs no request: everything, including courseId and body for the pay tap,
            // comes from the parcelled order. The price uses the same divide-and-round steps.
            beanOrder = getIntent().getParcelableExtra("beanOrder");
            tvName.setText(beanOrder.body);
            tvTeacherName.setText(beanOrder.teacherName);
            tvHospital.setText(beanOrder.collegeName);
            tvStartEndTime.setText("起止时间：" + TimeUtils.changeFormater(beanOrder.courseStartDate, "yyyy年MM月dd日") + "-" + TimeUtils.changeFormater(beanOrder.courseEndDate, "yyyy年MM月dd日"));
            float mPrices = beanOrder.price / 100f;
            mPrice = new BigDecimal(mPrices).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            coursePrice.setText("¥ " + String.valueOf(mPrice));
            tvPrice.setText("¥ " + String.valueOf(mPrice));
        }

    }

    private void initWX() {
        // 初始化微信支付
        mWxapi = WXAPIFactory.createWXAPI(this, mWxkey, true);
        mWxapi.registerApp(mWxkey);
    }

    @OnClick({R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pay: {
                // The comefrom value picks the order fields: stored courseid and body on "1", the
                // parcelled order's fields on "2". Any other value does nothing, and the button
                // stays enabled.
                if (flag.equals("1")) {
                    createOrder(courseid, mPrice, body);
                } else if (flag.equals("2")) {
                    createOrder(beanOrder.courseId, mPrice, beanOrder.body);
                }
            }
            break;

        }
    }

    /**
     * Only codes -2 and -1 produce a toast, and every other code is ignored here. A successful
     * payment shows up through onResume's status query instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoBuyCourse doBuyCourse) {

        int code = doBuyCourse.getCode();
        if (code == -2) {
            ToastUtil.show("您已取消支付");
        } else if (code == -1) {
            ToastUtil.show("支付未成功");
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // mOrderID is never reset, so after one order every later resume queries that order again.
        if (mOrderID != 0) {
            JsonObject paramsObj = new JsonObject();
            paramsObj.addProperty("id", mOrderID);
            Subscription orderDetail = HttpHelper.getHttpService()
                    .orderDetail(mOrderID, paramsObj)
                    .compose(new RxHelper<BaseBean<BeanOrder>>().io_main())
                    .subscribe(new NetSubscriber<BaseBean<BeanOrder>>() {
                        @Override
                        public void _onNext(BaseBean<BeanOrder> beanBaseBean) {
                            // Status "1" counts as paid: this page is closed and PaySuccess
                            // receives the order. Any other status is reported as a cancelled
                            // payment.
                            if (beanBaseBean.data.status.equals("1")) {
                                onBackPressedSupport();
                                Intent intent = IntentUtil.getIntent(BuyCourse.this, PaySuccess.class);
                                intent.putExtra("buy", beanBaseBean.data);
                                startActivity(intent);
                            } else {
                                ToastUtil.show("您已取消支付");
                            }
                        }

                        @Override
                        public void _onError(Throwable e) {
                            ToastUtil.show("查询订单后台状态失败");
                        }
                    });
            addSubscrebe(orderDetail);
        }
    }

    /**
     * 开始下订单
     */
    public void createOrder(int courseId, float price, String body) {
        // 设置付款按钮不可用
        btnPay.setEnabled(false);
        // The button was disabled above so double taps can't create a second order while this
        // request runs. Only the success timer or the error branch re-enables it.
        JsonObject paramsObj = new JsonObject();
        paramsObj.addProperty("courseId", courseId);
        // The price goes out as the rounded yuan float, for example 19.99, not the server's
        // hundredfold value.
        paramsObj.addProperty("price", price);
        paramsObj.addProperty("body", body);
        Subscription subscribe = HttpHelper.getHttpService()
                .createOrder(paramsObj)
                .compose(new RxHelper<BaseBean<BeanOrder>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<BeanOrder>>() {
                    @Override
                    public void _onNext(BaseBean<BeanOrder> baseBean) {
                        // The id must be stored before payOrder, so that the onResume query after
                        // the payment app returns looks at this order.
                        mOrderID = baseBean.data.orderDetail.id;
                        payOrder(baseBean.data.staticInfo);
                        // 设置付款按钮的延时任务
                        if(mTimeBtnPayTask != null && !mTimeBtnPayTask.isUnsubscribed()){
                            // Drops any earlier timer so that only one pending re-enable exists at
                            // a time.
                            mTimeBtnPayTask.unsubscribe();
                        }
                        // RxJava's timer emits on a background scheduler, so observeOn switches to
                        // the main thread before the view is touched. The button therefore comes
                        // back 5000 ms after a successful order, whatever the payment outcome.
                        mTimeBtnPayTask = Observable.timer(5000, TimeUnit.MILLISECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(aLong -> {
                                    btnPay.setEnabled(true);
                                });
                    }

                    @Override
                    public void _onError(Throwable e) {
                        // 下单失败时恢复付款按钮
                        btnPay.setEnabled(true);
                    }
                });
        addSubscrebe(subscribe);
    }

    /**
     * Sends nothing unless the WeChat package com.tencent.mm is installed; otherwise it shows a
     * toast. The server-signed fields from StaticInfo are copied into the PayReq as given.
     */
    public void payOrder(StaticInfo baseBean) {
        if (mWxapi != null) {
            if (SystemInfoUtils.isAvilible(mContext, "com.tencent.mm")) {
                PayReq request = new PayReq();
                request.appId     = baseBean.appId;
                request.partnerId = baseBean.partnerid;
                request.prepayId  = baseBean.prepayid;
                // The server field named packages fills the SDK's packageValue.
                request.packageValue = baseBean.packages;
                request.nonceStr     = baseBean.nonceStr;
                request.timeStamp    = baseBean.timeStamp;
                request.sign         = baseBean.paySign;
                mWxapi.sendReq(request);
            } else {
                ToastUtil.show("您没有安装微信，请下载登录后再进行支付");
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the pending timer keeps its callback from touching btnPay after the activity
        // is destroyed.
        if(mTimeBtnPayTask != null && !mTimeBtnPayTask.isUnsubscribed()){
            mTimeBtnPayTask.unsubscribe();
        }
    }
}
