/*
 * Screen for changing the user's email address. initView sets up the toolbar back button and
 * title, and a tap on the submit button runs the validation and the request. A valid trimmed
 * address is sent as a JSON object with a single "email" property through putMine2. When the
 * response status is 0, the screen shows a success toast, hands the address back as its fragment
 * result, and closes itself.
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
import com.weltanex.edu.college.stu.model.bean.DataMyInfo;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.utils.StringUtil;
import com.weltanex.edu.college.stu.utils.display.SnackbarUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.widget.ClearEditText;

public class PersonEmail extends BaseSwipeFragment {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.personal_email_et)
    ClearEditText mPersonalEmailEt;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.login_last_btn)
    Button mLoginLastBtn;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBack(mToolbarButton, mStatusBarBg);
        mToolbarTitle.setText("修改邮箱");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_peremail;
    }

    @Override
    protected void initInject() {

    }

    @OnClick(R.id.login_last_btn)
    public void onClick() {
        doNameChange();
    }

    private void doNameChange() {
        final String  newEmail= mPersonalEmailEt.getText().toString().trim();
        // An empty or malformed address only shows a snackbar anchored to the input field, and no
        // request is made.
        if (!StringUtil.isEmail(newEmail)) {
            SnackbarUtil.show(mPersonalEmailEt, getString(R.string.first_tips_email_wrong), 0);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email",newEmail );
        HttpHelper.getHttpService().putMine2(jsonObject).compose(new RxHelper<BaseBean<DataMyInfo>>().doNet(mActivity)).subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
            @Override
            public void _onNext(BaseBean<DataMyInfo> baseBean) {
                // Only status 0 counts as success here; any other status leaves the screen open
                // with nothing shown by this method.
                if (baseBean.status == 0) {
                    ToastUtil.ok(getString(R.string.person_modify_email_success));
                    Bundle bundle = new Bundle();
                    bundle.putString("email", newEmail);
                    // The new address is returned under the key "email" with result code -1 before
                    // pop removes this fragment.
                    setFragmentResult(-1, bundle);
                    pop();
                }
            }
        });
    }
}
