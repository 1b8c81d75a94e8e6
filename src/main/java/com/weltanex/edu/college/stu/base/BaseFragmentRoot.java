/*
 * Back handling for a root fragment that hosts child fragments. With more than one child on the
 * back stack, back pops the top child; otherwise it asks for exit confirmation. The press is
 * always consumed, and confirming finishes the host without the close transition.
 */
package com.weltanex.edu.college.stu.base;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weltanex.edu.college.stu.R;

public abstract class BaseFragmentRoot extends BaseFragment {

    @Override
    public boolean onBackPressedSupport() {
        // With a single child left, popping it would empty the container, so the dialog is shown
        // instead.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {// 如果栈内fragment个数大于1，出栈上一个fragment
            popChild();
        } else {//如果栈内Fragment个数小于等于1，弹出退出确认框
            exitDialog();
        }

        return true;
    }

    private MaterialDialog mMaterialDialog;

    public void exitDialog() {
        if (mMaterialDialog != null) {
            mMaterialDialog = null;
            System.gc();
        }

        // Either back or an outside tap cancels the dialog, and the negative button only dismisses
        // it.
        mMaterialDialog = new MaterialDialog.Builder(mActivity)
                .content(R.string.base_activity_exit_app_tips)
                .positiveText(R.string.base_activity_exit_app_sure)
                .negativeText(R.string.base_activity_exit_app_cancel)
                .cancelable(true).canceledOnTouchOutside(true)
                .onPositive((dialog, which) -> mActivity.finish(true))
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

}
