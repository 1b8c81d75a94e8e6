/*
 * Connects PaySuccess's @BindView fields to views found under a root view, and routes clicks on
 * the study button to PaySuccess.onClick. The one-argument constructor uses the window's decor
 * view as that root. unbind clears every field and the click listener, and may run only once.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class PaySuccess_ViewBinding implements Unbinder
{
    /**
     * Null after unbind; a second unbind call sees this and throws.
     */
    private PaySuccess target;

    /**
     * Kept so unbind can remove the click listener after the target's field is cleared.
     */
    private View mStudyView;

    @UiThread
    public PaySuccess_ViewBinding(PaySuccess target)
    {
        // The layout must already be set on the window; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccess_ViewBinding(final PaySuccess target, View source)
    {
        this.target = target;

        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mTbBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'mTbBack'", ImageButton.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mCourseName'", TextView.class);
        target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mOrderNumber'", TextView.class);
        target.mBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mBuyTime'", TextView.class);
        target.mBuyType = Utils.findRequiredViewAsType(source, R.id.tv_buy_type, "field 'mBuyType'", TextView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPrice'", TextView.class);

        View view;
        // The study view is looked up once and then cast, since it serves as both a field and the
        // click source. DebouncingOnClickListener ignores clicks that arrive in quick succession.
        view = Utils.findRequiredView(source, R.id.tv_study, "field 'mStudy' and method 'onClick'");
        target.mStudy = Utils.castView(view, R.id.tv_study, "field 'mStudy'", TextView.class);
        mStudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // The local copy lets the field be nulled first, so the binding is marked cleared before
        // the target's views are released.
        PaySuccess target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAppBarLayout = null;
        target.mTbBack = null;
        target.mToolbarTitle = null;
        target.mCourseName = null;
        target.mOrderNumber = null;
        target.mBuyTime = null;
        target.mBuyType = null;
        target.mPrice = null;
        target.mStudy = null;
        mStudyView.setOnClickListener(null);
        mStudyView = null;
    }
}
