/*
 * A two-level department picker. After the enter animation it loads the first-level list, marks
 * item 0 as selected and loads that item's second level into the right list. Tapping another left
 * item moves the selection flag and reloads the right list; tapping a right item sends its name
 * and code back through setFragmentResult and pops this fragment. mLeftList, mOldSelectPostion,
 * mRightList and mSubscribe2 are the shared state, and mSubscribe2 keeps at most one second-level
 * request live.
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
import com.weltanex.edu.college.stu.adapter.ChooseDepLeftAdapter;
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

public class FirstChooseDep extends BaseSwipeFragment<EmptyPresenter> {

    public static final int CODE_REQUEST_DEP = 0x000A6;
    @BindView(R.id.status_bar_bg)
    View mStatusBarBg;
    @BindView(R.id.toolbar_button)
    ImageButton mToolbarButton;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    private RecyclerView mLeftRv;
    private RecyclerView mRightRv;
    @Inject
    ChooseDepLeftAdapter mChooseDepLeftAdapter;
    @Inject
    ChooseInfoAdapter mChooseInfoAdapter;
    private List<DataCommon> mLeftList;
    /**
     * Index in mLeftList of the item whose isSelected is true; it is set to 0 on the first load
     * and updated on each accepted left tap.
     */
    private int mOldSelectPostion;
    private List<DataCommon> mRightList;
    /**
     * Latest second-level request. getDepList2 unsubscribes it before starting another one.
     */
    private Subscription mSubscribe2;

    @Override
    protected int getLayoutId() {
        return R.layout.frgmt_normal_choose_dep;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initToolbarBack(mToolbarButton, mStatusBarBg);
        mToolbarTitle.setText("选择科室");
        mLeftRv = ViewUtil.getFLRecyclerView(view, R.id.choose_dep_level1rv, mActivity, true);
        mLeftRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataCommon dataCommon = mLeftList.get(position);

                // Tapping the row that is already selected does nothing, so no duplicate request
                // is made.
                if (dataCommon.isSelected) return;

                DataCommon dataCommonOld = mLeftList.get(mOldSelectPostion);
                dataCommonOld.isSelected = false;
                // set() puts the same object back at the same index; the change that matters is
                // the flag written on the line above.
                mLeftList.set(mOldSelectPostion, dataCommonOld);

                dataCommon.isSelected = true;
                mLeftList.set(position, dataCommon);
                // Only the old and new rows are rebound. With the item animator removed below, the
                // highlight moves without a change animation.
                mChooseDepLeftAdapter.notifyItemChanged(mOldSelectPostion);
                mChooseDepLeftAdapter.notifyItemChanged(position);
                mOldSelectPostion = position;

                getDepList2(dataCommon.code);
            }
        });
        mLeftRv.setItemAnimator(null);
        mLeftRv.setAdapter(mChooseDepLeftAdapter);
        mRightRv = ViewUtil.getFLRecyclerView(view, R.id.choose_dep_level2rv, mActivity, true);
        mRightRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The right list was given to the adapter by setNewData(mRightList), so the tapped
                // position indexes the same entry here. The caller reads the "depname" and
                // "depcode" keys.
                bundle.putString("depname", mRightList.get(position).name);
                bundle.putInt("depcode", mRightList.get(position).code);
                setFragmentResult(-1, bundle);
                pop();
            }
        });
        mRightRv.setAdapter(mChooseInfoAdapter);
    }

    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        getDepList1();
    }

    private void getDepList1() {
        Subscription subscribe = HttpHelper.getHttpService()
                .getCommonDep()
                .compose(new RxHelper<BaseBean>().io_main())
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        // Only status 0 is handled. Any other status leaves both lists as they
                        // were, with no message to the user.
                        if (baseBean.status == 0) {
                            mLeftList = (List<DataCommon>) baseBean.data;
                            DataCommon dataCommon = mLeftList.get(0);
                            dataCommon.isSelected = true;
                            mOldSelectPostion = 0;
                            mLeftList.set(0, dataCommon);
                            mChooseDepLeftAdapter.setNewData(mLeftList);
                            // Loads the second level for the default selection, index 0, straight
                            // after the first level arrives.
                            getDepList2(mLeftList.get(0).code);
                        }
                    }
                });
        addSubscrebe(subscribe);
    }

    /**
     * Example: tapping left items 2 and then 3 quickly unsubscribes the request for 2, so a late
     * reply for 2 cannot overwrite the rooms shown for 3.
     */
    private void getDepList2(int code) {
        // cancel the request for the previously selected department
        if (mSubscribe2 != null && !mSubscribe2.isUnsubscribed()) mSubscribe2.unsubscribe();
        mSubscribe2 = HttpHelper.getHttpService()
                .getCommonRooms(code)
                .compose(new RxHelper<BaseBean>().io_main())
                .subscribe(new NetSubscriber<BaseBean>() {
                    @Override
                    public void _onNext(BaseBean baseBean) {
                        if (baseBean.status == 0) {
                            mRightList = (List<DataCommon>) baseBean.data;
                            mChooseInfoAdapter.setNewData(mRightList);
                        }
                    }
                });
        // Every request is also registered through addSubscrebe; mSubscribe2 only tracks the
        // newest one for the cancel check above.
        addSubscrebe(mSubscribe2);
    }
}
