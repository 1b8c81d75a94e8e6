/*
 * Shows one teacher's profile. The teacher id from the activity intent drives a single request on
 * lazy init, and a success status fills the avatar, the text fields and an HTML introduction shown
 * in a WebView. initView sets that WebView up for fixed-size, non-zooming, single-column text with
 * JavaScript enabled. stopWebView detaches and destroys the WebView and nulls its field. The
 * request's subscription is handed to the base class through addSubscrebe.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanDoctorDetail;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.utils.LogUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;

/**
 *  功能：导师介绍
 */
public class DoctorDetail extends BaseFragment {
    /**
     * Taken from the teacherId intent extra; it is 0 when the extra is missing.
     */
    private int mTeacherId;
    @BindView(R.id.iv_doctor)
    CircleImageView ivDoctor;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_job)
    TextView tvDoctorJob;
    @BindView(R.id.tv_doctor_h)
    TextView tvDoctorH;
    @BindView(R.id.tv_doctor_sub)
    TextView tvDoctorSub;
    @BindView(R.id.tv_doctor_webview)
    WebView mWebView;
    /**
     * Kept from initView; stopWebView reads the settings from the view again instead of using this
     * field.
     */
    private WebSettings mSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_doctor_detail;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mTeacherId = mActivity.getIntent().getIntExtra("teacherId", 0);

        // 取消滚动条
        mWebView.setScrollContainer(false);
        mWebView.setScrollbarFadingEnabled(false);
        mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        mSettings = mWebView.getSettings();
        mSettings.setSupportZoom(false);/*不支持缩放*/
        // Pins text zoom at 100 percent so the system font scale does not resize the introduction.
        mSettings.setTextZoom(100);
        mSettings.setBuiltInZoomControls(false);/*不显示内置缩放工具*/
        mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);/*支持内容适应屏幕大小*/
        mSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // This request runs regardless of savedInstanceState, unlike the course list, so a
        // restored fragment fetches again.
        Subscription subscribe = HttpHelper.getHttpService()
                .getDoctorDetail(mTeacherId)
                .compose(new RxHelper<BaseBean<BeanDoctorDetail>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<BeanDoctorDetail>>() {
                    @Override
                    public void _onNext(BaseBean<BeanDoctorDetail> baseBean) {
                        // Only status 0 touches the views; any other status leaves them as they
                        // are, and no error is shown here.
                        if (baseBean.status == 0) {
                            // A null or empty image path skips Glide, so the avatar keeps whatever
                            // the layout gives it. Otherwise the default header shows until the
                            // image loads, cropped to fill the circle.
                            if (baseBean.data.teacher.headImage != null && !baseBean.data.teacher.headImage.equals("")) {
                                Glide.with(mContext)
                                        .load(baseBean.data.teacher.headImage)
                                        .dontAnimate()
                                        .placeholder(R.mipmap.default_header)
                                        .centerCrop()
                                        .into(ivDoctor);
                            }
                            tvDoctorName.setText(baseBean.data.teacher.name);
                            // The job name is written only when it is non-empty, so the layout's
                            // own text stays when it is missing; the next three fields are set as
                            // received.
                            if (baseBean.data.teacher.jobname != null && !baseBean.data.teacher.jobname.equals("")) {
                                tvDoctorJob.setText(baseBean.data.teacher.jobname);
                            }
                            tvDoctorH.setText(baseBean.data.teacher.hospitalName);
                            tvDoctorSub.setText(baseBean.data.teacher.subjectname);
                            // The style block is prepended so the server's HTML gets 14px text,
                            // grey paragraphs and images scaled down to the view's width. With a
                            // null base URL, relative links have nothing to resolve against.
                            mWebView.loadDataWithBaseURL(null, "<style>* {font-size:14px;line-height:21px;} p{color:#999999;} img{ max-width:100%; height:auto} </style>" + baseBean.data.teacher.introduction, "text/html", "utf-8", null);
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    /**
     * 销毁webview
     */
    @Override
    protected void stopWebView() {
        // With this guard, a call made after the field is nulled does nothing.
        if (mWebView != null) {
            // The view is removed from its parent first, because a WebView should be detached from
            // the hierarchy before it is destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // Any exception during teardown is swallowed, and the field is nulled only if destroy
            // returned.
            try {
                LogUtil.e("cosdetail----mWebView----try destory webview");
                mWebView.stopLoading();
                mWebView.getSettings().setJavaScriptEnabled(false);
                mWebView.clearHistory();
                mWebView.removeAllViews();
                mWebView.destroy();
                mWebView = null;
            } catch (Exception e) {
            }
        }
    }
}
