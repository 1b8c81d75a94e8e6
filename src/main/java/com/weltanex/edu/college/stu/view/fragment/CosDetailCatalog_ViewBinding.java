/*
 * Binds CosDetailCatalog's refresh layout and section list to cos_catalog_swiperefresh and
 * course_catalog_rv under the given root, and nulls both fields on unbind. The target is kept only
 * until the first unbind, so unbinding twice throws. Both views are required, so a layout without
 * either id fails here.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltanex.edu.college.stu.R;

public class CosDetailCatalog_ViewBinding implements Unbinder {
    private CosDetailCatalog target;

    @UiThread
    public CosDetailCatalog_ViewBinding(CosDetailCatalog target, View source) {
        this.target = target;

        // This throws if the id is missing or the view has the wrong type; the quoted text names
        // the field in the message.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cos_catalog_swiperefresh, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_catalog_rv, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CosDetailCatalog target = this.target;
        // A second unbind finds target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
