/*
 * Shows one course's detail screen. It reads the course id from the launching intent, fetches the
 * course from the server, builds three tab pages (catalog, description, evaluation), and fills the
 * header and the bottom join/buy bar from the course fields. getCourseDetailSuccess stores those
 * fields (price, needBuy, course type and others) as shared state; setApplyStatus and the click
 * handler later read them. That method is called by the fetch handler for skill courses, or else
 * through the view contract. Tapping apply opens the login screen, creates an order and moves to
 * payment, or asks the presenter to join the course. A once-per-second timer, started from outside
 * with a section list, calls the presenter's time counting only while the activity is resumed.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.JsonObject;
import com.weltanex.ccvideo.bean.InfoChangeEvent;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.adapter.ViewPagerFMAdapter;
import com.weltanex.edu.college.stu.base.BaseActivity;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.base.BaseFragment;
import com.weltanex.edu.college.stu.model.bean.BeanCourse;
import com.weltanex.edu.college.stu.model.bean.BeanOrder;
import com.weltanex.edu.college.stu.model.bean.BeanSection;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.model.http.TimeSubscriber;
import com.weltanex.edu.college.stu.presenter.CosDtPresenter;
import com.weltanex.edu.college.stu.presenter.contract.CosDtContract;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;
import com.weltanex.edu.college.stu.utils.TimeUtils;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.utils.display.ToastUtil;
import com.weltanex.edu.college.stu.view.fragment.CosDetailCatalog;
import com.weltanex.edu.college.stu.view.fragment.CosDetailDesc;
import com.weltanex.edu.college.stu.view.fragment.CosDetailEvaluate;
import com.weltanex.edu.college.stu.view.page.CosSkillCatalog;
import com.weltanex.edu.college.stu.widget.RoundProgressBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 课程详情页面:课程目录，课程简介，课程评价
 */
public class CourseDetailActivity extends BaseActivity<CosDtPresenter> implements CosDtContract.View {
	
