/*
 * Hosts the FirstLogin fragment in its first_fl container, with swipe-back turned off and custom
 * exit animations.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.os.Bundle;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivityFragment;
import com.weltanex.edu.college.stu.model.event.HomeRootEvent;
import com.weltanex.edu.college.stu.view.fragment.first.FirstLogin;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstActivity extends BaseActivityFragment  {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    protected void initInject() {

    }


    @Override
    protected void initData() {

    }
    @Override
    protected void initViews(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        // A fragment of that class may already be present, for example after the activity is
        // recreated, so adding is skipped to avoid stacking a second one.
        if (findFragment(FirstLogin.class) == null) {
            loadRootFragment(R.id.first_fl, new FirstLogin());
        }

    }


    @Override
    public void finish() {
        super.finish(true);
        // Set right after finishing so the exit uses these animations instead of the defaults.
        this.overridePendingTransition(R.anim.v_fragment_pop_enter, R.anim.v_fragment_exit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HomeRootEvent rootEvent){


    }
}
