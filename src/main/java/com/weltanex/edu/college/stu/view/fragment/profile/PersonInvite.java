/*
 * Lets the user change an invitation code. After the view is set up, button clicks are throttled,
 * and each one that passes reads and validates the text field. A valid code is sent as the
 * invitationCode property through putMine2. On a zero status, the server's returned invitation
 * code, hospital name and hospital level are handed back to the previous fragment before this one
 * is popped.
 */
package com.weltanex.edu.college.stu.view.fragment.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.jakewharton.rxbinding.view.RxView;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.model.bean.DataMyInfo;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.SnackbarUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.widget.ClearEditText;

import java.util.concurrent.TimeUnit;

public class PersonInvite extends BaseSwipeFragment {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.personal_name_et)
    ClearEditText mPersonalNameEt;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.login_last_btn)
    Button mLoginLastBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_perinvite;
    }

    /**
     * Left empty: this fragment takes no injected members.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initView(View view, Bundle bundle) {
        initToolbarBack(mToolbarButton, mStatusBarBg);
        mToolbarTitle.setText("修改邀请码");
        // throttleFirst keeps the first click and drops any others within the next two seconds;
        // clicks at 0 s, 1.5 s and 2.5 s send requests at 0 s and 2.5 s only.
        RxView.clicks(mLoginLastBtn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(avoid -> doInviteChange());
    }

    private void doInviteChange() {
        String newInviteCode = mPersonalNameEt.getText().toString().trim();
        // Invalid input shows a snackbar anchored on the field and sends nothing.
        if (!StringUtil.isInviteCode(newInviteCode)) {
            SnackbarUtil.show(mPersonalNameEt, getString(R.string.first_tips_invite_wrong), 0);
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("invitationCode", newInviteCode);
        HttpHelper.getHttpService()
                .putMine2(jsonObject)
                .compose(new RxHelper<BaseBean<DataMyInfo>>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyInfo> baseobj) {
                        // Only status 0 sets a result and pops; any other status leaves this
                        // screen open.
                        if (baseobj.status == 0) {
                            ToastUtil.ok(getString(R.string.person_modify_invite_success));
                            Bundle bundle = new Bundle();
                            // These values come from the server's reply rather than from the typed
                            // text, and the receiving fragment must read these exact keys.
                            bundle.putString("invite", baseobj.data.invitationCode);
                            bundle.putString("hospital", baseobj.data.hospitalName);
                            bundle.putString("hospitalLevel", baseobj.data.hospitalLevel);
                            setFragmentResult(-1,bundle);
                            pop();
                        }
                    }
                });
    }

}
