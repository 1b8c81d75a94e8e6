/*
 * Checks the server for a newer app version and, when one exists, shows a dialog that cannot be
 * dismissed and whose only button hands the download path to the view. The request carries fixed
 * source and appName fields plus the installed version name. It runs through the io_main
 * transform, and its subscription is registered with addSubscrebe from the RxPresenter base.
 * mContext is the injected Activity, and both the version lookup and the dialog builder use it.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.BeanVersion;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.HomeRootContract;
import com.weltanex.edu.college.stu.service.DownloadAPKService;
import com.weltanex.edu.college.stu.utils.StringUtil;

import javax.inject.Inject;

import rx.Subscription;

public class HomeRootPresenter extends RxPresenter<HomeRootContract.View> implements HomeRootContract.Presenter {

    /**
     * Kept as a field so the positive-button lambda can cancel the dialog it belongs to; it is
     * reassigned on each update prompt.
     */
    private MaterialDialog mMaterialDialog;

    private Context mContext;

    @Inject
    public HomeRootPresenter(Activity activity) {
        mContext = activity;
    }

    @Override
    public void showUpdateDialog() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("source", "cinyi");
        jsonObject.addProperty("appName", "android");
        jsonObject.addProperty("version", StringUtil.getLocalVersionName(mContext));
        Subscription rxSubscription = HttpHelper.getHttpService().versionUpgrade(jsonObject)
                .compose(new RxHelper<BaseBean<BeanVersion>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<BeanVersion>>() {
                    @Override
                    public void _onNext(BaseBean<BeanVersion> beanVersion) {
                        // Status 1 is the only case that prompts; any other status, and any
                        // request error, leave the screen unchanged.
                        if(beanVersion.status == 1){
                            mMaterialDialog = new MaterialDialog.Builder(mContext)
                                    .backgroundColorRes(R.color.main_white)
                                    .title("检测到新版本！")
                                    .titleColorRes(R.color.main_black)
                                    .content(beanVersion.data.appInfo)
                                    .contentColorRes(R.color.main_black)
                                    .positiveText("立即更新")
                                    .onPositive((dialog, which) -> {
                                        // Because the dialog is built with cancelable(false), this
                                        // button is the only way it closes in this code; the view
                                        // then gets data.path through showUpdateProgressDialog.
                                        mMaterialDialog.cancel();
                                        mView.showUpdateProgressDialog(beanVersion.data.path);
                                    })
                                    .cancelable(false)
                                    .show();
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                    }
                });
        addSubscrebe(rxSubscription);
    }

    private void startUpdate(String path) {
        Intent intent = new Intent(mContext, DownloadAPKService.class);
        intent.putExtra("url", path);
        mContext.startService(intent);
    }
}
