/*
 * Drives a college detail screen: it builds a three-tab pager of catalog, doc and desc fragments
 * and loads the college's header details. initViewPager relies on mView.getViewList() returning
 * the ViewPager first and the TabLayout second. It also relies on the injected Activity being a
 * BaseActivity, for its fragment manager. getCollegeDetail sends the loaded data to the view and
 * posts the description as a sticky CollegeDescEvent on the default EventBus, so a subscriber that
 * registers after the response still receives it.
 */
package com.weltanex.edu.college.stu.presenter;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.adapter.ViewPagerFMAdapter;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.base.RxPresenter;
import com.weltanex.edu.college.stu.model.bean.BeanCollege;
import com.weltanex.edu.college.stu.model.event.CollegeDescEvent;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.presenter.contract.CollegeDtContract;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailCatalog;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailDesc;
import com.weltanex.edu.college.stu.view.fragment.CollegeDetailDoc;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 说明：视图显示层面处理
 */
public class CollegeDtPresenter extends RxPresenter<CollegeDtContract.View> implements CollegeDtContract.Presenter {
    private BaseActivity mContext;
    private ViewPagerFMAdapter mDetailFMViewPagerAdapter;
    private String[] mTitles;
    TabLayout mCosDetailTablayout;
    ViewPager mCosDetailViewpager;
    List<View> mViewList;
    private List<BaseFragment> listFragments;

    @Inject
    public CollegeDtPresenter(Activity mContext) {
        // Any Activity that is not a BaseActivity fails here with a ClassCastException during
        // construction.
        this.mContext = (BaseActivity) mContext;
    }

    @Override
    public void initViewPager() {
        // The title order matches the fragment order below: catalog, doc, desc.
        mTitles = new String[]{
                mContext.getString(R.string.college_title_tab_course)
                , mContext.getString(R.string.college_title_tab_doc)
                , mContext.getString(R.string.college_title_tab_desc)
        };
        mViewList = mView.getViewList();
        mCosDetailViewpager = (ViewPager) mViewList.get(0);
        mCosDetailTablayout = (TabLayout) mViewList.get(1);
        // The fragments are created only on the first call; later calls reuse the same three
        // instances with a newly built adapter.
        if (listFragments == null) {
            listFragments = new ArrayList<>();

            CollegeDetailCatalog catalog = new CollegeDetailCatalog();
            CollegeDetailDoc doc = new CollegeDetailDoc();
            CollegeDetailDesc desc = new CollegeDetailDesc();

            listFragments.add(catalog);
            listFragments.add(doc);
            listFragments.add(desc);
        }
        mDetailFMViewPagerAdapter = new ViewPagerFMAdapter(mContext.getSupportFragmentManager(), mTitles, listFragments);

        mCosDetailViewpager.setAdapter(mDetailFMViewPagerAdapter);
        // With three pages, a limit of 3 keeps every tab's fragment alive once it is created,
        // instead of recreating pages while swiping.
        mCosDetailViewpager.setOffscreenPageLimit(3);
        mCosDetailTablayout.setTabMode(TabLayout.MODE_FIXED);
        mCosDetailTablayout.setupWithViewPager(mCosDetailViewpager);

    }

    @Override
    public void getCollegeDetail(int collegeId) {
        Subscription subscribe = HttpHelper.getHttpService().getCollegeDetail(collegeId)
                .compose(new RxHelper<BaseBean<BeanCollege>>().io_main())
                .subscribe(new NetSubscriber<BaseBean<BeanCollege>>() {
                    @Override
                    public void _onNext(BaseBean<BeanCollege> beanCollegeBaseBean) {
                        // A non-zero status changes nothing, and this subscriber adds no error
                        // callback of its own.
                        if (beanCollegeBaseBean.status == 0){
                            mView.setCollegeTopDetail(beanCollegeBaseBean.data);
                            EventBus.getDefault().postSticky(new CollegeDescEvent(beanCollegeBaseBean.data.description));
                        }
                    }

                });
        addSubscrebe(subscribe);
    }

}
