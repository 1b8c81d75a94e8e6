/*
 * Presenter for the live room screen: it joins the user to a course and shows two confirm dialogs
 * that can lead into that join or to login. doApply sends the course id to the apply endpoint
 * through the activity's doNet transformer. On status 0 it updates the view and posts three
 * refresh events; on status 1005 it clears the stored cookie and opens FirstActivity. The apply
 * dialog's positive button calls doApply, so both paths end in the same request, and each
 * request's Subscription is handed to addSubscrebe.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.event.DoCatalogRefresh;
import com.weltanex.edu.college.stu.model.event.DoEvaluateRefresh;
import com.weltanex.edu.college.stu.model.event.DoMyCosRefresh;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.RoomLiveContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class RoomLivePresenter extends RxPresenter<RoomLiveContract.View> implements RoomLiveContract.Presenter {


    /**
     * Cast from the injected Activity in the constructor, so construction throws
     * ClassCastException if the activity is not a BaseActivity. It serves as the context for
     * strings, dialogs, navigation and the doNet transformer.
     */
    private BaseActivity mActivity;
    /**
     * Holds the most recent apply dialog; each showApplyDialog call replaces it with a newly built
     * one.
     */
    private MaterialDialog mApplyDialog;
    /**
     * Holds the most recent login prompt; each showUnloginDialog call replaces it.
     */
    private MaterialDialog mUnloginDialog;

    @Inject
    public RoomLivePresenter(Activity activity){
        this.mActivity = (BaseActivity) activity;
    }


    @Override
    public void doApply(final int cid) {
        // A cid of 0 counts as missing, so it shows an error toast and sends no request.
        if(cid != 0){
            JsonObject mJson = new JsonObject();
            // The id travels twice: as the path argument of apply and as the "id" field of the
            // JSON body.
            mJson.addProperty("id", cid);
            HttpHelper.setHttpEmpty();
            Subscription subscribe = HttpHelper.getHttpService().apply(cid,mJson)
                    .compose(new RxHelper<BaseBean>().doNet(mActivity))
                    .subscribe(new NetSubscriber<BaseBean>() {
                        @Override
                        public void _onNext(BaseBean baseBean) {
                            // Only status 0 and 1005 are handled; any other status is dropped with
                            // no toast or view update.
                            if(baseBean.status==0){
                                ToastUtil.ok( mActivity.getString(R.string.tips_add_mycourse_success));
                                mView.setIsApply();

                                // The three events go out on the default EventBus, so any screen
                                // subscribed to them can reload its course, evaluation or catalog
                                // data after the join.
                                EventBus.getDefault().post(new DoMyCosRefresh(0));//我的课程刷新
                                EventBus.getDefault().post(new DoEvaluateRefresh(0));//评价刷新
                                EventBus.getDefault().post(new DoCatalogRefresh(0));//课程目录刷新

                            }else if(baseBean.status == 1005)
                                 {
                                        // Status 1005 clears the stored cookie and resets
                                        // HttpHelper before opening FirstActivity, so the next
                                        // screen starts without the old session.
                                        SPUtil.remove(mActivity, "cookie");
                                        HttpHelper.setHttpEmpty();
                                        IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class);
                                }
                        }
                    });
            addSubscrebe(subscribe);
        }else{
            ToastUtil.error( mActivity.getString(R.string.tips_cos_dt_id_null));
        }
    }

    @Override
    public void showApplyDialog(final int cid) {
        if(mApplyDialog != null){
            mApplyDialog = null;
            System.gc();
        }
        // Cancel, back or a touch outside all close the dialog without sending anything; only the
        // positive button calls doApply with the cid captured here.
        mApplyDialog = new MaterialDialog.Builder(mActivity)
                .title("检测到未加入学习")
                .content("评价功能需要加入学习，是否加入学习？")
                .positiveText("加入学习")
                .negativeText("取消")
                .onPositive((dialog, which) -> doApply(cid))
                .onNegative((dialog, which) -> dialog.dismiss())
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
    }

    @Override
    public void showUnloginDialog() {
        if(mUnloginDialog != null){
            mUnloginDialog = null;
            System.gc();
        }
        // The positive button only opens FirstActivity; after logging in, the user still has to
        // join the course separately.
        mUnloginDialog = new MaterialDialog.Builder(mActivity)
                .title("检测到未登录")
                .content("评价功能需要登录且加入学习，是否现在去登录")
                .positiveText("去登录")
                .negativeText("取消")
                .onPositive((dialog, which) -> IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class))
                .onNegative((dialog, which) -> dialog.dismiss())
                .cancelable(true)
                .canceledOnTouchOutside(true)
                .show();
    }


}