	@BindView(R.id.app_bar_layout)
	AppBarLayout mAppBarLayout;
	@BindView(R.id.cos_detail_top_iv)
	ImageView mCosDetailTopIv;
	@BindView(R.id.course_name)
	TextView mCourseName;
	@BindView(R.id.tv_gz)
	TextView mCourseGZ;
	@BindView(R.id.course_time)
	TextView mCourseTime;
	@BindView(R.id.course_reservation)
	TextView mCourseReservation;
	@BindView(R.id.course_count)
	TextView mCourseCount;
	@BindView(R.id.cos_detail_collapsing_toolbar)
	CollapsingToolbarLayout mCosDetailCollapsingToolbar;
	@BindView(R.id.cos_detail_tablayout)
	TabLayout mCosDetailTablayout;
	@BindView(R.id.cos_detail_viewpager)
	ViewPager mCosDetailViewpager;
	@BindView(R.id.cos_detail_apply_btn_iv)
	ImageView mCosDetailApplyBtnIv;
	@BindView(R.id.cos_detail_apply_btn_tv)
	TextView mCosDetailApplyBtnTv;
	@BindView(R.id.cos_detail_apply_num_tv)
	TextView mCosDetailApplyNumTv;
	@BindView(R.id.cos_detail_bottom_ll)
	LinearLayout mCosDetailBottomLl;
	@BindView(R.id.toolbar_button)
	ImageButton mToolbarButton;
	@BindView(R.id.toolbar_title)
	TextView mToolbarTitle;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.schedule_pb)
	RoundProgressBar mProgressBar;
	public boolean mReservation;
	/**
	 * Tab titles; their order must match the order in which fragments are added to listFragments.
	 */
	private String[] mTitles;
	private List<BaseFragment> listFragments;
	private ViewPagerFMAdapter mDetailFMViewPagerAdapter;
	private BeanCourse mBeanCourse;
	/**
	 * Course id sent to the server for both the detail request and the join request.
	 */
	private int cid;
	private String mImageUrl;
	private String mBody;
	/**
	 * Raw price; the display divides by 100 and rounds to two places, so 1999 is shown as 19.99.
	 */
	private float mPrice;
	private int mIsPay;
	private int mOpenRange;
	private String mCourseType;
	/**
	 * Drives the bottom bar. 2 shows the progress ring and hides the bar, 1 means paid and 0 means
	 * join for free. Other values show the bar with unchanged button text and make a tap do
	 * nothing.
	 */
	private int mNeedbuy;
	private int mProgress;
	private int mDisplayStatus;
	/**
	 * True between onResume and onPause; timer ticks still count while this is false but skip the
	 * presenter call.
	 */
	private boolean isVisiable;
	private String mStartDate;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_course_dt;
	}

	@Override
	protected void initInject() {
		getActivityComponent().inject(this);
	}

	@Override
	protected void initData() {

		// A missing extra yields 0, and that 0 is still requested from the server.
		cid = getIntent().getIntExtra("cid", 0);
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {
		initMyToolbarBack(mToolbarButton, mToolbarTitle, "课程详情", mAppBarLayout);
		// The bar stays hidden and the buttons stay disabled until setApplyStatus knows the course
		// state, so an early tap cannot act on default field values.
		mCosDetailBottomLl.setVisibility(View.GONE);

		setApplyBtnEnable(false);
		// Catalog, description and evaluation: the same order in which getCosDescFromNet adds the
		// fragments.
		mTitles = new String[]{getString(R.string.cosdetail_title_tab_catalog),
			getString(R.string.cosdetail_title_tab_desc),
			getString(R.string.cosdetail_title_tab_evaluate)};

		getCosDescFromNet();
	}

	private void getCosDescFromNet() {
		Subscription subscripe = HttpHelper.getHttpService().getCoursesDetail(cid)
			.compose(new RxHelper<BaseBean<BeanCourse>>().io_main())
			.subscribe(new NetSubscriber<BaseBean<BeanCourse>>() {
				@Override
				public void _onNext(BaseBean<BeanCourse> beanCourse) {
					// Only status 0 builds the page; a nonzero status or a network error leaves it
					// without tabs.
					if (beanCourse.status == 0) {
						// The null check keeps a repeated response from building the fragments and
						// the pager a second time.
						if (listFragments == null) {
							listFragments = new ArrayList<>();

							// Skill courses fill the header here and use the skill catalog page;
							// every other type uses the normal catalog and relies on
							// getCourseDetailSuccess being called through the contract.
							if (!TextUtils.isEmpty(beanCourse.data.courseType) && beanCourse.data.courseType.equals("skill")) {
								getCourseDetailSuccess(beanCourse.data, 1);
								CosSkillCatalog cosSkillCatalog = new CosSkillCatalog();
								listFragments.add(cosSkillCatalog);
							} else {
								CosDetailCatalog cosFragment = new CosDetailCatalog();
								listFragments.add(cosFragment);
							}

							CosDetailDesc mCosDetailDesc = new CosDetailDesc();
							Bundle bundle = new Bundle();
							// The description page receives the whole course under the key
							// TAG_CDD.
							bundle.putParcelable("TAG_CDD", beanCourse.data);
							mCosDetailDesc.setArguments(bundle);
							listFragments.add(mCosDetailDesc);

							CosDetailEvaluate cosDetailEvaluate = new CosDetailEvaluate();
							listFragments.add(cosDetailEvaluate);

							initViewPager();
						}
					}
				}

				@Override
				public void _onError(Throwable e) {
				}

				@Override
				public void _onCompleted() {

				}
			});
		addSubscrebe(subscripe);
	}

	private void initViewPager() {
		mDetailFMViewPagerAdapter = new ViewPagerFMAdapter(getSupportFragmentManager(), mTitles, listFragments);
		mCosDetailViewpager.setAdapter(mDetailFMViewPagerAdapter);
		// With three pages, a limit of 3 keeps all of them alive, so switching tabs does not
		// recreate them.
		mCosDetailViewpager.setOffscreenPageLimit(3);
		mCosDetailTablayout.setTabMode(TabLayout.MODE_FIXED);
		// The tab labels come from the adapter, which was given mTitles.
		mCosDetailTablayout.setupWithViewPager(mCosDetailViewpager);
		mCosDetailViewpager.setCurrentItem(0);
	}

	/**
	 * 已经加入课程
	 */
	@Override
	public void setAlreadyAdd() {
		// Called both from setApplyStatus when needBuy is 2 and through the view contract.
		mCosDetailBottomLl.setVisibility(View.GONE);
	}

	@Override
	protected void exitRoom() {

	}

	/**
	 * A single handler serves three ids; tapping the top image only reloads it from mImageUrl.
	 */
	@OnClick({R.id.cos_detail_apply_btn_iv, R.id.cos_detail_top_iv, R.id.cos_detail_apply_btn_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.cos_detail_top_iv:
				getTopIvFromNet();
				break;
			case R.id.cos_detail_apply_btn_iv://加入（免费课程、技能伴学）、立即购买按钮
			case R.id.cos_detail_apply_btn_tv://加入（免费课程、技能伴学）、立即购买按钮
				// An empty stored cookie counts as logged out. The stored value is cast to String,
				// so the key must hold a string.
				String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
				if (cookie.equals("")) {//未登录
					IntentUtil.openWithVerticalAnim(CourseDetailActivity.this, FirstActivity.class);
				} else {
					if (mNeedbuy == 1) {//收费课程
						// Paid skill courses only show a notice and cannot be bought from here.
						if(!TextUtils.isEmpty(mCourseType) && mCourseType.equals("skill")){
							ToastUtil.show(getString(R.string.disable_tips));
						}else {
							// Converts the price to two decimals for the order: for example, 1999
							// becomes 19.99f and then BigDecimal 19.99 after HALF_UP rounding.
							float bg = (float) (mPrice / 100.0);
							BigDecimal bg1 = new BigDecimal(bg);
							float f1 = bg1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
							// mBeanCourse is set in the same call that sets mNeedbuy to 1, so it
							// is present here.
							createOrder(mBeanCourse.id, f1, mBeanCourse.name);
						}
					} else if (mNeedbuy == 0) {//技能伴学 、免费课程
						// Free and skill-companion courses join directly, with no order.
						presenter.doApply(cid);
					}
				}
				break;
		}
	}

	public void createOrder(int courseId, float price, String body) {
		// Both buttons stay disabled while the request runs, so repeated taps cannot create
		// several orders; both callbacks enable them again.
		mCosDetailApplyBtnIv.setEnabled(false);
		mCosDetailApplyBtnTv.setEnabled(false);
		JsonObject jsonObject = new JsonObject();
		jsonObject.addProperty("courseId", courseId);//课程（资料）id
		jsonObject.addProperty("price", price);
		jsonObject.addProperty("body", body);
		Subscription createOrder = HttpHelper.getHttpService()
			.createOrder(jsonObject)
			.compose(new RxHelper<BaseBean<BeanOrder>>().doNet(mContext))
			.subscribe(new NetSubscriber<BaseBean<BeanOrder>>() {

				@Override
				public void _onNext(BaseBean<BeanOrder> user) {
					mCosDetailApplyBtnIv.setEnabled(true);
					mCosDetailApplyBtnTv.setEnabled(true);
					if (user.status == 0) {
						ToastUtil.show("订单创建成功");
						Intent intent = new Intent(CourseDetailActivity.this, BuyCourse.class);
						// The order detail id is passed under the key beanCourse, together with a
						// comefrom marker of "1".
						intent.putExtra("comefrom", "1");
						intent.putExtra("beanCourse", user.data.orderDetail.id);
						startActivity(intent);
					} else {
						// On a nonzero status, the server's error message is shown and the user
						// stays on this page.
						ToastUtil.show(user.errmsg);
					}
				}

				@Override
				public void _onError(Throwable e) {
					mCosDetailApplyBtnIv.setEnabled(true);
					mCosDetailApplyBtnTv.setEnabled(true);
				}
			});

		addSubscrebe(createOrder);
	}


	@Override
	public void getCourseDetailSuccess(BeanCourse beanCourse, int type) {
		//课程已下架
		if (beanCourse.dumped) {
			ToastUtil.show("该课程已下架");
			finish();
			return;
		}

		String startDate = beanCourse.startDate;
		mStartDate = startDate;
		mImageUrl = beanCourse.image;
		mPrice = beanCourse.price;

		mIsPay = beanCourse.isPay;
		mOpenRange = beanCourse.openRange;//0：不对外公开  1：对外公开
		mCourseType = beanCourse.courseType;
		mNeedbuy = beanCourse.needBuy;
		mReservation = beanCourse.reservation;
		mProgress = beanCourse.progress;
		mDisplayStatus = beanCourse.displayStatus;//展示状态: 0：不展示  1：展示并加入
		// setApplyStatus reads only the fields assigned just above, so calling it before
		// mBeanCourse is set is fine.
		setApplyStatus();
		mBody = beanCourse.name;//课程名称
		mBeanCourse = beanCourse;

		// The tv_gz label is shown only when dOrgCode is exactly "1000".
		if (!TextUtils.isEmpty(beanCourse.dOrgCode) && ("1000".equals(beanCourse.dOrgCode))) {
			mCourseGZ.setVisibility(View.VISIBLE);
		} else {
			mCourseGZ.setVisibility(View.GONE);
		}
		mCourseName.setText(beanCourse.name);
		// Start and end dates are shown as "start - end" in yyyy/MM/dd form.
		mCourseTime.setText(TimeUtils.changeFormater(beanCourse.startDate, "yyyy/MM/dd") + " - "
			+ TimeUtils.changeFormater(beanCourse.endDate, "yyyy/MM/dd"));
		mCourseReservation.setText(String.valueOf(beanCourse.pageCount)+"人学过");
		mCourseCount.setText("共" + String.valueOf(beanCourse.sectionCount) + "节");

		// The header image is loaded only here, after mImageUrl has been set, or again when the
		// image is tapped.
		getTopIvFromNet();
	}

	public void setApplyStatus() {
		// An already joined course shows its progress in the ring instead of the buy bar.
		if (mNeedbuy == 2) {//已加入课程：显示学习进度
			setAlreadyAdd();
			mProgressBar.setVisibility(View.VISIBLE);
			mProgressBar.setProgress(mProgress);
		} else {
			mProgressBar.setVisibility(View.INVISIBLE);
			mCosDetailBottomLl.setVisibility(View.VISIBLE);
			setApplyBtnEnable(true);

			if (mNeedbuy == 1) {//收费课程
				// A paid skill course gets the same look and "join" text as a free course; the
				// click handler then refuses it with a notice.
				if(!TextUtils.isEmpty(mCourseType) && mCourseType.equals("skill")){
					mCosDetailApplyBtnTv.setTextColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
					mCosDetailApplyBtnTv.setText("加入学习");
					mCosDetailApplyNumTv.setTextColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
					mCosDetailApplyBtnIv.setImageResource(R.drawable.vc_btn_add_primary);
				}else {
					mCosDetailApplyBtnTv.setTextColor(DisplayUtils.getColorRes(R.color.cosdetail_tv_apply));
					mCosDetailApplyBtnTv.setText("立即购买");
					mCosDetailApplyNumTv.setTextColor(DisplayUtils.getColorRes(R.color.cosdetail_tv_apply));
					mCosDetailApplyBtnIv.setImageResource(R.drawable.vc_btn_add_orange);
				}
			} else if (mNeedbuy == 0) {//技能伴学 免费课程
				mCosDetailApplyBtnTv.setTextColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
				mCosDetailApplyBtnTv.setText("加入学习");
				mCosDetailApplyNumTv.setTextColor(DisplayUtils.getColorRes(R.color.colorPrimary1));
				mCosDetailApplyBtnIv.setImageResource(R.drawable.vc_btn_add_primary);
			}

			// The price label is set from the course type independently of needBuy. For example, a
			// "course" with isPay 1 and price 500 shows "¥ 5.0", because floatValue drops the
			// trailing zero.
			if (!TextUtils.isEmpty(mCourseType)) {
				if (mCourseType.equals("course")) {//课程
					if (mIsPay == 0) {//课程是否收费: 0（免费课程）
						mCosDetailApplyNumTv.setTextSize(22f);
						// A free course with a nonzero openRange gets the larger text size but
						// keeps whatever text the label already had.
						if (mOpenRange == 0) {//0不对外公开
							mCosDetailApplyNumTv.setText("免费");
						}
					} else {//课程是否收费: 1(收费课程)
						float bg = (float) (mPrice / 100.0);
						BigDecimal bg1 = new BigDecimal(bg);
						float f1 = bg1.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
						mCosDetailApplyNumTv.setText("¥ " + String.valueOf(f1));
						mCosDetailApplyNumTv.setTextSize(18f);
					}
				} else if (mCourseType.equals("package")) {
					mCosDetailApplyNumTv.setText("课程包");
				} else if (mCourseType.equals("rmu")) {
					mCosDetailApplyNumTv.setText("医联体");
				} else if (mCourseType.equals("skill")) {
					mCosDetailApplyNumTv.setText("实用技能");
				}
			} else {
				// A course with no type is labelled free.
				mCosDetailApplyNumTv.setText("免费");
			}
		}
	}

	private void getTopIvFromNet() {
		// The placeholder colour fills the image while the picture loads.
		RequestBuilder<Drawable> thumbnail = Glide.with(this).load(mImageUrl).centerCrop()
			.placeholder(R.color.main_default_bg);
		thumbnail.into(mCosDetailTopIv);
	}

	public void setApplyBtnEnable(boolean bool) {
		mCosDetailApplyBtnTv.setEnabled(bool);
		mCosDetailApplyBtnIv.setEnabled(bool);
	}

	/*===================================定时向服务器请求学生上课信息=============================*/

	Subscription mSubscription;
	private int tempTime = 0;

	/**
	 * 开启定时任务
	 *
	 * @param recyclerView 课程章节  ls课程
	 * @param manager      章节列表的布局管理器
	 * @param sectionsList 章节列表
	 */

	public void startTimer(final RecyclerView recyclerView, final LinearLayoutManager manager, final List<BeanSection> sectionsList) {
		// Cancelling the previous timer keeps only one running, so the counts never interleave.
		if (null != mSubscription && !mSubscription.isUnsubscribed()) {
			mSubscription.unsubscribe();
		}
		// Each new timer restarts the count at 0.
		tempTime = 0;
		// timer emits once after one second, and repeat resubscribes, giving one tick per second
		// on the main thread.
		mSubscription = Observable.timer(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread()).repeat(Integer.MAX_VALUE)
			.subscribe(new TimeSubscriber<Long>() {
				@Override
				public void _onNext(Long aLong) {
					//每秒计时一次，页面可见时调用用户统计的逻辑
					tempTime++;
					// tempTime grows on every tick, even while paused, so the presenter gets
					// seconds since the timer started, not visible seconds.
					if (isVisiable) {
						presenter.timeCountLogin(manager, recyclerView, tempTime, sectionsList);
					}
				}

				@Override
				public void onError(Throwable e) {
					// An error is only printed; the timer stops and is not restarted here.
					e.printStackTrace();
				}
			});
		addSubscrebe(mSubscription);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isVisiable = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isVisiable = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This only drops the field; the subscription itself was also handed to addSubscrebe when
		// it started.
		mSubscription = null;
	}

	@Override
	public void onEventMainThread(InfoChangeEvent rootEvent) {
	}

}
