/*
 * Drives the permission flow for SplashActivity's goGuide: goGuideWithCheck calls goGuide straight
 * away when both permissions are held, otherwise it shows the rationale or asks the system.
 * onRequestPermissionsResult takes the answer for request code 1 and calls goGuide, notAsk or
 * denied. The rationale is answered through a request object that holds the activity only weakly.
 */
package com.weltanex.edu.college.stu.view.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SplashActivityPermissionsDispatcher {
  private static final int REQUEST_GOGUIDE = 1;

  private static final String[] PERMISSION_GOGUIDE = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


  private SplashActivityPermissionsDispatcher() {
  }

  /**
   * Rationale is shown only when the system says so, which is usually after an earlier refusal; on
   * first launch the system prompt opens directly.
   */
  static void goGuideWithCheck(SplashActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_GOGUIDE)) {
      target.goGuide();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GOGUIDE)) {
        target.showWhy(new GoGuidePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_GOGUIDE, REQUEST_GOGUIDE);
      }
    }
  }

  static void onRequestPermissionsResult(SplashActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_GOGUIDE:
        // Goes to goGuide only if every requested permission was granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.goGuide();
        } else {
          // After a refusal, a false rationale flag means the user has chosen never to be asked
          // again, so notAsk runs instead of denied.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_GOGUIDE)) {
            target.notAsk();
          } else {
            target.denied();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Held by the rationale dialog; the weak reference lets a destroyed activity be collected, and
   * proceed or cancel then do nothing.
   */
  private static final class GoGuidePermissionRequest implements PermissionRequest {
    private final WeakReference<SplashActivity> weakTarget;

    private GoGuidePermissionRequest(SplashActivity target) {
      this.weakTarget = new WeakReference<SplashActivity>(target);
    }

    @Override
    public void proceed() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_GOGUIDE, REQUEST_GOGUIDE);
    }

    @Override
    public void cancel() {
      SplashActivity target = weakTarget.get();
      if (target == null) return;
      target.denied();
    }
  }
}
