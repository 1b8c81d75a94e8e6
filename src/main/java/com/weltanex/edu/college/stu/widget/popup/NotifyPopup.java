/*
 * Wraps a title-less Dialog that holds a tip text and an OK button over a transparent window
 * background. The setters pass straight to the text views or to the dialog's cancel flags. Tapping
 * OK dismisses the dialog first and then calls the listener.
 */
package com.weltanex.edu.college.stu.widget.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.weltanex.edu.college.stu.R;

/**
 * 描述：居中的提示弹窗，一行提示和一个确定按钮。点确定先关闭弹窗再回调 OnOKClickListener。
 * 点外部、按返回能否关闭分别由 setOutsideCancel、setKeyBackCancel 决定。
 */
public class NotifyPopup {

    private final Activity mActivity;
    private final Dialog mDialog;
    private final TextView mTipTv;
    private final TextView mOkTv;
    private OnOKClickListener mOKClickListener;

    public NotifyPopup(Activity activity) {
        mActivity = activity;
        mDialog = new Dialog(activity);
        // requestWindowFeature has to come before setContentView, so the feature is requested
        // before the content is set.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root's layout params from the xml are not applied.
        // setContentView below attaches the view.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.widget_notify_popup, null);
        mTipTv = contentView.findViewById(R.id.widget_notify_popup_tip);
        mOkTv = contentView.findViewById(R.id.widget_notify_popup_ok);
        // Because the dialog is already dismissed when the listener runs, the listener can call
        // show again.
        mOkTv.setOnClickListener(v -> {
            dismiss();
            if (mOKClickListener != null) mOKClickListener.onClick();
        });
        mDialog.setContentView(contentView);
        Window window = mDialog.getWindow();
        // Removes the dialog's default window background, so only the inflated layout is visible.
        if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTip(String tip) {
        mTipTv.setText(tip);
    }

    public void setOKValue(String value) {
        mOkTv.setText(value);
    }

    public void setOutsideCancel(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * Outside taps only cancel while the dialog is cancelable, and setCanceledOnTouchOutside(true)
     * also makes it cancelable. The call made last decides what happens on an outside tap.
     */
    public void setKeyBackCancel(boolean cancel) {
        mDialog.setCancelable(cancel);
    }

    public void setOKClickListener(OnOKClickListener listener) {
        mOKClickListener = listener;
    }

    /**
     * 显示弹窗；宿主 Activity 已结束或已在显示时不做任何事
     */
    public void show() {
        if (mActivity.isFinishing() || mDialog.isShowing()) return;
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }

    public interface OnOKClickListener {
        void onClick();
    }
}
