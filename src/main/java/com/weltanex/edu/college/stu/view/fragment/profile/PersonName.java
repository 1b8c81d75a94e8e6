/*
 * Lets the user change a name. A click on the submit button is routed from the view binding to
 * onClick, which validates the trimmed text and sends it as the name property through putMine2. On
 * a zero status, the typed name is returned to the previous fragment and this one is popped.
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

public class PersonName extends BaseSwipeFragment {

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
        return R.layout.frgmt_pername;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        initToolbarBack(mToolbarButton, mStatusBarBg);
        mToolbarTitle.setText("修改姓名");
    }


    /**
     * Takes no View argument because only one button is bound to it.
     */
    @OnClick(R.id.login_last_btn)
    public void onClick() {
        doNameChange();
    }

    private void doNameChange() {
        String newName = mPersonalNameEt.getText().toString().trim();
        // A failing check shows a snackbar on the field and stops before any request is made.
        if (!StringUtil.isRealName(newName)) {
            SnackbarUtil.show(mPersonalNameEt, getString(R.string.first_tips_name_wrong), 0);
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", newName);
        HttpHelper.getHttpService()
                .putMine2(jsonObject)
                .compose(new RxHelper<BaseBean<DataMyInfo>>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean<DataMyInfo>>() {
                    @Override
                    public void _onNext(BaseBean<DataMyInfo> baseobj) {
                        // Only status 0 reports success; otherwise the fragment stays open and
                        // sets no result.
                        if (baseobj.status == 0) {
                            ToastUtil.ok(getString(R.string.person_modify_name_success));
                            Bundle bundle = new Bundle();
                            // Sends back the locally typed name captured by the anonymous class,
                            // not a value from the server reply; for example, typing ' abc '
                            // returns 'abc' after trim.
                            bundle.putString("name", newName);
                            // Result code -1 with the single key name; the caller must read that
                            // key.
                            setFragmentResult(-1,bundle);
                            pop();

                        }
                    }
                });
    }



}
