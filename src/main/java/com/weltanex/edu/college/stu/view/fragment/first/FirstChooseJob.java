/*
 * A single-list job-title picker. The adapter is attached and the title list requested only after
 * the enter animation ends, so until then the RecyclerView has no adapter. A successful response
 * is kept in mList and given to the adapter. Tapping an item sends that entry's name and code back
 * through setFragmentResult and pops this fragment.
 */
package com.weltanex.edu.college.stu.view.fragment.first;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.ChooseInfoAdapter;
import com.weltanex.edu.college.stu.adapter.ViewUtil;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseSwipeFragment;
import com.weltanex.edu.college.stu.model.bean.DataCommon;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.empty.EmptyPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class FirstChooseJob extends BaseSwipeFragment<EmptyPresenter> {

    public static final int CODE_REQUEST_JOB = 0x000A7;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    private RecyclerView mRecyclerView;
    @Inject
    ChooseInfoAdapter mChooseInfoAdapter;
    /**
     * The list last given to the adapter; it stays null until a successful response arrives.
     */
    private List<DataCommon> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_normal_choose_job;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBack(mToolbarButton, mStatusBarBg);
        mToolbarTitle.setText("选择职称");
        mRecyclerView = ViewUtil.getFLRecyclerView(view, R.id.choose_job_rv, mActivity, true);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Bundle bundle = new Bundle();
                // mList is the list passed to setNewData, so the tap index maps to the same entry.
                // The caller reads the "jobname" and "jobcode" keys.
                bundle.putString("jobname", mList.get(i).name);
                bundle.putInt("jobcode", mList.get(i).code);
                setFragmentResult(-1, bundle);
                pop();
            }
        });
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        // The adapter is attached here rather than in initView, just before the request that fills
        // it.
        mRecyclerView.setAdapter(mChooseInfoAdapter);
        getTitlesList();
    }

    private void getTitlesList() {
        Subscription subscribe = HttpHelper.getHttpService()
                .getCommonTitles()
                .compose(new RxHelper<BaseBean>().io_main())
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // Only status 0 updates the list; any other status leaves the screen
                        // unchanged, with no message to the user.
                        if (baseBean.status == 0) {
                            mList = (List<DataCommon>) baseBean.data;
                            mChooseInfoAdapter.setNewData(mList);
                        }
                    }
                });
        // The subscription is handed to the base class through addSubscrebe rather than kept in a
        // field.
        addSubscrebe(subscribe);
    }
}
