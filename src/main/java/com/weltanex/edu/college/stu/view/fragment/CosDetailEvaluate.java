/*
 * Shows a course's evaluation tab as a header above a paged comment list. The header has the
 * average score, a star bar, the rater count and a button for writing a review. The course id
 * comes from the host activity's "cid" intent extra. Each page the presenter fetches arrives in
 * getCosEvaFromNetSuccess, which updates the review button and passes the page to setAdapter. Page
 * 1 resets the header and list, and later pages are appended while mLoadingMorePage does not
 * exceed mTotalPage. A submitted review is posted directly through HttpHelper; on status 0 it
 * closes the dialog, reloads page 1 and posts DoCollegeDtRefreshEvent.
 */
package com.weltanex.edu.college.stu.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.CosDetailEvaluateAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.model.bean.BeanComment;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.event.DoCollegeDtRefreshEvent;
import com.weltanex.edu.college.stu.model.event.DoEvaluateRefresh;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.CosDtEvaluatePresenter;
import com.weltanex.edu.college.stu.presenter.contract.CosDtEvaluateContract;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.widget.CustomLoadMoreView;
import com.weltanex.edu.college.stu.widget.StarBar;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

public class CosDetailEvaluate extends BaseFragment<CosDtEvaluatePresenter>
        implements CosDtEvaluateContract.View {
    @BindView(R.id.cos_evaluate_swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    CosDetailEvaluateAdapter mCosDetailEvaluateAdapter;
    private RecyclerView mRecyclerView;
    private AlertDialog mAlertDialog;
    private EditText mDialogEt;
    private TextView mDialogHint;
    private TextView mDialogEtCount;
    private StarBar mDialogStar;
    private TextView mDialogBtn;
    /**
     * Rounded average shown in the header star bar. When scoreCount is 0 it keeps its previous
     * value, which is 0 on the first load.
     */
    private float mStarMark;
    private float mAverageScore;
    TextView mHeaderEvaluateTitle;
    TextView mHeaderEvaluateGrade;
    TextView mHeaderEvaluateNum;
    StarBar mHeaderEvaluateStarBar;
    TextView mHeaderEvaluateButton;
    private int cid;
    private BeanCourse mBeanCourse;
    private List<BeanComment> mCommentses;
    private int mTotalPage;
    /**
     * Next page for load-more. It starts at 2 because page 1 comes from the first load or a
     * refresh, and every page-1 result resets it to 2.
     */
    private int mLoadingMorePage = 2;
    private View mDialogView;
    private View mHeaderView;
    private boolean mCanComment;
    private boolean reservation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_cos_detail_evaluate;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        mRecyclerView = ViewUtil.getFLRecyclerView(parentView, R.id.course_evaluate_rv, mActivity, true);
        mHeaderView = View.inflate(mActivity, R.layout.view_header_cos_evaluate, null);

        mCosDetailEvaluateAdapter.addHeaderView(mHeaderView);
        //设置adapter
        mCosDetailEvaluateAdapter.setLoadMoreView(new CustomLoadMoreView());
        mCosDetailEvaluateAdapter.setEnableLoadMore(true);

        // The check runs in a Runnable posted to the RecyclerView. With mTotalPage 3, pages 2 and
        // 3 are requested; then mLoadingMorePage is 4, which is greater than 3, so loadMoreEnd
        // stops further requests.
        mCosDetailEvaluateAdapter.setOnLoadMoreListener(() -> mRecyclerView.post(() -> {
            if (mLoadingMorePage > mTotalPage) {
                mCosDetailEvaluateAdapter.loadMoreEnd();
            } else {
                presenter.getCosEvaluateFromNet(cid, mLoadingMorePage);
            }
        }), mRecyclerView);

        mRecyclerView.setAdapter(mCosDetailEvaluateAdapter);
        mHeaderEvaluateTitle = (TextView) mHeaderView.findViewById(R.id.header_evaluate_title);
        mHeaderEvaluateGrade = (TextView) mHeaderView.findViewById(R.id.header_evaluate_grade);
        mHeaderEvaluateNum = (TextView) mHeaderView.findViewById(R.id.header_evaluate_num);
        mHeaderEvaluateStarBar = (StarBar) mHeaderView.findViewById(R.id.header_evaluate_starBar);
        mHeaderEvaluateButton = (TextView) mHeaderView.findViewById(R.id.header_evaluate_button);
        // Hidden until the server's reservation and course type decide in getCosEvaFromNetSuccess.
        mHeaderEvaluateButton.setVisibility(View.INVISIBLE);

        mHeaderEvaluateButton.setOnClickListener(v -> {
            showEvaluateDialog();
        });


        mSwipeRefreshLayout.setColorSchemeResources(Constant.refreshColorArray);

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // A cid of 0 means the intent had no "cid" extra. This branch stops the spinner itself
            // because no request is made.
            if (!(cid == 0)) {
                presenter.getCosEvaluateFromNet(cid, 1);
            } else {
                ToastUtil.error(getString(R.string.tips_cos_dt_id_null));
                mSwipeRefreshLayout.setRefreshing(false);
            }

        });

        // Read after the listeners above are created; they read cid only when they fire.
        cid = mActivity.getIntent().getIntExtra("cid", 0);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The spinner is shown here and stopped through closeRefresh.
        mSwipeRefreshLayout.setRefreshing(true);
        presenter.getCosEvaluateFromNet(cid, 1);
    }


    /**
     * Builds a fresh dialog view on each click and rebinds every dialog field to it.
     */
    private void showEvaluateDialog() {
        //dialog
        mDialogView = View.inflate(mActivity, R.layout.dialog_evaluate, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog);
        builder.setView(mDialogView);
        mAlertDialog = builder.create();
        mAlertDialog.setCancelable(true);
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.show();
        mDialogStar = (StarBar) mDialogView.findViewById(R.id.dialog_evaluate_star);
        mDialogHint = (TextView) mDialogView.findViewById(R.id.dialog_evaluate_hint);
        mDialogEt = (EditText) mDialogView.findViewById(R.id.dialog_evaluate_middle_tv);
        mDialogBtn = (TextView) mDialogView.findViewById(R.id.dialog_evaluate_bottom_tv);
        mDialogEtCount = (TextView) mDialogView.findViewById(R.id.dialog_evaluate_et_count);
        // 布局宽度
        ViewGroup.LayoutParams layoutParams = mDialogView.getLayoutParams();
        layoutParams.width = (int) (Constant.SCREEN_WIDTH * Constant.EVALUATE_DIALOG_SCALE);
        mDialogBtn.setOnClickListener(v -> {
                    doEvaluateToServer();
                }
        );


        //默认选中5分
        mDialogStar.setStarMark(5);
        // With integer marks only, the listener below sees 1 to 5, and each value selects its own
        // hint text.
        mDialogStar.setIntegerMark(true);

        mDialogStar.setOnStarChangeListener(mark -> {
            if (mark == 1) {
                mDialogHint.setText(R.string.evaluate_1_score_tips);
            } else if (mark == 2) {
                mDialogHint.setText(R.string.evaluate_2_score_tips);
            } else if (mark == 3) {
                mDialogHint.setText(R.string.evaluate_3_score_tips);
            } else if (mark == 4) {
                mDialogHint.setText(R.string.evaluate_4_score_tips);
            } else if (mark == 5) {
                mDialogHint.setText(R.string.evaluate_5_score_tips);
            }
        });


        mDialogEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 200; for example, 35 typed characters show
                // "165".
                mDialogEtCount.setText("" + (200 - s.length()));
            }
        });
    }

    private void doEvaluateToServer() {
        // The cast drops any fraction; integer marking keeps the mark whole anyway.
        int starMark = (int) mDialogStar.getStarMark();


        JsonObject params = new JsonObject();
        params.addProperty("score", starMark);
        params.addProperty("comment", mDialogEt.getText().toString().trim());
        Subscription subscribe = HttpHelper.getHttpService().evaluteCourse(cid, params)
                .compose(new RxHelper<BaseBean>().doNet(mActivity))
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // Only status 0 acts. Otherwise the dialog stays open and this code shows
                        // no message.
                        if (baseBean.status == 0) {
                            ToastUtil.ok("评价成功");
                            EventBus.getDefault().post(new DoCollegeDtRefreshEvent(0));
                            mAlertDialog.cancel();
                            presenter.getCosEvaluateFromNet(cid, 1);
                        }
                    }
                });
        // The subscription is handed to the base class.
        addSubscrebe(subscribe);
    }

    private void setAdapter(int page) {
        // Ends the adapter's loading state for every result, first page or not.
        mCosDetailEvaluateAdapter.loadMoreComplete();
        switch (page) {
            case 1:
                // With no raters, the raw score is shown instead of dividing by zero.
                if (mBeanCourse.scoreCount == 0) {
                    mHeaderEvaluateGrade.setText(String.valueOf(mBeanCourse.score));
                } else {
                    // For example, a score of 14 with 3 raters gives 4.666..., which HALF_UP
                    // rounding to one decimal turns into 4.7.
                    mAverageScore = ((float) mBeanCourse.score / mBeanCourse.scoreCount);
                    mStarMark = new BigDecimal(mAverageScore).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                    mHeaderEvaluateGrade.setText(String.valueOf(mStarMark));
                }
                mHeaderEvaluateStarBar.setStarMark(mStarMark);
                mHeaderEvaluateStarBar.setTouchEnable(false);
                mHeaderEvaluateNum.setText(mBeanCourse.scoreCount + "位学员参与评价");
                mCommentses = mBeanCourse.comments;
                mCosDetailEvaluateAdapter.setNewData(mCommentses);
                mLoadingMorePage = 2;
                break;
            default:
                // Later pages are appended, and mCommentses then holds the adapter's whole list.
                mCosDetailEvaluateAdapter.addData(mBeanCourse.comments);
                mCommentses = mCosDetailEvaluateAdapter.getData();
                mLoadingMorePage++;
                break;
        }
    }

    /**
     * Despite the name, this runs on a background thread, so the presenter call starts off the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventMainThread(DoEvaluateRefresh event) {
        presenter.getCosEvaluateFromNet(cid, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getCosEvaFromNetSuccess(BaseBean<BeanCourse> baseBean, int page) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mBeanCourse = baseBean.data;
        mTotalPage = mBeanCourse.totalPage;
        reservation = mBeanCourse.reservation;
        mCanComment = mBeanCourse.canComment;

        String courseType = mBeanCourse.courseType;

        // courseType must be non-null. For "course" the button shows only if reserved, "package"
        // always shows it, and any other type leaves its visibility unchanged.
        if (courseType.equals("course")) {
            mHeaderEvaluateButton.setVisibility(reservation ? View.VISIBLE : View.INVISIBLE);
        } else if (courseType.equals("package")) {
            mHeaderEvaluateButton.setVisibility(View.VISIBLE);
        }
        // The button can be visible but disabled when canComment is false.
        mHeaderEvaluateButton.setEnabled(mCanComment);

        // Called last because setAdapter reads the mBeanCourse just stored.
        setAdapter(page);
    }

    @Override
    public void loadMoreFailed() {
        // mLoadingMorePage is not advanced on failure, so a retry asks for the same page.
        mCosDetailEvaluateAdapter.loadMoreFail();
    }

    @Override
    public void closeRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
