/*
 * Abstract base for the app's activities, built on the classroom activity. onCreate sets the
 * subclass layout, binds views, runs the subclass's Dagger injection and attaches the presenter.
 * It then registers a headset-plug receiver and EventBus before handing off to initData and
 * initViews, and onDestroy releases each of these again. Rx subscriptions added through
 * addSubscrebe share one CompositeSubscription that is cancelled on destroy. Plain startActivity,
 * startActivityForResult and finish calls play slide transitions, which the noAnim overloads skip.
 */
package com.weltanex.edu.college.stu.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bokecc.sskt.base.CCAtlasClient;
import com.weltanex.ccvideo.bean.InfoChangeEvent;
import com.weltanex.ccvideo.util.InteractSessionManager;
import com.weltanex.ccvideo.view.activity.classroom.CCRoomActivity;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.constants.Constant;
import com.weltanex.edu.college.stu.di.component.ActivityComponent;
import com.weltanex.edu.college.stu.di.component.DaggerActivityComponent;
import com.weltanex.edu.college.stu.di.module.ActivityModule;
import com.weltanex.edu.college.stu.receiver.HeadsetPlugReceiver;
import com.weltanex.edu.college.stu.utils.DialogDoNet;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;
import com.weltanex.edu.college.stu.utils.display.StatusBarUtil;
import com.weltanex.edu.college.stu.view.activity.MainActivity;
import com.weltanex.edu.college.stu.widget.popup.NotifyPopup;

