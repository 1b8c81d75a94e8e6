/*
 * Drives the course detail screen. doApply enrolls the user in a course, and timeCountLogin
 * updates countdown text on the visible section rows. A successful enrollment marks the view as
 * added and posts DoMyCosRefresh, DoEvaluateRefresh and DoCatalogRefresh events on the default
 * EventBus. A 1005 status clears the stored cookie and opens FirstActivity. timeCountLogin is
 * called by its owner with a time in seconds and the shared section list, and it changes that list
 * when a countdown runs out.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.event.DoCatalogItemRefresh;
import com.weltanex.edu.college.stu.model.event.DoCatalogRefresh;
import com.weltanex.edu.college.stu.model.event.DoEvaluateRefresh;
import com.weltanex.edu.college.stu.model.event.DoMyCosRefresh;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.CosDtContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class CosDtPresenter extends RxPresenter<CosDtContract.View> implements CosDtContract.Presenter {

    /**
     * The constructor casts the injected Activity, so an Activity that is not a BaseActivity makes
     * construction fail with ClassCastException.
     */
    private BaseActivity mActivity;

    @Inject
    public CosDtPresenter(Activity _context){
        this.mActivity = (BaseActivity) _context;
    }

    @Override
    public void doApply(int cid) {
        // A cid of 0 is rejected locally with an error toast, and no request is sent.
        if(cid != 0){
            JsonObject js = new JsonObject();
            js.addProperty("id" , cid);

            HttpHelper.setHttpEmpty();
            Subscription rxSubscription = HttpHelper.getHttpService()
                    .apply(cid , js)
                    .compose(new RxHelper<BaseBean>().doNet(mActivity))
                    .subscribe(new NetSubscriber<BaseBean>() {
                        @Override
                        public void _onNext(BaseBean data) {
                            // Only statuses 0 and 1005 are handled. Any other status produces no
                            // toast or view update here.
                            if(data.status == 0){
                                ToastUtil.ok(mActivity.getString(R.string.tips_add_mycourse_success));
                                mView.setAlreadyAdd();
                                EventBus.getDefault().post(new DoMyCosRefresh(0));
                                EventBus.getDefault().post(new DoEvaluateRefresh(0));
                                EventBus.getDefault().post(new DoCatalogRefresh(0));
                            }else if(data.status == 1005){//Cookie失效处理
                                // The cookie entry is removed and the helper reset before
                                // FirstActivity opens, so the login screen starts with no stored
                                // cookie.
                                SPUtil.remove(mActivity, "cookie");
                                HttpHelper.setHttpEmpty();
                                IntentUtil.openWithVerticalAnim(mActivity, FirstActivity.class);
                            }
                        }
                    });
            addSubscrebe(rxSubscription);

        }else{
            ToastUtil.error(mActivity.getString(R.string.tips_cos_dt_id_null));
        }

    }

    //课上计时
    public void timeCountLogin(LinearLayoutManager linearLayoutManager , RecyclerView mRecyclerView ,
                               int tepmTime ,  List<BeanSection> dataList){

        int startPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int endPosition = linearLayoutManager.findLastVisibleItemPosition();
        // Nothing is updated when no item is visible, which the layout manager reports as -1.
        if(startPosition != RecyclerView.NO_POSITION){
            // Only positions from the first to the last visible item are examined. The loop also
            // stops at the end of dataList, so a layout reporting more rows than the list holds
            // cannot index past it.
            for (int i = startPosition; i <= endPosition && i < dataList.size(); i++) {
                BeanSection beanSection = dataList.get(i);
                RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(i);
                if (beanSection.status == 2) {
                    // timestamp is divided by 1000 to match tepmTime in seconds, and integer
                    // division drops the remainder. For example, timestamp 1,000,090,000 and
                    // tepmTime 1,000,000 leave 90 seconds, which go to TimeUtils.countFormatTime
                    // as 90,000 ms. The cast to long before multiplying keeps large second counts
                    // from overflowing int.
                    int beanData = (beanSection.timestamp / 1000) - tepmTime;
                    if(beanData > 0){
                        TextView mBtnCount = (TextView) holder.itemView.findViewById(R.id.include_section_enter_tv);
                        mBtnCount.setText("距离开课时间还有\n"+ TimeUtils.countFormatTime((long)beanData*1000, "HH：mm：ss"));
                    }else{
                        // When the remaining time is zero or negative, the section moves from
                        // status 2 to status 3 and is written back into the caller's list. A
                        // DoCatalogItemRefresh carrying the position and the whole list is then
                        // posted, and the row's text is not changed here.
                        beanSection.status = 3;
                        dataList.set(i ,beanSection);
                        EventBus.getDefault().post(new DoCatalogItemRefresh(i ,dataList));
                    }

                }

            }
        }
    }
}
