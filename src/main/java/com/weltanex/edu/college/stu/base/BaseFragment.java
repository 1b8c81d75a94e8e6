/*
 * Abstract base for swipe-back fragments. onCreateView inflates the subclass layout, runs its
 * injection, attaches the presenter, binds views and registers on EventBus before calling
 * initView. onDestroy runs the stopWebView hook and then releases the same things. The host must
 * be a BaseActivity, captured in onAttach. The class also offers status-bar and toolbar helpers
 * and builds account rows from BeanAccountView lists. It plays slide transitions on activity
 * starts unless a noAnim overload is used, and launches a multi-image picker after permission
 * checks.
 */
package com.weltanex.edu.college.stu.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvanex.ui.activity.select_photo.MultiImageSelectorActivity;
import com.telvanex.util.PermissionCheckUtils;
import com.weltanex.ccvideo.bean.InfoChangeEvent;
import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.di.component.DaggerFragmentComponent;
import com.weltanex.edu.college.stu.di.component.FragmentComponent;
import com.weltanex.edu.college.stu.di.module.FragmentModule;
import com.weltanex.edu.college.stu.model.bean.BeanAccountView;
import com.weltanex.edu.college.stu.utils.DialogDoNet;
import com.weltanex.edu.college.stu.utils.display.DisplayUtils;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment<T extends BasePresenter> extends SwipeBackFragment implements BaseView {
    /**
     * Filled during initInject; it may stay null, so attach and detach are both null-checked.
     */
    @Inject
    protected T presenter;

    /**
     * Request code for the picker started by startSelectImage; the picker's result comes back to
     * onActivityResult with this code.
     */
    public final int SELECT_PHOTO_FROM_SDCARD = 1048;

    protected View view;
    protected Unbinder mUnBinder;
    protected Context mContext;
    protected BaseActivity mActivity;
    //CompositeSubscription 管理订阅
    protected CompositeSubscription mCompositeSubscription;

    @Override
    public void onAttach(Context context) {
        // Casts the host, so attaching to an activity that is not a BaseActivity throws
        // ClassCastException.
        mActivity = (BaseActivity) context;
        mContext = context;
        super.onAttach(context);
    }

    protected abstract void initInject();

    protected abstract int getLayoutId();

    /**
     * 初始化Views
     *
     * @param view
     * @param savedInstanceState
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * @return 绑定Fragment到Fragment的Component中 Component根据FragmentModule生成 FragmentModule负责绑定参数
     */
    protected FragmentComponent getFragmentComponent() {
        // Builds a new component on every call from the application component plus a
        // FragmentModule wrapping this fragment.
        return DaggerFragmentComponent.builder()
                .appComponent(WeltanexApplication.getApp().getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        view = inflater.inflate(getLayoutId(), container, false);

        // Injection must come before attachView, or the presenter would still be null there.
        initInject();

        if (presenter != null) {
            presenter.attachView(this);
        }

        // Bound to the freshly inflated view before initView, so subclasses can use bound fields
        // there.
        mUnBinder = ButterKnife.bind(this, view);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView(view, savedInstanceState);

        return view;
    }


    @Override
    public void onDestroy() {
        // An empty hook, run first so that an override can stop a web view before the rest of
        // teardown.
        stopWebView();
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

    protected void stopWebView() {
    }

    protected void addSubscrebe(@NonNull Subscription subscription) {
        //对订阅管理进行
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * Both overloads let DisplayUtils adjust the view for the status bar and then paint it: with
     * the bar_states drawable here, or with a color resource id in the other overload.
     */
    protected void setStatusBarBg(View view) {
        // 透明状态栏
        DisplayUtils.dealStatusBar(view, mActivity);
        view.setBackgroundResource(R.drawable.bar_states);
    }

    protected void setStatusBarBg(View view, int color) {
        // 透明状态栏
        DisplayUtils.dealStatusBar(view, mActivity);
        view.setBackgroundColor(DisplayUtils.getColorRes(color));
    }

    /**
     * 设置通用左上角退出键
     *
     * @param imageButton
     */
    protected void initToolbarBack(ImageButton imageButton, View view) {
        // Uses the fragmentation base's _mActivity, so the button goes through the host's back
        // handling, then styles view with setStatusBarBg.
        imageButton.setOnClickListener(v -> _mActivity.onBackPressed());
        setStatusBarBg(view);
    }

    protected void initToolbarBack(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.btn_back_gray);
        toolbar.setNavigationOnClickListener(v -> _mActivity.onBackPressed());
    }

    protected void initToolbarBackAndStatusBg(Toolbar toolbar, View view) {
        initToolbarBack(toolbar);
        setStatusBarBg(view);
    }



    /**
     * Appends one vertical block per bean to llAccountInfo: a RelativeLayout with the title on the
     * left and the value plus arrow on the right, followed by a 1dp divider. A row click passes
     * the row view, its bean and its index to onClickListener. An empty list adds nothing.
     */
    protected void initAddViewByBean(List<BeanAccountView> accountViewList, LinearLayout llAccountInfo, BeanAccountView.OnBeanClickListener onClickListener){
        for (int i = 0; i < accountViewList.size(); i++) {
            final BeanAccountView accountView = accountViewList.get(i);

            final LinearLayout mLinearLayout = new LinearLayout(mContext);
            int mLinearLayoutId = View.generateViewId();
            mLinearLayout.setId(mLinearLayoutId);
            mLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            mLinearLayout.setOrientation(LinearLayout.VERTICAL);
            mLinearLayout.setBackgroundColor(DisplayUtils.getColorRes(R.color.main_white));
            mLinearLayout.setPadding(DisplayUtils.dip2px(19f), DisplayUtils.dip2px(13f), DisplayUtils.dip2px(19f), 0);

            RelativeLayout mRelative = new RelativeLayout(mContext);
            int mRelativeId = View.generateViewId();
            mRelative.setId(mRelativeId);
            mRelative.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

            final TextView tvTitle = new TextView(mContext);
            int tvTitleId = View.generateViewId();
            tvTitle.setId(tvTitleId);
            tvTitle.setText(accountView.getTitle());
            RelativeLayout.LayoutParams mTvTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mRelative.addView(tvTitle, mTvTitleParams);

            final ImageView ivRight = new ImageView(mContext);
            int ivRightId = View.generateViewId();
            ivRight.setId(ivRightId);
            ivRight.setImageResource(R.mipmap.arrow_right);
            // NON rows hide the arrow and drop the value's right margin to 0 so it sits flush
            // right; other rows keep 15dp so the value clears the 8dp-wide arrow.
            ivRight.setVisibility((accountView.getTypeEnum() == BeanAccountView.ViewTypeEnum.NON) ? View.GONE : View.VISIBLE);
            RelativeLayout.LayoutParams mIvRightParams = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(8f), DisplayUtils.dip2px(13f));
            mIvRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mIvRightParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mRelative.addView(ivRight, mIvRightParams);

            final TextView tvValue = new TextView(mContext);
            int tvValueId = View.generateViewId();
            tvValue.setId(tvValueId);
            // The bean's goToType travels with the value view as its tag.
            tvValue.setTag(accountView.getGoToType());
            tvValue.setText(accountView.getValue());
            RelativeLayout.LayoutParams mTvValueParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mTvValueParams.addRule(RelativeLayout.CENTER_VERTICAL);
            mTvValueParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mTvValueParams.rightMargin = (accountView.getTypeEnum() == BeanAccountView.ViewTypeEnum.NON) ? DisplayUtils.dip2px(0f) : DisplayUtils.dip2px(15f);
            mRelative.addView(tvValue, mTvValueParams);

            // The listener is attached either way, but a disabled view does not dispatch clicks,
            // so rows whose bean disallows clicks stay inert.
            mRelative.setEnabled(accountView.isAllowClickStatus());
            // Copied into an effectively final local so the listener reports the index this row
            // was built with.
            int currentPosition = i;
            mRelative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onClick(v, accountView,currentPosition);
                }
            });


            View viewLine = new View(mContext);
            // The last divider is INVISIBLE rather than GONE, so it still takes up space; with 3
            // beans, rows 0 and 1 show a line and row 2 does not.
            viewLine.setVisibility(i == accountViewList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            LinearLayout.LayoutParams viewLineLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dip2px(1f));
            viewLineLayoutParams.setMargins(0, DisplayUtils.dip2px(13f), 0, 0);
            viewLine.setLayoutParams(viewLineLayoutParams);
            viewLine.setBackgroundColor(DisplayUtils.getColorRes(R.color.general_line));

            mLinearLayout.addView(mRelative);
            mLinearLayout.addView(viewLine);

            llAccountInfo.addView(mLinearLayout);

        }

    }

    /**
     * The same pair as the activity's open transition, played after starts made from this
     * fragment.
     */
    int enter = R.anim.h_fragment_enter;
    int exit = R.anim.h_fragment_pop_exit;
    int closeEnter = R.anim.h_fragment_pop_enter;
    int closeExit = R.anim.h_fragment_exit;

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // The transition is applied through the host activity, because Fragment has no
        // overridePendingTransition of its own.
        _mActivity.overridePendingTransition(enter, exit);
    }

    /**
     * @param noAnim 是否启动新的Acivity时无过渡动画
     */
    public void startActivity(Intent intent, boolean noAnim) {
        // The noAnim flags in these overloads are never read; any call to them skips the
        // transition.
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        _mActivity.overridePendingTransition(enter, exit);
    }

    public void startActivityForResult(Intent intent, int requestCode, boolean noAnim) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        _mActivity.overridePendingTransition(enter, exit);
    }


    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options, boolean noAnim) {
        super.startActivityForResult(intent, requestCode, options);
    }

    @NonNull
    protected String getStringText(TextView et) {
        // A null view gives an empty string; otherwise the text is trimmed, so "  ab " becomes
        // "ab".
        return (et != null) ? et.getText().toString().trim() : "";
    }

    /************************************************共有部分**************************************************/

    protected Intent goToMultiImageSelectedIntent(int selectMaxCount, int selectMode) {
        // The picker receives three extras: show the camera, the maximum number of images, and the
        // selection mode.
        Intent pictureIntent = new Intent(mActivity, MultiImageSelectorActivity.class);
        //是否显示拍摄图片
        pictureIntent.putExtra("show_camera", true);
        //最大可选择图片数量
        pictureIntent.putExtra("max_select_count", selectMaxCount);
        //选择模式
        pictureIntent.putExtra("select_count_mode", selectMode);
        return pictureIntent;
    }

    public void startSelectImage() {
        // Defaults to at most one image with mode 0.
        startSelectImage(1, 0);
    }

    public void startSelectImage(int selectMaxCount, int selectMode) {
        //判断权限
        if (PermissionCheckUtils.checkCameraPermission(mActivity)) {
            if (PermissionCheckUtils.checkReadPermission(mActivity)) {
                Intent intent = goToMultiImageSelectedIntent(selectMaxCount, selectMode);

                startActivityForResult(intent, SELECT_PHOTO_FROM_SDCARD);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoChangeEvent infoChangeEvent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is read. A grant retries startSelectImage with the defaults
        // (1 image, mode 0) rather than the caller's original values, and a denial calls
        // startAppDetailSettingIntent.
        if (requestCode == PermissionCheckUtils.REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startSelectImage();
            } else {
                PermissionCheckUtils.startAppDetailSettingIntent(mActivity);
            }
        }
    }
}
