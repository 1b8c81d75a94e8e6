/*
 * Shows a titled screen with two image entries. Tapping either entry opens HomeSkillActivity with
 * a js_code extra of learn or manage.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.view.activity.HomeSkillActivity;

public class LearnFrgmt extends BaseSwipeFragment {
    @BindView(R.id.iv_learn)
    ImageView ivLearn;
    @BindView(R.id.iv_manage)
    ImageView ivManage;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_button)
    ImageButton tbBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_home_learn;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Wires the toolbar button and status bar background through the swipe base class; the
        // title is set after that.
        initToolbarBack(tbBack, mStatusBarBg);
        // The title is a fixed literal, not a string resource.
        toolbarTitle.setText("研修邦");
    }

    @OnClick({R.id.iv_learn, R.id.iv_manage})
    public void onClick(View view) {
        // Only the two ids in the OnClick annotation reach this method, so the switch needs no
        // default branch.
        switch (view.getId()) {
            case R.id.iv_learn:
                Intent intent1 = new Intent(mContext, HomeSkillActivity.class);
                // This extra value is the only thing that tells the two launches apart;
                // HomeSkillActivity decides what each value means.
                intent1.putExtra("js_code", "learn");
                startActivity(intent1);
                break;
            case R.id.iv_manage:
                Intent intent2 = new Intent(mContext, HomeSkillActivity.class);
                intent2.putExtra("js_code", "manage");
                startActivity(intent2);
                break;
        }
    }
}
