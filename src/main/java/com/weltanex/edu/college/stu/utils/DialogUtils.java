/*
 * Builds the app's modal prompts with MaterialDialog, mostly for the runtime-permission flow
 * driven by a PermissionsDispatcher request. Rationale dialogs only let the pending request
 * proceed, while the no-ask dialogs send the user to this app's system settings page, where
 * permissions can be granted by hand. The no-ask variants differ in how refusal is handled:
 * closing the dialog, finishing the activity, or ending the whole process. All dialogs except the
 * payment notice share a white background and the app name as title.
 */
package com.weltanex.edu.college.stu.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.view.activity.SplashActivity;

import permissions.dispatcher.PermissionRequest;

/**
 * 描述： 弹框工具
 */
public class DialogUtils {
    /**
     * 有权限的弹窗
     *
     * @param activity    上下文
     * @param messageResId 需要显示名字的资源ID/字符串
     * @param request     请求的状态
     */
    public static void showRationaleDialog(final Activity activity, int messageResId, final PermissionRequest request) {
        // Both back press and outside taps are disabled, so the user's only way out is the
        // positive button, which calls request.proceed(); the request is never cancelled from this
        // dialog.
        new MaterialDialog.Builder(activity)
                .backgroundColorRes(R.color.main_white)
                .title(R.string.app_name)
                .content(messageResId)
                .positiveText("下一步")
                .onPositive((dialog, which) -> {
                    request.proceed();
                })
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();
    }
    /**
     * Same dialog as the resource-id overload, for a message that is already a built string.
     */
    public static void showRationaleDialog(final Activity activity, String message, final PermissionRequest request) {
        new MaterialDialog.Builder(activity)
                .backgroundColorRes(R.color.main_white)
                .title(R.string.app_name)
                .content(message)
                .positiveText("下一步")
                .onPositive((dialog, which) -> {
                    request.proceed();
                })
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();
    }

    /**
     * 没有权限的弹窗
     *
     * @param activity 上下文
     * @param msg      需要显示名字的资源ID/字符串
     */
    public static void showNoAskDialog(final Activity activity, String msg) {
        // Cancellable both ways, so the user can close it and stay where they are; nothing is
        // reported back to the caller.
        new MaterialDialog.Builder(activity)
                .backgroundColorRes(R.color.main_white)
                .title(R.string.app_name)
                .content(msg)
                .positiveText("前往设置")
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent();
                    // The data URI is built as "package:" plus this app's package name, so the
                    // details page opens for this app and not some other one.
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // Launched without a request code, so the calling activity gets no result
                    // callback when the user returns from settings.
                    activity.startActivity(intent);

                })
                .negativeText("取消")
                .negativeColor(DisplayUtils.getColorRes(R.color.main_hint))
                .onNegative((dialog, which) -> {
                    dialog.cancel();
                })
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .show();
    }

    /**
     * 没有权限的弹窗
     *
     * @param activity 上下文
     * @param msg      需要显示名字的资源ID/字符串
     */
    public static void showNoAskDialogWIthFinish(final Activity activity, String msg) {
        // Not cancellable, so the user must either open settings or leave; refusing finishes the
        // calling activity.
        new MaterialDialog.Builder(activity)
                .backgroundColorRes(R.color.main_white)
                .title(R.string.app_name)
                .content(msg)
                .positiveText("前往设置")
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    // The return arrives in the activity's onActivityResult with
                    // Constant.REQUEST_CODE, where it can check the permission again.
                    activity.startActivityForResult(intent, Constant.REQUEST_CODE);
                })
                .negativeText("取消")
                .onNegative((dialog, which) -> {
                    activity.finish();
                })
                .negativeColor(DisplayUtils.getColorRes(R.color.main_hint))
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();
    }

    /**
     * Same flow as the finishing variant, but the result uses SplashActivity's request code, and
     * refusing ends the app instead of one screen.
     */
    public static void showMainNoAskDialog(final Activity activity, String msg) {
        new MaterialDialog.Builder(activity)
                .backgroundColorRes(R.color.main_white)
                .title(R.string.app_name)
                .content(msg)
                .positiveText("前往设置")
                .onPositive((dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, SplashActivity.REQUEST_CODE);
                })
                .negativeText("取消")
                .negativeColor(DisplayUtils.getColorRes(R.color.main_hint))
                .onNegative((dialog, which) -> {
                    // Finishing first lets the activity close normally before the process is
                    // killed; System.exit only runs if killProcess has not already ended it.
                    activity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                })
                .canceledOnTouchOutside(false)
                .cancelable(false)
                .show();
    }

    /**
     * 支付提示弹窗
     *
     * @param activity 上下文
     */
    public static void showPayDialog(final Activity activity) {
        // No title here, only the payment tip and a single acknowledging button that closes the
        // dialog.
        new MaterialDialog.Builder(activity)
                .backgroundColorRes(R.color.main_white)
                .content(activity.getString(R.string.pay_tips))
                .positiveText("好的")
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                })
                .canceledOnTouchOutside(true)
                .cancelable(true)
                .show();
    }
}
