/*
 * Loads the user's interact list one page at a time and runs a live countdown on the section rows
 * that are on screen. getMyInteract requests a page for a role and closes the view's refresh
 * indicator whatever the outcome. On status 0 it hands the data back together with the page
 * number. On status 1005 it posts MyStudyEvent(0) and removes the saved "cookie" preference. Each
 * call to timeCountLogin rewrites the countdown text of visible status-2 rows, and once a row's
 * start time has passed it switches that row to status 3 and posts DoCatalogItemRefresh for it.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.CCPresenter;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.bean.DataInteract;
import com.weltanex.edu.college.stu.model.event.DoCatalogItemRefresh;
import com.weltanex.edu.college.stu.model.event.MyStudyEvent;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.MyInteractContract;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.TimeUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class MyInteractPresenter extends CCPresenter<MyInteractContract.View> implements MyInteractContract.Presenter {
    @Inject
    public MyInteractPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public void getMyInteract(final int page, int roleId) {
        // page is final so the anonymous subscriber can pass it back to the view along with the
        // data.
        Subscription rxSubscription = HttpHelper.getHttpService().getMyInteract(page, roleId)
                .compose(new RxHelper<BaseBean<DataInteract>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<DataInteract>>() {

                    @Override
                    public void _onNext(BaseBean<DataInteract> data) {
                        mView.closeRefresh();
                        // Any status other than 0 and 1005 is dropped without a view call, beyond
                        // the closeRefresh above.
                        if (data.status == 0) {
                            mView.getMyInteractSuccess(data.data, page);
                        } else if (data.status == 1005) {
                            EventBus.getDefault().post(new MyStudyEvent(0));
                            SPUtil.remove(mActivity, "cookie");
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {
                        mView.closeRefresh();
                    }
                });
        addSubscrebe(rxSubscription);
    }

    //刷新可见课时的开课倒计时，到时间后更新状态
    public void timeCountLogin(LinearLayoutManager linearLayoutManager, RecyclerView mRecyclerView, int tempTime, List<BeanSection> mSectionList) {
        // Only rows currently laid out are visited, so off-screen sections are not touched by this
        // call.
        int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPos = linearLayoutManager.findLastVisibleItemPosition();
        // NO_POSITION means nothing is laid out, for example when the list is empty, so the method
        // does nothing.
        if (firstVisibleItemPos != RecyclerView.NO_POSITION) {
            for (int pos = firstVisibleItemPos; pos <= lastVisibleItemPos; pos++) {
                // This ends the whole scan, not just this row, once the visible range runs past
                // the end of mSectionList.
                if (pos >= mSectionList.size())
                    return;
                BeanSection sections = mSectionList.get(pos);
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pos);
                if (sections.status == 2) {
                    // timestamp is in milliseconds and tempTime in seconds, so the difference is
                    // seconds left. For example, timestamp 90,000 and tempTime 30 give 60 seconds,
                    // which becomes 60,000 ms again for formatting.
                    int countTime = sections.timestamp / 1000 - tempTime;
                    // At zero or below the countdown is over and the row moves to the next state
                    // instead of showing time.
                    if (countTime > 0) {
                        TextView mBtnCount = (TextView) viewHolder.itemView.findViewById(R.id.include_section_enter_tv);
                        mBtnCount.setText(new StringBuilder().append("距离开课时间还有\n").append(TimeUtils.countFormatTime((long) countTime * 1000, "HH：mm：ss")).toString());
                    } else {
                        // The section object is changed in place, and the event carries both the
                        // position and the whole list for the receiver to redraw.
                        sections.status = 3;
                        mSectionList.set(pos, sections);
                        EventBus.getDefault().post(new DoCatalogItemRefresh(pos, mSectionList));
                    }
                }
            }
        }
    }

}
