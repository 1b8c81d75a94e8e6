/*
 * Binds the SwipeRefreshLayout with id swiperefresh from a HospitalCourse's root view into the
 * page's field, and clears that field again on unbind.
 */
package com.weltanex.edu.college.stu.view.page;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class HospitalCourse_ViewBinding implements Unbinder {


    private HospitalCourse target;

    @UiThread
    public HospitalCourse_ViewBinding(HospitalCourse target, View source) {
        this.target = target;
        // Butter Knife's findRequiredViewAsType throws if source has no view with this id or if
        // the view is of another type.
        target.SwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'SwipeRefreshLayout'", SwipeRefreshLayout.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        HospitalCourse target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.SwipeRefreshLayout = null;

    }
}
