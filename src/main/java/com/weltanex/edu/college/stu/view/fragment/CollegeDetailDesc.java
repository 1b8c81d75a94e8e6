/*
 * Shows a college description in one TextView. The text first comes from the host activity's
 * intent extra "desc" during view setup. A sticky CollegeDescEvent delivered on the main thread
 * can replace it. The fragment unregisters from the default EventBus in onDestroy.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.event.CollegeDescEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollegeDetailDesc extends BaseFragment {
    @BindView(R.id.college_dt_desc_tv)
    TextView mCollegeDtDescTv;
    /**
     * This holds the intent text and is only read to fill the TextView.
     */
    private String mDesc;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_college_dt_desc;
    }

    /**
     * Empty because this fragment has no injected fields.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        mDesc = mActivity.getIntent().getStringExtra("desc");
        // When the extra is missing, the layout's own text stays as it is.
        if (mDesc!=null) mCollegeDtDescTv.setText(mDesc);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollegeDescEvent collegeDescEvent) {
        mCollegeDtDescTv.setText(collegeDescEvent.getCollegeDesc());
        // Removing the sticky event after using it stops it from being delivered again to a later
        // subscriber.
        EventBus.getDefault().removeStickyEvent(collegeDescEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
