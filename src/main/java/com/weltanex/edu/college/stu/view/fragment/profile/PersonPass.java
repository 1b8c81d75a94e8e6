/*
 * Reads the two password fields and checks both with StringUtil.checkPassword; only then does it
 * post them as a JSON body through the changePass service call. The request runs through
 * RxHelper's doNet transformer, bound to the host activity, and NetSubscriber receives the reply
 * in _onNext. When the view is set up, the toolbar gets a back action and a fixed title.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.SnackbarUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.widget.ClearEditText;

/**
 * Screen for changing the password: the current one and a new one are sent to
 * users/mine/change_password, and the screen closes on success.
 */
public class PersonPass extends BaseSwipeFragment {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.personal_pass_old_et)
    ClearEditText mOldPassEt;
    @BindView(R.id.personal_pass_new_et)
    ClearEditText mNewPassEt;
    @BindView(R.id.login_last_btn)
    Button mLoginLastBtn;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBack(mToolbarButton, mStatusBarBg);
        mToolbarTitle.setText("修改密码");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_perpass;
    }

    @Override
    protected void initInject() {

    }

    @OnClick(R.id.login_last_btn)
    public void onClick() {
        doPassChange();
    }

    private void doPassChange() {
        // Both values are trimmed, so leading or trailing spaces typed by the user are never sent
        // as part of a password.
        String oldPass = mOldPassEt.getText().toString().trim();
        String newPass = mNewPassEt.getText().toString().trim();
        // One snackbar covers both fields: if either fails the check, nothing is sent and the user
        // is not told which one was rejected.
        if (!StringUtil.checkPassword(oldPass) || !StringUtil.checkPassword(newPass)) {
            SnackbarUtil.show(mNewPassEt, getString(R.string.first_tips_password_wrong), 0);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("oldPassword", oldPass);
        jsonObject.addProperty("newPassword", newPass);
        HttpHelper.getHttpService().changePass(jsonObject).compose(new RxHelper<BaseBean>().doNet(mActivity)).subscribe(new NetSubscriber<BaseBean>() {
            @Override
            public void _onNext(BaseBean baseBean) {
                // Only status 0 shows the success toast and closes the screen with pop(); any
                // other status leaves the fields as they are, with no message from this handler.
                if (baseBean.status == 0) {
                    ToastUtil.ok(getString(R.string.person_modify_pass_success));
                    pop();
                }
            }
        });
    }
}
