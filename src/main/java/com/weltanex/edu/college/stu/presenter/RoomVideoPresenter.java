/*
 * Presenter for the recorded-course room. It loads the course schedule, the teacher's details, and
 * each section's video parameters or documents, and it reports playback progress to the server.
 * getCCVideoParams and getDocument share mSubscribe, so opening a section cancels the previous
 * in-flight section request. The video response either opens an "ext" link in WebVideoActivity or
 * plays a "ccvod" id, reusing the player through changeVideo once mVideoIsInit is set.
 * timerVideoLogic turns the inherited currentPosition into a milestone index, and reportVideoTime
 * sends each index at most once after it succeeds, stopping for good when the server reports
 * progress 100.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.content.Intent;

import com.bokecc.sdk.mobile.exception.HuodeException;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.CCVideoPresenterOld;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanDoctorDetail;
import com.weltanex.edu.college.stu.model.bean.DataCCVideo;
import com.weltanex.edu.college.stu.model.bean.DataDocument;
import com.weltanex.edu.college.stu.model.bean.DataVideoTime;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.model.http.TimeSubscriber;
import com.weltanex.edu.college.stu.presenter.contract.RoomVideoContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.view.activity.FirstActivity;
import com.weltanex.edu.college.stu.view.activity.WebVideoActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class RoomVideoPresenter extends CCVideoPresenterOld<RoomVideoContract.View> implements RoomVideoContract.Presenter {

    /**
     * Shared by getCCVideoParams and getDocument, so only the latest section request can still
     * deliver its result.
     */
    private Subscription mSubscribe;
    /**
     * An index is added only after a status-0 reply. A failed or 1005 report leaves it absent, so
     * a later tick at the same index tries again.
     */
    private List<Integer> mReportOffsetList = new ArrayList<>();//记录上报过里程碑
    /**
     * Set once the server reports progress 100 and never cleared in this class, so timerVideoLogic
     * stops reporting for the rest of this presenter's life.
     */
    private boolean videoIsFinish = false;

    @Inject
    public RoomVideoPresenter(Activity activity) {
        super(activity);
    }

    @Override
    protected void doVideoPlayEvent() {
        // The per-second playback event is passed to the view, which decides what to report.
        mView.reportVideoEachSecond();
    }

    /**
     * 获取车次表
     */
    @Override
    public void getCourseScheduleFromNet(int cid) {
        // Stores the course id in the inherited field before the request goes out.
        mCourseId = cid;
        Subscription subscribe = HttpHelper.getHttpService().getCoursePlans(cid)
                .compose(new RxHelper<BaseBean<BeanCourse>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<BeanCourse>>() {
                    @Override
                    public void _onNext(BaseBean<BeanCourse> baseBean) {
                        // A non-zero status is ignored and the view is not told.
                        if (baseBean.status == 0) {
                            mView.getMySectionListSuccess(baseBean);
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    public void getCCVideoParams(final int sid) {
        // mSectionId is set before the request, so progress reports made after this call already
        // use the new section.
        mSectionId = sid;
        // Cancelling the earlier subscription keeps a slow reply for a previous section from
        // starting that section's video.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {//已定阅状态下 取消定阅
            mSubscribe.unsubscribe();
        }
        mSubscribe = HttpHelper.getHttpService()
                .getLePlayerVideoParams(sid, "2")
                .compose(new RxHelper<BaseBean<DataCCVideo>>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean<DataCCVideo>>() {
                    @Override
                    public void _onNext(BaseBean<DataCCVideo> baseBean) {
                        // The cookie is checked when the reply arrives. If it is empty,
                        // FirstActivity opens whatever the status is, and nothing is played.
                        String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
                        LogUtil.i("====cookie:" + cookie);
                        if (cookie.equals(""))
                            IntentUtil.open(mActivity, FirstActivity.class);
                        else if (baseBean.status == 0) {
                            // Any type other than "ext" or "ccvod" starts nothing, but a status-0
                            // reply still calls notifySectionItemChange(true).
                            if (baseBean.data.type.equals("ext")) {//外部链接 在webview播放视频
                                Intent intent = new Intent(mActivity, WebVideoActivity.class);
                                intent.putExtra("url", baseBean.data.url);
                                mActivity.startActivity(intent);
                            } else if (baseBean.data.type.equals("ccvod")) {//CC录播视频
                                // Once the player is initialised it is reused with the new video
                                // id, and the view is asked to set it up only the first time.
                                if (mVideoIsInit) {
                                    changeVideo(baseBean.data.ccvideoid);
                                } else {
                                    mView.initCCVideo(baseBean.data.ccvideoid, sid);
                                }

                            }
                            mView.notifySectionItemChange(true);
                        }
                    }
                });
        addSubscrebe(mSubscribe);
    }


    /**
     * Unlike getCCVideoParams, this does not change mSectionId, so progress reports keep pointing
     * at the last video section.
     */
    public void getDocument(int sid) {
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {//已定阅状态下 取消定阅
            mSubscribe.unsubscribe();
        }
        mSubscribe = HttpHelper.getHttpService()
                .getDocument(sid, "2")
                .compose(new RxHelper<BaseBean<DataDocument>>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean<DataDocument>>() {
                    @Override
                    public void _onNext(BaseBean<DataDocument> baseBean) {
                        String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
                        LogUtil.i("====cookie:" + cookie);
                        if (cookie.equals(""))
                            IntentUtil.open(mActivity, FirstActivity.class);
                        else if (baseBean.status == 0) {
                            // The document list is delivered first, and then the section list is
                            // refreshed with false to mark a document section.
                            mView.getDocumentListSuccess(baseBean);
                            mView.notifySectionItemChange(false);
                        }
                    }
                });
        addSubscrebe(mSubscribe);
    }

    @Override
    public void getDoctorDetail(int mTeacherId) {
        Subscription subscribe = HttpHelper.getHttpService().getDoctorDetail(mTeacherId)
                .compose(new RxHelper<BaseBean<BeanDoctorDetail>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<BeanDoctorDetail>>() {
                    @Override
                    public void _onNext(BaseBean<BeanDoctorDetail> baseBean) {
                        // Data is passed on only for status 0; other statuses are dropped.
                        if (baseBean.status == 0)
                            mView.setDoctorDetailData(baseBean.data);
                    }
                });
        addSubscrebe(subscribe);
    }

    /**
     * Empty override: size changes need no handling in this presenter.
     */
    @Override
    public void onVideoSizeChanged(IMediaPlayer iMediaPlayer, int width, int height, int sarNum, int sarDen) {
    }

    /**
     * Empty override: player errors are not shown or reported from here.
     */
    @Override
    public void onPlayError(HuodeException e) {
    }

    public void timerVideoLogic() {
        // Called each second while playing: reports the position once per milestone (a 64th of
        // the video) until the server says the section is complete.
        if (mEachTime > 0 && !videoIsFinish) {
            // Example: with mEachTime 5000 and currentPosition 12,400, the index is 2, so every
            // position from 10,000 to 14,999 maps to milestone 2.
            reportVideoTime(currentPosition, (int) (currentPosition / mEachTime));
        }
    }

    /**
     * 上报视频进度，取出播放器服务返回的进度转为秒上报
     */
    public void reportVideoTime(long currentPosition, final int offset) {
        // The index is recorded only when a success reply arrives, so ticks that come before that
        // reply can send the same index again.
        if (!mReportOffsetList.contains(offset)) {//如果包含上报过的列表，就不在上报
            Subscription subscribe = HttpHelper.getHttpService()
                    .videoTimeReport(mSectionId, (int) (currentPosition / 1000))
                    .compose(new RxHelper<BaseBean<DataVideoTime>>().io_main())
                    .subscribe(new TimeSubscriber<BaseBean<DataVideoTime>>() {
                        @Override
                        public void _onNext(BaseBean<DataVideoTime> baseBean) {
                            // Only status 0 marks the index as reported, and progress 100 in that
                            // reply also ends all further reporting.
                            if (baseBean.status == 0) {
                                if (baseBean.data.progress == 100) {//视频上报进度完成
                                    videoIsFinish = true;
                                }
                                mReportOffsetList.add(offset);
                            } else if (baseBean.status == 1005) {
                                SPUtil.remove(mActivity, "cookie");
                                HttpHelper.setHttpEmpty();
                            }
                        }

                        // Overridden so that a failed report only logs; the index stays unrecorded
                        // and is retried on a later tick.
                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("录播上报进度失败，onError");
                        }
                    });
            addSubscrebe(subscribe);
        }
    }

}
