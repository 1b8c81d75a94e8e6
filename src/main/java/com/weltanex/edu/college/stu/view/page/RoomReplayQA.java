/*
 * Shows a recorded session's questions and answers as an expandable list and scrolls it to a
 * requested row. initView inflates the layout, binds the views and attaches the adapter to
 * mQAList. setQAList then turns the sorted messages into question items with answer sub-items,
 * recording each question's flat row index, and when it completes it hands the data to the adapter
 * and expands every question. smoothScrollToPosition and the scroll listener share move and mIndex
 * so a target row can still be aligned at the top after a longer scroll ends.
 */
package com.weltanex.edu.college.stu.view.page;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.live.pojo.Answer;
import com.bokecc.sdk.mobile.live.pojo.Question;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayAnswerMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQAMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQuestionMsg;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.orhanobut.logger.Logger;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.RoomLiveQAAdapter;
import com.weltanex.edu.college.stu.base.BasePager;
import com.weltanex.edu.college.stu.model.bean.ItemLiveAnswer;
import com.weltanex.edu.college.stu.model.bean.ItemLiveQuestion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class RoomReplayQA extends BasePager {
    /**
     * Top-level question items that the adapter is built on; answers are held as sub-items of
     * their question, not as entries here.
     */
    public List<MultiItemEntity> mQAList = new ArrayList<>();
    @BindView(R.id.live_qa_send_et)
    EditText mLiveQaSendEt;
    @BindView(R.id.live_qa_send_btn)
    Button mLiveQaSendBtn;
    @BindView(R.id.live_qa_new_msg_tv)
    TextView mLiveQaNewMsgTv;
    @BindView(R.id.live_qa_send_ll)
    public LinearLayout mLiveQASendLL;
    public RecyclerView mLiveQaRv;
    public RoomLiveQAAdapter mRoomLiveQAAdapter;
    /**
     * One question id per flattened row, added once for each question and again for each of its
     * answers, so its size is the flat index the next question takes when all questions are
     * expanded.
     */
    public List<String> mAllQandAIdList = new ArrayList<>();
    public List<String> questionPosition = new ArrayList<>();
    /**
     * Maps a question's time, as a string, to that question's flat row index; a later question
     * with the same time overwrites the earlier entry.
     */
    public Map<String, Integer> postionTimeQAMap = new HashMap<>();
    private LinearLayoutManager mLlm;
    /**
     * Set when the target row lay below the screen, so the scroll listener still has to pull it to
     * the top once scrolling stops.
     */
    private boolean move = false;
    private int mIndex = 0;
    public int mPosition;
    public ItemLiveQuestion mItemLiveQuestion;
    public String mQuestionId;

    public RoomReplayQA(Context context) {
        super(context);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mContext, R.layout.view_page_live_qa, null);
        // Fills the annotated fields through RoomReplayQA_ViewBinding; mLiveQaRv has no annotation
        // and is looked up by hand on the next line.
        ButterKnife.bind(this, view);
        mLiveQaRv = (RecyclerView) view.findViewById(R.id.live_qa_rv);
        mLlm = new LinearLayoutManager(mContext);
        mLiveQaRv.setLayoutManager(mLlm);
        //RecyclerView滚动监听
        mLiveQaRv.addOnScrollListener(new RecyclerViewListener());
        mRoomLiveQAAdapter = new RoomLiveQAAdapter(mQAList);
        mLiveQaRv.setAdapter(mRoomLiveQAAdapter);
        return view;
    }

    //问答列表的生成
    public void setQAList(TreeSet<ReplayQAMsg> qaMsgs) {

        // The copy keeps the TreeSet's sort order, which sets the order of the rows.
        List<ReplayQAMsg> replayQaMsgsList = new ArrayList<>(qaMsgs);
        Observable.from(replayQaMsgsList)
                .concatMap(new Func1<ReplayQAMsg, Observable<ReplayAnswerMsg>>() {
                    @Override
                    public Observable<ReplayAnswerMsg> call(ReplayQAMsg replayQAMsg) {
                        Logger.t("replayQA").e("call");
                        // Flat index of this question: for Q1 with two answers followed by Q2, the
                        // entries are 0 and then 3.
                        questionPosition.add("" + mAllQandAIdList.size());
                        ReplayQuestionMsg replayQuestionMsg = replayQAMsg.getReplayQuestionMsg();
                        Question question = new Question();
                        question.setQuestionUserName(replayQuestionMsg.getQuestionUserName());
                        question.setContent(replayQuestionMsg.getContent());
                        question.setTime(String.valueOf(replayQuestionMsg.getTime()));
                        postionTimeQAMap.put(String.valueOf(replayQuestionMsg.getTime()), mAllQandAIdList.size());
                        mQuestionId = replayQuestionMsg.getQuestionId();
                        question.setId(mQuestionId);
                        mPosition = mQAList.size();
                        mAllQandAIdList.add(mQuestionId);
                        mItemLiveQuestion = new ItemLiveQuestion(question);
                        mQAList.add(mItemLiveQuestion);
                        List<ReplayAnswerMsg> replayQaMsgsList = new ArrayList<>
                                (replayQAMsg.getReplayAnswerMsgs());
                        // A question with no answers yields an empty stream, so only its question
                        // row is recorded.
                        return Observable.from(replayQaMsgsList);
                    }

                }).subscribe(new Subscriber<ReplayAnswerMsg>() {
            @Override
            public void onCompleted() {
                Logger.t("replayQA").e("onCompleted");
                mRoomLiveQAAdapter.setAllQandAIdList(mAllQandAIdList);
                // This also runs for an empty set, which leaves the list empty.
                mRoomLiveQAAdapter.setNewData(mQAList);
                //默认展开父节点
                for (int i = 0; i < questionPosition.size(); i++) {
                    mRoomLiveQAAdapter.expand(Integer.valueOf(questionPosition.get(i)), false);
                }
                mLiveQaRv.smoothScrollToPosition(0);
            }

            @Override
            public void onError(Throwable e) {
                Logger.t("replayQA").e("onError");
                e.printStackTrace();
            }

            @Override
            public void onNext(ReplayAnswerMsg replayAnswerMsg) {
                Logger.t("replayQA").e("onnext");
                    Answer answer = new Answer();
                    answer.setContent(replayAnswerMsg.getContent());
                    answer.setAnswerUserName(replayAnswerMsg.getUserName());
                    answer.setQuestionId(mQuestionId);
                    answer.setUserRole(replayAnswerMsg.getUserRole());
                    answer.setReceiveTime(String.valueOf(replayAnswerMsg.getTime()));
                    Logger.t("replayrole").d(replayAnswerMsg.getUserRole());
                mAllQandAIdList.add(mQuestionId);
                ItemLiveAnswer itemLiveAnswer = new ItemLiveAnswer(answer);
                mItemLiveQuestion.addSubItem(itemLiveAnswer);
                mQAList.set(mPosition, mItemLiveQuestion);
            }
        });
    }

    //平滑移动到指定position
    public void smoothScrollToPosition(int positionQA) {
        // Remembered for the scroll listener, which finishes aligning this row when a longer
        // scroll comes to rest.
        mIndex = positionQA;
        mLiveQaRv.stopScroll();
        smoothMoveToPosition(positionQA);
    }

    /**
     * Brings row n to the top of the list, choosing a method from the visible range reported by
     * mLlm.
     */
    private void smoothMoveToPosition(int n) {
        //获取当前第一个可见的position
        int firstItem = mLlm.findFirstVisibleItemPosition();
        //获取当前最后一个可见的position
        int lastItem = mLlm.findLastVisibleItemPosition();
        //判断n是否在两者之间
        if (n <= firstItem) {
            // The row is at or above the first visible row, so the list's own smooth scroll brings
            // it into view.
            mLiveQaRv.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // The row is on screen: its child index is its offset from the first visible row, and
            // scrolling by its top moves it to the top. For example, first 5 and n 7 use child 2.
            int top = mLiveQaRv.getChildAt(n - firstItem).getTop();
            mLiveQaRv.smoothScrollBy(0, top);
        } else {
            //这里这个n可以说是要移动到的位置，firstItem其实是屏幕上的第一个位置
            mLiveQaRv.smoothScrollToPosition(n);
            // A scroll toward a lower row may stop with the row short of the top, so the listener
            // finishes the move.
            move = true;
        }
    }

    //RecyclerView的滚动监听
    private class RecyclerViewListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acts only once, after a scroll that was started with move set has come to rest.
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                int n = mIndex - mLlm.findFirstVisibleItemPosition();
                // Skips the alignment if the target row is not among the laid-out children.
                if (0 <= n && n < mLiveQaRv.getChildCount()) {
                    int top = mLiveQaRv.getChildAt(n).getTop();
                    mLiveQaRv.smoothScrollBy(0, top);
                }
            }
        }
    }
}