import javax.inject.Inject;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity<T extends BasePresenter> extends CCRoomActivity implements BaseView {

    /**
     * Filled during initInject; if a subclass injects nothing it stays null, which is why
     * attachView and detachView are null-checked.
     */
    @Inject
    public T presenter;

    /**
     * Built once in onCreate as a popup that neither back nor an outside tap can dismiss, so its
     * OK button is the only way out.
     */
    protected NotifyPopup mNotifyPopup;
    private Unbinder mUnBinder;

    /**
     * True from onStop until the next onResume, so it also stays true while the activity is
     * restarting but not yet resumed; it starts false.
     */
    protected boolean isStop = false;
    /**
     * Taken from the shared client when the activity is constructed; the dropped-user popup uses
     * it to close the local camera stream.
     */
    public CCAtlasClient mCCAtlasClient = CCAtlasClient.getInstance();
    protected Handler mHandler;

    static {
        // Runs once when the class loads, turning on vector drawable support for resources before
        // any subclass inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    //CompositeSubscription 管理订阅
    protected CompositeSubscription mCompositeSubscription;

    /**
     * Set in onCreate to the shared session manager, which is handed the same default EventBus
     * this activity registers on.
     */
    public InteractSessionManager mCCAtlasClientManager;
    public EventBus mEventBus;

    /**
     * The android.R.id.content frame holding the inflated layout, looked up after setContentView
     * has filled it.
     */
    protected View mRoot;

    /**************************************************************************************/
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // 设置默认Fragment动画
        return new DefaultHorizontalAnimator();
    }

    /**
     * openEnter/openExit play after each animated start and closeEnter/closeExit after each
     * animated finish; subclasses can reassign them before navigating.
     */
    protected int openEnter = R.anim.h_fragment_enter;
    protected int openExit = R.anim.h_fragment_pop_exit;
    protected int closeEnter = R.anim.h_fragment_pop_enter;
    protected int closeExit = R.anim.h_fragment_exit;
    protected int enter = R.anim.h_fragment_enter;
    protected int exit = R.anim.h_fragment_exit;
    protected int popEnter = R.anim.h_fragment_pop_enter;
    protected int popExit = R.anim.h_fragment_pop_exit;
    /**************************************************************************************/

    protected CollapsingToolbarLayoutState state;
    /**
     * Phases of the app bar tracked by initMyToolbarBack; state starts null, so the first offset
     * callback always records one.
     */
    protected enum CollapsingToolbarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before ButterKnife binds views and before mRoot is looked
        // up.
        setContentView(getLayoutId());
        initStatusBar();
        mUnBinder = ButterKnife.bind(this);
        mContext = this;

        // Injection runs before attachView so the presenter already exists when it is attached.
        initInject();
        registerHeadsetPlugReceiver();

        // Captured before setKeyBoardListener, which installs its listener only when a subclass's
        // getRootView returns a view.
        activityRootView = getRootView();

        if (presenter != null) {
            presenter.attachView(this);
        }
        mRoot = getWindow().getDecorView().findViewById(android.R.id.content);
        mHandler = new Handler();

        mCCAtlasClientManager = InteractSessionManager.getInstance();
        mEventBus = EventBus.getDefault();
        mCCAtlasClientManager.setEventBus(mEventBus);

        initNotifyPopup();

        // Guarded because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initData runs before initViews, and both run after injection and binding, so subclasses
        // can use the presenter and bound views in either.
        initData();
        initViews(savedInstanceState);
        setKeyBoardListener();
    }


    /**
     * Below Lollipop only, colors the status bar with main_black; on Lollipop and later it does
     * nothing unless a subclass overrides it.
     */
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            StatusBarUtil.setColor(this, DisplayUtils.getColorRes(R.color.main_black), 0);
        }
    }

    private HeadsetPlugReceiver headsetPlugReceiver;

    /**
     * Listens for ACTION_HEADSET_PLUG for the activity's whole lifetime; onDestroy unregisters the
     * receiver before any other teardown.
     */
    private void registerHeadsetPlugReceiver() {
        headsetPlugReceiver = new HeadsetPlugReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        registerReceiver(headsetPlugReceiver, intentFilter);
    }

    /**
     * 用户掉线提示弹窗，确认后关闭本地摄像头并返回主页
     */
    private void initNotifyPopup() {
        mNotifyPopup = new NotifyPopup(this);
        mNotifyPopup.setTip("当前用户掉线了");
        mNotifyPopup.setOKValue("确定");
        mNotifyPopup.setOutsideCancel(false);
        mNotifyPopup.setKeyBackCancel(false);
        mNotifyPopup.setOKClickListener(new NotifyPopup.OnOKClickListener() {
            @Override
            public void onClick() {
                cancelUserCount();
                mCCAtlasClient.closeLocalCameraStream();
                // CLEAR_TOP reuses an existing MainActivity and finishes the activities above it;
                // the call goes through the overridden startActivity, so the open transition
                // plays.
                Intent intent = new Intent(BaseActivity.this,MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }
    /**
     * @return 绑定Activity到Activity的Component中 Component根据ActivityModule生成 ActivityModule负责绑定参数
     */
    protected ActivityComponent getActivityComponent() {
        // Builds a new component on every call from the application component plus an
        // ActivityModule wrapping this activity.
        return DaggerActivityComponent.builder()
                .appComponent(WeltanexApplication.getApp().getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    //子类实现此方法返回根View
    protected View getRootView() {
        // Returning null leaves the keyboard listener uninstalled, and isKeyBoardShow then stays
        // false.
        return null;
    }

    /**
     * 添加订阅，统一管理
     * @param subscription
     */
    protected void addSubscrebe(@NonNull Subscription subscription) {
        //对订阅管理进行
        if (mCompositeSubscription == null) {
            // Created lazily on the first add; onDestroy unsubscribes it, and in RxJava 1 anything
            // added after that point is unsubscribed at once.
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }


    private View activityRootView;
    private int keyHeight = 0;

    public boolean isKeyBoardShow = false;

    private void setKeyBoardListener() {
        if (activityRootView != null) {
            //软键盘高度接近屏高1/3则显示软件盘
            keyHeight = Constant.SCREEN_HEIGHT / 3;

            // A bottom edge that drops by more than a third of the screen height counts as the
            // keyboard opening, and a rise of the same size as it closing. With SCREEN_HEIGHT
            // 1920, keyHeight is 640, so bottom going from 1800 to 1000 (800 > 640) sets the flag.
            // Smaller changes, or a zero bottom during the first layout, leave it as it was.
            activityRootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    isKeyBoardShow = true;
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    isKeyBoardShow = false;
                }
            });
        }
    }


    /**
     * 操作生命周期
     */
    @Override
    protected void onResume() {
        super.onResume();
        isStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    /**
     * Teardown mirrors onCreate, releasing the receiver, loading dialog, view bindings, presenter,
     * subscriptions and EventBus registration before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(headsetPlugReceiver);
        DialogDoNet.stopLoad();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }

        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 设置通用左上角退出键
     *
     * @param toolbar
     */
    protected void initToolbarBack(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.btn_back_gray);
        // Routes to onBackPressed, so any subclass override of back handling also applies to the
        // arrow.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }




    /**
     * 自定义toolbar设置通用左上角退出键
     *
     * @param toolbarButton
     * @param titleView
     * @param title
     * @param mAppBarLayout
     */
    protected void initMyToolbarBack(ImageButton toolbarButton,TextView titleView, String title, AppBarLayout mAppBarLayout) {
        titleView.setText(title);
        toolbarButton.setOnClickListener(v -> onBackPressed());
        if (mAppBarLayout != null) {
            // The title is hidden when the bar is fully expanded or in between, and shown once it
            // has scrolled at least three quarters of its range. With range 400 the threshold is
            // 400 - 400/4 = 300, so offset -300 is COLLAPSED and -150 is INTERNEDIATE. Visibility
            // changes only when the state switches.
            mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                //自己定义toolbarLayout向上偏移的状态判断
                if (verticalOffset == 0) {
                    if (state != CollapsingToolbarLayoutState.EXPANDED) {
                        state = CollapsingToolbarLayoutState.EXPANDED;
                        titleView.setVisibility(View.GONE);
                    }
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() - appBarLayout.getTotalScrollRange() / 4) {
                    if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                        state = CollapsingToolbarLayoutState.COLLAPSED;
                        titleView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                        state = CollapsingToolbarLayoutState.INTERNEDIATE;
                        titleView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * 获取TextView的字符串内容
     * @param et
     * @return
     */
    @NonNull
    protected String getStringText(TextView et){
        // A null view gives an empty string; otherwise surrounding whitespace is removed, so "  ab
        // " becomes "ab".
        return (et!=null)?et.getText().toString().trim():"";
    }


    /**
     * 重写过渡动画效果
     *
     * @param intent
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Every plain start from this activity or its subclasses gets the open transition.
        overridePendingTransition(openEnter, openExit);
    }

    /**
     * 不执行过渡动画的跳转
     *
     * @param intent
     * @param noAnim
     */
    public void startActivity(Intent intent, boolean noAnim) {
        // The noAnim value is never read; any call to this overload skips the transition.
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(openEnter, openExit);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(openEnter, openExit);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoChangeEvent infoChangeEvent) {

    }

    @Override
    public void finish() {
        super.finish();
        // The close transition follows every plain finish; finish(boolean) skips it whatever the
        // flag's value.
        overridePendingTransition(closeEnter, closeExit);
    }

    /**
     * 不执行过渡动画的关闭
     *
     * @param noAnim
     */
    public void finish(boolean noAnim) {
        super.finish();
    }

    @Override
    protected abstract int getLayoutId();

    /**
     * Called before the presenter is attached; this is where the activity must be injected for
     * presenter to be set.
     */
    protected abstract void initInject();

    protected abstract void initData();

    /**
     * Receives the same savedInstanceState that onCreate got and runs after initData.
     */
    protected abstract void initViews(android.os.Bundle savedInstanceState);

}
