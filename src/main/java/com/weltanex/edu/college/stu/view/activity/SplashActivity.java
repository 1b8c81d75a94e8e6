/*
 * Runs the launch screen: it checks the phone-state and storage permissions, then routes to the
 * guide, to the first screen or to the main screen. onCreate closes at once when the task is only
 * brought to the front; otherwise it sends a usage log when a cookie is stored and asks the
 * dispatcher to check permissions before calling goGuide. The dispatcher calls back showWhy,
 * denied or notAsk, and onRequestPermissionsResult and onActivityResult feed results back into it.
 * onResume and an EventBus DoSplash event can also move to the main screen, and onDestroy
 * unregisters from EventBus and cancels pending requests.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.weltanex.edu.college.stu.R;
import com.weltanex.edu.college.stu.WeltanexApplication;
import com.weltanex.edu.college.stu.base.BaseBean;
import com.weltanex.edu.college.stu.model.event.DoSplash;
import com.weltanex.edu.college.stu.model.http.HttpHelper;
import com.weltanex.edu.college.stu.model.http.NetSubscriber;
import com.weltanex.edu.college.stu.model.http.RxHelper;
import com.weltanex.edu.college.stu.utils.DialogUtils;
import com.weltanex.edu.college.stu.utils.IntentUtil;
import com.weltanex.edu.college.stu.utils.LogUtil;
import com.weltanex.edu.college.stu.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Lets the permissions library pair this class with SplashActivityPermissionsDispatcher, whose
 * methods call the annotated methods below.
 */
@RuntimePermissions
public class SplashActivity extends Activity {

  /**
   * Preference key whose stored boolean decides in goGuide whether the guide screen has already
   * been shown.
   */
  public static final String PREF_IS_USER_GUIDE_SHOWED = "is_user_guide_showed";

  /**
   * onActivityResult matches this code and, on a match, runs the permission check again.
   */
  public static int REQUEST_CODE = 100;

  protected CompositeSubscription mCompositeSubscription;

  /**
   * Rationale text passed to the dialog in showWhy; it lists the storage and phone-state
   * permissions the app asks for.
   */
  private String permission_tips = "为了使应用能够正常使用，需要获取以下权限:\n" +
      "1、访问设备的照片，媒体内容和文件（<存储空间/SD卡>权限）\n" +
      "2、获取设备标识信息(<拨打电话/管理通话>权限)";

  /**
   * Counts onResume calls for the lifetime of this instance.
   */
  private int i = 0;

  /**
   * The composite is created on first use, so onDestroy must check it for null before
   * unsubscribing.
   */
  protected void addSubscrebe(Subscription subscription) {
    if (mCompositeSubscription == null) {
      mCompositeSubscription = new CompositeSubscription();
    }
    mCompositeSubscription.add(subscription);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registered even on the path that finishes at once, which keeps it paired with the unregister
    // in onDestroy.
    EventBus.getDefault().register(this);
    // Launched again while the app's task is already running: just close the splash
    if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
      finish();
    }else {
      // Defaults to "0" when no user id is stored; addLog receives that value as it is.
      String userId = (String) SPUtil.get(this, "userId", "0");
      String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
      if (!TextUtils.isEmpty(cookie)) addLog(userId);
      // goGuide is reached only through the dispatcher, which first makes sure both permissions
      // are granted or runs the rationale and request flow.
      SplashActivityPermissionsDispatcher.goGuideWithCheck(this);
    }
  }

  @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void goGuide(){
    boolean showed = (boolean) SPUtil.get(SplashActivity.this, PREF_IS_USER_GUIDE_SHOWED, false);
    // A stored empty cookie is treated as logged out and opens FirstActivity; any other value
    // opens MainActivity.
    if(showed) {
      String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
      if (cookie.equals("")) {
        IntentUtil.open(this, FirstActivity.class);
      } else IntentUtil.open(this, MainActivity.class);
    }else {
      // First launch: the guide opens with Guide_Enter set to 0, and the splash finishes.
      Intent intent = IntentUtil.getIntent(this, GuideActivity.class);
      intent.putExtra("Guide_Enter", 0);
      startActivity(intent);
      finish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    String cookie = (String) SPUtil.get(WeltanexApplication.getContext(), "cookie", "");
    i ++;
    LogUtil.d("====i:" + i);
    // Acts only on the second resume. onCreate is followed by resume one; if the screen is then
    // covered, for example by the permission prompt, and comes back, that is resume two, and a
    // stored cookie sends the user to MainActivity. Later resumes do nothing here.
    if(!cookie.equals("") && i == 2){
      IntentUtil.open(this, MainActivity.class);
      finish();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(DoSplash splash) {
    // Code 1 opens the main screen before finishing; any other code only finishes the splash.
    int code = splash.getCode();
    if(code == 1) {
      IntentUtil.open(this, MainActivity.class);
      finish();
    }else finish();
  }

  @Override
   protected void onDestroy() {
    super.onDestroy();
     EventBus.getDefault().unregister(this);
     // Cancels the addLog request if it is still running when the activity is destroyed.
     if (mCompositeSubscription != null) mCompositeSubscription.unsubscribe();
  }

  @OnShowRationale({Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void showWhy(final PermissionRequest request) {
    DialogUtils.showRationaleDialog(SplashActivity.this, permission_tips, request);
  }

  @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void denied() {
    // A refusal still continues to goGuide, so the app proceeds without the permissions.
    goGuide();
  }

  @OnNeverAskAgain({Manifest.permission.READ_PHONE_STATE,Manifest.permission.WRITE_EXTERNAL_STORAGE})
  void notAsk() {
    // When the user has chosen never to be asked again, only the dialog is shown here; goGuide is
    // not called from this path.
    DialogUtils.showMainNoAskDialog(this, getString(R.string.permission_not_ask));
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Hands the grant result to the dispatcher, which calls goGuide, notAsk or denied.
    SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Checks again when the user returns from a screen opened with REQUEST_CODE, so permissions
    // granted there lead straight into goGuide.
    if(requestCode == REQUEST_CODE)
      SplashActivityPermissionsDispatcher.goGuideWithCheck(this);
    super.onActivityResult(requestCode, resultCode, data);
  }

  public void addLog(String userId){
    HttpHelper.setHttpEmpty();
    // Sends the stored user id with the fixed argument "2"; both callbacks are empty, so the
    // outcome does not affect navigation.
    Subscription subscribe = HttpHelper.getHttpService()
        .addLog(userId, "2")
        .compose(new RxHelper<BaseBean>().io_main())
        .subscribe(new NetSubscriber<BaseBean>() {
          @Override
          public void _onNext(BaseBean o) {

          }

          @Override
          public void _onError(Throwable throwable) {

          }
        });
    addSubscrebe(subscribe);
  }
}
